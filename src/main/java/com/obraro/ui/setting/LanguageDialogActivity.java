/*
 * Shows a dialog-styled activity that lists the locales in BuildConfig.LOCALE_ARRAY and, when one
 * is tapped, applies it and then runs a chain of server requests before closing. findViewByID
 * builds the view, fits the window height to the content once layout finishes, tints views from
 * theme attributes and attaches the adapter. Tapping a row calls LocaleUtil.setLocale and then
 * updateGameInfoRx. That method fetches game platforms, then banners, then client instant info,
 * and finishes the activity on success or error. The request subscription lives in
 * compositeDisposable, which onDestroy disposes.
 */
package com.obraro.ui.setting;

import android.content.Context;
import android.graphics.PorterDuff;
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
import com.obraro.asynchttpclient.kzsdk.GetKZSdkClientInstantInfoApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEpGamePlatformApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetBannersApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.BuildConfig;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityLanguageDialogBinding;
import com.obraro.object.LanguageList;
import com.obraro.object.game.KZGameCache;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;

public class LanguageDialogActivity extends AbsActivity {
    //region Global variables
    private ActivityLanguageDialogBinding binding;
    /**
     * Holds the subscription made by updateGameInfoRx so that onDestroy can cancel a chain that is
     * still running.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    //endregion

    //region Lifecycle events
    @Override
    protected void findViewByID() {
        // Window features must be requested before setContentView; Android throws if content has
        // already been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ActivityLanguageDialogBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        // Hands the progress bar to the base class, which is the view that onLoading and
        // onFinishLoading act on during the request chain.
        setLoadingView(findViewById(R.id.progressBar));
        // Must run after setContentView, because it reads binding.dialogContent from the inflated
        // binding.
        setHeightForDialog();

        // The colour comes from a theme attribute, so it follows the active theme. SRC_ATOP keeps
        // the spinner's own shape and alpha and replaces only its colour.
        binding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this, Util.getResIdFromAttributesV2(this, R.attr.common_bg_main_highlight)), PorterDuff.Mode.SRC_ATOP);
        binding.dialogContainer.setCardBackgroundColor(ContextCompat.getColor(this,  Util.getResIdFromAttributesV2(this,R.attr.common_bg_dialog)));
        binding.languageListCv.setCardBackgroundColor(ContextCompat.getColor(this,  Util.getResIdFromAttributesV2(this,R.attr.common_bg_dialog)));
        binding.languageListCv.setStrokeColor(ContextCompat.getColor(this,  Util.getResIdFromAttributesV2(this,R.attr.custom_view_dialog_divider_fixed_bg_color)));
        binding.textSelectLanguage.setTextColor(ContextCompat.getColor(this,  Util.getResIdFromAttributesV2(this,R.attr.common_bg_dialog_title)));
        // The adapter is not kept in a field; it receives the RecyclerView and a fresh copy of the
        // locale list in its constructor.
        new LanguageListAdapter(this, binding.languageListRv, new ArrayList<>(getLocaleList()));
    }

    /**
     * These overrides are left empty so that this dialog skips the base class's work at each of
     * these steps.
     */
    @Override
    protected void initFloatingWindowPanel(){
        //do nothing.
    }

    @Override
    protected void setAppTheme() {
        //do nothing.
    }

    @Override
    protected void setupRedPocketPanel() {
        //do nothing.
    }

    @Override
    protected void setupSpecialEvent(ViewGroup group) {
        //do nothing.
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops a pending chain from calling onFinishLoading or finish on
        // an activity that is being destroyed.
        compositeDisposable.dispose();
        super.onDestroy();
    }
    //endregion

    //region Helper method
    private ArrayList<LanguageList> getLocaleList(){
        // The capacity is set to the array length because every entry is copied.
        ArrayList<LanguageList> languageArrayList = new ArrayList<>(BuildConfig.LOCALE_ARRAY.length);
        KZGameCache.AppPreference.getIpCountry(this);
        // The copy keeps BuildConfig order, which is the row order shown in the dialog.
        for (LanguageList languageList : BuildConfig.LOCALE_ARRAY) languageArrayList.add(languageList);

        return languageArrayList;
    }

