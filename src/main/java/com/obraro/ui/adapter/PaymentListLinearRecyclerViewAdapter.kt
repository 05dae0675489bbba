/*
 * Vertical list of payment methods with the same single-selection flow as the grid adapter. The
 * index field marks the selected row, and onItemClick updates it, notifies the listener and
 * rebinds all rows. Rows reuse the grid's view binding but show no image, and they use the plain
 * pay-option backgrounds and colours.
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
import com.obraro.obraro.databinding.ViewholderDepositPaymentListGridBinding
import com.obraro.ui.Deposit.DepositPaymentListInteractionListener
import com.obraro.ui.Deposit.DepositPaymentListViewHolder
import com.obraro.util.Util
import com.kzingsdk.entity.deposit.BasePaymentMethod

import java.util.ArrayList

class PaymentListLinearRecyclerViewAdapter(
    context: Context,
    recyclerView: RecyclerView?,
    arrayList: ArrayList<BasePaymentMethod>?,
    private val listener: DepositPaymentListInteractionListener
) :
    PeasyRecyclerView.VerticalList<BasePaymentMethod>(context, recyclerView, arrayList) {
    /**
     * Defaults to 0, so the first row is highlighted until another is tapped.
     */
    private var index = 0

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PeasyViewHolder {
        // The grid layout's binding is shared, so both adapters create the same
        // DepositPaymentListViewHolder type.
        val binding = ViewholderDepositPaymentListGridBinding.inflate(inflater, parent, false)
        return DepositPaymentListViewHolder(binding)
    }

    override fun onBindViewHolder(
        context: Context,
        holder: PeasyViewHolder,
        position: Int,
        item: BasePaymentMethod?
    ) {
        val binding = (holder as DepositPaymentListViewHolder).binding
        binding.paymentListTextView.text = item?.paymentName
        // Each bind sets the background and the colour in both branches, so a recycled row never
        // keeps styling from the position it showed before.
        binding.root.isSelected = (index == position)
        if (binding.root.isSelected) {
            binding.paymentListBackground.setBackgroundResource(R.drawable.bg_pay_option_selected)
            binding.paymentListTextView.setTextColor(
                ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context,
                    R.attr.custom_view_pay_option_selected_text_color)))
        } else {
            binding.paymentListBackground.setBackgroundResource(R.drawable.bg_pay_option)
            binding.paymentListTextView.setTextColor(
                ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context,
                    R.attr.custom_view_pay_option_label_text_color)))
        }
    }

    override fun configureRecyclerView(recyclerView: RecyclerView) {
        super.configureRecyclerView(recyclerView)
        resetItemDecorations()
    }

    override fun onItemClick(
        view: View, viewType: Int, position: Int,
        item: BasePaymentMethod?, viewHolder: PeasyViewHolder
    ) {
        super.onItemClick(view, viewType, position, item, viewHolder)
        index = position
        listener.onPaymentListItemClick(position, item)
        // Rebinds every row so the earlier selection loses its highlight. For example, moving from
        // index 2 to 5 restyles rows 2 and 5.
        notifyDataSetChanged()
    }

    /**
     * With only one view type, every holder comes from onCreateViewHolder above, so the cast in
     * onBindViewHolder holds.
     */
    override fun getItemViewType(position: Int, item: BasePaymentMethod?): Int = 0
}
