/*
 * Keeps a getCornerRadius and a getCornerRadius.initialize from construction. Each
 * ThreeDS2Service() call passes both to getCornerRadius.access$5500 and returns the
 * ProtocolErrorEvent it produces.
 */
package com.albedor.threeds.sdk.infrastructure;

class UiCustomizationButtonType implements getCornerRadius.ThreeDS2Service {
    private final getCornerRadius cornerRadius;
    private final getCornerRadius.initialize initializer;

    public UiCustomizationButtonType(getCornerRadius cornerRadius, getCornerRadius.initialize initializer) {
        this.cornerRadius = cornerRadius;
        this.initializer = initializer;
    }

    @Override
    public ProtocolErrorEvent ThreeDS2Service() {
        return getCornerRadius.access$5500(this.cornerRadius, this.initializer);
    }
}
