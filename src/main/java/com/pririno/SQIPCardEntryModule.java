package com.pririno;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.concurrent.CountDownLatch;

import sqip.CardDetails;
import sqip.CardEntry;
import sqip.Result;

/**
 * An entered card's nonce goes to the nonce-success callback, and the entry waits until
 * JavaScript completes it or has an error shown. The buyer-verification variants finish the entry
 * as soon as a card is entered and verify that card.
 */
public class SQIPCardEntryModule extends NativeSQIPCardEntrySpec {
  private Callback onCardNonceRequestSuccess;
  private CountDownLatch cardNonceProcessed;
  private String errorToShow;
  private Callback onEntryCompleted;

  public SQIPCardEntryModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public void startCardEntryFlow(boolean enableSqipLogging, Callback forCancel,
      Callback forCompletion) {
    CardEntry.setCardNonceBackgroundHandler(this::waitForCardNonceProcessing);
    CardEntry.startCardEntryActivity(getCurrentActivity(),
        result -> onEntryEnded(result, forCancel, forCompletion));
  }

  @Override
  public void startGiftCardEntryFlow(Callback forCancel, Callback forCompletion) {
    CardEntry.setCardNonceBackgroundHandler(this::waitForCardNonceProcessing);
    CardEntry.startGiftCardEntryActivity(getCurrentActivity(),
        result -> onEntryEnded(result, forCancel, forCompletion));
  }

  @Override
  public void showCardNonceProcessingError(String message) {
    cardNonceProcessed(message);
  }

  @Override
  public void completeCardEntry(Callback forCompletion) {
    synchronized (this) {
      onEntryCompleted = forCompletion;
    }
    cardNonceProcessed(null);
  }

  @Override
  public synchronized void updateOnCardNonceRequestSuccessCallback(Callback callback) {
    onCardNonceRequestSuccess = callback;
  }

  @Override
  public void setIOSCardEntryTheme(ReadableMap themeConfig) {
    // The theme is for iOS; Android's card entry takes its theme from the app's resources.
  }

  @Override
  public void startCardEntryFlowWithBuyerVerification(boolean enableSqipLogging,
      String squareLocationId, String buyerAction, String paymentSourceId, ReadableMap money,
      ReadableMap contact, Callback forCancel, Callback forCompletion,
      Callback onBuyerVerificationSuccess, Callback onBuyerVerificationFailure) {
    CardEntry.setCardNonceBackgroundHandler(cardDetails -> null);
    CardEntry.startCardEntryActivity(getCurrentActivity(), result -> {
      onEntryEnded(result, forCancel, forCompletion);
      verifyEnteredCard(result, squareLocationId, buyerAction, money, contact,
          onBuyerVerificationSuccess, onBuyerVerificationFailure);
    });
  }

  /**
   * callback hears of a successful verification, onEnd of a failed one.
   */
  @Override
  public void startGiftCardEntryFlowWithBuyerVerification(String squareLocationId,
      String buyerAction, String paymentSourceId, ReadableMap money, ReadableMap contact,
      Callback callback, Callback onEnd, Callback forCancel, Callback forCompletion) {
    CardEntry.setCardNonceBackgroundHandler(cardDetails -> null);
    CardEntry.startGiftCardEntryActivity(getCurrentActivity(), result -> {
      onEntryEnded(result, forCancel, forCompletion);
      verifyEnteredCard(result, squareLocationId, buyerAction, money, contact, callback, onEnd);
    });
  }

  /**
   * Runs on card entry's background thread: returns the error to show, or null to finish.
   */
  private String waitForCardNonceProcessing(CardDetails cardDetails) {
    CountDownLatch processed = new CountDownLatch(1);
    Callback onSuccess;
    synchronized (this) {
      cardNonceProcessed = processed;
      // A callback may be invoked only once; a later nonce needs a new one from JavaScript.
      onSuccess = onCardNonceRequestSuccess;
      onCardNonceRequestSuccess = null;
    }
    if (onSuccess != null) {
      onSuccess.invoke(SQIPBridge.cardDetails(cardDetails));
    }
    try {
      processed.await();
    } catch (InterruptedException e) {
      Thread.currentThread().interrupt();
    }
    synchronized (this) {
      return errorToShow;
    }
  }

  private synchronized void cardNonceProcessed(String error) {
    errorToShow = error;
    if (cardNonceProcessed != null) {
      cardNonceProcessed.countDown();
      cardNonceProcessed = null;
    }
  }

  private void onEntryEnded(Result<CardDetails> result, Callback forCancel,
      Callback forCompletion) {
    if (!result.isSuccess()) {
      forCancel.invoke();
      return;
    }
    forCompletion.invoke();
    Callback completed;
    synchronized (this) {
      completed = onEntryCompleted;
      onEntryCompleted = null;
    }
    if (completed != null) {
      completed.invoke();
    }
  }

  private void verifyEnteredCard(Result<CardDetails> result, String squareLocationId,
      String buyerAction, ReadableMap money, ReadableMap contact, Callback onSuccess,
      Callback onFailure) {
    if (result.isSuccess()) {
      SQIPBridge.verifyBuyer(getCurrentActivity(), result.getValue().getNonce(), squareLocationId,
          buyerAction, money, contact, onSuccess, onFailure);
    }
  }
}
