// Stand-in for react-native-navigation's NavigationActivity (part of the React Native host, which
// cannot run here): the screen that React Native would draw into.
package com.reactnativenavigation;

import android.app.Activity;

public class NavigationActivity extends Activity {
}
