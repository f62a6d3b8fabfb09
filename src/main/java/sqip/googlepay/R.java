package sqip.googlepay;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int sqipActivityTitle = 0x7f04045a;

    public static int sqipCustomParentTheme = 0x7f04045b;

    public static int sqipErrorColor = 0x7f04045c;

    public static int sqipSaveButtonText = 0x7f04045d;
  }

  public static final class color {
    private color() {}

    public static int sqip_black_14p = 0x7f060331;

    public static int sqip_black_25p = 0x7f060332;

    public static int sqip_black_7p = 0x7f060333;

    public static int sqip_button_disabled = 0x7f060334;

    public static int sqip_cutty_sark = 0x7f06033d;

    public static int sqip_cvv_dot_paint = 0x7f06033e;

    public static int sqip_cvv_focus_dot_paint = 0x7f06033f;

    public static int sqip_cvv_focus_paint = 0x7f060340;

    public static int sqip_cvv_focus_shadow_paint = 0x7f060341;

    public static int sqip_cvv_front_dot_paint = 0x7f060342;

    public static int sqip_default_dark_grey = 0x7f060343;

    public static int sqip_default_disabled_button_text_color = 0x7f060344;

    public static int sqip_default_grey = 0x7f060345;

    public static int sqip_error_color_red = 0x7f060346;

    public static int sqip_french_gray = 0x7f060347;

    public static int sqip_hint_color = 0x7f060348;

    public static int sqip_iron_25p = 0x7f060349;

    public static int sqip_mine_shaft = 0x7f06034a;

    public static int sqip_non_white_card_digit_paint = 0x7f06034b;

    public static int sqip_non_white_card_focused_paint = 0x7f06034c;

    public static int sqip_red_orange = 0x7f06034d;

    public static int sqip_regent_gray = 0x7f06034e;

    public static int sqip_silver_chalice = 0x7f06034f;

    public static int sqip_silver_chalice_50p = 0x7f060350;

    public static int sqip_white = 0x7f060351;

    public static int sqip_white_50p = 0x7f060352;

    public static int sqip_white_90p = 0x7f060353;

    public static int sqip_white_card_digit_paint = 0x7f060354;

    public static int sqip_white_card_focused_paint = 0x7f060355;
  }

  public static final class drawable {
    private drawable() {}

    public static int sqip_button_text_color = 0x7f0801d4;

    public static int sqip_edit_text_background = 0x7f0801d5;

    public static int sqip_edit_text_bg_selected = 0x7f0801d6;

    public static int sqip_edit_text_bg_unselected = 0x7f0801d7;

    public static int sqip_loader_background = 0x7f0801d9;

    public static int sqip_loader_check = 0x7f0801da;

    public static int sqip_loader_circle = 0x7f0801db;

    public static int sqip_loader_circle_done = 0x7f0801dc;

    public static int sqip_loader_lock_icon = 0x7f0801dd;

    public static int sqip_loader_progress = 0x7f0801de;

    public static int sqip_loader_spinner = 0x7f0801df;

    public static int sqip_rectangle = 0x7f0801e0;

    public static int sqip_save_button = 0x7f0801e3;
  }

  public static final class string {
    private string() {}

    public static int sqip_debug_message_unexpected = 0x7f12011f;

    public static int sqip_debug_message_unsupported_client_version = 0x7f120120;

    public static int sqip_developer_error_message = 0x7f120121;

    public static int sqip_error_message_no_network = 0x7f120124;

    public static int sqip_error_message_unsupported_client_version = 0x7f120126;
  }
}
