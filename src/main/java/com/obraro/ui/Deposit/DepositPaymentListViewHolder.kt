package com.obraro.ui.Deposit

import com.kopirealm.peasyrecyclerview.PeasyViewHolder
import com.obraro.obraro.databinding.ViewholderDepositPaymentListGridBinding

/**
 * Row of the deposit payment-method lists (grid and linear adapters): holds the row's binding.
 */
class DepositPaymentListViewHolder(val binding: ViewholderDepositPaymentListGridBinding) : PeasyViewHolder(binding.root)
