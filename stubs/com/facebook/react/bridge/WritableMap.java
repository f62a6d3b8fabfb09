// Stand-in for React Native's WritableMap (the host cannot run here): a JavaScript object that
// native code fills.
package com.facebook.react.bridge;

public interface WritableMap extends ReadableMap {
  void putString(String key, String value);

  void putInt(String key, int value);

  void putMap(String key, ReadableMap value);
}
