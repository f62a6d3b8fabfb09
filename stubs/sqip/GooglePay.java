// Stand-in for the card payment SDK's Google Pay calls (a payment service, not rebuilt): no wallet
// stands behind it, so Google Pay is never available.
package sqip;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

public final class GooglePay {
  private GooglePay() {}

  public static void isReadyToPay(Context context, int environment, Callback<Boolean> callback) {
    callback.onResult(false);
  }

  public static void requestGooglePayNonce(Activity activity, String locationId, int environment,
      Map<String, Object> transactionInfo, Callback<Result<CardDetails>> callback) {
    callback.onResult(Result.error("GOOGLE_PAY_NOT_AVAILABLE", "Google Pay is not available"));
  }
}
