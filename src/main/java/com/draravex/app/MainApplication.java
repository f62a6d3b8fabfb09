/*
 * Sets up the process at startup. It creates a React Native host, registers a font, installs an
 * OkHttp client factory, and starts Bugsnag. It then installs a process-wide uncaught exception
 * handler. That handler absorbs AssertionErrors whose top stack frame comes from
 * NativeViewHierarchyOptimizer and passes every other error to the handler that was installed
 * before it.
 */
package com.draravex.app;

import android.content.Context;
import android.os.Looper;
import android.util.Log;

import com.bugsnag.android.Bugsnag;
import com.bugsnag.android.Configuration;
import com.facebook.react.PackageList;
import com.facebook.react.ReactHost;
import com.facebook.react.ReactInstanceManager;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.facebook.react.defaults.DefaultReactHost;
import com.facebook.react.modules.network.OkHttpClientProvider;
import com.facebook.react.views.text.ReactFontManager;
import com.reactnativenavigation.NavigationApplication;
import com.reactnativenavigation.react.NavigationReactNativeHost;

import java.util.List;

public class MainApplication extends NavigationApplication {

  /**
   * One host object serves both getReactNativeHost and getReactHost, so both see the same package
   * list and the same settings.
   */
  private final NavigationReactNativeHost mReactNativeHost =
      new NavigationReactNativeHost(this) {
        @Override
        protected List<ReactPackage> getPackages() {
          List<ReactPackage> packages = new PackageList(this).getPackages();

          return packages;
        }

        @Override
        protected String getJSMainModuleName() {
          return "Draravex";
        }

        @Override
        public boolean getUseDeveloperSupport() {
          // Developer support is off, so the host does not use a development server.
          return false;
        }

        @Override
        protected boolean isHermesEnabled() {
            return true;
        }

        @Override
        protected boolean isNewArchEnabled() {
            return true;
        }

      };

  @Override
  public ReactNativeHost getReactNativeHost() {
    return mReactNativeHost;
  }

  @Override
  public ReactHost getReactHost() {
    return DefaultReactHost.getDefaultReactHost(this, mReactNativeHost, null);
  }

  @Override
  public void onCreate() {
    super.onCreate();

    ReactFontManager.getInstance().addCustomFont(this, "Open Sans", R.font.opensans);

    Configuration config = Configuration.load(this);
    // The settings come from Configuration.load. Unhandled promise rejections are added on top of
    // those loaded error types.
    config.getEnabledErrorTypes().setUnhandledRejections(true);
    OkHttpClientProvider.setOkHttpClientFactory(new CorePlaneOkHttpClientFactory());
    Bugsnag.start(this, config);

    Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler () {
        // This value is read while the handler object is being built, which happens before
        // setDefaultUncaughtExceptionHandler replaces it. It therefore holds the previous handler,
        // possibly Bugsnag's, and delegating to it can never loop back into this one.
        private Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        @Override
        public void uncaughtException (Thread thread, Throwable e) {
            // Only the class name of the first stack frame is tested. An empty stack trace, or any
            // other error type, falls through to the previous handler.
            if (e instanceof AssertionError &&
                e.getStackTrace().length > 0 &&
                e.getStackTrace()[0].getClassName().contains("NativeViewHierarchyOptimizer")) {
              
                // Report NativeViewHierarchyOptimizer assertion failures without crashing the app
                Bugsnag.notify(e);
                Log.e("MainApplication", "Caught NativeViewHierarchyOptimizer crash", e);
                // The exception ended the thread's message loop; running it again here keeps the
                // thread, and with it the app, alive.
                if (Looper.myLooper() != null) {
                    // Looper.loop() blocks until the looper quits. A thread without a Looper just
                    // ends after the report.
                    Looper.loop();
                }
            } else {
              // With no previous handler, the error is dropped here and nothing else is done.
              if (getDefaultUncaughtExceptionHandler() != null) {
                  getDefaultUncaughtExceptionHandler().uncaughtException(thread, e);
              }
            }
        }

        private Thread.UncaughtExceptionHandler getDefaultUncaughtExceptionHandler() {
            return this.defaultHandler;
        }
    });
  }

  private static void initializeFlipper(
      Context context, ReactInstanceManager reactInstanceManager) {}
}
