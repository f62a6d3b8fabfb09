/*
 * Abstract TurboModule base for the SQIPApplePay native module that JavaScript calls by name. Each
 * @ReactMethod is left for a subclass to implement. Results go back either through a Promise or
 * through Callbacks passed in on each call.
 */
package com.pririno;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

public abstract class NativeSQIPApplePaySpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * This must match the module name that JavaScript requests, because getName returns it.
   */
  public static final String NAME = "SQIPApplePay";

  public NativeSQIPApplePaySpec(final ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  @ReactMethod
  public abstract void initializeApplePay(final String applePayMerchantId);

  /**
   * The answer comes back through the promise rather than a return value, so the JavaScript call
   * is asynchronous.
   */
  @ReactMethod
  public abstract void canUseApplePay(final Promise promise);

  /**
   * React Native lets each Callback fire at most once, so each outcome of the flow gets its own
   * callback.
   */
  @ReactMethod
  public abstract void requestApplePayNonce(final String price, final String summaryLabel, final String countryCode, final String currencyCode, final double timeout, final Callback callback, final Callback onEnd, final Callback forCancel, final Promise promise);

  @ReactMethod
  public abstract void requestApplePayNonceWithBuyerVerification(final String price, final String summaryLabel, final String countryCode, final String currencyCode, final double paymentType, final String squareLocationId, final String buyerAction, final String paymentSourceId, final ReadableMap money, final ReadableMap contact, final Callback onBuyerVerificationSuccess, final Callback onBuyerVerificationFailure, final Callback callback, final Callback onEnd, final Callback forCancel, final Promise promise);

  @ReactMethod
  public abstract void completeApplePayAuthorization(final boolean isSuccess, final String errorMessage);
}
