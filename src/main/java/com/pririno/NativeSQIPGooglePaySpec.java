package com.pririno;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

/**
 * Abstract TurboModule base for the SQIPGooglePay native module. It declares setup, an
 * availability check and nonce requests. The requests report back through Callbacks and a Promise
 * given on each call.
 */
public abstract class NativeSQIPGooglePaySpec extends ReactContextBaseJavaModule implements TurboModule {
  public static final String NAME = "SQIPGooglePay";

  public NativeSQIPGooglePaySpec(final ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * environment arrives as a double because JavaScript numbers cross the bridge as doubles. The
   * implementation decides how to map it.
   */
  @ReactMethod
  public abstract void initializeGooglePay(final String locationId, final double environment);

  @ReactMethod
  public abstract void canUseGooglePay(final Promise promise);

  /**
   * requestDetails is an untyped ReadableMap. The separate callbacks exist because each one can
   * fire at most once.
   */
  @ReactMethod
  public abstract void requestGooglePayNonce(final ReadableMap requestDetails, final Callback onCancel, final Callback callback, final Callback onEnd, final Promise promise);

  @ReactMethod
  public abstract void requestGooglePayNonceWithBuyerVerification(final ReadableMap requestDetails, final String locationId, final String allowedAuthMethods, final String envObj, final ReadableMap defaultPayment, final ReadableMap split, final Callback callback, final Callback onBuyerVerificationSuccess, final Callback onBuyerVerificationFailure, final Callback onEnd, final Callback forCancel, final Promise promise);
}
