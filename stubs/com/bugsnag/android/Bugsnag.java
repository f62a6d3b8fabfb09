// Stand-in for Bugsnag (an error-reporting service, not rebuilt): a report is written to the log
// instead of being sent. Starting it installs an uncaught-exception handler that reports the
// exception and then hands it on to the handler that was in place before.
package com.bugsnag.android;

import android.content.Context;
import android.util.Log;

public final class Bugsnag {
  private static final String TAG = "Bugsnag";

  private Bugsnag() {}

  public static void start(Context context, Configuration config) {
    Log.i(TAG, "Started; unhandled rejections reported: "
        + config.getEnabledErrorTypes().getUnhandledRejections());
    final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> {
      Log.e(TAG, "Reported unhandled exception", e);
      if (previous != null) {
        previous.uncaughtException(thread, e);
      }
    });
  }

  public static void notify(Throwable exception) {
    Log.w(TAG, "Reported handled exception", exception);
  }
}
