package com.facebook.react;

import com.pririno.SQIPPackage;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's list of React Native packages; MainApplication's host hands them to React Native.
 */
public class PackageList {
  public PackageList(ReactNativeHost reactNativeHost) {
  }

  public ArrayList<ReactPackage> getPackages() {
    return new ArrayList<>(Arrays.<ReactPackage>asList(
        new SQIPPackage()));
  }
}
