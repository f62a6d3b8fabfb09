/*
 * Moshi JSON model of an API error. Its code stays a raw string, so the model can hold a code that
 * the Code enum does not list.
 */
package sqip.internal.verification.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ConnectError(
  val code: String,
  val detail: String?,
  val field: String?,
  val category: Category
) {
  enum class Code {
    MISSING_REQUIRED_PARAMETER,
    NOT_AUTHORIZED,
    UNSUPPORTED_CLIENT_VERSION,
  }

  /**
   * Matches code to an enum name exactly. Any unlisted value, including one in a different case,
   * returns null and never reaches valueOf, which would throw.
   */
  fun codeAsEnum(): Code? {
    return if (Code.entries.map { it.name }.contains(code)) {
      Code.valueOf(code)
    } else {
      null
    }
  }

  enum class Category {
    API_ERROR,
    AUTHENTICATION_ERROR,
    INVALID_REQUEST_ERROR,
    RATE_LIMIT_ERROR,
    PAYMENT_METHOD_ERROR,
    REFUND_ERROR
  }
}
