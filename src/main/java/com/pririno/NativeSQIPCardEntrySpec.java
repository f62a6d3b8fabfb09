package com.pririno;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.turbomodule.core.interfaces.TurboModule;

import javax.annotation.Nonnull;

/**
 * Abstract TurboModule base for the SQIPCardEntry native module. It declares the card and
 * gift-card entry flows, with and without buyer verification, plus calls that steer a flow already
 * running. Outcomes come back through Callbacks passed on each call.
 */
public abstract class NativeSQIPCardEntrySpec extends ReactContextBaseJavaModule implements TurboModule {
  /**
   * getName returns this value, and it must equal the module name used from JavaScript.
   */
  public static final String NAME = "SQIPCardEntry";

  public NativeSQIPCardEntrySpec(final ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  @Nonnull
  public String getName() {
    return NAME;
  }

  /**
   * forCancel and forCompletion are separate because a Callback can only be invoked once.
   */
  @ReactMethod
  public abstract void startCardEntryFlow(final boolean enableSqipLogging, final Callback forCancel, final Callback forCompletion);

  @ReactMethod
  public abstract void startGiftCardEntryFlow(final Callback forCancel, final Callback forCompletion);

  @ReactMethod
  public abstract void showCardNonceProcessingError(final String message);

  /**
   * Receives a fresh completion callback, because the one given when the flow started may already
   * have been used.
   */
  @ReactMethod
  public abstract void completeCardEntry(final Callback forCompletion);

  /**
   * Replaces the callback for a later request success, since an earlier callback cannot fire
   * twice.
   */
  @ReactMethod
  public abstract void updateOnCardNonceRequestSuccessCallback(final Callback callback);

  /**
   * The theme arrives as a ReadableMap whose keys the implementation interprets.
   */
  @ReactMethod
  public abstract void setIOSCardEntryTheme(final ReadableMap themeConfig);

  @ReactMethod
  public abstract void startCardEntryFlowWithBuyerVerification(final boolean enableSqipLogging, final String squareLocationId, final String buyerAction, final String paymentSourceId, final ReadableMap money, final ReadableMap contact, final Callback forCancel, final Callback forCompletion, final Callback onBuyerVerificationSuccess, final Callback onBuyerVerificationFailure);

  @ReactMethod
  public abstract void startGiftCardEntryFlowWithBuyerVerification(final String squareLocationId, final String buyerAction, final String paymentSourceId, final ReadableMap money, final ReadableMap contact, final Callback callback, final Callback onEnd, final Callback forCancel, final Callback forCompletion);
}
