/*
 * Lists the user's social accounts from the application's main page info. Each row shows the
 * platform name, an icon when a matching drawable exists, and whether the account is bound. When
 * the screen is opened with the IntentFromLoginActivity extra set, it hides the up button and
 * ignores back presses. The presenter and contract add no behaviour.
 */
package com.obraro.ui.SocialBind;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivitySocialBindBinding;
import com.obraro.obraro.databinding.ViewholderUserProfileListItemBinding;
import com.obraro.util.DisplayUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.SocialAccount;

import java.util.ArrayList;

public class SocialBindActivity extends AbsActivity<SocialBindPresenter> implements SocialBindContract.View {

    private ActivitySocialBindBinding binding;

    @Override
    protected void findViewByID() {
        binding = ActivitySocialBindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupActionBar();
        // The adapter is not kept in a field; it is given the recycler view and the account list
        // when it is built.
        new SocialBindListAdapter(this, binding.accountDetailRecyclerView, KZApplication.getMainPageInfo().getSocialAccounts());

    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Up is turned on first and then off again for the login flow, so only screens opened
            // from elsewhere show it.
            if (isIntentFromLoginActivity()) {
                actionBar.setDisplayHomeAsUpEnabled(false);
            }
        }
    }

    public boolean isIntentFromLoginActivity() {
        // With no extras at all, the screen counts as not coming from login. With extras but no
        // such key, Bundle.getBoolean also gives false.
        if (getIntent().getExtras() == null) {
            return false;
        } else {
            return getIntent().getExtras().getBoolean("IntentFromLoginActivity");
        }
    }

    @Override
    public void onBackPressed() {
        // Ignoring back here, together with the hidden up button, keeps the user on this screen
        // when it was reached from login.
        if (isIntentFromLoginActivity()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.userprofile_label_media_binding);
    }

    /**
     * Binds each SocialAccount to a user-profile list row; every row uses the same view type.
     */
    private class SocialBindListAdapter extends PeasyRecyclerView.VerticalList<SocialAccount>{

        public SocialBindListAdapter(Context context, RecyclerView recyclerView, ArrayList<SocialAccount> arrayList) {
            super(context, recyclerView, arrayList);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new SocialBindViewHolder(ViewholderUserProfileListItemBinding.inflate(inflater, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, SocialAccount item) {
            if (item != null) {
                SocialBindViewHolder socialBindViewHolder = (SocialBindViewHolder) holder;

                // The icon is found by name, so platform "facebook" looks up
                // ic_social_media_facebook. A result of 0 counts as no drawable and hides the icon
                // instead of showing an empty image.
                String accountType = item.getPlatform();
                int resId = Util.getDrawableResId(SocialBindActivity.this, "ic_social_media_" + accountType);
                socialBindViewHolder.binding.accountDetailListName.setText(DisplayUtil.capitalize(accountType));
                if (resId != 0) {
                    socialBindViewHolder.binding.userProfileContentIcon.setImageResource(resId);
                    socialBindViewHolder.binding.userProfileContentIcon.setVisibility(View.VISIBLE);
                } else {
                    socialBindViewHolder.binding.userProfileContentIcon.setVisibility(View.GONE);
                }

                // Bound accounts show the bound label with no arrow; unbound ones show the
                // not-bound label and the arrow.
                if (item.isIsbind()) {
                    socialBindViewHolder.binding.accountDetailListContent.setText(SocialBindActivity.this.getString(R.string.userprofile_is_bind));
                    socialBindViewHolder.binding.accountDetailListArrow.setVisibility(View.GONE);
                } else {
                    socialBindViewHolder.binding.accountDetailListContent.setText(SocialBindActivity.this.getString(R.string.userprofile_is_not_bind));
                    socialBindViewHolder.binding.accountDetailListArrow.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        protected int getItemViewType(int position, SocialAccount item) {
            return 0;
        }

        /**
         * Keeps the inflated row binding so onBindViewHolder can reach the row's views without
         * looking them up again.
         */
        private class SocialBindViewHolder extends PeasyViewHolder {

            ViewholderUserProfileListItemBinding binding;

            SocialBindViewHolder(ViewholderUserProfileListItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
