/*
 * Empty class with no members, state or behavior.
 */
package com.obraro.obraro;

public class DataBindingTriggerClass {
}
