/*
 * Names two range lengths for date pickers: one month and ten years.
 */
package com.obraro.ui.CustomDatePicker;

public enum DateBoundary
{
    ONE_MONTH, TEN_YEAR
}
