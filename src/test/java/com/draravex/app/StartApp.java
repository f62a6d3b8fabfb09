/*
 * Gathers the same facts MainApplicationTest asserts but prints them instead, so it fails only
 * when something throws.
 */
package com.draravex.app;

import android.graphics.Typeface;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactPackage;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.views.text.ReactFontManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app under Robolectric as Android does (MainApplication from the manifest, then
 * MainActivity) and prints what started. Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
  @Test
  public void start() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    // setup() drives the activity to resumed, which the "(resumed)" label below relies on.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    System.out.println("Application: " + app.getClass().getName());
    System.out.println("Activity: " + activity.getClass().getName() + " (resumed)");
    Typeface openSans =
        ReactFontManager.getInstance().getTypeface("Open Sans", Typeface.NORMAL, app.getAssets());
    // Reports only whether a typeface came back, without comparing it to the font resource.
    System.out.println("Font family \"Open Sans\" registered: " + (openSans != null));
    // Prints every message the error reporter logged during startup, in order.
    for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Bugsnag")) {
      System.out.println("Error reporting: " + item.msg);
    }
    System.out.println("Network client factory: "
        + OkHttpClientProvider.getOkHttpClientFactory().getClass().getName());
    ReactInstanceManager instance = app.getReactNativeHost().getReactInstanceManager();
    ReactHost host = app.getReactHost();
    // These values come from two objects: the main module path and developer support from the
    // instance manager, Hermes and the new architecture from the host.
    System.out.println("JS main module: " + instance.getJSMainModulePath()
        + ", developer support: " + instance.getUseDeveloperSupport()
        + ", Hermes: " + host.isHermesEnabled() + ", new architecture: " + host.isNewArchEnabled());
    // The packages the instance manager actually received, not a fresh PackageList.
    for (ReactPackage reactPackage : instance.getPackages()) {
      System.out.println("React package: " + reactPackage.getClass().getName());
    }
  }
}
