/*
 * Adapts the vendor 3DS2 SDK service to the app's own ThreeDS2Service interface by converting
 * types in both directions. Outgoing, app types such as UI customization maps and challenge
 * parameters are rebuilt as vendor types. Incoming, vendor objects are either wrapped
 * (transactions) or copied (warnings, request parameters) into app types. Every vendor call runs
 * through tryCatch, so vendor exceptions surface as the app's own exception classes. One vendor
 * service instance, created in initialize, is shared by all other members, so initialize must run
 * before anything else touches it.
 */
package sqip.internal.verification.vendor.albedor

import android.content.Context

import com.albedor.threeds.sdk.api.configparameters.ConfigParameters
import com.albedor.threeds.sdk.api.exceptions.InvalidInputException
import com.albedor.threeds.sdk.api.exceptions.SDKAlreadyInitializedException
import com.albedor.threeds.sdk.api.exceptions.SDKNotInitializedException
import com.albedor.threeds.sdk.api.exceptions.SDKRuntimeException
import com.albedor.threeds.sdk.api.security.Warning as AlbedorWarning
import com.albedor.threeds.sdk.api.transaction.AuthenticationRequestParameters as AlbedorAuthenticationRequestParameters
import com.albedor.threeds.sdk.api.transaction.challenge.ChallengeParameters
import com.albedor.threeds.sdk.api.ui.logic.ButtonCustomization
import com.albedor.threeds.sdk.api.ui.logic.Customization
import com.albedor.threeds.sdk.api.ui.logic.LabelCustomization
import com.albedor.threeds.sdk.api.ui.logic.TextBoxCustomization
import com.albedor.threeds.sdk.api.ui.logic.ToolbarCustomization

import kotlinx.coroutines.suspendCancellableCoroutine

import sqip.internal.verification.threeds.ThreeDS2Service
import sqip.internal.verification.threeds.exceptions.SdkAlreadyInitializedException
import sqip.internal.verification.threeds.exceptions.SdkNotInitializedException
import sqip.internal.verification.threeds.exceptions.SdkRuntimeException
import sqip.internal.verification.threeds.security.Severity
import sqip.internal.verification.threeds.security.Warning
import sqip.internal.verification.threeds.transaction.AuthenticationRequestParameters
import sqip.internal.verification.threeds.transaction.Transaction
import sqip.internal.verification.threeds.transaction.challenge.ChallengeStatusReceiver
import sqip.internal.verification.threeds.ui.UiCustomization

/**
 * Both constructor parameters are factories. serviceFactory supplies the vendor service object,
 * and configFactory builds its config parameters from a Context, defaulting to
 * DirectoryServers.createConfig.
 */
