// Stand-in for React Native's ReactNativeHost (the host that runs the script bundle cannot run
// here): it builds the instance manager from the subclass's settings.
package com.facebook.react;

import android.app.Application;

import java.util.List;

public abstract class ReactNativeHost {
  private ReactInstanceManager mReactInstanceManager;

  protected ReactNativeHost(Application application) {
  }

  public ReactInstanceManager getReactInstanceManager() {
    if (mReactInstanceManager == null) {
      mReactInstanceManager =
          new ReactInstanceManager(getJSMainModuleName(), getPackages(), getUseDeveloperSupport());
    }
    return mReactInstanceManager;
  }

  public abstract boolean getUseDeveloperSupport();

  protected String getJSMainModuleName() {
    return "index.android";
  }

  protected abstract List<ReactPackage> getPackages();
}
