// Stand-in for the card payment SDK (a payment service, not rebuilt): the application id that the
// payment calls are made for.
package sqip;

public final class InAppPaymentsSdk {
  private static String squareApplicationId;

  private InAppPaymentsSdk() {}

  public static String getSquareApplicationId() {
    return squareApplicationId;
  }

  public static void setSquareApplicationId(String applicationId) {
    squareApplicationId = applicationId;
  }
}
