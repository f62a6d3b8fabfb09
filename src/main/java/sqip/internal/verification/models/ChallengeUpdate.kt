package sqip.internal.verification.models

import com.squareup.moshi.JsonClass

/**
 * Provides necessary additional information to the challenge request
 */
@JsonClass(generateAdapter = true)
internal data class ChallengeUpdate(
  val type: VerificationChallenge.ChallengeType,
  val square_threeds_verification: ThreeDsVerification? = null
)
