/*
 * Drives the payment modules as JavaScript would, after building them from the packages the app's
 * instance manager holds. Callbacks and promises are replaced by recorders that append a name to
 * calls and keep the latest arguments per name, so tests assert the order of answers. Card entry
 * runs against a buyer set through CardEntry.setBuyer. awaitCall spins the main looper until an
 * answer from card entry's background thread arrives.
 */
package com.pririno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.draravex.app.MainActivity;
import com.draravex.app.MainApplication;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReadableMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sqip.CardDetails;
import sqip.CardEntry;

@RunWith(RobolectricTestRunner.class)
public class PaymentBridgeTest {
  /**
   * The nonce, brand and last four digits of these cards are what the assertions read back.
   */
  private static final CardDetails VISA = new CardDetails("cnon:visa", "VISA", "1111", 12, 2030);
  private static final CardDetails GIFT_CARD =
      new CardDetails("cnon:gift", "SQUARE_GIFT_CARD", "0000", 1, 2031);
  /**
   * Verification inputs passed through unchanged; no test checks their contents.
   */
  private static final ReadableMap MONEY = JavaOnlyMap.of("amount", 100, "currencyCode", "USD");
  private static final ReadableMap CONTACT = JavaOnlyMap.of("givenName", "Ada");

  private final Map<String, NativeModule> modules = new HashMap<>();
  /**
   * Synchronized because card entry answers arrive on its background thread while the test thread
   * reads them. A repeated name overwrites its stored arguments.
   */
  private final List<String> calls = Collections.synchronizedList(new ArrayList<>());
  private final Map<String, Object[]> arguments = Collections.synchronizedMap(new HashMap<>());
  // What the card entry screen showed the test's buyer, and the cards the buyer enters next.
  private final List<String> errorsShown = Collections.synchronizedList(new ArrayList<>());
  /**
   * Each entry screen takes the next queued card; an empty queue polls null.
   */
  private final ConcurrentLinkedQueue<CardDetails> cardsToEnter = new ConcurrentLinkedQueue<>();

  @Before
  public void createModulesAsTheHostDoes() {
    MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
    ReactApplicationContext context = new ReactApplicationContext(app);
    // Resuming a real MainActivity gives the context a current activity, which the card entry and
    // Google Pay flows hand to the SDK.
    context.onHostResume(Robolectric.buildActivity(MainActivity.class).setup().get());
    for (ReactPackage reactPackage : app.getReactNativeHost().getReactInstanceManager().getPackages()) {
      for (NativeModule module : reactPackage.createNativeModules(context)) {
        // Keyed by getName, so the keys are the JavaScript module names the tests look up.
        modules.put(module.getName(), module);
      }
    }
  }

  @After
  public void buyerCancelsAgain() {
    // A buyer who enters no card, which the cancel test expects to end each flow cancelled.
    // Resetting after every test keeps a queued buyer from carrying into the next one.
    CardEntry.setBuyer(errorShown -> null);
  }

  private void buyerEnters(CardDetails... cards) {
    cardsToEnter.addAll(Arrays.asList(cards));
    // Each time the entry screen asks, the buyer logs the error it was shown (null on the first
    // show) and returns the next queued card, or null once the queue is empty.
    CardEntry.setBuyer(errorShown -> {
      errorsShown.add(errorShown);
      return cardsToEnter.poll();
    });
  }

  private Callback callback(String name) {
    return args -> {
      calls.add(name);
      arguments.put(name, args);
    };
  }

  private Promise promise() {
    // Sends resolve and reject through callback(), so promise answers land in the same ordered
    // calls list under those two names.
    return new Promise() {
      @Override
      public void resolve(Object value) {
        callback("resolve").invoke(value);
      }

      @Override
      public void reject(String code, String message) {
        callback("reject").invoke(code, message);
      }
    };
  }

  private ReadableMap argument(String call) {
    // The first argument of the latest call by that name, cast to a map.
    return (ReadableMap) arguments.get(call)[0];
  }

