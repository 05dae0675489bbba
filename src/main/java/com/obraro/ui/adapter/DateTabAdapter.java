/*
 * Draws each preset date range as a filter button in a horizontal list, with the chosen one in the
 * selected background and text colour. The subclass supplies the selection through
 * getSelectedDate, which is asked again on each bind, so after a change the subclass has to
 * refresh the list for the highlight to move.
 */
package com.obraro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.object.DateTab;
import com.obraro.util.Util;

import java.util.ArrayList;

/**
 * A row of preset date ranges. The subclass keeps the selection (getSelectedDate) and handles
 * clicks; the tab equal to the selection is drawn highlighted.
 */
public abstract class DateTabAdapter extends PeasyRecyclerView.HorizontalList<DateTab> {

    public DateTabAdapter(Context context, RecyclerView recyclerView, ArrayList<DateTab> dateTabs) {
        super(context, recyclerView, dateTabs);
    }

    protected abstract DateTab getSelectedDate();

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        // Called after the base setup, so it acts on the RecyclerView as the base class has
        // configured it.
        resetItemDecorations();
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Reuses the game platform filter item layout; the holder looks up that layout's name and
        // container views.
        return new DateTabViewHolder(inflater.inflate(R.layout.viewholder_game_platform_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, DateTab data) {
        if (viewHolder instanceof DateTabViewHolder) {
            DateTabViewHolder holder = (DateTabViewHolder) viewHolder;
            // Compares references, not values, so only the same DateTab instance that is in the
            // list counts as selected; an equal copy stays unhighlighted.
            boolean selected = data == getSelectedDate();
            holder.gamePlatformName.setText(data.getTitle());
            holder.gameContainer.setBackgroundResource(selected ? R.drawable.bg_btn_filter_selected : R.drawable.bg_btn_filter);
            // The text colour comes from a theme attribute resolved to a colour resource, so the
            // selected and plain colours follow the current theme.
            holder.gamePlatformName.setTextColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context,
                    selected ? R.attr.custom_view_btn_filter_selected_text_color : R.attr.custom_view_btn_filter_text_color)));
        }
    }

    @Override
    protected int getItemViewType(int position, DateTab data) {
        // A single view type; each holder this adapter creates is a DateTabViewHolder.
        return 0;
    }

    private static class DateTabViewHolder extends PeasyContentViewHolder {
        private final TextView gamePlatformName;
        private final LinearLayout gameContainer;

        DateTabViewHolder(View itemView) {
            super(itemView);
            gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
            gameContainer = itemView.findViewById(R.id.gameContainer);
        }
    }
}
