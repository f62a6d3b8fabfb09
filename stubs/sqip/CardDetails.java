// Stand-in for the card payment SDK (a payment service, not rebuilt): an entered card, with the
// nonce the service gives for it.
package sqip;

public final class CardDetails {
  private final String nonce;
  private final String brand;
  private final String lastFourDigits;
  private final int expirationMonth;
  private final int expirationYear;

  public CardDetails(
      String nonce, String brand, String lastFourDigits, int expirationMonth, int expirationYear) {
    this.nonce = nonce;
    this.brand = brand;
    this.lastFourDigits = lastFourDigits;
    this.expirationMonth = expirationMonth;
    this.expirationYear = expirationYear;
  }

  public String getNonce() {
    return nonce;
  }

  public String getBrand() {
    return brand;
  }

  public String getLastFourDigits() {
    return lastFourDigits;
  }

  public int getExpirationMonth() {
    return expirationMonth;
  }

  public int getExpirationYear() {
    return expirationYear;
  }
}
