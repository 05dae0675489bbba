/*
 * Shows a dialog-styled activity that lists the themes in BuildConfig.THEME_ARRAY and saves the
 * tapped one through the base class's setThemePref before closing. findViewByID inflates the
 * binding and fits the window height to the content after the first layout. It also tints the
 * card, stroke and title from theme attributes and attaches the adapter. The rows reuse the
 * language row layout with the flag image hidden.
 */
package com.obraro.ui.setting;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.BuildConfig;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityThemeDialogBinding;
import com.obraro.object.ThemeList;
import com.obraro.util.Util;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemeDialogActivity extends AbsActivity {
    //region Global variables

    private ActivityThemeDialogBinding binding;

    //endregion

    //region Lifecycle events
    @Override
    protected void findViewByID() {
        // Must come before setContentView, which adds the content.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ActivityThemeDialogBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Runs after setContentView so that binding.dialogContent exists when the layout listener
        // is attached.
        setHeightForDialog();

        binding.dialogContainer.setCardBackgroundColor(ContextCompat.getColor(this,  Util.getResIdFromAttributesV2(this,R.attr.common_bg_dialog)));
        binding.themeListCv.setCardBackgroundColor(ContextCompat.getColor(this,  Util.getResIdFromAttributesV2(this,R.attr.common_bg_dialog)));
        binding.themeListCv.setStrokeColor(ContextCompat.getColor(this,  Util.getResIdFromAttributesV2(this,R.attr.custom_view_dialog_divider_fixed_bg_color)));
        binding.textSelectTheme.setTextColor(ContextCompat.getColor(this,  Util.getResIdFromAttributesV2(this,R.attr.common_bg_dialog_title)));
        // The themes are copied into a new list in BuildConfig order, which is the row order
        // shown.
        new ThemeListAdapter(this, binding.themeListRv, new ArrayList<>(Arrays.asList(BuildConfig.THEME_ARRAY)));
    }
    //endregion

    //region Helper method

    @Override
    protected void setAppTheme() {
        //do nothing
    }

    /**
     * Waits for the first global layout, removes the listener, then sets the window height to
     * dialogContent's measured height in pixels, so the window wraps the list.
     */
    private void setHeightForDialog() {
        final WindowManager.LayoutParams attr = getWindow().getAttributes();
        final LinearLayout containerView = binding.dialogContent;

        //Take measure of layout after finished load into view to receive
        //measured view total matches height after all changes applies to view
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //Important: remove listener after finished adjusting layout to prevent infinite loop
                containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // For example, content measured at 520px makes the window 520px tall.
                attr.height = containerView.getMeasuredHeight();
                getActivity().getWindow().setAttributes(attr);
            }
        });
    }

    /**
     * Only saves the chosen theme colour through the base class; nothing in this activity applies
     * it.
     */
    private void switchTheme(String themeColor) {
        setThemePref(themeColor);
    }
    //endregion

    //region Inner adapter class and its viewholder
    class ThemeListAdapter extends PeasyRecyclerView.VerticalList<ThemeList> {

        ThemeListAdapter(Context context, RecyclerView recyclerView, ArrayList<ThemeList> list) {
            super(context, recyclerView, list);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);

            resetItemDecorations();
        }

        @Override
        public void onItemClick(View view, int viewType, int position, ThemeList data, PeasyViewHolder holder) {
            super.onItemClick(view, viewType, position, data, holder);
            // The theme is saved first, and then the dialog closes right away, with no loading
            // step.
            switchTheme(data.getThemeColor());
            finish();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Rows reuse the language row layout, so the holder and its field names follow that
            // layout.
            return new LanguageViewHolder(inflater.inflate(R.layout.viewholder_language_list, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, ThemeList data) {
            if (holder instanceof LanguageViewHolder) {
                LanguageViewHolder themeViewHolder = (LanguageViewHolder) holder;
                // The flag slot is hidden because theme rows show only a name.
                themeViewHolder.languageIV.setVisibility(View.GONE);
                themeViewHolder.languageTV.setTextColor(ContextCompat.getColor(ThemeDialogActivity.this,Util.getResIdFromAttributesV2(ThemeDialogActivity.this,R.attr.common_bg_dialog_title)));
                themeViewHolder.languageTV.setText(data.getThemeName());
                themeViewHolder.divider.setBackgroundColor(ContextCompat.getColor(ThemeDialogActivity.this, Util.getResIdFromAttributesV2(ThemeDialogActivity.this, R.attr.custom_view_dialog_divider_fixed_line_color)));
                // The divider is hidden on the last row: with two themes, only position 0 shows
                // it.
                themeViewHolder.divider.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        protected int getItemViewType(int position, ThemeList data) {
            // All rows share one layout, so a single view type is returned.
            return 0;
        }

        private class LanguageViewHolder extends PeasyViewHolder {
            private ImageView languageIV;
            private TextView languageTV;
            private View divider;

            private LanguageViewHolder(View v) {
                super(v);

                languageIV = v.findViewById(R.id.languageIV);
                languageTV = v.findViewById(R.id.languageTV);
                divider = v.findViewById(R.id.divider);
            }
        }
    }
    //endregion
}
