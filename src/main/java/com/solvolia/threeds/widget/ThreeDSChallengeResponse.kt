/*
 * Holds a 3DS challenge response's transaction IDs, message type and version, and status as
 * nullable strings.
 */
package com.solvolia.threeds.widget

/**
 * All seven properties default to null, so an empty instance can be built and then filled in field
 * by field.
 */
data class ThreeDSChallengeResponse(
    var acsTransID: String? = null,
    var threeDSServerTransID: String? = null,
    var messageType: String? = null,
    var messageVersion: String? = null,
    var transStatus: String? = null,
    var challengeCompletionInd: String? = null,
    var sdkTransactionId: String? = null
)
