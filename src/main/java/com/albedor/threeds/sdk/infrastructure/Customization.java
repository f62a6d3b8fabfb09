/*
 * Callback that keeps one getCornerRadius instance and, each time it is invoked, returns the
 * ProtocolErrorEvent that getCornerRadius.access$17200 derives from it.
 */
package com.albedor.threeds.sdk.infrastructure;

class Customization implements getCornerRadius.ThreeDS2Service {
	private final getCornerRadius factory;

	public Customization(final getCornerRadius factory) {
		this.factory = factory;
	}

	@Override
	public ProtocolErrorEvent ThreeDS2Service() {
		return getCornerRadius.access$17200(factory);
	}
}
