package sqip.internal

import com.squareup.Card.Brand
import com.squareup.Card.Brand.AMERICAN_EXPRESS
import com.squareup.Card.Brand.DISCOVER_DINERS
import com.squareup.Card.Brand.UNKNOWN

/**
 * True once a card number has as many digits as the brand's cards have.
 */
internal fun isMobileCommerceMaxLength(brand: Brand, digitCount: Int): Boolean {
  val maxLength = when (brand) {
    AMERICAN_EXPRESS -> 15
    DISCOVER_DINERS -> 14
    else -> 16
  }
  return digitCount >= maxLength
}

/**
 * The number of CVV digits on the brand's cards; an unknown brand allows the longest.
 */
internal fun getMaxCvvLength(brand: Brand): Int = when (brand) {
  AMERICAN_EXPRESS, UNKNOWN -> 4
  else -> 3
}

internal fun stripNonDigits(text: String): String = text.filter { it.isDigit() }
