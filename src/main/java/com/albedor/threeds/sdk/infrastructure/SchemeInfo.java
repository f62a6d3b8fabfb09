/*
 * Provider that keeps one valueOf.ThreeDS2ServiceInstance and, on every call, returns what
 * valueOf.build makes from it.
 */
package com.albedor.threeds.sdk.infrastructure;

class SchemeInfo implements setAcsTransactionID {
	private final valueOf.ThreeDS2ServiceInstance config;

	public SchemeInfo(final valueOf.ThreeDS2ServiceInstance config) {
		this.config = config;
	}

	@Override
	public Object ThreeDS2Service() {
		return valueOf.build(config);
	}
}
