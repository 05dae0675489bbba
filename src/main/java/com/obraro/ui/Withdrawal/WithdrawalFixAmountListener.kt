/*
 * Callback the fixed-amount grid uses to report the tapped position and its amount string.
 */
package com.obraro.ui.Withdrawal

interface WithdrawalFixAmountListener {
    fun onFixAmountClick(position: Int, item : String?)
}
