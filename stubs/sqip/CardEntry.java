// Stand-in for the card payment SDK's card entry screen (a payment service, not rebuilt). No
// payment service stands behind it, so the buyer can only cancel: entry ends cancelled. Tests alone
// set a buyer who enters cards. Each entered card goes to the nonce handler on a background thread;
// the handler finishes the entry or has an error shown, and then the entry stays open for the
// buyer's next card. The outcome is delivered on the main thread.
package sqip;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class CardEntry {
  /** The buyer at the entry screen. */
  public interface Buyer {
    /** Returns the card the buyer enters, or null when they cancel; errorShown may be null. */
    CardDetails enterCard(String errorShown);
  }

  public interface CardNonceBackgroundHandler {
    /** Returns the error to show on the entry screen, or null to finish the entry. */
    String handleEnteredCardInBackground(CardDetails cardDetails);
  }

  private static Buyer buyer = errorShown -> null;
  private static CardNonceBackgroundHandler nonceHandler;

  private CardEntry() {}

  public static void setBuyer(Buyer enteringBuyer) {
    buyer = enteringBuyer;
  }

  public static void setCardNonceBackgroundHandler(CardNonceBackgroundHandler handler) {
    nonceHandler = handler;
  }

  public static void startCardEntryActivity(
      Activity activity, Callback<Result<CardDetails>> callback) {
    start(callback);
  }

  public static void startGiftCardEntryActivity(
      Activity activity, Callback<Result<CardDetails>> callback) {
    start(callback);
  }

  private static void start(Callback<Result<CardDetails>> callback) {
    Handler mainThread = new Handler(Looper.getMainLooper());
    Buyer atScreen = buyer;
    CardNonceBackgroundHandler handler = nonceHandler;
    new Thread(() -> {
      String errorShown = null;
      CardDetails card;
      while ((card = atScreen.enterCard(errorShown)) != null) {
        errorShown = handler.handleEnteredCardInBackground(card);
        if (errorShown == null) {
          Result<CardDetails> entered = Result.success(card);
          mainThread.post(() -> callback.onResult(entered));
          return;
        }
      }
      mainThread.post(() -> callback.onResult(Result.canceled()));
    }, "card-entry").start();
  }
}
