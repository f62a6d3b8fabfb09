// Stand-in for React Native's ReactHost (the new-architecture host cannot run here): it holds the
// instance settings and the engine choices it was built with.
package com.facebook.react;

public class ReactHost {
  private final ReactInstanceManager mReactInstanceManager;
  private final boolean mHermesEnabled;
  private final boolean mNewArchEnabled;

  public ReactHost(
      ReactInstanceManager reactInstanceManager, boolean hermesEnabled, boolean newArchEnabled) {
    mReactInstanceManager = reactInstanceManager;
    mHermesEnabled = hermesEnabled;
    mNewArchEnabled = newArchEnabled;
  }

  public ReactInstanceManager getReactInstanceManager() {
    return mReactInstanceManager;
  }

  public boolean isHermesEnabled() {
    return mHermesEnabled;
  }

  public boolean isNewArchEnabled() {
    return mNewArchEnabled;
  }
}
