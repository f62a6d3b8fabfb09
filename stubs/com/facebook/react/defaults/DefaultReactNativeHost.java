// Stand-in for React Native's DefaultReactNativeHost (the host cannot run here): the Hermes and
// new-architecture switches, and the ReactHost built from this host.
package com.facebook.react.defaults;

import android.app.Application;

import com.facebook.react.ReactHost;
import com.facebook.react.ReactNativeHost;

public abstract class DefaultReactNativeHost extends ReactNativeHost {
  protected DefaultReactNativeHost(Application application) {
    super(application);
  }

  protected boolean isNewArchEnabled() {
    return false;
  }

  protected boolean isHermesEnabled() {
    return true;
  }

  ReactHost toReactHost() {
    return new ReactHost(getReactInstanceManager(), isHermesEnabled(), isNewArchEnabled());
  }
}
