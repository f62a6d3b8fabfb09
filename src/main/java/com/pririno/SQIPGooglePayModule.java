/*
 * Bridges Google Pay requests to the payment SDK. initializeGooglePay stores a location and an
 * environment that the readiness check and the nonce requests then use. report turns each nonce
 * result into callback and promise answers. The verifying variant reports the nonce the same way
 * first, and only on success hands it to SQIPBridge.verifyBuyer.
 */
package com.pririno;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import sqip.CardDetails;
import sqip.GooglePay;
import sqip.Result;

public class SQIPGooglePayModule extends NativeSQIPGooglePaySpec {
  private String locationId;
  private int environment;

  public SQIPGooglePayModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void initializeGooglePay(String locationId, double environment) {
    this.locationId = locationId;
    // JavaScript numbers arrive as doubles, and the cast truncates, so 1.0 becomes environment 1.
    // Until this runs, environment is 0 and locationId is null.
    this.environment = (int) environment;
  }

  @Override
  public void canUseGooglePay(Promise promise) {
    // The SDK's answer goes straight to promise::resolve, so the promise resolves with whatever
    // readiness value it reports.
    GooglePay.isReadyToPay(getReactApplicationContext(), environment, promise::resolve);
  }

  @Override
  public void requestGooglePayNonce(ReadableMap requestDetails, Callback onCancel,
      Callback callback, Callback onEnd, Promise promise) {
    GooglePay.requestGooglePayNonce(getCurrentActivity(), locationId, environment,
        requestDetails.toHashMap(), result -> report(result, onCancel, callback, onEnd, promise));
  }

  /**
   * The nonce is verified for a charge of defaultPayment at locationId.
   */
  @Override
  public void requestGooglePayNonceWithBuyerVerification(ReadableMap requestDetails,
      String locationId, String allowedAuthMethods, String envObj, ReadableMap defaultPayment,
      ReadableMap split, Callback callback, Callback onBuyerVerificationSuccess,
      Callback onBuyerVerificationFailure, Callback onEnd, Callback forCancel, Promise promise) {
    // The locationId parameter shadows the stored field, but the stored environment is still used.
    // allowedAuthMethods, envObj and split are not read.
    GooglePay.requestGooglePayNonce(getCurrentActivity(), locationId, environment,
        requestDetails.toHashMap(), result -> {
          report(result, forCancel, callback, onEnd, promise);
          if (result.isSuccess()) {
            // Verification uses a fixed "Charge" action and defaultPayment as the amount. It
            // passes no contact, which toHashMap hands on as null.
            SQIPBridge.verifyBuyer(getCurrentActivity(), result.getValue().getNonce(), locationId,
                "Charge", defaultPayment, null, onBuyerVerificationSuccess,
                onBuyerVerificationFailure);
          }
        });
  }

  /**
   * Each result takes one branch. Success sends the same card map to callback and the promise.
   * Cancel calls onCancel and resolves null. Anything else goes to onEnd and rejects with the
   * SDK's code and message.
   */
  private static void report(Result<CardDetails> result, Callback onCancel, Callback callback,
      Callback onEnd, Promise promise) {
    if (result.isSuccess()) {
      WritableMap cardDetails = SQIPBridge.cardDetails(result.getValue());
      callback.invoke(cardDetails);
      promise.resolve(cardDetails);
    } else if (result.isCanceled()) {
      onCancel.invoke();
      promise.resolve(null);
    } else {
      onEnd.invoke(SQIPBridge.error(result.getErrorCode(), result.getErrorMessage()));
      promise.reject(result.getErrorCode(), result.getErrorMessage());
    }
  }
}
