/*
 * Singleton provider that creates a new object of a class resolved at run time through
 * restrictedParameters, using that class's no-argument declared constructor. The constructor is
 * looked up on the first call, stored in restrictedParameters.mastercardSchemeConfiguration under
 * a fixed key, and reused by later calls.
 */
package com.albedor.threeds.sdk.infrastructure;

import android.view.View;
import android.view.ViewConfiguration;

import java.lang.reflect.Constructor;

class SDKInfo implements setAcsTransactionID {
	public static final SDKInfo getWarnings = new SDKInfo();

	@Override
	public Object ThreeDS2Service() {
		try {
			try {
				// Resolve the target constructor once and cache it.
				Object object = restrictedParameters.mastercardSchemeConfiguration.get(1722131507);
				if (object == null) {
					final long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
					object = ((Class)restrictedParameters.ThreeDS2ServiceInstance(73 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)), View.MeasureSpec.makeMeasureSpec(0, 0) + 6176, (char)View.resolveSize(0, 0))).getDeclaredConstructor((Class[])null);
					restrictedParameters.mastercardSchemeConfiguration.put(1722131507, object);
				}
				return ((Constructor)object).newInstance((Object[])null);
			}
			catch (Throwable t) {
				// A constructor that throws surfaces as an InvocationTargetException wrapping the
				// real error, so the cause is rethrown; a throwable with no cause is rethrown
				// unchanged.
				final Throwable cause = t.getCause();
				if (cause != null) {
					throw cause;
				}
				throw t;
			}
		}
		catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public SDKInfo() {
	}

	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
		throw (T) thrown;
	}
}
