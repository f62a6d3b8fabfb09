/*
 * Rejects a CVV edit longer than the brand's maximum and keeps the previous text instead; input at
 * or below the limit passes through unchanged.
 */
package sqip.internal.scrubbing

import com.squareup.Card.Brand.UNKNOWN
import sqip.internal.getMaxCvvLength

/**
 * Handles scrubbing CVVs.
 */
internal class CvvScrubber : Scrubber {
  internal var brand = UNKNOWN

  override fun scrub(
    current: String,
    proposed: String
  ): String {
    return if (proposed.length > getMaxCvvLength(brand)) {
      current
    } else {
      proposed
    }
  }
}
