/*
 * A province picker built as a collapsible panel over a dim overlay. It starts collapsed, with its
 * content area sized to four tenths of the screen height. updateData fills the list, and
 * expand(Province) marks the current choice before showing the panel. Tapping a row stores that
 * province, redraws the ticks, reports it to the registered listener and collapses. The cancel
 * button and the overlay also collapse the panel. The context must be an Activity, because
 * resizeCollapsibleLayout casts it to one.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.ui.custom.DividerItemDecoration;
import com.obraro.util.Util;
import com.kzingsdk.entity.Province;

import java.util.ArrayList;

public class ProvinceCustomCollapsibleWheelView extends RelativeLayout implements View.OnClickListener {

    private FrameLayout collapsibleWindowOverlay;
    private CustomCollapsibleLayout collapsibleDepositContainer;
    /**
     * Kept for the Activity cast in resizeCollapsibleLayout.
     */
    private Context context;
    private OnCollapsibleProvinceClickListener onCollapsibleProvinceClickListener;
    private ProvinceAdapter provinceAdapter;
    private TextView popupTitle;
    /**
     * The selected province. Rows are marked by comparing its code with each item's code.
     */
    private Province province;
    private LinearLayout collapsibleDepositContentContainer;

    public ProvinceCustomCollapsibleWheelView(Context context) {
        super(context);
        initiateView(context);
    }

    public ProvinceCustomCollapsibleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public ProvinceCustomCollapsibleWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    private void initiateView(Context context) {
        this.context = context;
        LayoutInflater inflater =
                (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Without an inflater, no view or field is set up, and the methods guarded by null checks
        // then do nothing.
        if (inflater == null) {
            return;
        }
        inflater.inflate(R.layout.customview_deposit_popup_window, this);
        popupTitle = findViewById(R.id.popupWindowTitle);
        popupTitle.setText(context.getString(R.string.util_please_select));
        this.findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);
        collapsibleDepositContentContainer = findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);
        // onClick matches neither branch for the content container, so tapping the panel itself
        // does not collapse it.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);
        provinceAdapter = new ProvinceAdapter(context, findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<Province>());
        // Starts hidden. The overlay's initial visibility is whatever the layout sets.
        collapsibleDepositContainer.collapse(true);
        resizeCollapsibleLayout();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        int id = v.getId();
        if (id == R.id.collapsibleDepositCancelButton) {
            collapse();
        } else if (id == R.id.collapsibleWindowOverlay) {
            collapse();
        }
    }

    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        // Inside a RelativeLayout subclass, the unqualified LayoutParams means
        // RelativeLayout.LayoutParams, so the container's params must be of that type.
        LayoutParams layoutParams = (LayoutParams) collapsibleDepositContentContainer.getLayoutParams();
        // The division comes first, so the remainder is dropped. For example, 2345 px gives 234 *
        // 4 = 936 px.
        layoutParams.height = (height / 10) * 4;
        collapsibleDepositContentContainer.setLayoutParams(layoutParams);
    }

    public void updateData(ArrayList<Province> provinceArrayList) {
        if (provinceAdapter != null) {
            // Replaces all rows with the given list.
            provinceAdapter.setContent(provinceArrayList);
        }
    }

    public boolean isExpanded() {
        if (collapsibleDepositContainer != null) {
            return collapsibleDepositContainer.isExpanded();
        }
        return false;
    }

    public void expand(Province province) {
        this.province = province;
        // Redraws so the tick matches the new choice before the panel opens.
        provinceAdapter.notifyDataSetChanged();
        expand();
    }

    public void expand() {
        if (collapsibleDepositContainer != null) {
            // Posted to the container's message queue, so the overlay and the expansion happen on
            // a later turn of the UI thread rather than during this call.
            collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(View.VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    public void collapse() {
        if (collapsibleDepositContainer != null) {
            // Unlike expand, hiding happens at once, and the overlay goes before the panel
            // collapses.
            collapsibleWindowOverlay.setVisibility(View.GONE);
            collapsibleDepositContainer.collapse(true);
        }
    }

    public void setOnCollapsibleProvinceClickListener(OnCollapsibleProvinceClickListener onCollapsibleProvinceClickListener) {
        this.onCollapsibleProvinceClickListener = onCollapsibleProvinceClickListener;
    }

    private class ProvinceAdapter extends PeasyRecyclerView.VerticalList<Province> {

        private ProvinceAdapter(Context context, RecyclerView recyclerView, ArrayList<Province> content) {
            super(context, recyclerView, content);
        }

        @Override
        protected int getItemViewType(int position, Province province) {
            // All rows share one layout, so a single view type is enough.
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new ProvinceViewHolder(inflater.inflate(R.layout.viewholder_game_account, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, Province item) {
            if (viewHolder instanceof ProvinceViewHolder) {
                ProvinceViewHolder provinceViewHolder = (ProvinceViewHolder) viewHolder;
                if (item != null) {
                    provinceViewHolder.gameTextView.setVisibility(View.VISIBLE);
                    provinceViewHolder.gameTextView.setText(item.getName());
                    // The row whose code equals the selected province's code gets the tick and the
                    // label color. Every other row hides the tick and uses the hint color.
                    if (province != null && province.getCode().equals(item.getCode())) {
                        provinceViewHolder.gameStatusImageView.setVisibility(View.VISIBLE);
                        provinceViewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(Util.getResIdFromAttributesV2(context,
                                R.attr.custom_view_collapsible_label_text_color))));
                        provinceViewHolder.gameTextView.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context,
                                R.attr.custom_view_collapsible_label_text_color)));
                    } else {
                        provinceViewHolder.gameStatusImageView.setVisibility(View.GONE);
                        provinceViewHolder.gameTextView.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context,
                                R.attr.custom_view_collapsible_label_hint_text_color)));
                    }
                } else {
                    // A null entry leaves an empty row, with both the name and the tick hidden.
                    provinceViewHolder.gameTextView.setVisibility(View.GONE);
                    provinceViewHolder.gameStatusImageView.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Nested scrolling is turned off for the list inside the panel.
            enableNestedScroll(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0, 0));
        }

        @Override
        public void onItemClick(View v, int position, int viewType, Province item, PeasyViewHolder viewHolder) {
            // The choice and the redraw happen even with no listener, but the panel collapses only
            // when a listener is set.
            province = item;
            ProvinceAdapter.this.notifyDataSetChanged();
            if (onCollapsibleProvinceClickListener != null) {
                onCollapsibleProvinceClickListener.onProvinceSelected(item);
                collapse();
            }
        }

        private class ProvinceViewHolder extends PeasyViewHolder {

            private TextView gameTextView;
            private ImageView gameStatusImageView;

            private ProvinceViewHolder(View itemView) {
                super(itemView);
                gameTextView = itemView.findViewById(R.id.gameTextView);
                gameStatusImageView = itemView.findViewById(R.id.gameStatusImageView);
            }
        }
    }

    public interface OnCollapsibleProvinceClickListener {

        void onProvinceSelected(Province province);
    }
}
