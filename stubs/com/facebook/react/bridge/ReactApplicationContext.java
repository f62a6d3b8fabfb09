// Stand-in for React Native's ReactApplicationContext (the host cannot run here): the application
// context that native modules are created with.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

public class ReactApplicationContext extends ContextWrapper {
  public ReactApplicationContext(Context context) {
    super(context.getApplicationContext());
  }
}
