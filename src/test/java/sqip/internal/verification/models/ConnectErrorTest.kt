/*
 * Checks that codeAsEnum turns a code string naming a ConnectError.Code constant into that
 * constant, and returns null for a code string with no matching constant.
 */
package sqip.internal.verification.models

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConnectErrorTest {
  /**
   * Only the code matters to these checks, so the other fields are null and the category is fixed.
   */
  private fun error(code: String) =
    ConnectError(code, null, null, ConnectError.Category.INVALID_REQUEST_ERROR)

  @Test
  fun codeAsEnumNamesListedCodesAndNullForOthers() {
    assertEquals(ConnectError.Code.NOT_AUTHORIZED, error("NOT_AUTHORIZED").codeAsEnum())
    assertNull(error("CARD_DECLINED").codeAsEnum())
  }
}
