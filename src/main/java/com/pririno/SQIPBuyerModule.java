/*
 * Starts buyer verification for a payment source. It goes through the payment SDK via
 * SQIPBridge.verifyBuyer, or, once a mock outcome is set, answers at once without calling the SDK.
 */
package com.pririno;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

public class SQIPBuyerModule extends NativeSQIPBuyerSpec {
  // null until setMockBuyerVerificationSuccess: verifications then go to the payment service.
  private Boolean mockVerificationSuccess;

  public SQIPBuyerModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void setMockBuyerVerificationSuccess(boolean shouldSucceed) {
    // After the first call the field is never null again, so this module instance keeps mocking
    // for the rest of its life; later calls only switch the outcome.
    mockVerificationSuccess = shouldSucceed;
  }

  @Override
  public void startBuyerVerificationFlow(String paymentSourceId, String squareLocationId,
      String buyerAction, ReadableMap money, ReadableMap contact,
      Callback onBuyerVerificationSuccess, Callback onBuyerVerificationFailure) {
    if (mockVerificationSuccess == null) {
      SQIPBridge.verifyBuyer(getCurrentActivity(), paymentSourceId, squareLocationId, buyerAction,
          money, contact, onBuyerVerificationSuccess, onBuyerVerificationFailure);
    } else if (mockVerificationSuccess) {
      // A mocked success carries no token.
      onBuyerVerificationSuccess.invoke(SQIPBridge.verified(paymentSourceId, null));
    } else {
      onBuyerVerificationFailure.invoke(
          SQIPBridge.error("MOCK_VERIFICATION_FAILURE", "The mock buyer verification failed"));
    }
  }
}
