/*
 * Shows a slide-up panel over an overlay that lists provinces, with the current choice
 * highlighted, so the user can pick one. updateData fills the list, and expand opens the panel,
 * optionally given the province to pre-highlight. The choice is kept in the outer field province,
 * which the inner adapter compares by code while binding rows. A row click updates the choice,
 * rebinds the list, reports the province through OnCollapsibleCountyClickListener and closes the
 * panel. The overlay and the cancel button close the panel without changing the choice.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.ui.custom.DividerItemDecoration;
import com.obraro.util.Util;
import com.kzingsdk.entity.Province;

import java.util.ArrayList;

public class CountyCustomCollapsibleWheelView extends RelativeLayout implements View.OnClickListener {

    private CustomCollapsibleLayout collapsibleDepositContainer;
    private LinearLayout collapsibleDepositContentContainer;
    private Context context;
    private ProvinceAdapter provinceAdapter;
    private OnCollapsibleCountyClickListener onCollapsibleCountyClickListener;
    private FrameLayout collapsibleWindowOverlay;
    private TextView popupTitle;

    /**
     * The currently highlighted province, or null for none. It is written by expand(Province) and
     * by row clicks, and read during binding.
     */
    private Province province;

    public CountyCustomCollapsibleWheelView(Context context) {
        super(context);
        initiateView(context);
    }

    public CountyCustomCollapsibleWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CountyCustomCollapsibleWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * An early return here, when no inflater is available, leaves all fields null; that case is
     * covered by the null checks in isExpanded, expand() and collapse. The title is set to the
     * please-select string, and the panel starts collapsed.
     */
    private void initiateView(Context context) {
        this.context = context;

        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null) {
            return;
        }

        layoutInflater.inflate(R.layout.customview_deposit_popup_window, this);

        popupTitle = findViewById(R.id.popupWindowTitle);
        popupTitle.setText(context.getString(R.string.util_please_select));
        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);
        collapsibleDepositContentContainer = ((LinearLayout) findViewById(R.id.collapsibleDepositContentContainer));
        collapsibleDepositContainer = ((CustomCollapsibleLayout) findViewById(R.id.collapsibleDepositContainer));
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

        // Registering a listener makes the content container clickable, so taps on it are
        // consumed. onClick has no case for it, so they do nothing.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        provinceAdapter = new ProvinceAdapter(context, (RecyclerView) findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<>());

        collapsibleDepositContainer.collapse(true);
        resizeCollapsibleLayout();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.collapsibleWindowOverlay:
                collapse();
                break;
            case R.id.collapsibleDepositCancelButton: {
                collapse();
                break;
            }
        }
    }

    /**
     * The context must be an Activity for the cast to succeed.
     */
    private void resizeCollapsibleLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        RelativeLayout.LayoutParams lp = (LayoutParams) collapsibleDepositContentContainer.getLayoutParams();
        // The panel takes four tenths of the display height, rounded down by integer division
        // first. For example, a 1920-pixel display gives 192 * 4 = 768 pixels.
        lp.height = ((height / 10) * 4);
        collapsibleDepositContentContainer.setLayoutParams(lp);
    }

    public void updateData(ArrayList<Province> provinceList) {
        if (provinceAdapter != null) {
            provinceAdapter.setContent(provinceList);
        }
    }

    public boolean isExpanded() {
        if (collapsibleDepositContainer != null) {
            return collapsibleDepositContainer.isExpanded();
        }
        return false;
    }

    /**
     * Sets the highlight target before rebinding, so the panel opens with the right row already
     * marked.
     */
    public void expand(Province province) {
        this.province = province;
        provinceAdapter.notifyDataSetChanged();
        expand();
    }

    public void expand() {
        if (collapsibleDepositContainer != null) {
            // The overlay and the expand animation run later on the UI thread through post, while
            // collapse acts at once.
            collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(View.VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    public void collapse() {
        if (collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(View.GONE);
            collapsibleDepositContainer.collapse(true);
        }
    }

    /**
     * The listener is stored in onCollapsibleCountyClickListener and is called with the chosen
     * province.
     */
    public void setOnCollapsibleProvinceClickListener(OnCollapsibleCountyClickListener onCollapsibleCountyClickListener) {
        this.onCollapsibleCountyClickListener = onCollapsibleCountyClickListener;
    }

    public interface OnCollapsibleCountyClickListener {
        void onCountySelected(Province province);
    }

    private class ProvinceAdapter extends PeasyRecyclerView.VerticalList<Province> {

        private ProvinceAdapter(Context context, @NonNull RecyclerView recyclerView, ArrayList<Province> content) {
            super(context, recyclerView, content);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            return new ProvinceViewHolder(inflater.inflate(R.layout.viewholder_game_account, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, @Nullable Province data) {
            if (holder instanceof ProvinceViewHolder) {
                ProvinceViewHolder viewHolder = (ProvinceViewHolder) holder;

                // Rows are recycled, so every branch sets visibility, and the data branches also
                // set the text color; a reused row never keeps an earlier highlight. A null entry
                // is bound as an empty row with both views hidden.
                if (data != null) {
                    viewHolder.gameTextView.setVisibility(VISIBLE);
                    viewHolder.gameTextView.setText(data.getName());

                    // Highlight the currently selected province
                    if (province != null && province.getCode().equals(data.getCode())) {
                        viewHolder.gameStatusImageView.setVisibility(VISIBLE);
                        // The check-mark tint and the label color use the same color, read through
                        // a resource id that Util.getResIdFromAttributesV2 gives for a theme
                        // attribute. Unselected rows use the hint-color attribute instead.
                        viewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(CountyCustomCollapsibleWheelView.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color))));
                        viewHolder.gameTextView.setTextColor(CountyCustomCollapsibleWheelView.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color)));
                    } else {
                        viewHolder.gameStatusImageView.setVisibility(GONE);
                        viewHolder.gameTextView.setTextColor(CountyCustomCollapsibleWheelView.this.getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color)));
                    }
                } else {
                    viewHolder.gameTextView.setVisibility(GONE);
                    viewHolder.gameStatusImageView.setVisibility(GONE);
                }
            }
        }

        @Override
        public void onItemClick(View view, int action, int position, @Nullable Province data, PeasyViewHolder holder) {
            // Rebinding after the assignment moves the highlight. Without a listener, the panel
            // stays open after the click.
            province = data;
            notifyDataSetChanged();
            if (onCollapsibleCountyClickListener != null) {
                onCollapsibleCountyClickListener.onCountySelected(data);
                CountyCustomCollapsibleWheelView.this.collapse();
            }

        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Nested scrolling is turned off for this list, and a DividerItemDecoration built with
            // 0, 0 is added after the library's default setup.
            enableNestedScroll(false);
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 0, 0));
        }

        @Override
        protected int getItemViewType(int position, @Nullable Province data) {
            // This list has only one view type. Unlike the bank-card list, a null entry here is
            // not a footer; it is bound as a blank row.
            return 0;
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
}
