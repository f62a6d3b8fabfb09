/*
 * Entry activity for the navigation-based React Native screens; onCreate adds nothing beyond the
 * base class.
 */
package com.draravex.app;

import android.os.Bundle;

import com.reactnativenavigation.NavigationActivity;

public class MainActivity extends NavigationActivity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }


}
