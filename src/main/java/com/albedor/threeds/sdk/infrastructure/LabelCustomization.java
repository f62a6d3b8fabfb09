/*
 * Implements getCornerRadius.ThreeDS2Service by binding a fixed owner and source, which are passed
 * on to getCornerRadius.access$19000.
 */
package com.albedor.threeds.sdk.infrastructure;

class LabelCustomization implements getCornerRadius.ThreeDS2Service {

    private final getCornerRadius owner;
    private final getCornerRadius.initialize source;

    public LabelCustomization(getCornerRadius owner, getCornerRadius.initialize source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public ProtocolErrorEvent ThreeDS2Service() {
        // Nothing is cached; every call delegates again with the same stored pair.
        return getCornerRadius.access$19000(this.owner, this.source);
    }
}
