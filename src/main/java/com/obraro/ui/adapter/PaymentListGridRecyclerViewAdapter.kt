/*
 * Grid of payment methods in which one cell at a time is shown as selected, with taps passed on to
 * a DepositPaymentListInteractionListener. The private index holds the selected position.
 * onItemClick updates it, tells the listener and rebinds every cell so onBindViewHolder can
 * restyle the old and the new selection. Each bind sets the name, loads the method's image if the
 * image view is shown, and picks the background and text colour from the selected state.
 */
package com.obraro.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView
import com.kopirealm.peasyrecyclerview.PeasyViewHolder
import com.obraro.KZApplication
import com.obraro.obraro.R
import com.obraro.obraro.databinding.ViewholderDepositPaymentListGridBinding
import com.obraro.`object`.ImageLoaderOptions
import com.obraro.ui.Deposit.DepositPaymentListInteractionListener
import com.obraro.ui.Deposit.DepositPaymentListViewHolder
import com.obraro.util.Util
import com.kzingsdk.entity.deposit.BasePaymentMethod
import com.nostra13.universalimageloader.core.ImageLoader

import java.util.ArrayList

class PaymentListGridRecyclerViewAdapter(
    context: Context,
    recyclerView: RecyclerView?,
    arrayList: ArrayList<BasePaymentMethod>?,
    columnSize: Int,
    private val listener: DepositPaymentListInteractionListener
) :
    PeasyRecyclerView.BasicGrid<BasePaymentMethod>(context, recyclerView, arrayList, columnSize) {
    /**
     * Starts at 0, so the first cell shows as selected before any tap, though the listener has not
     * been called for it.
     */
    private var index = 0

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): PeasyViewHolder {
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
        // Selection is worked out from index and not from the reused holder, since RecyclerView
        // moves holders between positions.
        binding.root.isSelected = (index == position)
        // The image is fetched only when the layout shows the image view. The URL is the client's
        // resource domain followed by the item's image path.
        if (binding.paymentListImageView.isVisible) {
            ImageLoader.getInstance().displayImage(
                KZApplication.getClientInstantInfo().getResourceDomain() + item?.image,
                binding.paymentListImageView,
                ImageLoaderOptions.forCustom(0)
            )
        }
        if (binding.root.isSelected) {
            binding.paymentListBackground.setBackgroundResource(R.drawable.bg_pay_option_bank_selected)
            // The text colour comes from a theme attribute resolved to a colour resource, so each
            // theme can supply its own value.
            binding.paymentListTextView.setTextColor(
                ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context,
                    R.attr.custom_view_pay_option_bank_selected_text_color)))
        } else {
            binding.paymentListBackground.setBackgroundResource(R.drawable.bg_pay_option_bank)
                binding.paymentListTextView.setTextColor(
                    ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context,
                        R.attr.custom_view_pay_option_bank_label_text_color)))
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
        // A full rebind is needed because the previously selected cell and the new one both change
        // style. For example, tapping 3 while 0 is selected restyles 0 as plain and 3 as selected.
        notifyDataSetChanged()
    }

    /**
     * A single view type means onCreateViewHolder always builds a DepositPaymentListViewHolder,
     * which keeps the cast in onBindViewHolder valid.
     */
    override fun getItemViewType(position: Int, item: BasePaymentMethod?): Int = 0
}
