/*
 * Pairs a verification status with a nullable notification URL, read through Moshi's generated
 * adapter.
 */
package sqip.internal.verification.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NuDataVerification(
    val status: NuDataVerificationStatus,
    val notification_url: String?
)
