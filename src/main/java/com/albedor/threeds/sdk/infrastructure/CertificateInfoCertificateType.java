/*
 * Holds one shared boxed Integer constant, 183, exposed as ThreeDS2Service.
 */
package com.albedor.threeds.sdk.infrastructure;

public final class CertificateInfoCertificateType {
    public static final Integer ThreeDS2Service = Integer.valueOf(183);
}
