// Stand-in for React Native's ReactApplication (the host cannot run here): the two hosts an
// application hands to React Native.
package com.facebook.react;

public interface ReactApplication {
  ReactNativeHost getReactNativeHost();

  ReactHost getReactHost();
}
