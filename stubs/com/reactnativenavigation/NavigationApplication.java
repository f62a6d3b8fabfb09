// Stand-in for react-native-navigation's NavigationApplication (part of the React Native host,
// which cannot run here): the application that hands its hosts to React Native.
package com.reactnativenavigation;

import android.app.Application;

import com.facebook.react.ReactApplication;

public abstract class NavigationApplication extends Application implements ReactApplication {
}
