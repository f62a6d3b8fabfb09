package com.solvolia.threeds.widget

import com.solvolia.threeds.core.EMVDirectoryServer

/**
 * Represents dynamic DS configuration of a 3DS session.
 */
data class DsConfig(
    /**
     * Available DSs
     */
    val directoryServers: List<EMVDirectoryServer>? = null
)
