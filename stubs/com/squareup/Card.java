// Stand-in for the card library's Card (outside code, not served): only the card brands that the
// scrubbers use.
package com.squareup;

public final class Card {
  private Card() {}

  public enum Brand {
    VISA,
    MASTER_CARD,
    AMERICAN_EXPRESS,
    DISCOVER,
    DISCOVER_DINERS,
    JCB,
    SQUARE_GIFT_CARD_V2,
    UNKNOWN
  }
}
