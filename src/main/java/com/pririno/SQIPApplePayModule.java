/*
 * Answers the Apple Pay calls from JavaScript on Android. The availability check resolves false,
 * and both nonce requests end through endNotAvailable. Setup and authorization completion do
 * nothing. Of the request parameters, only onEnd and the promise are read; the rest exist to match
 * the spec's signatures.
 */
package com.pririno;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

/**
 * Apple Pay is not on Android: it can't be used, and every request ends reporting so.
 */
public class SQIPApplePayModule extends NativeSQIPApplePaySpec {
  private static final String NOT_AVAILABLE = "APPLE_PAY_NOT_AVAILABLE";
  private static final String NOT_AVAILABLE_MESSAGE = "Apple Pay is not available on Android";

  public SQIPApplePayModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void initializeApplePay(String applePayMerchantId) {
  }

  @Override
  public void canUseApplePay(Promise promise) {
    // Resolving rather than rejecting makes the check succeed with a plain no.
    promise.resolve(false);
  }

  @Override
  public void requestApplePayNonce(String price, String summaryLabel, String countryCode,
      String currencyCode, double timeout, Callback callback, Callback onEnd, Callback forCancel,
      Promise promise) {
    endNotAvailable(onEnd, promise);
  }

  @Override
  public void requestApplePayNonceWithBuyerVerification(String price, String summaryLabel,
      String countryCode, String currencyCode, double paymentType, String squareLocationId,
      String buyerAction, String paymentSourceId, ReadableMap money, ReadableMap contact,
      Callback onBuyerVerificationSuccess, Callback onBuyerVerificationFailure, Callback callback,
      Callback onEnd, Callback forCancel, Promise promise) {
    endNotAvailable(onEnd, promise);
  }

  @Override
  public void completeApplePayAuthorization(boolean isSuccess, String errorMessage) {
  }

  /**
   * Both channels hear of the failure: onEnd gets the error map, and the promise is rejected with
   * the same code and message. The success and cancel callbacks are left uncalled.
   */
  private static void endNotAvailable(Callback onEnd, Promise promise) {
    onEnd.invoke(SQIPBridge.error(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE));
    promise.reject(NOT_AVAILABLE, NOT_AVAILABLE_MESSAGE);
  }
}
