/*
 * Grid of fixed amount strings, each shown with the default currency symbol, in which the tapped
 * cell becomes the single selected one. index holds the selection and starts at -1, so nothing is
 * highlighted at first. onItemClick sets it, reports the amount to the listener and rebinds all
 * cells, and resetIndex clears it again.
 */
package com.obraro.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView
import com.kopirealm.peasyrecyclerview.PeasyViewHolder
import com.obraro.obraro.R
import com.obraro.obraro.databinding.ViewholderDepositFixAmountListBinding
import com.obraro.`object`.CurrencyCode
import com.obraro.ui.Withdrawal.WithdrawalFixAmountListener
import com.obraro.util.Util

import java.util.ArrayList

class WithdrawalFixAmountAdapter(
    context: Context,
    recyclerView: RecyclerView?,
    arrayList: ArrayList<String>?,
    columnSize: Int,
    private val listener: WithdrawalFixAmountListener
) :
    PeasyRecyclerView.BasicGrid<String>(context, recyclerView, arrayList,columnSize) {
    private var index = -1

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PeasyViewHolder {
        val binding = ViewholderDepositFixAmountListBinding.inflate(inflater, parent, false)
        return FixAmountListViewHolder(binding)
    }

    /**
     * The text is the currency symbol, a space, then the amount passed through Util's comma
     * formatter. The colour and the background drawable both come from theme attributes chosen by
     * isSelected. context!! throws if the library passes a null context.
     */
    override fun onBindViewHolder(context: Context?, holder: PeasyViewHolder?, position: Int, item: String?) {
        val isSelected = (index == position)
        val binding = (holder as FixAmountListViewHolder).binding
        binding.root.isSelected = isSelected
        binding.fixAmount.apply {
            text = String.format("%s %s", CurrencyCode.getDefaultCurrencySymbol(context), Util.getDecimalFormatWithComma(item))
            setTextColor(ContextCompat.getColor(context!!, Util.getResIdFromAttributesV2(context,
                if(isSelected) R.attr.custom_view_btn_amount_selected_text_color else R.attr.custom_view_btn_amount_text_color)))
            background = ContextCompat.getDrawable(context, Util.getResIdFromAttributesV2(context,
                if(isSelected) R.attr.custom_view_btn_amount_selected_bg else R.attr.custom_view_btn_amount_bg))
        }
    }

    override fun onItemClick(view: View?, viewType: Int, position: Int,
                             item: String?, viewHolder: PeasyViewHolder?) {
        super.onItemClick(view, viewType, position, item, viewHolder)
        index = position
        listener.onFixAmountClick(position, item)
        // Rebinding all cells lets the previous selection return to the unselected attributes.
        notifyDataSetChanged()
    }

    /**
     * Only clears the field. Cells keep their current look until the caller triggers a rebind,
     * such as notifyDataSetChanged.
     */
    fun resetIndex() {
        index = -1
    }

    override fun getItemViewType(position: Int, item: String?): Int = 0
    /**
     * Holds the generated binding so onBindViewHolder can reach fixAmount after casting the
     * holder.
     */
    class FixAmountListViewHolder(val binding: ViewholderDepositFixAmountListBinding) : PeasyViewHolder(binding.root)
}
