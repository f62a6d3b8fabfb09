package com.pririno;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

/**
 * Abstract TurboModule base for the SQIPBuyer native module. A subclass implements both methods,
 * and registration uses the name from NAME.
 */
public abstract class NativeSQIPBuyerSpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "SQIPBuyer";

  public NativeSQIPBuyerSpec(final ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * Takes a flag that a subclass can use to decide the outcome of later verification flows.
   */
  @ReactMethod
  public abstract void setMockBuyerVerificationSuccess(final boolean shouldSucceed);

  /**
   * Exactly one of the two callbacks is meant to report the result, since a React Native Callback
   * can only fire once.
   */
  @ReactMethod
  public abstract void startBuyerVerificationFlow(final String paymentSourceId, final String squareLocationId, final String buyerAction, final ReadableMap money, final ReadableMap contact, final Callback onBuyerVerificationSuccess, final Callback onBuyerVerificationFailure);
}
