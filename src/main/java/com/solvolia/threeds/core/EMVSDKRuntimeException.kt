/*
 * Runtime exception carrying an optional error code beside its message and cause.
 */
package com.solvolia.threeds.core

class EMVSDKRuntimeException(message: String?, val errorCode: String?, cause: Throwable?)
    : RuntimeException(message, cause)
