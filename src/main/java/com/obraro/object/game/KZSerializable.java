/*
 * Marker interface extending Serializable with no members of its own.
 */
package com.obraro.object.game;

import java.io.Serializable;

public interface KZSerializable extends Serializable {
}
