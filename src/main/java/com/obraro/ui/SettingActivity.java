/*
 * Builds a settings screen as a fixed-order list: profile image, member name, update-check row,
 * about/version text, an optional theme row and a cache row. setSettingInfo fills the
 * NewSettingInfo list and hands it to the adapter. onBindViewHolder and onItemClick choose each
 * row's look and action by position; positions 4 and 5 are matched by name instead, because the
 * theme row may be absent. Profile-image state lives in profileImagePair, which is loaded from
 * cache, refreshed by the presenter or the image dialog, and each refresh redraws only row 0.
 * Update checks run as an Rx call whose disposable is registered with the base class.
 */
package com.obraro.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkCheckAppVersionApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivitySettingBinding;
import com.obraro.object.NewSettingInfo;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.custom.AppUpdateDialogFragment;
import com.obraro.ui.dialogfragment.profileImage.IProfileImageListener;
import com.obraro.ui.dialogfragment.profileImage.ProfileImagesBottomDialog;
import com.obraro.ui.setting.ProfileImageContract;
import com.obraro.ui.setting.SettingPresenterImpl;
import com.obraro.ui.setting.ThemeDialogActivity;
import com.obraro.util.CacheManager;
import com.obraro.util.ThemeUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.AppUpdateInfo;
import com.kzingsdk.entity.ProfileImage;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

import timber.log.Timber;

public class SettingActivity extends AbsActivity<SettingPresenterImpl> implements ProfileImageContract.ISettingView, IProfileImageListener {

    /**
     * Created on the first setSettingInfo call; later calls reuse it through setContent.
     */
    private NewSettingsListAdapter settingsListAdapter = null;

    /**
     * first is the list of selectable images, and a null or empty list hides the edit icon and
     * disables the image. second is the current image path, and an empty value shows the default
     * picture. Row 0 binding dereferences this pair, so it must be set before the list binds.
     */
    private Pair<ArrayList<ProfileImage>, String> profileImagePair = null;

    /**
     * Replaced on every successful update check; holds the dialog that was last shown.
     */
    private AppUpdateDialogFragment appUpdateDialogFragment;

    private AppUpdateInfo appUpdateInfo;

    /**
     * The same list object is cleared and refilled by setSettingInfo, so the adapter always
     * receives this instance.
     */
    private ArrayList<NewSettingInfo> newSettingInfos = new ArrayList<>();

    private ActivitySettingBinding binding;

