package com.draravex.app;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int sqip_card_entry_accent = 0x7f060335;

    public static int sqip_card_entry_background = 0x7f060336;

    public static int sqip_card_entry_error = 0x7f060337;

    public static int sqip_card_entry_highlight = 0x7f060338;

    public static int sqip_card_entry_primary = 0x7f060339;

    public static int sqip_card_entry_text = 0x7f06033a;

    public static int sqip_card_entry_text_hint = 0x7f06033b;

    public static int sqip_card_entry_text_secondary = 0x7f06033c;

    public static int sqip_hint_color = 0x7f060348;

    public static int white = 0x7f06036b;
  }

  public static final class drawable {
    private drawable() {}

    public static int app_assets_images_basket_sadcrate = 0x7f080098;

    public static int app_assets_images_cards_512_americanexpress = 0x7f080099;

    public static int app_assets_images_cards_512_dinersclub = 0x7f08009a;

    public static int app_assets_images_cards_512_discover = 0x7f08009b;

    public static int app_assets_images_cards_512_jcb = 0x7f08009c;

    public static int app_assets_images_cards_512_maestro = 0x7f08009d;

    public static int app_assets_images_cards_512_mastercard = 0x7f08009e;

    public static int app_assets_images_cards_512_visa = 0x7f08009f;

    public static int app_assets_images_cards_genericcard = 0x7f0800a0;

    public static int app_assets_images_crate_beers = 0x7f0800a1;

    public static int app_assets_images_crate_cratesparkles = 0x7f0800a2;

    public static int app_assets_images_crate_delivery = 0x7f0800a3;

    public static int app_assets_images_general_cardoutline = 0x7f0800a4;

    public static int app_assets_images_general_case = 0x7f0800a5;

    public static int app_assets_images_general_clipboard = 0x7f0800a6;

    public static int app_assets_images_general_close = 0x7f0800a7;

    public static int app_assets_images_general_crate = 0x7f0800a8;

    public static int app_assets_images_general_dialogclosebutton = 0x7f0800a9;

    public static int app_assets_images_general_feedbackcheersicon = 0x7f0800aa;

    public static int app_assets_images_general_feedbackhearticon = 0x7f0800ab;

    public static int app_assets_images_general_feedbackquestionicon = 0x7f0800ac;

    public static int app_assets_images_general_icon12beers = 0x7f0800ad;

    public static int app_assets_images_general_icon12beersdisabled = 0x7f0800ae;

    public static int app_assets_images_general_icon12beersselected = 0x7f0800af;

    public static int app_assets_images_general_iconbottle = 0x7f0800b0;

    public static int app_assets_images_general_iconcan = 0x7f0800b1;

    public static int app_assets_images_general_iconconfetti = 0x7f0800b2;

    public static int app_assets_images_general_iconrefresh1 = 0x7f0800b3;

    public static int app_assets_images_general_iconrefresh2 = 0x7f0800b4;

    public static int app_assets_images_general_iconrefresh3 = 0x7f0800b5;

    public static int app_assets_images_howtotavour_backstories = 0x7f0800b6;

    public static int app_assets_images_howtotavour_beersearch = 0x7f0800b7;

    public static int app_assets_images_howtotavour_buildyourcrate = 0x7f0800b8;

    public static int app_assets_images_howtotavour_crate = 0x7f0800b9;

    public static int app_assets_images_howtotavour_delivery = 0x7f0800ba;

    public static int app_assets_images_howtotavour_easycollection = 0x7f0800bb;

    public static int app_assets_images_howtotavour_flatrateshipping = 0x7f0800bc;

    public static int app_assets_images_howtotavour_getit = 0x7f0800bd;

    public static int app_assets_images_howtotavour_newbeers = 0x7f0800be;

    public static int app_assets_images_howtotavour_notified = 0x7f0800bf;

    public static int app_assets_images_howtotavour_searchanybeer = 0x7f0800c0;

    public static int app_assets_images_howtotavour_subscription = 0x7f0800c1;

    public static int app_assets_images_howtotavour_toast = 0x7f0800c2;

    public static int app_assets_images_howtotavour_welcome = 0x7f0800c3;

    public static int app_assets_images_landing_experiment_landing_sour = 0x7f0800c4;

    public static int app_assets_images_landing_experiment_landing_stout = 0x7f0800c5;

    public static int app_assets_images_landing_slide1 = 0x7f0800c6;

    public static int app_assets_images_landing_slide1beerscanner_background_image = 0x7f0800c7;

    public static int app_assets_images_landing_slide2 = 0x7f0800c8;

    public static int app_assets_images_landing_slide3 = 0x7f0800c9;

    public static int app_assets_images_landing_slide4 = 0x7f0800ca;

    public static int app_assets_images_landing_smoofee = 0x7f0800cb;

    public static int app_assets_images_navigation_accounticon = 0x7f0800cc;

    public static int app_assets_images_navigation_icon_crate_selected = 0x7f0800cd;

    public static int app_assets_images_navigation_icon_crate_unselected = 0x7f0800ce;

    public static int app_assets_images_navigation_icon_home_selected = 0x7f0800cf;

    public static int app_assets_images_navigation_icon_home_unselected = 0x7f0800d0;

    public static int app_assets_images_navigation_icon_profile_selected = 0x7f0800d1;

    public static int app_assets_images_navigation_icon_profile_unselected = 0x7f0800d2;

    public static int app_assets_images_navigation_icon_subscribe_selected = 0x7f0800d3;

    public static int app_assets_images_navigation_icon_subscribe_unselected = 0x7f0800d4;

    public static int app_assets_images_preorder_brewery = 0x7f0800d5;

    public static int app_assets_images_preorder_darts = 0x7f0800d6;

    public static int app_assets_images_preorder_income = 0x7f0800d7;

    public static int app_assets_images_receipt_crate = 0x7f0800d8;

    public static int app_assets_images_rewardslevelup_secret_stash_background = 0x7f0800d9;

    public static int app_assets_images_rewardsonboarding_onboarding_image_1 = 0x7f0800da;

    public static int app_assets_images_rewardsonboarding_onboarding_image_2 = 0x7f0800db;

    public static int app_assets_images_rewardsonboarding_onboarding_image_3 = 0x7f0800dc;

    public static int app_assets_images_sharing_shareicon3x = 0x7f0800dd;

    public static int app_assets_images_socialmediaicons_brewersassociationseal = 0x7f0800de;

    public static int app_assets_images_socialmediaicons_facebookicon = 0x7f0800df;

    public static int app_assets_images_socialmediaicons_instagramicon = 0x7f0800e0;

    public static int app_assets_images_socialmediaicons_twittericon = 0x7f0800e1;

    public static int app_components_offer_tavourplusvertical = 0x7f0800e2;

    public static int app_features_beerdetails_assets_defaultbeerimage = 0x7f0800e3;

    public static int app_features_beerscanner_assets_defaultbeerimage = 0x7f0800e4;

    public static int app_features_beerscanner_assets_scannershapesmultiple = 0x7f0800e5;

    public static int app_features_beerscanner_assets_scannersingleoverlay = 0x7f0800e6;

    public static int app_features_brewerydetails_components_brewerydetailsheader_components_brewerydetailsbanner_assets_defaultbrewerybackground = 0x7f0800e7;

    public static int app_features_bulkshare_assets_cheers_nouncheersglass1017779 = 0x7f0800e8;

    public static int app_features_onboarding_boutiqueonboarding_steps_breweriesacrossusa = 0x7f0800e9;

    public static int app_features_userprofile_assets_staricon = 0x7f0800ea;

    public static int app_features_userprofilepoints_components_rewardmodal_assets_rewardbadge200 = 0x7f0800eb;

    public static int app_ui_components_icon_assets_darkfilledcupicon = 0x7f0800ec;

    public static int app_ui_components_icon_assets_darkgrayplusicon = 0x7f0800ed;

    public static int app_ui_components_icon_assets_greencheckicon = 0x7f0800ee;

    public static int app_ui_components_icon_assets_orangecheckicon = 0x7f0800ef;

    public static int app_ui_components_icon_assets_orangecupicon = 0x7f0800f0;

    public static int app_ui_components_icon_assets_orangeplusicon = 0x7f0800f1;

    public static int app_ui_components_icon_assets_whiteplusicon = 0x7f0800f2;

    public static int app_ui_components_starrating_assets_emptystar = 0x7f0800f3;

    public static int app_ui_components_starrating_assets_fullstar = 0x7f0800f4;

    public static int app_ui_components_starrating_assets_halfstar = 0x7f0800f5;

    public static int app_ui_components_starrating_assets_quarterstar = 0x7f0800f6;

    public static int app_ui_components_starrating_assets_threequartersstar = 0x7f0800f7;

    public static int back = 0x7f0800fb;

    public static int background = 0x7f0800fc;

    public static int node_modules_reactnativegoogleplacesautocomplete_images_powered_by_google_on_white = 0x7f0801a2;

    public static int node_modules_reactnativeratings_dist_images_airbnbstar = 0x7f0801a3;

    public static int node_modules_reactnativeratings_dist_images_airbnbstarselected = 0x7f0801a4;

    public static int node_modules_reactnativeratings_dist_images_bell = 0x7f0801a5;

    public static int node_modules_reactnativeratings_dist_images_heart = 0x7f0801a6;

    public static int node_modules_reactnativeratings_dist_images_rocket = 0x7f0801a7;

    public static int node_modules_reactnativeratings_dist_images_star = 0x7f0801a8;

    public static int node_modules_reactnativetoastmessage_src_assets_icons_close = 0x7f0801a9;

    public static int node_modules_reactnativetoastmessage_src_assets_icons_error = 0x7f0801aa;

    public static int node_modules_reactnativetoastmessage_src_assets_icons_info = 0x7f0801ab;

    public static int node_modules_reactnativetoastmessage_src_assets_icons_success = 0x7f0801ac;

    public static int splash = 0x7f0801c3;

    public static int splash_logo = 0x7f0801c4;
  }

  public static final class font {
    private font() {}

    public static int opensans = 0x7f090000;

    public static int opensans_bold = 0x7f090001;

    public static int opensans_bolditalic = 0x7f090002;

    public static int opensans_extrabold = 0x7f090003;

    public static int opensans_extrabolditalic = 0x7f090004;

    public static int opensans_italic = 0x7f090005;

    public static int opensans_light = 0x7f090006;

    public static int opensans_lightitalic = 0x7f090007;

    public static int opensans_medium = 0x7f090008;

    public static int opensans_mediumitalic = 0x7f090009;

    public static int opensans_regular = 0x7f09000a;

    public static int opensans_semibold = 0x7f09000b;

    public static int opensans_semibolditalic = 0x7f09000c;
  }

  public static final class integer {
    private integer() {}

    public static int react_native_dev_server_port = 0x7f0b0043;
  }

  public static final class layout {
    private layout() {}

    public static int splash_layout = 0x7f0d008e;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f0f0000;
  }

  public static final class raw {
    private raw() {}

    public static int app_assets_images_landing_experiment_landing_movie = 0x7f110000;

    public static int app_features_beerscanner_assets_scanneronboardingvideo = 0x7f110001;

    public static int keep = 0x7f110003;

    public static int node_modules_reactnativevectoricons_materialdesignicons_fonts_materialdesignicons = 0x7f110004;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f12001d;

    public static int build_config_package = 0x7f120025;

    public static int default_web_client_id = 0x7f12007e;

    public static int empty = 0x7f120081;

    public static int facebook_app_id = 0x7f120087;

    public static int facebook_content_provider = 0x7f120088;

    public static int firebase_database_url = 0x7f12008d;

    public static int gcm_defaultSenderId = 0x7f12008e;

    public static int google_api_key = 0x7f12008f;

    public static int google_app_id = 0x7f120090;

    public static int google_crash_reporting_api_key = 0x7f120091;

    public static int google_storage_bucket = 0x7f120092;

    public static int project_id = 0x7f120109;

    public static int react_native_dev_server_ip = 0x7f12010b;
  }

  public static final class style {
    private style() {}

    public static int AppTheme = 0x7f13000d;

    public static int MyActionBar = 0x7f13014b;

    public static int MyTitleTextStyle = 0x7f13014c;

    public static int sqip_CardEntry_ActionBar = 0x7f1304ab;

    public static int sqip_CardEntry_ActionBar_Title = 0x7f1304ac;

    public static int sqip_CardEntry_EditText = 0x7f1304ad;

    public static int sqip_CardEntry_SaveButton = 0x7f1304ae;

    public static int sqip_Theme_CardEntry = 0x7f1304b3;
  }
}