internal class AlbedorThreeDS2ServiceAdapter constructor(
    private val serviceFactory: () -> com.albedor.threeds.sdk.api.ThreeDS2Service = ::defaultServiceFactory,
    private val configFactory: (context: Context) -> ConfigParameters = { context ->
        DirectoryServers.createConfig(context)
    }
) : ThreeDS2Service {

    // Assigned only in initialize, and each initialize call replaces it with a fresh service.
    // Reading it earlier throws UninitializedPropertyAccessException, which tryCatch rethrows
    // unchanged because it is not a vendor exception.
    private lateinit var threeDs2Service: com.albedor.threeds.sdk.api.ThreeDS2Service

    // Suspends until the callback built by continuation.initCallback(this) resumes the coroutine,
    // since the vendor SDK reports initialization through that callback. If the vendor initialize
    // throws synchronously, tryCatch translates the error and it propagates out of the suspend
    // block, failing the call instead of leaving it suspended.
    override suspend fun initialize(
        context: Context,
        uiCustomization: Map<UiCustomization.UiCustomizationType, UiCustomization>
    ): ThreeDS2Service.InitializationResult = suspendCancellableCoroutine { continuation ->
        threeDs2Service = serviceFactory()
        tryCatch {
            // The arguments are the context, the config from configFactory, a locale tag such as
            // "en-US", the customization map converted theme by theme, and the resume callback.
            threeDs2Service.initialize(
                context,
                configFactory(context),
                getDefaultLocale(context),
                uiCustomization.toAlbedorType(),
                continuation.initCallback(this)
            )
        }
    }

    // Recomputed on every read, with each vendor warning copied into an app Warning.
    override val warnings: List<Warning>
        get() = tryCatch {
            with(threeDs2Service) {
                this.warnings.map { warning -> warning.toSquareType() }
            }
        }

    // Read through tryCatch, so a failing or uninitialized SDK reports with the app's exception
    // types.
    override val sdkVersion: String
        get() = tryCatch {
            threeDs2Service.sdkVersion
        }

    override fun createTransaction(
        directoryServerID: String,
        messageVersion: String
    ): Transaction {
        return tryCatch {
            // The vendor transaction is wrapped rather than copied, so later calls on the returned
            // Transaction reach the same vendor object.
            threeDs2Service.createTransaction(directoryServerID, messageVersion).toSquareType()
        }
    }

    override fun cleanup(context: Context) {
        tryCatch {
            threeDs2Service.cleanup(context)
        }
    }

    /**
     * Builds a "language-country" tag (e.g. "en-US") from the device's primary locale.
     */
    private fun getDefaultLocale(context: Context): String {
        // Configuration.getLocales returns the user's locale preferences, and index 0 is the top
        // one. For language "fr" and country "CA" the result is "fr-CA".
        with(context.resources.configuration.locales[0]) {
            return String.format("%s-%s", language, country)
        }
    }

    /**
     * Runs [block], catching any [Exception] and re-throwing a translated form of it.
     */
    internal fun <R> tryCatch(block: () -> R): R {
        return try {
            block()
        } catch (error: Exception) {
            throw error.toSquareType()
        }
    }

    // Copies the text color, font size and font name that every customization kind shares. It then
    // returns the receiver so the caller can keep configuring the same object.
    private fun <T : Customization> T.applyStyleFrom(
        customization: sqip.internal.verification.threeds.ui.Customization
    ): T {
        with(customization) {
            setTextColor(textColor)
            setTextFontSize(textFontSize)
            setTextFontName(textFontName)
        }
        return this
    }

    // Builds one vendor UiCustomization from one app theme. The text box, toolbar and label each
    // get the shared text style plus their own fields. Every entry in buttons becomes a vendor
    // button customization keyed by its button type.
    private fun UiCustomization.toAlbedorType(): com.albedor.threeds.sdk.api.ui.logic.UiCustomization {
        val uiCustomization =
            com.albedor.threeds.sdk.api.ui.logic.UiCustomization()

        TextBoxCustomization().applyStyleFrom(textBox).also { textBoxCustomization ->
            with(textBox) {
                textBoxCustomization.setBorderWidth(borderWidth)
                textBoxCustomization.setBorderColor(borderColor)
                textBoxCustomization.setCornerRadius(cornerRadius)
            }
            uiCustomization.setTextBoxCustomization(textBoxCustomization)
        }

        ToolbarCustomization().applyStyleFrom(toolbar).also { toolbarCustomization ->
            with(toolbar) {
                toolbarCustomization.setHeaderText(headerText)
                toolbarCustomization.setButtonText(buttonText)
                toolbarCustomization.setBackgroundColor(backgroundColor)
            }

            uiCustomization.setToolbarCustomization(toolbarCustomization)
        }

        LabelCustomization().applyStyleFrom(label).also { labelCustomization ->
            with(label) {
                labelCustomization.setHeadingTextColor(headingTextColor)
                labelCustomization.setHeadingTextFontSize(headingTextFontSize)
                labelCustomization.setHeadingTextFontName(headingTextFontName)
            }

            uiCustomization.setLabelCustomization(labelCustomization)
        }

        // An empty buttons list sets no button customization at all.
        buttons.forEach { buttonCustomization ->
            ButtonCustomization().applyStyleFrom(buttonCustomization).also { nativeCustomization ->
                with(buttonCustomization) {
                    nativeCustomization.setBackgroundColor(backgroundColor)
                    nativeCustomization.setCornerRadius(cornerRadius)
                }

                uiCustomization.setButtonCustomization(
                    nativeCustomization,
                    buttonCustomization.buttonType.toAlbedorType()
                )
            }
        }

        return uiCustomization
    }

    // An exhaustive when used as an expression, so a new app button type fails to compile until it
    // gets a vendor counterpart here.
    private fun sqip.internal.verification.threeds.ui.Customization.ButtonType.toAlbedorType(): com.albedor.threeds.sdk.api.ui.logic.UiCustomization.ButtonType = when (this) {
        sqip.internal.verification.threeds.ui.Customization.ButtonType.SUBMIT -> com.albedor.threeds.sdk.api.ui.logic.UiCustomization.ButtonType.SUBMIT
        sqip.internal.verification.threeds.ui.Customization.ButtonType.CONTINUE -> com.albedor.threeds.sdk.api.ui.logic.UiCustomization.ButtonType.CONTINUE
        sqip.internal.verification.threeds.ui.Customization.ButtonType.NEXT -> com.albedor.threeds.sdk.api.ui.logic.UiCustomization.ButtonType.NEXT
        sqip.internal.verification.threeds.ui.Customization.ButtonType.CANCEL -> com.albedor.threeds.sdk.api.ui.logic.UiCustomization.ButtonType.CANCEL
        sqip.internal.verification.threeds.ui.Customization.ButtonType.RESEND -> com.albedor.threeds.sdk.api.ui.logic.UiCustomization.ButtonType.RESEND
    }

    // Converts each theme key and its customization. The key mapping is one-to-one, so no two
    // entries collide, and an empty input gives an empty map.
    private fun Map<UiCustomization.UiCustomizationType, UiCustomization>.toAlbedorType():
        HashMap<com.albedor.threeds.sdk.api.ui.logic.UiCustomization.UiCustomizationType, com.albedor.threeds.sdk.api.ui.logic.UiCustomization> {
            return HashMap<com.albedor.threeds.sdk.api.ui.logic.UiCustomization.UiCustomizationType, com.albedor.threeds.sdk.api.ui.logic.UiCustomization>().apply {
                this@toAlbedorType.forEach { (uiCustomizationType, uiCustomization) ->
                    put(uiCustomizationType.toAlbedorType(), uiCustomization.toAlbedorType())
                }
            }
        }

    private fun UiCustomization.UiCustomizationType.toAlbedorType(): com.albedor.threeds.sdk.api.ui.logic.UiCustomization.UiCustomizationType {
        return when (this) {
            UiCustomization.UiCustomizationType.DEFAULT -> com.albedor.threeds.sdk.api.ui.logic.UiCustomization.UiCustomizationType.DEFAULT
            UiCustomization.UiCustomizationType.DARK -> com.albedor.threeds.sdk.api.ui.logic.UiCustomization.UiCustomizationType.DARK
            UiCustomization.UiCustomizationType.MONOCHROME -> com.albedor.threeds.sdk.api.ui.logic.UiCustomization.UiCustomizationType.MONOCHROME
        }
    }

    // Copies the four challenge fields and builds the requestor app URL by appending transactionId
    // to THREEDS_URL_PREFIX. For example, transactionId "42" yields the prefix followed directly
    // by "42".
    internal fun sqip.internal.verification.threeds.transaction.challenge.ChallengeParameters.toAlbedorType(transactionId: String):
        ChallengeParameters {
            return ChallengeParameters().apply {
                set3DSServerTransactionID(threeDsServerTransactionID)
                setAcsRefNumber(acsRefNumber)
                setAcsSignedContent(acsSignedContent)
                setAcsTransactionID(acsTransactionID)

                setThreeDSRequestorAppURL(THREEDS_URL_PREFIX + transactionId)
            }
        }

    private fun ChallengeStatusReceiver.toAlbedorType(): com.albedor.threeds.sdk.api.transaction.challenge.ChallengeStatusReceiver {
        // Wraps the app receiver so the vendor can deliver challenge events through
        // AlbedorChallengeStatusReceiver.
        return AlbedorChallengeStatusReceiver(this)
    }

    // Branches are checked in order and the first match wins. Each vendor exception keeps its
    // message and cause, and SDKRuntimeException also keeps its errorCode. Any other throwable is
    // returned as is, and a null receiver becomes an IllegalStateException.
    private fun Throwable?.toSquareType(): Throwable {
        return when (this) {
            is SDKAlreadyInitializedException ->
                SdkAlreadyInitializedException(message, cause)
            is SDKNotInitializedException ->
                SdkNotInitializedException(message, cause)
            is InvalidInputException ->
                sqip.internal.verification.threeds.exceptions.InvalidInputException(message, cause)
            is SDKRuntimeException ->
                SdkRuntimeException(message, cause, errorCode)
            else ->
                this ?: IllegalStateException("Verifier failed to initialize")
        }
    }

    // Copies fields by position, so this argument order must follow the parameter order of the app
    // constructor.
    private fun AlbedorAuthenticationRequestParameters.toSquareType(): AuthenticationRequestParameters {
        return AuthenticationRequestParameters(
            deviceData,
            messageVersion,
            sdkAppID,
            sdkEphemeralPublicKey,
            sdkReferenceNumber,
            sdkTransactionID
        )
    }

    private fun AlbedorWarning.toSquareType(): Warning {
        // Matches severity by enum name. A vendor severity name with no app counterpart makes
        // valueOf throw IllegalArgumentException.
        return Warning(id, message, Severity.valueOf(severity.name))
    }

    private fun com.albedor.threeds.sdk.api.transaction.Transaction.toSquareType(): Transaction {
        // Hands this adapter to the wrapper along with the vendor transaction.
        return AlbedorTransaction(this, this@AlbedorThreeDS2ServiceAdapter)
    }

    companion object {
        /**
         * Base of the requestor app URL set in challenge parameters; the transaction ID is
         * appended with no separator.
         */
        private const val THREEDS_URL_PREFIX = "https://requestor.albedor.com?transID="
    }
}