    /**
     * Only assigned when the app version is at least 3.32.0, the same condition that adds the
     * theme row.
     */
    private NewSettingInfo newSettingInfoTheme;

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.setting_activity_title);
    }

    @Override
    public SettingPresenterImpl createPresenter() {
        return new SettingPresenterImpl();
    }


    @Override
    protected void findViewByID() {
        binding = ActivitySettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registers the progress bar with the base class as the loading indicator that onLoading,
        // onFinishLoading and isLoading work with.
        setLoadingView((ProgressBar) findViewById(R.id.progressBar));

        // The pair is built from cached preferences before setSettingInfo creates the adapter, so
        // row 0 can bind right away without waiting for the presenter.
        profileImagePair = new Pair<>(KZGameCache.AppPreference.getAvailableProfileImages(getApplicationContext()), KZGameCache.AppPreference.getProfileImage(getApplicationContext()));

        setSettingInfo();

        binding.buttonLogOut.setOnClickListener(v -> KZApplication.requestLogout(getActivity()));
    }

    @Override
    public void getProfileImageResponse(Pair<ArrayList<ProfileImage>, String> response) {
        // Row 0 is the only row that reads profileImagePair, so it is the only one redrawn.
        profileImagePair = response;
        settingsListAdapter.notifyItemChanged(0);
    }

    @Override
    public void onImageChanged(String imageUrl) {
        if (profileImagePair != null) {
            // Pair is immutable, so a new pair keeps the available images and swaps in the chosen
            // path.
            profileImagePair = new Pair<>(profileImagePair.first, imageUrl);
        }
        settingsListAdapter.notifyItemChanged(0);
        Timber.d(imageUrl);
    }

    @Override
    protected void onResume() {
        super.onResume();

        Timber.d("here >>>" + (getIntent().getExtras() != null));
        // A theme-changed flag in the launching intent rebuilds the rows, so the theme row shows
        // the newly chosen theme name.
        if (getIntent().getExtras() != null) {
            if(getIntent().getExtras().getBoolean(IS_THEME_CHANGED)) {
                setSettingInfo();
            }
        }

        // Guest users skip the profile-image request and keep the cached pair.
        if (!KZApplication.inGuestMode()) {
            mPresenter.getProfileImages(this);
        }
    }

    private void setSettingInfo() {
        // Clearing first keeps repeated calls, such as after a theme change, from appending
        // duplicate rows.
        newSettingInfos.clear();
        // Row 0 leaves its name empty because binding draws it from profileImagePair, not from the
        // model.
        NewSettingInfo newSettingInfoHead = new NewSettingInfo("");
        NewSettingInfo newSettingInfoPrompImg = new NewSettingInfo(KZApplication.getMainPageInfo().getMemberInfo().getName());
        // Row 2 also needs no name; binding gives it a fixed title and an arrow.
        NewSettingInfo newSettingInfoProfileName = new NewSettingInfo("");
        NewSettingInfo newSettingInfoAppVersion = new NewSettingInfo(String.format(getResources().getString(R.string.setting_app_version), Util.getAppVersion() ));
        // The name equals the clear-cache string exactly, and binding and clicks compare against
        // that string to recognise this row.
        NewSettingInfo newSettingClearCache = new NewSettingInfo(String.format(getResources().getString(R.string.setting_clear_cache_version) ));
        newSettingInfos.add(newSettingInfoHead);
        newSettingInfos.add(newSettingInfoPrompImg);
        newSettingInfos.add(newSettingInfoProfileName);
        newSettingInfos.add(newSettingInfoAppVersion);

        // Without the theme row, clear cache lands at index 4 instead of 5. For example, an older
        // version yields six rows (0 to 5) where clear cache is at index 4.
        if (Util.appVersionEqualsOrHigher("3.32.0")) {
            newSettingInfoTheme = new NewSettingInfo(ThemeUtil.getSettingsThemeName(this));
            newSettingInfos.add(newSettingInfoTheme);
        }

        newSettingInfos.add(newSettingClearCache);

        // Later calls pass the same list to setContent, which triggers a full redraw.
        if (settingsListAdapter == null) {
            settingsListAdapter = new NewSettingsListAdapter(this, binding.settingNewRecyclerView, newSettingInfos);
        } else {
            settingsListAdapter.setContent(newSettingInfos);
        }
    }

    private void openThemeDialog() {
        intentToNextClass(ThemeDialogActivity.class);
    }


    public void requestCheckUpdateRx() {
        // While a check is in progress, repeat taps are ignored.
        if (isLoading()) {
            return;
        }

        GetKZSdkCheckAppVersionApi getKZSdkCheckAppVersionApi = new GetKZSdkCheckAppVersionApi(this);
        // doOnSubscribe shows the loading state when the request starts. The error and completion
        // handlers clear it, while the success handler only stores the result and shows the
        // dialog.
        Disposable disposable = getKZSdkCheckAppVersionApi.setVersion(Util.getAppVersion())
                .execute()
                .doOnSubscribe(ob -> onLoading())
                .subscribe(
                        appUpdateInfo -> {
                            this.appUpdateInfo = appUpdateInfo;

                            /* show app update dialog */

                            appUpdateDialogFragment = AppUpdateDialogFragment.newInstance(appUpdateInfo);
                            // The dialog's header container is hidden for this screen.
                            appUpdateDialogFragment.setHideAppUpdateHeaderContainer(true);
                            appUpdateDialogFragment.show(getSupportFragmentManager());

                        },
                        throwable -> {
                            onFinishLoading();
                        },
                        this::onFinishLoading
                );

        // The subscription is handed to the base class through addDisposable rather than kept in a
        // field.
        addDisposable(disposable);
    }

    /**
     * Uses a single view type; each row's content and visibility are chosen from its position in
     * onBindViewHolder.
     */
    private class NewSettingsListAdapter extends PeasyRecyclerView.VerticalList<NewSettingInfo> {
        public ArrayList<NewSettingInfo> settingList;

        public NewSettingsListAdapter(Context mContext, RecyclerView recyclerView, ArrayList<NewSettingInfo> settingList) {
            super(mContext, recyclerView, settingList);
            this.settingList = settingList;
        }

        @Override
        public void setContent(ArrayList<NewSettingInfo> content) {
            super.setContent(content);
            // Forces a full redraw after the content is replaced.
            notifyDataSetChanged();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewType) {
            return new ItemViewHolder(layoutInflater.inflate(R.layout.viewholder_new_settings_list_item, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, NewSettingInfo dataModal) {
            if (viewHolder instanceof ItemViewHolder) {
                ItemViewHolder holder = ItemViewHolder.class.cast(viewHolder);

                // Positions follow the insertion order in setSettingInfo, so the order of the case
                // labels here has no effect.
                switch (position) {
                    case 0:
                        holder.new_setting_name.setText(getResources().getString(R.string.setting_profile_img));
                        holder.new_setting_content.setVisibility(View.GONE);
                        holder.new_setting_arrow.setVisibility(View.GONE);
                        // The edit icon and the image's enabled state follow the same rule: shown
                        // and enabled only when at least one selectable image exists.
                        holder.edit_setting_profile_img.setVisibility(profileImagePair.first != null && !profileImagePair.first.isEmpty() ? View.VISIBLE : View.GONE);
                        holder.new_setting_profile_img.setEnabled(!(profileImagePair.first == null || profileImagePair.first.isEmpty()));
                        holder.new_setting_profile_img.setVisibility(View.VISIBLE);
                        // An empty path falls back to the bundled default image; otherwise the
                        // path is appended to the client's resource domain to form the Glide URL.
                        if (profileImagePair.second.isEmpty()) {
                            holder.new_setting_profile_img.setImageResource(R.drawable.img_default_user);
                        } else {
                            Glide.with(context).load(KZApplication.getClientInstantInfo().getResourceDomain() + profileImagePair.second).into((holder.new_setting_profile_img));
                        }
                        break;

                    case 1:
                        holder.new_setting_name.setText(getResources().getString(R.string.setting_profile_name));
                        holder.new_setting_content.setText(dataModal.getName());
                        holder.new_setting_content.setVisibility(View.VISIBLE);
                        holder.new_setting_arrow.setVisibility(View.GONE);
                        holder.edit_setting_profile_img.setVisibility(View.GONE);
                        holder.new_setting_profile_img.setVisibility(View.GONE);
                        break;

                    case 3:
                        // The title is formatted with the site's app name, and the content shows
                        // the version text built in setSettingInfo.
                        holder.new_setting_name.setText(getString(R.string.setting_activity_about, KZApplication.getClientInstantInfo().getSitenameApp()));
                        holder.new_setting_content.setText(dataModal.getName());
                        holder.new_setting_content.setVisibility(View.VISIBLE);
                        holder.new_setting_arrow.setVisibility(View.GONE);
                        holder.edit_setting_profile_img.setVisibility(View.GONE);
                        holder.new_setting_profile_img.setVisibility(View.GONE);
                        break;

                    case 2:
                        // This row shows an arrow because tapping it starts the update check.
                        holder.new_setting_name.setText(getResources().getString(R.string.setting_activity_app_version_title));
                        holder.new_setting_content.setVisibility(View.GONE);
                        holder.new_setting_arrow.setVisibility(View.VISIBLE);
                        holder.edit_setting_profile_img.setVisibility(View.GONE);
                        holder.new_setting_profile_img.setVisibility(View.GONE);
                        break;

                    case 4:
                    case 5:
                        // When a theme name happens to equal the clear-cache text, the theme
                        // branch wins.
                        if (dataModal.getName().equals(ThemeUtil.getSettingsThemeName(SettingActivity.this))) {
                            holder.new_setting_name.setText(getResources().getString(R.string.theme_title));
                            holder.new_setting_content.setText(dataModal.getName());
                        } else if (dataModal.getName().equals(getResources().getString(R.string.setting_clear_cache_version))) {
                            holder.new_setting_name.setText(getString(R.string.setting_clear_cache_version));
                            // The cache size is computed at bind time, so rebinding this row after
                            // a clear shows the new size.
                            holder.new_setting_content.setText(CacheManager.getTotalCacheSize(getApplicationContext()));
                        }

                        holder.new_setting_content.setVisibility(View.VISIBLE);
                        holder.new_setting_arrow.setVisibility(View.GONE);
                        holder.edit_setting_profile_img.setVisibility(View.GONE);
                        holder.new_setting_profile_img.setVisibility(View.GONE);
                        break;



                }
            }
        }


        @Override
        protected int getItemViewType(int position, NewSettingInfo content) {
            // Only one layout is used for every row.
            return 0;
        }

        @Override
        protected void configureRecyclerView(RecyclerView mView) {
            super.configureRecyclerView(mView);
            enableNestedScroll(false);
            // Existing decorations are removed before the custom divider is added, so only
            // SettingDeco draws between rows.
            this.resetItemDecorations();
            mView.addItemDecoration(new SettingDeco(getContext()));
        }

        @Override
        public void onItemClick(View v, int s, int p, NewSettingInfo content, PeasyViewHolder holder) {
            super.onItemClick(v, s, p, content, holder);
            switch (p) {
                // profile images dialog
                case 0:
                    // The cached image list is checked again at tap time, and the dialog only
                    // opens when it is non-empty. The activity is passed to the dialog as its
                    // listener.
                    ArrayList<ProfileImage> avaliableProfileImage = KZGameCache.AppPreference.getAvailableProfileImages(getContext());
                    if (avaliableProfileImage != null && !avaliableProfileImage.isEmpty()) {
                        ProfileImagesBottomDialog dialog = ProfileImagesBottomDialog.Companion.newInstance(SettingActivity.this);
                        dialog.show(getSupportFragmentManager(), "ProfileImagesBottomDialog");
                    }
                    break;
                // check update
                case 2:
                    requestCheckUpdateRx();
                    break;
                // change theme / clear cache
                case 4:
                case 5:
                    if (content.getName().equals(ThemeUtil.getSettingsThemeName(SettingActivity.this))) {
                        openThemeDialog();
                    } else if (content.getName().equals(getResources().getString(R.string.setting_clear_cache_version))){
                        // On confirmation, the cache is cleared and row p is rebound so its
                        // displayed size refreshes.
                        setAlertDialog(getString(R.string.setting_clear_cache_version), getString(R.string.userprofile_clear_cache_desc), getString(R.string.util_yes), (dialog, which) -> {
                            CacheManager.clearAllCache(getApplicationContext());
                            notifyItemChanged(p);
                            dialog.dismiss();
                        }, getString(R.string.util_no), (dialog, which) -> {
                            dialog.dismiss();
                        });
                    }
                    break;
            }
        }


        /**
         * Caches the five views of a row. Binding sets every view's visibility explicitly because
         * holders are recycled between rows.
         */
        private class ItemViewHolder extends PeasyViewHolder {
            TextView new_setting_name, new_setting_content;
            ImageView new_setting_arrow, edit_setting_profile_img;
            RoundedImageView new_setting_profile_img;

            public ItemViewHolder(View itemView) {
                super(itemView);
                new_setting_name = itemView.findViewById(R.id.new_setting_name);
                new_setting_content = itemView.findViewById(R.id.new_setting_content);
                new_setting_arrow = itemView.findViewById(R.id.new_setting_arrow);
                edit_setting_profile_img = itemView.findViewById(R.id.edit_setting_profile_img);
                new_setting_profile_img = itemView.findViewById(R.id.new_setting_profile_img);

            }
        }

        /**
         * Draws a divider under list rows, inset from the list's padding.
         */
        private class SettingDeco extends RecyclerView.ItemDecoration {
            private Drawable divider;

            SettingDeco(Context context) {
                divider = ContextCompat.getDrawable(context, R.drawable.bg_divider);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (divider != null) {
                    int left = parent.getPaddingLeft();
                    int right = parent.getWidth() - parent.getPaddingRight();
                    int firstItemPos = 0;
                    // Subtracting one leaves the last visible child without a divider; with zero
                    // or one child the loop does not run.
                    final int childCount = parent.getChildCount() - 1;
                    // draw a divider below every visible child except the last one
                    for (int i = firstItemPos; i < childCount; i++) {
                        View child = parent.getChildAt(i);
                        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                        // The divider starts just below the child's bottom margin and is as tall
                        // as the drawable's intrinsic height.
                        int top = child.getBottom() + params.bottomMargin;
                        int bottom = top + divider.getIntrinsicHeight();
                        // Suppose dpToPx(20) is 60 and dpToPx(10) is 30 on a 1080-px list with no
                        // padding; the divider then spans x = 60 to 1050.
                        divider.setBounds(left + Util.dpToPx(20), top, right - Util.dpToPx(10), bottom);
                        divider.draw(c);
                    }
                }
            }


        }
    }
}
