/*
 * Builds the Albedor 3-D Secure SDK configuration from an Android context. createConfig starts a
 * ConfigurationBuilder with the API key and, only when NetworkMode.endpoint is STAGING or SANDBOX,
 * registers five simulator schemes, each finished by buildForSimulator with certificates read from
 * app assets. Other endpoints get a configuration with the key and no schemes added here.
 */
package sqip.internal.verification.vendor.albedor

import android.content.Context
import android.content.res.AssetManager
import com.albedor.threeds.sdk.api.configparameters.ConfigParameters
import com.albedor.threeds.sdk.api.configparameters.builder.ConfigurationBuilder
import com.albedor.threeds.sdk.api.configparameters.builder.SchemeConfiguration
import sqip.internal.NetworkMode
import sqip.internal.NetworkMode.Endpoint.SANDBOX
import sqip.internal.NetworkMode.Endpoint.STAGING
import sqip.verifybuyer.R

internal object DirectoryServers {
  private const val API_KEY = "YOUR_API_KEY"

  /**
   * configurationBuilder defaults to the ConfigurationBuilder constructor and is invoked once per
   * call, so callers can supply another builder factory.
   */
  fun createConfig(
    context: Context,
    configurationBuilder: () -> ConfigurationBuilder = ::ConfigurationBuilder
  ): ConfigParameters {
    val assetManager = context.assets
    val builder = configurationBuilder()
      .apiKey(API_KEY)

    // Use the Albedor simulators for sandbox/staging.
    if (NetworkMode.endpoint == STAGING || NetworkMode.endpoint == SANDBOX) {
      // The fifth, custom "simulator" scheme matches the id SIMULATOR and passes the Mastercard
      // logo resource ids converted to strings.
      builder.configureScheme(
        SchemeConfiguration.mastercardSchemeConfiguration()
          .buildForSimulator(assetManager)
      )
        .configureScheme(
          SchemeConfiguration.visaSchemeConfiguration()
            .buildForSimulator(assetManager)
        )
        .configureScheme(
          SchemeConfiguration.amexConfiguration()
            .buildForSimulator(assetManager)
        )
        .configureScheme(
          SchemeConfiguration.dinersSchemeConfiguration()
            .buildForSimulator(assetManager)
        )
        // Albedor simulator as an "other" scheme
        .configureScheme(
          SchemeConfiguration.newSchemeConfiguration("simulator")
            .ids(listOf("SIMULATOR"))
            .logo(R.drawable.sqip_sample_logo_mastercard.toString())
            .logoDark(R.drawable.sqip_sample_logo_mastercard_dark.toString())
            .buildForSimulator(assetManager)
        )
    }

    return builder.build()
  }

  /**
   * Applies the same two asset certificates to every scheme builder before building it, so both
   * files must exist in the app's assets.
   */
  private fun SchemeConfiguration.Builder.buildForSimulator(assetManager: AssetManager): SchemeConfiguration {
    this.encryptionPublicKeyFromAssetCertificate(assetManager, "sandbox_encryption.crt")
    this.rootPublicKeyFromAssetCertificate(assetManager, "acs_simulator_root.crt")
    return this.build()
  }
}
