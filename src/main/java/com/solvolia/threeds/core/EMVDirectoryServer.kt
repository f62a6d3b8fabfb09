package com.solvolia.threeds.core

import android.graphics.Bitmap

class EMVDirectoryServer @JvmOverloads constructor(
    val dsId: String?,
    val publicKey: String?,
    val caCert: String?,
    val kId: String? = null,
    val dsLogo: Bitmap? = null,
    val fallbackCert: String? = null
) {

    /**
     * Validate DS key
     *
     * @return ds key is valid
     */
    fun isDsKeyValid(): Boolean {
        // Only publicKey and caCert must be non-null and non-empty. kId, dsLogo and fallbackCert
        // are not checked.
        return isPublicKeyValid() && isCaCertValid()
    }

    /**
     * Validate public key
     *
     * @return public key is valid
     */
    private fun isPublicKeyValid(): Boolean {
        return !publicKey.isNullOrEmpty()
    }

    /**
     * Validate CA cert
     *
     * @return ca cert is valid
     */
    private fun isCaCertValid(): Boolean {
        return !caCert.isNullOrEmpty()
    }
}
