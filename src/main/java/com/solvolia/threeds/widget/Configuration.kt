package com.solvolia.threeds.widget

import android.app.Activity
import com.solvolia.connectionfactory.HttpURLConnectionFactory
import com.solvolia.connectionfactory.INdsConnectionFactory
import com.solvolia.threeds.core.EMVUiCustomization
import java.lang.ref.WeakReference

/**
 * Represents the configuration required to run a 3DS session.
 */
class Configuration(
    /**
     * Base url the SDK sends its requests to.
     */
    val endpoint: String,
    /**
     * Activity hosting the 3DS flow, held weakly.
     */
    val placeHolder: WeakReference<Activity>,
    /**
     * A class to help override the default behavior of the SDK.
     */
    var callbacks: ThreeDSCallbacks? = null,
    /**
     * Optional 3DS Specification DS Identifier (3ds.api spec)
     */
    var dsIdentifier: String? = null,
    /**
     * Optional dynamic configuration.
     */
    val config: DsConfig? = null,
    /**
     * 3ds widget timeout.
     */
    var timeout: Long = DEFAULT_TIMEOUT,
    /**
     * Customization of the nuDetect 3ds widget UI
     */
    var uiCustomization: EMVUiCustomization? = null,
    /**
     * Factory used to open the HTTP connections.
     */
    val httpFactory: INdsConnectionFactory = HttpURLConnectionFactory()
) {

    /**
     * Endpoint and activity are taken only by build(), so no Configuration can be built without
     * them. Unset options keep the constructor's defaults.
     */
    class Builder {

        private var callbacks: ThreeDSCallbacks? = null

        private var config: DsConfig? = null

        private var dsIdentifier: String? = null

        private var uiCustomization: EMVUiCustomization? = null

        private var timeout = DEFAULT_TIMEOUT

        /**
         * Each Builder gets its own default factory instance until setHttpFactory replaces it.
         */
        private var httpFactory: INdsConnectionFactory = HttpURLConnectionFactory()

        /**
         * @param callbacks
         * @return current builder object
         */
        fun setCallbacks(callbacks: ThreeDSCallbacks): Builder {
            this.callbacks = callbacks
            return this
        }

        /**
         * helps the SDK to know the a list of dynamic DS values
         * @param config DS Configuration
         * @return current builder object
         */
        fun setConfig(config: DsConfig): Builder {
            this.config = config
            return this
        }

        /**
         * Static DS Identifier.
         * @param dsIdentifier
         * @return current builder object
         */
        fun setDsIdentifier(dsIdentifier: String): Builder {
            this.dsIdentifier = dsIdentifier
            return this
        }

        /**
         * @param httpFactory
         * @return current builder object
         */
        fun setHttpFactory(httpFactory: INdsConnectionFactory): Builder {
            this.httpFactory = httpFactory
            return this
        }

        /**
         * @param timeout
         * @return current builder object
         */
        fun setTimeout(timeout: Long): Builder {
            this.timeout = timeout
            return this
        }

        /**
         * @param uiCustomization nuDetect default
         * @return current builder object
         */
        fun setUiCustomization(uiCustomization: EMVUiCustomization): Builder {
            this.uiCustomization = uiCustomization
            return this
        }

        /**
         * Your endpoint URL that SDK can use send some initial and challenge requests to.
         * @param endpoint
         * @param placeholder
         * @return the built configuration
         */
        fun build(endpoint: String, placeholder: Activity): Configuration {
            // The activity is wrapped weakly so the configuration does not keep it alive. Readers
            // must handle get() returning null once it is gone. build() reads the Builder's
            // current values, so a reused Builder carries earlier settings into later
            // configurations.
            return Configuration(
                endpoint,
                WeakReference(placeholder),
                callbacks,
                dsIdentifier,
                config,
                timeout,
                uiCustomization,
                httpFactory
            )
        }

    }

    companion object {
        /**
         * Shared by the constructor default and the Builder, so both start from the same timeout.
         */
        const val DEFAULT_TIMEOUT = 30L
    }

}
