/*
 * Callback a deposit payment list uses to report the tapped row's position and its payment method.
 */
package com.obraro.ui.Deposit

import com.kzingsdk.entity.deposit.BasePaymentMethod

interface DepositPaymentListInteractionListener {
    fun onPaymentListItemClick(position: Int, item : BasePaymentMethod?)
}
