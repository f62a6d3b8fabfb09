// Stand-in for Bugsnag's Configuration (an error-reporting service, not rebuilt): the settings
// that Bugsnag.start reads.
package com.bugsnag.android;

import android.content.Context;

public class Configuration {
  private final ErrorTypes enabledErrorTypes = new ErrorTypes();

  public static Configuration load(Context context) {
    return new Configuration();
  }

  public ErrorTypes getEnabledErrorTypes() {
    return enabledErrorTypes;
  }
}
