/*
 * Keeps one getCornerRadius and, on each ThreeDS2Service() call, returns the ProtocolErrorEvent
 * that getCornerRadius.access$17600 produces for it.
 */
package com.albedor.threeds.sdk.infrastructure;

class UiCustomizationUiCustomizationType implements getCornerRadius.ThreeDS2Service {
    private final getCornerRadius cornerRadius;

    public UiCustomizationUiCustomizationType(getCornerRadius cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public ProtocolErrorEvent ThreeDS2Service() {
        return getCornerRadius.access$17600(this.cornerRadius);
    }
}
