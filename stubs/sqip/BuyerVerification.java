// Stand-in for the card payment SDK's buyer verification (a payment service, not rebuilt): no
// service stands behind it, so every verification is refused.
package sqip;

import android.app.Activity;

import java.util.Map;

public final class BuyerVerification {
  private BuyerVerification() {}

  /** Answers the verification token, or an error. */
  public static void verify(Activity activity, String paymentSourceId, String locationId,
      String buyerAction, Map<String, Object> money, Map<String, Object> contact,
      Callback<Result<String>> callback) {
    callback.onResult(Result.error("VERIFICATION_REFUSED", "The buyer verification was refused"));
  }
}
