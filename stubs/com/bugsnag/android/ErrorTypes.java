// Stand-in for Bugsnag's ErrorTypes (an error-reporting service, not rebuilt): which kinds of
// error are reported.
package com.bugsnag.android;

public class ErrorTypes {
  private boolean unhandledRejections;

  public boolean getUnhandledRejections() {
    return unhandledRejections;
  }

  public void setUnhandledRejections(boolean unhandledRejections) {
    this.unhandledRejections = unhandledRejections;
  }
}
