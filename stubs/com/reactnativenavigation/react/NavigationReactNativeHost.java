// Stand-in for react-native-navigation's NavigationReactNativeHost (part of the React Native host,
// which cannot run here).
package com.reactnativenavigation.react;

import com.facebook.react.defaults.DefaultReactNativeHost;
import com.reactnativenavigation.NavigationApplication;

public abstract class NavigationReactNativeHost extends DefaultReactNativeHost {
  public NavigationReactNativeHost(NavigationApplication application) {
    super(application);
  }
}
