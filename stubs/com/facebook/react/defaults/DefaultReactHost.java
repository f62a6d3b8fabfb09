// Stand-in for React Native's DefaultReactHost (the host cannot run here): builds a ReactHost from
// a DefaultReactNativeHost.
package com.facebook.react.defaults;

import android.content.Context;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;

public final class DefaultReactHost {
  private DefaultReactHost() {}

  public static ReactHost getDefaultReactHost(
      Context context, ReactNativeHost reactNativeHost, Object jsRuntimeFactory) {
    if (!(reactNativeHost instanceof DefaultReactNativeHost)) {
      throw new IllegalArgumentException("You can call getDefaultReactHost only with instances of DefaultReactNativeHost");
    }
    return ((DefaultReactNativeHost) reactNativeHost).toReactHost();
  }
}
