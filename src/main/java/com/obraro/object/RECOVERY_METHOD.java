/*
 * Enumerates the two recovery choices, PHONE and EMAIL.
 */
package com.obraro.object;

public enum RECOVERY_METHOD {
	PHONE,
	EMAIL
}
