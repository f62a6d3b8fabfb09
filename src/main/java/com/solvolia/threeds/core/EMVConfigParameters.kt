package com.solvolia.threeds.core

import org.emvco.threeds.core.ConfigParameters
import org.emvco.threeds.core.DirectoryServer
import org.emvco.threeds.core.exceptions.InvalidInputException

/**
 * The wrapped ConfigParameters stays internal so this module can reach it. The public no-argument
 * constructor always starts from an empty one.
 */
class EMVConfigParameters private constructor(internal val configParams: ConfigParameters) {
    constructor() : this(ConfigParameters())

    /**
     * Add configuration parameter
     *
     * @param group group of the parameter
     * @param paramName name of the parameter
     * @param paramValue value of the parameter
     */
    @Throws(EMVInvalidInputException::class)
    fun addParam(group: String, paramName: String, paramValue: String): Unit {
        // Input errors from the wrapped parameters are rethrown as EMVInvalidInputException with
        // the same message and cause, so callers handle one exception type.
        try {
            configParams.addParam(group, paramName, paramValue)
        } catch (e: InvalidInputException) {
            throw EMVInvalidInputException(e.message, e.cause)
        }
    }

    /**
     * Get configuration parameter value by name
     *
     * @param group group of the parameter
     * @param paramName name of the parameter
     * @return parameter value
     */
    @Throws(EMVInvalidInputException::class)
    fun getParamValue(group: String, paramName: String): String {
        try {
            return configParams.getParamValue(group, paramName)
        } catch (e: InvalidInputException) {
            throw EMVInvalidInputException(e.message, e.cause)
        }
    }

    /**
     * Remove configuration parameter
     *
     * @param group group of the parameter
     * @param paramName name of the parameter to remove
     * @return parameter value
     */
    @Throws(EMVInvalidInputException::class)
    fun removeParam(group: String, paramName: String): String {
        // Returns the value removed from the wrapped parameters.
        try {
            return configParams.removeParam(group, paramName)
        } catch (e: InvalidInputException) {
            throw EMVInvalidInputException(e.message, e.cause)
        }
    }

    /**
     * Add directory server
     *
     * @param directoryServer DirectoryServer to add
     */
    fun addDirectoryServer(directoryServer: EMVDirectoryServer): Unit {
        // The wrapped DirectoryServer takes kId second, while EMVDirectoryServer declares
        // publicKey second, so the arguments are reordered here. Fields are passed through without
        // calling isDsKeyValid.
        configParams.addDirectoryServer(
            DirectoryServer(
                directoryServer.dsId,
                directoryServer.kId,
                directoryServer.publicKey,
                directoryServer.caCert,
                directoryServer.dsLogo,
                directoryServer.fallbackCert
            )
        )
    }
}
