/*
 * Supplies the payment modules as one package, which PackageList lists for the app's React Native
 * host.
 */
package com.pririno;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.Arrays;
import java.util.List;

/**
 * Creates the payment bridge's React Native modules.
 */
public class SQIPPackage implements ReactPackage {
  @Override
  public List<NativeModule> createNativeModules(ReactApplicationContext reactContext) {
    // Builds new module instances on every call, so state such as the buyer module's mock setting
    // belongs to one context only.
    return Arrays.asList(
        new SQIPCoreModule(reactContext),
        new SQIPCardEntryModule(reactContext),
        new SQIPGooglePayModule(reactContext),
        new SQIPApplePayModule(reactContext),
        new SQIPBuyerModule(reactContext));
  }
}
