// Stand-in for the card payment SDK (a payment service, not rebuilt): the outcome of a card entry,
// a Google Pay request or a buyer verification. It succeeded with a value, was cancelled, or ended
// with an error.
package sqip;

public final class Result<T> {
  private final T value;
  private final String errorCode;
  private final String errorMessage;

  private Result(T value, String errorCode, String errorMessage) {
    this.value = value;
    this.errorCode = errorCode;
    this.errorMessage = errorMessage;
  }

  public static <T> Result<T> success(T value) {
    return new Result<>(value, null, null);
  }

  public static <T> Result<T> canceled() {
    return new Result<>(null, null, null);
  }

  public static <T> Result<T> error(String code, String message) {
    return new Result<>(null, code, message);
  }

  public boolean isSuccess() {
    return value != null;
  }

  public boolean isCanceled() {
    return value == null && errorCode == null;
  }

  public T getValue() {
    return value;
  }

  public String getErrorCode() {
    return errorCode;
  }

  public String getErrorMessage() {
    return errorMessage;
  }
}
