/*
 * Turns typed input into MM/YY form. It keeps at most four digits, pads a leading month digit
 * above 1 with a zero, and puts the slash after the second digit.
 */
package sqip.internal.scrubbing

import sqip.internal.stripNonDigits

/**
 * Handles scrubbing expiration dates.
 */
internal class ExpirationDateScrubber : Scrubber {
  override fun scrub(
    current: String,
    proposed: String
  ): String {
    // True only when the proposed text is the current text with its last character removed, which
    // is a single backspace at the end.
    val backspaceOperation = current.startsWith(proposed) && proposed.length == current.length - 1
    val proposedNumericOnly = stripNonDigits(proposed)
    if (proposedNumericOnly.isEmpty()) {
      return ""
    }

    // When the separator was deleted, also drop the digit before it.
    val cleaned: String = proposedNumericOnly.let {
      if (it.length > 4) {
        it.substring(0, 4)
      } else it
    }.let {
      if (backspaceOperation && current.last().isDigit().not()) {
        it.substring(0, it.length - 1)
      } else it
    }
    val stringBuilder = StringBuilder()

    cleaned.forEach { c ->
      when {
        stringBuilder.isEmpty() -> {
          // A first digit from 2 to 9 cannot begin a two-digit month, so it becomes 0 followed by
          // that digit; '5' gives '05/'.
          if (c == '0' || c == '1') stringBuilder.append(c)
          else {
            stringBuilder.append('0')
            stringBuilder.append(c)
          }
        }
        // Padding can add a character, so this caps the output at four digits: '5234' yields
        // '05/23'.
        stringBuilder.length < 4 -> stringBuilder.append(c)
      }
    }
    if (stringBuilder.length >= 2) {
      stringBuilder.insert(2, '/')
    }
    return stringBuilder.toString()
  }
}
