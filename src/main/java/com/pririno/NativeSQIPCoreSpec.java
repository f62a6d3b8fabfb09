/*
 * Abstract TurboModule base for the SQIPCore native module. It stores and returns an application
 * id through two methods that a subclass implements.
 */
package com.pririno;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class NativeSQIPCoreSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "SQIPCore";

  public NativeSQIPCoreSpec(final ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Runs synchronously on the JavaScript call, which blocks until a value returns. The value may
   * be null, for example before setSquareApplicationId has been called.
   */
  @ReactMethod(isBlockingSynchronousMethod = true)
  @Nullable
  public abstract String getSquareApplicationId();

  @ReactMethod
  public abstract void setSquareApplicationId(final String applicationId);
}
