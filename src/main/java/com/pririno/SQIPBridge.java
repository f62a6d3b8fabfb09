/*
 * Static helpers shared by the card entry, Google Pay, Apple Pay and buyer modules. Three of them
 * build the maps handed to callbacks and promises. verifyBuyer runs the payment SDK's buyer
 * verification and routes its single result to a success or a failure callback. Every builder
 * returns a new JavaOnlyMap, so callers are free to pass it on.
 */
package com.pririno;

import android.app.Activity;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.WritableMap;

import java.util.Map;

import sqip.BuyerVerification;
import sqip.CardDetails;

/**
 * Turns the payment SDK's answers into the JavaScript values the modules report.
 */
final class SQIPBridge {
  private SQIPBridge() {}

  /**
   * Puts the card fields under "card" beside a top-level "nonce". For example, the test Visa gives
   * {nonce:"cnon:visa", card:{brand:"VISA", lastFourDigits:"1111", expirationMonth:12,
   * expirationYear:2030}}.
   */
  static WritableMap cardDetails(CardDetails cardDetails) {
    WritableMap card = new JavaOnlyMap();
    card.putString("brand", cardDetails.getBrand());
    card.putString("lastFourDigits", cardDetails.getLastFourDigits());
    card.putInt("expirationMonth", cardDetails.getExpirationMonth());
    card.putInt("expirationYear", cardDetails.getExpirationYear());
    WritableMap result = new JavaOnlyMap();
    result.putString("nonce", cardDetails.getNonce());
    result.putMap("card", card);
    return result;
  }

  static WritableMap error(String code, String message) {
    WritableMap error = new JavaOnlyMap();
    error.putString("code", code);
    error.putString("message", message);
    return error;
  }

  /**
   * The payment source id goes back under "nonce"; the buyer module's mocked success passes a null
   * token.
   */
  static WritableMap verified(String paymentSourceId, String token) {
    WritableMap verified = new JavaOnlyMap();
    verified.putString("nonce", paymentSourceId);
    verified.putString("token", token);
    return verified;
  }

  /**
   * Verifies the buyer of a payment source; exactly one of the two callbacks is called, once.
   */
  static void verifyBuyer(Activity activity, String paymentSourceId, String squareLocationId,
      String buyerAction, ReadableMap money, ReadableMap contact,
      Callback onBuyerVerificationSuccess, Callback onBuyerVerificationFailure) {
    BuyerVerification.verify(activity, paymentSourceId, squareLocationId, buyerAction,
        toHashMap(money), toHashMap(contact), result -> {
          // On success the result's value is the token. On failure the SDK's code and message form
          // the same error map the other modules report.
          if (result.isSuccess()) {
            onBuyerVerificationSuccess.invoke(verified(paymentSourceId, result.getValue()));
          } else {
            onBuyerVerificationFailure.invoke(error(result.getErrorCode(), result.getErrorMessage()));
          }
        });
  }

  private static Map<String, Object> toHashMap(ReadableMap map) {
    // A null map from JavaScript stays null instead of failing on toHashMap. Google Pay
    // verification passes its contact this way.
    return map == null ? null : map.toHashMap();
  }
}
