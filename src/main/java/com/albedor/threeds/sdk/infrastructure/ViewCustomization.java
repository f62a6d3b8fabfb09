/*
 * Keeps one getCornerRadius and, on each ThreeDS2Service() call, returns the ProtocolErrorEvent
 * produced by getCornerRadius.access$19400.
 */
package com.albedor.threeds.sdk.infrastructure;

class ViewCustomization implements getCornerRadius.ThreeDS2Service {
    private final getCornerRadius cornerRadius;

    public ViewCustomization(getCornerRadius cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    @Override
    public ProtocolErrorEvent ThreeDS2Service() {
        return getCornerRadius.access$19400(this.cornerRadius);
    }
}
