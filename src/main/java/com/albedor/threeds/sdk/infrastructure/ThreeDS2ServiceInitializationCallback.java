/*
 * Mutable holder of two public int fields and two public char fields, with no behavior.
 */
package com.albedor.threeds.sdk.infrastructure;

public class ThreeDS2ServiceInitializationCallback {
	public int ThreeDS2Service;
	public char ThreeDS2ServiceInstance;
	public char get;
	public int initialize;
}
