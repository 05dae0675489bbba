/*
 * Spinner adapter over a list of bank cards that uses a phone-country row layout for every entry.
 * Each row view carries its holder in its tag, so a recycled convertView gives the holder back
 * without inflating again. Only drop-down rows get the bank name. getView hands back the holder's
 * view without writing any text, so the closed spinner shows whatever text that view already
 * holds.
 */
package com.obraro.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.obraro.obraro.R
import com.kzingsdk.entity.BankCard

class BankCardSpinnerAdapter(context: Context, resource: Int, objects: List<BankCard>) :
    ArrayAdapter<BankCard>(context, resource, objects) {

    private class BankCardViewHolder(context: Context, parent: ViewGroup) {
        /**
         * Runs before the inflation below, so the parent's padding is already zero when the row is
         * inflated against it.
         */
        init {
            parent.setPadding(0, 0, 0, 0)
        }

        val itemView: View = LayoutInflater.from(context).inflate(R.layout.viewholder_phone_country_spinner, parent, false)
        val phoneCountryTextView: TextView = itemView.findViewById(R.id.phoneCountryTextView)
        val phoneCountryContainer: ConstraintLayout = itemView.findViewById(R.id.phoneCountryContainer)

        /**
         * Sits after the view fields, so the tag is set only once they are found. getView and
         * getDropDownView cast convertView.tag back to this type, so any convertView must have
         * come from this holder.
         */
        init {
            itemView.tag = this
        }
    }

    var selectedPosition: Int = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = if (convertView != null) convertView.tag as BankCardViewHolder else BankCardViewHolder(context, parent)

        return holder.itemView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = if (convertView != null) convertView.tag as BankCardViewHolder else BankCardViewHolder(context, parent)

        // A null item skips the assignment, so a recycled row keeps its earlier bank name.
        getItem(position)?.let {
            holder.phoneCountryTextView.text = it.bankName

        }
        return holder.itemView
    }

}
