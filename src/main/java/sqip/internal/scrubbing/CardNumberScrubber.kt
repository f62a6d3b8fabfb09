/*
 * Reformats typed card input into space-separated digit groups, keeping only digits and stopping
 * at the brand's maximum length. Callers set brand before calling scrub, because both the grouping
 * and the cut-off depend on it.
 */
package sqip.internal.scrubbing

import com.squareup.Card.Brand.AMERICAN_EXPRESS
import com.squareup.Card.Brand.DISCOVER
import com.squareup.Card.Brand.DISCOVER_DINERS
import com.squareup.Card.Brand.JCB
import com.squareup.Card.Brand.MASTER_CARD
import com.squareup.Card.Brand.SQUARE_GIFT_CARD_V2
import com.squareup.Card.Brand.UNKNOWN
import com.squareup.Card.Brand.VISA
import sqip.internal.isMobileCommerceMaxLength

/**
 * Handles spacing of card numbers.
 */
internal class CardNumberScrubber : Scrubber {
  internal var brand = UNKNOWN

  companion object {
    private const val SPACE_CHAR = ' '
  }

  override fun scrub(current: String, proposed: String): String {
    val strippedBuilder = StringBuilder()
    var numDigitCharsConsidered = 0
    for (i in 0 until proposed.length) {
      val c = proposed[i]
      if (c.isDigit()) {
        // The space goes before a digit rather than after one, so the text never ends in a
        // separator. For example, Visa input 12345 becomes '1234 5'.
        if (insertSpace(numDigitCharsConsidered)) {
          strippedBuilder.append(SPACE_CHAR)
        }
        numDigitCharsConsidered++
        strippedBuilder.append(c)
      }
      // Checked after every character, so once the limit is reached the rest of proposed, digits
      // or not, is dropped.
      if (isMobileCommerceMaxLength(brand, numDigitCharsConsidered)) {
        break
      }
    }
    return strippedBuilder.toString()
  }

  private fun insertSpace(digitCount: Int): Boolean = when (brand) {
    // Spaces go before the 5th and 11th digits, which gives groups of 4, 6 and the rest.
    AMERICAN_EXPRESS, DISCOVER_DINERS -> digitCount == 4 || digitCount == 10
    DISCOVER, JCB, MASTER_CARD, SQUARE_GIFT_CARD_V2, VISA, UNKNOWN -> digitCount > 0 && digitCount % 4 == 0
    else -> digitCount > 0 && digitCount % 4 == 0
  }
}
