// Stand-in for the card payment SDK (a payment service, not rebuilt): how its answers come back.
package sqip;

public interface Callback<T> {
  void onResult(T result);
}
