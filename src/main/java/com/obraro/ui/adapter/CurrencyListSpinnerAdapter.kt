/*
 * Spinner adapter over a list of strings, each shown as-is in the phone-country row layout. The
 * holder is kept in the row's tag, so a recycled convertView returns it with no new inflation.
 * Only getDropDownView writes the string. getView returns the holder's view untouched.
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

class CurrencyListSpinnerAdapter(context: Context, resource: Int, objects: List<String>) :
    ArrayAdapter<String>(context, resource, objects) {

    private class CurrencyListViewHolder(context: Context, parent: ViewGroup) {
        init {
            // Clears the parent's padding before the row below is inflated against that parent.
            parent.setPadding(0, 0, 0, 0)
        }

        val itemView: View = LayoutInflater.from(context).inflate(R.layout.viewholder_phone_country_spinner, parent, false)
        val phoneCountryTextView: TextView = itemView.findViewById(R.id.phoneCountryTextView)
        val phoneCountryContainer: ConstraintLayout = itemView.findViewById(R.id.phoneCountryContainer)

        /**
         * Placed after the view lookups so the tag refers to a fully built holder. Both getView
         * and getDropDownView rely on this tag when they cast convertView.tag.
         */
        init {
            itemView.tag = this
        }
    }

    var selectedPosition: Int = -1

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = if (convertView != null) convertView.tag as CurrencyListViewHolder else CurrencyListViewHolder(context, parent)

        return holder.itemView
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder = if (convertView != null) convertView.tag as CurrencyListViewHolder else CurrencyListViewHolder(context, parent)

        // A null entry leaves the recycled row showing its previous string.
        getItem(position)?.let {
            holder.phoneCountryTextView.text = it

        }
        return holder.itemView
    }

}
