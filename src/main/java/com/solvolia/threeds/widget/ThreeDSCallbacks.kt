package com.solvolia.threeds.widget

import com.solvolia.nudetect.AuthenticationResponse
import com.solvolia.nudetect.EMVAuthenticationRequestParameters
import com.solvolia.nudetect.Error
import com.solvolia.nudetect.IConsumer
import com.solvolia.nudetect.SupportedVersionsResponse
import com.solvolia.nudetect.WidgetOutcomeMessage

/**
 * List of request/response lifecycle hooks.
 */
class ThreeDSCallbacks {
    /**
     * Every hook starts as a no-op, so the SDK can invoke any of them without null checks and
     * callers replace only the ones they need.
     */
    val initSdk = InitSdk()

    /**
     * Void has no instances, so this before hook can only ever receive null.
     */
    val supportedVersions = RequestResponse<Void, SupportedVersionsResponse>()

    val authenticate = RequestResponse<EMVAuthenticationRequestParameters, AuthenticationResponse>()

    val challenge = Challenge()

    val transaction = Transaction()

    val httpConnection = RequestResponse<ThreeDSRequest, ThreeDSResponse>()

    /**
     * This group of hooks are to inform you that the SDK lifecycle state has changed.
     */
    class InitSdk {
        var initialized : Completion =
            ThreeDSCallbacks.createEmptyCompletion()
    }

    /**
     * Hooks around a request and its response.
     */
    class RequestResponse<T, U>:Response<U>() {
        /**
         * Receives the data before the SDK sends the request.
         */
        var before: IConsumer<T> =
            ThreeDSCallbacks.createEmptyConsumer<T>()
    }

    open class Response<T> {
        var after: IConsumer<T> =
            ThreeDSCallbacks.createEmptyConsumer<T>()
    }
    /**
     * This group of hooks informs you about the outcome of nuDetect's 3DS widget.
     */
    class Challenge {
        var completed : IConsumer<WidgetOutcomeMessage> =
            ThreeDSCallbacks.createEmptyConsumer<WidgetOutcomeMessage>()
    }
    /**  This group of hooks will give you the opportunity to inspect events that are triggered by the SDK
     *   during a transaction.
     */
    class Transaction {
        var error : IConsumer<Error> =
            ThreeDSCallbacks.createEmptyConsumer<Error>()
    }
    companion object {
        private fun <T> createEmptyConsumer(): IConsumer<T> {
            return IConsumer {}
        }
        private fun createEmptyCompletion(): Completion {
            return object: Completion {
                override fun onComplete() {}
                /**
                 * Errors reaching this default completion are silently dropped.
                 */
                override fun onError(error: Error) {
                }
            }
        }
    }

    /**
     * Carries its own httpConnection hooks, separate from ThreeDSCallbacks.httpConnection. Here
     * the group is a var and can be swapped whole; in ManualResponseCompletion it is a val.
     */
    abstract class ManualCompletion : Completion {
        var httpConnection: RequestResponse<ThreeDSRequest, ThreeDSResponse> =
            RequestResponse()
    }
    abstract class ManualResponseCompletion<T>: ResponseCompletion<T> {
        val httpConnection: RequestResponse<ThreeDSRequest, ThreeDSResponse> = RequestResponse()
    }

    interface Completion {
        fun onComplete()
        fun onError(error: Error)
    }

    interface ResponseCompletion<T> {
        /**
         * T & Any is definitely non-null, so onComplete never receives null even when T is
         * nullable.
         */
        fun onComplete(response: T & Any)
        fun onError(error: Error)
    }
}
