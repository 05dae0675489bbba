/*
 * Shows a bottom popup list of strings inside a collapsible container, with a dimming overlay
 * behind it, and reports the string a user taps. Callers fill it with updateData, open it with
 * expand (optionally passing the current choice so that row is highlighted) and close it with
 * collapse; the overlay and the cancel button also close it. The inner adapter reads the outer
 * selectedItem field on every bind, so changing that field and calling notifyDataSetChanged is how
 * the highlight moves. The content area is sized once, during construction, to six tenths of the
 * screen height.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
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
import com.obraro.util.Util;

import java.util.ArrayList;

public class CollapsibleList extends RelativeLayout implements View.OnClickListener {

    private CustomCollapsibleLayout collapsibleDepositContainer;
    private FrameLayout collapsibleWindowOverlay;
    private LinearLayout collapsibleDepositContentContainer;

    private RecyclerViewAdapter adapter;

    /**
     * String to highlight; it is compared with equals against each bound string, so every row
     * holding an equal string is highlighted. Set by expand(String) and by a row tap.
     */
    private String selectedItem;
    private Context context;
    private OnItemSelectedListener onItemSelectedListener;

    private TextView popupTitle;
    /**
     * Empty means no custom title has been given, and getTitle then falls back to a string
     * resource.
     */
    private String title = "";

    public CollapsibleList(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsibleList(Context context, AttributeSet attrs){
        super(context, attrs);
        initiateView(context);
    }

    public CollapsibleList(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * Returns the custom title, or the default resource string while title is still empty. During
     * construction it is called before setTitle can run, so the first title shown is the default.
     */
    private String getTitle(){
        if (title.equals("")){
            return context.getString(R.string.select_third_party_crypto_currency);
        }
        return title;
    }

    /**
     * Later calls to getTitle return this value, unless it is empty.
     */
    public void setTitle(String title){
        this.title = title;
        popupTitle.setText(title);
    }
    /**
     * All three constructors use this. It inflates the popup layout into this view, hides the
     * search box, wires the cancel button and overlay to onClick, builds an adapter over an empty
     * list and starts collapsed. When no inflater is available it returns early and every view
     * field stays null, which the null checks in updateData, isExpanded, expand and collapse allow
     * for.
     */
    private void initiateView(Context context){
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater)context.
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (layoutInflater == null){
            return;
        }
        layoutInflater.inflate(R.layout.customview_deposit_popup_window, this);

        findViewById(R.id.searchContainer).setVisibility(View.GONE);

        popupTitle = findViewById(R.id.popupWindowTitle);
        popupTitle.setText(getTitle());
        popupTitle.setTypeface(null, Typeface.NORMAL);

        findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);

        collapsibleDepositContentContainer =  findViewById(R.id.collapsibleDepositContentContainer);
        collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

        // Registering a listener makes the content container clickable, so it takes its own taps;
        // onClick has no case for its id, so those taps do nothing.
        collapsibleDepositContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);

        adapter = new RecyclerViewAdapter(context, findViewById(R.id.collapsibleDepositRecyclerView), new ArrayList<>());

        // Starts closed, so the list appears only after expand.
        collapsibleDepositContainer.collapse(true);

        resizeCollapsibleLayout();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        // The cancel button and the overlay both close the popup. Any other id, such as the
        // content container, matches no case and does nothing.
        switch (v.getId()) {
            case R.id.collapsibleDepositCancelButton:
                collapse();
                break;

            case R.id.collapsibleWindowOverlay:
                collapse();
                break;
        }

    }

    /**
     * Sets the content container height to six tenths of the display height. The division by 10 is
     * done first in integer arithmetic, so a 2340 px display gives 2340 / 10 = 234, then 234 * 6 =
     * 1404 px. The context is cast to Activity, so this view must be built with an Activity
     * context.
     */
    private void resizeCollapsibleLayout(){
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)collapsibleDepositContentContainer.getLayoutParams();
        layoutParams.height = height / 10 * 6;
        collapsibleDepositContentContainer.setLayoutParams(layoutParams);
    }

    /**
     * Replaces the shown strings and redraws every row. It is skipped when inflation failed and no
     * adapter exists.
     */
    public void updateData(ArrayList<String> content){
        if (adapter != null){
            adapter.setContent(content);
            adapter.notifyDataSetChanged();
        }
    }

    public boolean isExpanded(){
        return collapsibleDepositContainer != null && collapsibleDepositContainer.isExpanded();
    }

    /**
     * Records the string to highlight and rebinds rows before opening, so the popup shows the
     * current choice. A null value leaves every row unhighlighted.
     */
    public void expand(String selectedItem){
        this.selectedItem = selectedItem;
        adapter.notifyDataSetChanged();
        expand();
    }

    /**
     * Showing the overlay and expanding are posted to run later on the UI thread, not at once. A
     * collapse called before that runnable runs is undone when it does.
     */
    public void expand() {
        if (this.collapsibleDepositContainer != null) {
            this.collapsibleDepositContainer.post(() -> {
                collapsibleWindowOverlay.setVisibility(View.VISIBLE);
                collapsibleDepositContainer.expand(true);
            });
        }
    }

    /**
     * Unlike expand, this hides the overlay and collapses immediately.
     */
    public void collapse(){
        if (this.collapsibleDepositContainer != null) {
            collapsibleWindowOverlay.setVisibility(View.GONE);
            this.collapsibleDepositContainer.collapse(true);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener){
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public interface OnItemSelectedListener{
        void onItemSelected(String item);
    }

    /**
     * Binds each string to a row and marks the row equal to the outer selectedItem. It updates
     * selectedItem on tap, and every row uses the single view type 0.
     */
    private class RecyclerViewAdapter extends PeasyRecyclerView.VerticalList<String>{
        private RecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<String> content) {
            super(context, recyclerView, content);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.viewholder_withdrawal_bank_list, parent, false);
            return new ItemViewHolder(view);
        }

        /**
         * A selected row shows the status icon, and its text and icon take the label text color
         * theme attribute. Other rows hide the icon and use the hint color attribute. A null
         * string hides the text and both images.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder,int position, String dto) {
            if (holder instanceof  ItemViewHolder){
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                if (dto != null){
                    itemViewHolder.gameTextView.setVisibility(View.VISIBLE);
                    itemViewHolder.gameTextView.setText(dto);

                    if (selectedItem != null && selectedItem.equals(dto)){
                        itemViewHolder.gameStatusImageView.setVisibility(View.VISIBLE);

                        itemViewHolder.gameTextView.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color)));
                        itemViewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_text_color))));

                    }else {
                        itemViewHolder.gameStatusImageView.setVisibility(View.GONE);

                        itemViewHolder.gameTextView.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color)));
                        itemViewHolder.gameStatusImageView.setImageTintList(ColorStateList.valueOf(getResources().getColor(Util.getResIdFromAttributesV2(context, R.attr.custom_view_collapsible_label_hint_text_color))));
                    }
                }else {

                    itemViewHolder.gameTextView.setVisibility(View.GONE);
                    itemViewHolder.gameImageView.setVisibility(View.GONE);
                    itemViewHolder.gameStatusImageView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Moves the highlight to the tapped string and redraws. The listener is told and the popup
         * closed only when a listener is set. Without one, the highlight changes but the popup
         * stays open.
         */
        @Override
        public void onItemClick(View v, int position, int viewType, String dto, PeasyViewHolder holder) {
            selectedItem = dto;
            notifyDataSetChanged();

            if (onItemSelectedListener != null){
                onItemSelectedListener.onItemSelected(dto);
                collapse();
            }
        }

        /**
         * After the library's default setup, this turns off nested scrolling and adds a divider
         * between rows.
         */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(false);
            recyclerView.addItemDecoration(new com.obraro.ui.custom.DividerItemDecoration(getContext(), 0, 0));
        }

        @Override
        protected int getItemViewType(int position, String contentType) {
            return 0;
        }

        private class ItemViewHolder extends PeasyViewHolder{
            private TextView gameTextView;
            private ImageView gameImageView;
            private ImageView gameStatusImageView;

            private ItemViewHolder(View itemView) {
                super(itemView);
                gameTextView = itemView.findViewById(R.id.gameTextView);
                gameStatusImageView = itemView.findViewById(R.id.gameStatusImageView);
                gameImageView = itemView.findViewById(R.id.gameImageView);
            }
        }
    }

}
