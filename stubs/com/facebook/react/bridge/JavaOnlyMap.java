// Stand-in for React Native's JavaOnlyMap (the host cannot run here): a plain map behind
// ReadableMap and WritableMap.
package com.facebook.react.bridge;

import java.util.HashMap;

public class JavaOnlyMap implements WritableMap {
  private final HashMap<String, Object> mBackingMap = new HashMap<>();

  public static JavaOnlyMap of(Object... keysAndValues) {
    JavaOnlyMap map = new JavaOnlyMap();
    // With an odd count of arguments, the last key has no value, so this stub throws
    // ArrayIndexOutOfBoundsException, while React Native's JavaOnlyMap throws
    // IllegalArgumentException.
    for (int i = 0; i < keysAndValues.length; i += 2) {
      map.mBackingMap.put((String) keysAndValues[i], keysAndValues[i + 1]);
    }
    return map;
  }

  @Override
  public String getString(String name) {
    return (String) mBackingMap.get(name);
  }

  @Override
  public ReadableMap getMap(String name) {
    return (ReadableMap) mBackingMap.get(name);
  }

  @Override
  public HashMap<String, Object> toHashMap() {
    HashMap<String, Object> copy = new HashMap<>();
    mBackingMap.forEach((key, value) ->
        copy.put(key, value instanceof ReadableMap ? ((ReadableMap) value).toHashMap() : value));
    return copy;
  }

  @Override
  public void putString(String key, String value) {
    mBackingMap.put(key, value);
  }

  @Override
  public void putInt(String key, int value) {
    mBackingMap.put(key, value);
  }

  @Override
  public void putMap(String key, ReadableMap value) {
    mBackingMap.put(key, value);
  }
}
