package com.facebook.react;

import java.util.ArrayList;

/**
 * The app's list of React Native packages; MainApplication's host hands them to React Native.
 */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>();
  }
}