  /** Runs the main looper until the call has come in from card entry's background thread. */
  private void awaitCall(String name) throws InterruptedException {
    // At most 500 rounds of 10 ms, about five seconds. Idling runs callbacks posted to the main
    // looper, and the sleep gives the background thread time.
    for (int i = 0; i < 500 && !calls.contains(name); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(name + " not called; calls: " + calls, calls.contains(name));
  }

  private NativeSQIPCardEntrySpec cardEntry() {
    return (NativeSQIPCardEntrySpec) modules.get("SQIPCardEntry");
  }

  @Test
  public void hostHandsOnThePaymentModules() {
    // Exactly the five modules SQIPPackage creates; an extra or a missing name fails.
    assertEquals(Set.of("SQIPCore", "SQIPCardEntry", "SQIPGooglePay", "SQIPApplePay", "SQIPBuyer"),
        modules.keySet());
  }

  @Test
  public void coreKeepsTheApplicationId() {
    NativeSQIPCoreSpec core = (NativeSQIPCoreSpec) modules.get("SQIPCore");
    // The test expects no id before one is set.
    assertNull(core.getSquareApplicationId());
    core.setSquareApplicationId("sq0idp-app");
    assertEquals("sq0idp-app", core.getSquareApplicationId());
  }

  @Test
  public void everyCardEntryEndsCancelledWithoutTheService() throws InterruptedException {
    // The theme call does nothing on Android and must not invoke any callback.
    cardEntry().setIOSCardEntryTheme(JavaOnlyMap.of("tintColor", "#ff0000"));
    cardEntry().startCardEntryFlow(false, callback("cancel"), callback("completion"));
    cardEntry().startGiftCardEntryFlow(callback("gift cancel"), callback("completion"));
    cardEntry().startCardEntryFlowWithBuyerVerification(false, "L1", "Charge", null, MONEY, CONTACT,
        callback("verified cancel"), callback("completion"), callback("verified"),
        callback("not verified"));
    cardEntry().startGiftCardEntryFlowWithBuyerVerification("L1", "Charge", null, MONEY, CONTACT,
        callback("verified"), callback("not verified"), callback("verified gift cancel"),
        callback("completion"));
    awaitCall("cancel");
    awaitCall("gift cancel");
    awaitCall("verified cancel");
    awaitCall("verified gift cancel");
    // Four answers means only the cancel callbacks ran: no completion and no verification.
    assertEquals(4, calls.size());
  }

  @Test
  public void enteredCardGoesToTheNonceCallbackAndWaitsUntilCompleted() throws InterruptedException {
    buyerEnters(VISA);
    // The second update replaces the first, so only "nonce" may ever be invoked.
    cardEntry().updateOnCardNonceRequestSuccessCallback(callback("replaced"));
    cardEntry().updateOnCardNonceRequestSuccessCallback(callback("nonce"));
    cardEntry().startCardEntryFlow(true, callback("cancel"), callback("completion"));
    awaitCall("nonce");
    assertEquals("cnon:visa", argument("nonce").getString("nonce"));
    assertEquals("1111", argument("nonce").getMap("card").getString("lastFourDigits"));
    // Waiting and idling again while calls still holds only nonce shows the entry stays open until
    // JavaScript answers.
    Thread.sleep(50);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("nonce"), calls);

    // Stores the completed callback and releases the waiting background thread with no error. The
    // entry then ends successfully: forCompletion runs first, then the stored callback.
    cardEntry().completeCardEntry(callback("completed"));
    awaitCall("completed");
    assertEquals(List.of("nonce", "completion", "completed"), calls);
  }

  @Test
  public void processingErrorIsShownAndEntryStaysOpen() throws InterruptedException {
    buyerEnters(GIFT_CARD);
    cardEntry().updateOnCardNonceRequestSuccessCallback(callback("nonce"));
    cardEntry().startGiftCardEntryFlow(callback("cancel"), callback("completion"));
    awaitCall("nonce");
    // Releases the background thread with this message as the error, so the screen shows it and
    // asks the buyer again.
    cardEntry().showCardNonceProcessingError("Card declined");
    // The buyer sees the error, enters nothing more and cancels.
    awaitCall("cancel");
    // The first show had no error and the second showed the message. The empty queue then made the
    // buyer cancel, so completion never ran.
    assertEquals(Arrays.asList(null, "Card declined"), errorsShown);
    assertEquals(List.of("nonce", "cancel"), calls);
  }

