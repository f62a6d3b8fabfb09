/*
 * Checks the scrubbers that reformat card fields. Card numbers are grouped by brand and cut to the
 * brand's length, a CVV that is too long keeps the previous text, and expiration dates are padded,
 * split with a slash and cut. Each scrub call takes the previous and the proposed text and returns
 * what the field should show, and ScrubbingTextWatcher applies that result to an EditText as its
 * text changes.
 */
package sqip.internal.scrubbing

import android.widget.EditText
import com.squareup.Card.Brand.AMERICAN_EXPRESS
import com.squareup.Card.Brand.DISCOVER_DINERS
import com.squareup.Card.Brand.VISA
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScrubberTest {
  /**
   * The watcher gets both the scrubber and the field, so each edit to the field passes through
   * scrub.
   */
  private fun cardNumberField(scrubber: CardNumberScrubber): EditText {
    val field = EditText(RuntimeEnvironment.getApplication())
    field.addTextChangedListener(ScrubbingTextWatcher(scrubber, field))
    return field
  }

  @Test
  fun cardNumberIsGroupedByBrandAsItIsTypedOrPasted() {
    val visa = cardNumberField(CardNumberScrubber().apply { brand = VISA })
    "41111111111111119".forEach { visa.append(it.toString()) }
    assertEquals("4111 1111 1111 1111", visa.text.toString())

    val amex = cardNumberField(CardNumberScrubber().apply { brand = AMERICAN_EXPRESS })
    // Dashes and spaces are dropped, the Amex digits are grouped 4-6-5 and cut at fifteen, so the
    // trailing 99 is lost.
    amex.setText("3782-822463-10005 99")
    assertEquals("3782 822463 10005", amex.text.toString())
  }

  @Test
  fun cardNumberRulesOfTheOtherBrands() {
    val diners = CardNumberScrubber().apply { brand = DISCOVER_DINERS }
    // Diners numbers are grouped 4-6-4 and stop at fourteen digits.
    assertEquals("3056 930902 5904", diners.scrub("", "30569309025904 12"))
    // Before the brand is known, digits go in fours and stop at sixteen.
    assertEquals("1234 5678 9012 3456", CardNumberScrubber().scrub("", "12345678901234567"))
    // Text with no digits scrubs to an empty field.
    assertEquals("", CardNumberScrubber().scrub("", "abc"))
  }

  @Test
  fun cvvLongerThanTheBrandAllowsKeepsThePreviousText() {
    val visa = CvvScrubber().apply { brand = VISA }
    // For Visa, a fourth digit is refused and the previous 123 is kept; Amex allows four digits.
    assertEquals("123", visa.scrub("123", "1234"))
    assertEquals("12", visa.scrub("1", "12"))
    val amex = CvvScrubber().apply { brand = AMERICAN_EXPRESS }
    assertEquals("1234", amex.scrub("123", "1234"))
    assertEquals("1234", amex.scrub("1234", "12345"))
  }

  @Test
  fun expirationDateIsPaddedSplitAndCut() {
    val scrubber = ExpirationDateScrubber()
    assertEquals("1", scrubber.scrub("", "1"))
    // A first digit above 1 can only start a month, so it is padded to 05 and the slash is added.
    assertEquals("05/", scrubber.scrub("", "5"))
    assertEquals("05/25", scrubber.scrub("", "0525"))
    assertEquals("12/34", scrubber.scrub("", "12/3456"))
    // 5123 pads the month to 05 and keeps two year digits, 12, so the 3 is cut.
    assertEquals("05/12", scrubber.scrub("", "5123"))
    // A proposed text of only a slash gives an empty field.
    assertEquals("", scrubber.scrub("1", "/"))
  }

  @Test
  fun backspaceOverTheSlashAlsoDropsTheDigitBeforeIt() {
    val scrubber = ExpirationDateScrubber()
    // Going from 05/ to 05 counts as a backspace over the slash, so the field drops to 0.
    assertEquals("0", scrubber.scrub("05/", "05"))
    // Removing a digit after the slash leaves the month alone.
    assertEquals("05/", scrubber.scrub("05/2", "05/"))
  }
}
