/*
 * Supplies SpeleoIdGenerator instances through Dagger's Factory interface. The factory has no
 * dependencies, so one shared factory object serves every caller, while each get builds a new
 * generator.
 */
package sqip.internal;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SpeleoIdGenerator_Factory implements Factory<SpeleoIdGenerator> {
  @Override
  public SpeleoIdGenerator get() {
    return newInstance();
  }

  public static SpeleoIdGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SpeleoIdGenerator newInstance() {
    return new SpeleoIdGenerator();
  }

  private static final class InstanceHolder {
    static final SpeleoIdGenerator_Factory INSTANCE = new SpeleoIdGenerator_Factory();
  }
}
