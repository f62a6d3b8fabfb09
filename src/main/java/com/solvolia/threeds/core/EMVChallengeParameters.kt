package com.solvolia.threeds.core

/**
 * 3DS challenge parameters
 */
data class EMVChallengeParameters(
    var acsRefNumber: String? = null,
    var acsSignedContent: String? = null,
    var acsTransactionID: String? = null,
    var threeDSServerTransactionID: String? = null
    )
