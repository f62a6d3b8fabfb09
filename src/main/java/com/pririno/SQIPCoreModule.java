/*
 * Passes the application id between JavaScript and the payment SDK, which holds it; the module
 * itself keeps no state.
 */
package com.pririno;

import com.facebook.react.bridge.ReactApplicationContext;

import sqip.InAppPaymentsSdk;

public class SQIPCoreModule extends NativeSQIPCoreSpec {
  public SQIPCoreModule(ReactApplicationContext reactContext) {
    super(reactContext);
  }

  @Override
  public String getSquareApplicationId() {
    return InAppPaymentsSdk.getSquareApplicationId();
  }

  @Override
  public void setSquareApplicationId(String applicationId) {
    InAppPaymentsSdk.setSquareApplicationId(applicationId);
  }
}
