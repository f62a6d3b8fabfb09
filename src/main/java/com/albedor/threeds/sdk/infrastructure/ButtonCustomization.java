/*
 * Shared singleton callback whose method returns the ProtocolErrorEvent that
 * getCornerRadius.access$10200 supplies, without using any state of its own.
 */
package com.albedor.threeds.sdk.infrastructure;

class ButtonCustomization implements getCornerRadius.ThreeDS2Service {
	public static final ButtonCustomization get = new ButtonCustomization();

	@Override
	public ProtocolErrorEvent ThreeDS2Service() {
		return getCornerRadius.access$10200();
	}

	public ButtonCustomization() {
	}
}
