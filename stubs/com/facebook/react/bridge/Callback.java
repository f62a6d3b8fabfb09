// Stand-in for React Native's Callback (the host cannot run here): a JavaScript function.
package com.facebook.react.bridge;

public interface Callback {
  void invoke(Object... args);
}