  @Test
  public void enteredCardIsVerifiedAndTheRefusalReported() throws InterruptedException {
    buyerEnters(VISA, GIFT_CARD);
    // In this variant the nonce handler returns null at once. VISA therefore completes the entry
    // before its nonce is verified, giving completion and then not verified.
    cardEntry().startCardEntryFlowWithBuyerVerification(false, "L1", "Charge", null, MONEY,
        CONTACT, callback("cancel"), callback("completion"), callback("verified"),
        callback("not verified"));
    awaitCall("not verified");
    // In this variant the callback and onEnd positions carry the success and failure callbacks.
    // This flow takes GIFT_CARD, the next queued card.
    cardEntry().startGiftCardEntryFlowWithBuyerVerification("L1", "Store", null, MONEY, CONTACT,
        callback("gift verified"), callback("gift not verified"), callback("cancel"),
        callback("completion"));
    awaitCall("gift not verified");
    assertEquals(List.of("completion", "not verified", "completion", "gift not verified"), calls);
    // The test expects the SDK to refuse verification with this code.
    assertEquals("VERIFICATION_REFUSED", argument("not verified").getString("code"));
  }

  @Test
  public void googlePayIsNotAvailable() {
    NativeSQIPGooglePaySpec googlePay = (NativeSQIPGooglePaySpec) modules.get("SQIPGooglePay");
    googlePay.initializeGooglePay("L1", 1);
    googlePay.canUseGooglePay(promise());
    // Read straight after the call, so the readiness answer must arrive synchronously here.
    assertEquals(false, arguments.get("resolve")[0]);
    ReadableMap details = JavaOnlyMap.of("price", "1.00", "currencyCode", "USD");
    googlePay.requestGooglePayNonce(details, callback("cancel"), callback("nonce"),
        callback("end"), promise());
    assertEquals("GOOGLE_PAY_NOT_AVAILABLE", argument("end").getString("code"));
    googlePay.requestGooglePayNonceWithBuyerVerification(details, "L1", "PAN_ONLY", "TEST", MONEY,
        null, callback("nonce"), callback("verified"), callback("not verified"), callback("end"),
        callback("cancel"), promise());
    // Each request ends through onEnd and a rejection. The verifying variant starts no
    // verification, because the nonce failed.
    assertEquals(List.of("resolve", "end", "reject", "end", "reject"), calls);
  }

  @Test
  public void applePayIsNotOnAndroid() {
    NativeSQIPApplePaySpec applePay = (NativeSQIPApplePaySpec) modules.get("SQIPApplePay");
    applePay.initializeApplePay("merchant.com.draravex");
    applePay.canUseApplePay(promise());
    applePay.requestApplePayNonce("1.00", "Crate", "US", "USD", 30, callback("nonce"),
        callback("end"), callback("cancel"), promise());
    applePay.requestApplePayNonceWithBuyerVerification("1.00", "Crate", "US", "USD", 0, "L1",
        "Charge", null, MONEY, CONTACT, callback("verified"), callback("not verified"),
        callback("nonce"), callback("end"), callback("cancel"), promise());
    applePay.completeApplePayAuthorization(true, null);
    // initializeApplePay and completeApplePayAuthorization add nothing to calls.
    assertEquals(List.of("resolve", "end", "reject", "end", "reject"), calls);
    assertEquals(false, arguments.get("resolve")[0]);
    // arguments holds the latest reject, from the verifying request, which carries the same code.
    assertEquals("APPLE_PAY_NOT_AVAILABLE", arguments.get("reject")[0]);
  }

  @Test
  public void buyerVerificationIsRefusedUnlessMocked() {
    NativeSQIPBuyerSpec buyer = (NativeSQIPBuyerSpec) modules.get("SQIPBuyer");
    // Without a mock the request goes to SQIPBridge.verifyBuyer, and the test expects the refusal
    // before the call returns.
    buyer.startBuyerVerificationFlow("ccof:1", "L1", "Charge", MONEY, CONTACT,
        callback("verified"), callback("not verified"));
    assertEquals(List.of("not verified"), calls);
    assertEquals("VERIFICATION_REFUSED", argument("not verified").getString("code"));

    buyer.setMockBuyerVerificationSuccess(true);
    buyer.startBuyerVerificationFlow("ccof:1", "L1", "Charge", MONEY, CONTACT,
        callback("verified"), callback("not verified"));
    // The mocked success echoes the payment source id as the nonce.
    assertEquals("ccof:1", argument("verified").getString("nonce"));
    buyer.setMockBuyerVerificationSuccess(false);
    buyer.startBuyerVerificationFlow("ccof:1", "L1", "Store", MONEY, CONTACT,
        callback("verified"), callback("not verified"));
    assertEquals(List.of("not verified", "verified", "not verified"), calls);
    // argument reads the latest not-verified call, the mocked failure, rather than the first
    // refusal.
    assertEquals("MOCK_VERIFICATION_FAILURE", argument("not verified").getString("code"));
  }
}
