/*
 * Adapts a list of phone countries for a spinner. The closed view and the drop-down rows both use
 * one holder type, which is inflated once per new row and kept on the row's tag for reuse. Only
 * drop-down rows are given text, the dialling code written as "+code". selectedPosition is held
 * for callers through its getter and setter.
 */
package com.obraro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.obraro.obraro.R;
import com.kzingsdk.entity.PhoneCountry;

import java.util.List;
import java.util.Locale;

public class PhoneCountryAdapter extends ArrayAdapter<PhoneCountry> {

    private int selectedPosition = 0;


    public PhoneCountryAdapter(Context context, int resource, List<PhoneCountry> phoneCountries) {
        super(context, resource, phoneCountries);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PhoneCountryViewHolder viewHolder = null;

        if(convertView != null) {
            viewHolder = (PhoneCountryViewHolder) convertView.getTag();
        } else {
            viewHolder = new PhoneCountryViewHolder(getContext(), parent);
        }

        return viewHolder.getItemView();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        PhoneCountryViewHolder viewHolder = null;

        if(convertView != null) {
            viewHolder = (PhoneCountryViewHolder) convertView.getTag();
        } else {
            viewHolder = new PhoneCountryViewHolder(getContext(), parent);
        }
        PhoneCountry phoneCountry = getItem(position);
        // A null item leaves the reused row's previous text.
        if (phoneCountry != null){
            // Locale.ENGLISH keeps ASCII digits, so a mobile code of 65 reads "+65" in any device
            // locale.
            viewHolder.phoneCountryTextView.setText(String.format(Locale.ENGLISH, "+%d", phoneCountry.getMobileCode()));
        }
        return viewHolder.getItemView();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    private static class PhoneCountryViewHolder {
        private final TextView phoneCountryTextView;
        private final ConstraintLayout phoneCountryContainer;
        private final View itemView;

        private PhoneCountryViewHolder(Context context, ViewGroup root) {
            // Clears the parent's padding each time a holder is created.
            root.setPadding(0,0,0,0);

            // Not attached here, so the parent only supplies layout parameters while the adapter
            // returns the view.
            itemView = LayoutInflater.from(context).inflate(R.layout.viewholder_phone_country_spinner, root, false);
            phoneCountryTextView = itemView.findViewById(R.id.phoneCountryTextView);
            phoneCountryContainer = itemView.findViewById(R.id.phoneCountryContainer);

            // The tag is how getView and getDropDownView recover this holder from a recycled view.
            itemView.setTag(this);
        }

        public View getItemView() {
            return itemView;
        }
    }
}
