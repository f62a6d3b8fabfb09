/*
 * Dagger factory for ThreeDS2Service that delegates to AlbedorModule.Companion.threeDS2Service().
 * Because it holds no state, it is shared through one lazily created instance.
 */
package sqip.internal.verification.vendor.albedor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import sqip.internal.verification.threeds.ThreeDS2Service;

public final class AlbedorModule_Companion_ThreeDS2ServiceFactory implements Factory<ThreeDS2Service> {
  @Override
  public ThreeDS2Service get() {
    return threeDS2Service();
  }

  public static AlbedorModule_Companion_ThreeDS2ServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ThreeDS2Service threeDS2Service() {
    // checkNotNullFromProvides throws if the companion returns null, so callers never receive a
    // null service.
    return Preconditions.checkNotNullFromProvides(AlbedorModule.Companion.threeDS2Service());
  }

  /**
   * The JVM creates INSTANCE when this holder is first used, on the first create() call.
   */
  private static final class InstanceHolder {
    static final AlbedorModule_Companion_ThreeDS2ServiceFactory INSTANCE = new AlbedorModule_Companion_ThreeDS2ServiceFactory();
  }
}