    /**
     * Waits for the first global layout so that the measured height includes every change made in
     * findViewByID. It then sets the window height to that height, so the dialog window wraps its
     * content.
     */
    private void setHeightForDialog(){
        final WindowManager.LayoutParams attr = getWindow().getAttributes();
        final LinearLayout containerView = binding.dialogContent;
        //Take measure of layout after finished load into view to receive
        //measured view total matches height after all changes applies to view
        containerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //Important: remove listener after finished adjusting layout to prevent infinite loop
                containerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // The measured height is in pixels: if dialogContent measures 640px, the window
                // becomes 640px tall.
                attr.height = containerView.getMeasuredHeight();
                getActivity().getWindow().setAttributes(attr);
            }
        });
    }

    /**
     * The requests run one after another through flatMap: game platforms, then banners, then
     * client instant info. The later steps map back to the platform result, so the final value is
     * that result. An error at any step skips the remaining steps and goes straight to the error
     * handler. Error toasts are suppressed only for the platform and banner calls. Loading starts
     * when the chain is subscribed.
     */
    private void updateGameInfoRx(){
        compositeDisposable.add(new GetKZSdkEpGamePlatformApi(this)
                .platformOnly(true)
                .showChild(false)
                .suppressErrorToast(true)
                .execute()
                .flatMap(gamePlatforms -> new GetKZSdkGetBannersApi(this)
                        .suppressErrorToast(true)
                        .execute()
                        .map(banners -> {
                            // Banners and their rotation interval are stored in KZGameCache before
                            // the platform result is passed on.
                            KZGameCache.Client.putStoredBanners(this, banners.getBannerArrayList());
                            KZGameCache.Client.putBannerRotationInterval(this, banners.getRotationInterval());
                            return gamePlatforms;
                        }))
                .flatMap(gamePlatforms -> new GetKZSdkClientInstantInfoApi(this)
                        .execute()
                        .map(clientInstantInfo -> gamePlatforms))
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(gamePlatformApiResult -> {
                    // Success and failure both end loading and close the dialog, so picking a
                    // language always dismisses it.
                    onFinishLoading();
                    finish();
                }, throwable -> {
                    onFinishLoading();
                    finish();
                }));
    }
    //endregion

    //region Inner adapter class and its viewholder
    class LanguageListAdapter extends PeasyRecyclerView.VerticalList<LanguageList> {

        LanguageListAdapter(Context context, RecyclerView recyclerView, ArrayList<LanguageList> list) {
            super(context, recyclerView, list);
        }
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);

            // Row separators come from each row's own divider view in onBindViewHolder, not from
            // item decorations.
            resetItemDecorations();
        }

        @Override
        public void onItemClick(View view, int viewType, int position, LanguageList data, PeasyViewHolder holder) {
            super.onItemClick(view, viewType, position, data, holder);

            // Only the language part of the row's Locale is passed. It is applied before the
            // request chain starts.
            LocaleUtil.setLocale(getContext(), data.getLocale().getLanguage());
            updateGameInfoRx();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new LanguageViewHolder(inflater.inflate(R.layout.viewholder_language_list, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, LanguageList data) {
            if (holder instanceof LanguageViewHolder) {
                LanguageViewHolder languageViewHolder = (LanguageViewHolder) holder;

                languageViewHolder.languageTV.setTextColor(ContextCompat.getColor(LanguageDialogActivity.this,Util.getResIdFromAttributesV2(LanguageDialogActivity.this,R.attr.common_bg_dialog_title)));
                languageViewHolder.languageTV.setText(data.getTitle());
                languageViewHolder.languageIV.setImageResource(data.getIcon());
                // The row whose Locale equals the cached language code is set disabled, which
                // marks the current choice.
                languageViewHolder.itemView.setEnabled(!(LocaleUtil.getLangCacheCode().equals(data.getLocale())));
                languageViewHolder.divider.setBackgroundColor(ContextCompat.getColor(LanguageDialogActivity.this, Util.getResIdFromAttributesV2(LanguageDialogActivity.this, R.attr.custom_view_dialog_divider_fixed_line_color)));
                // The divider is hidden on the last row: with three locales, positions 0 and 1
                // show it and position 2 does not.
                languageViewHolder.divider.setVisibility(position != getItemCount() - 1 ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        protected int getItemViewType(int position, LanguageList data) {
            // Every row uses the same layout, so a single view type is enough.
            return 0;
        }

        /**
         * Caches the flag, title and divider views found once when the row is inflated.
         */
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
