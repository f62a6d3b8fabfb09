// Stand-in for React Native's ReadableMap (the host cannot run here): a JavaScript object.
package com.facebook.react.bridge;

public interface ReadableMap {
}
