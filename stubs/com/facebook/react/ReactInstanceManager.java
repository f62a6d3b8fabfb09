// Stand-in for React Native's ReactInstanceManager (the host that runs the script bundle cannot
// run here): it holds what the instance would be started with.
package com.facebook.react;

import java.util.List;

public class ReactInstanceManager {
  private final String mJSMainModulePath;
  private final List<ReactPackage> mPackages;
  private final boolean mUseDeveloperSupport;

  ReactInstanceManager(
      String jsMainModulePath, List<ReactPackage> packages, boolean useDeveloperSupport) {
    mJSMainModulePath = jsMainModulePath;
    mPackages = packages;
    mUseDeveloperSupport = useDeveloperSupport;
  }

  public String getJSMainModulePath() {
    return mJSMainModulePath;
  }

  public List<ReactPackage> getPackages() {
    return mPackages;
  }

  public boolean getUseDeveloperSupport() {
    return mUseDeveloperSupport;
  }
}
