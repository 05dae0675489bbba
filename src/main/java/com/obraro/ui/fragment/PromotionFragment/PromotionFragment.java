/*
 * Shows a tabbed, filterable list of promotional activities and drives the flow of joining one.
 * After the view is created, the tab bar is built from the activities cached by KZGameCache and
 * the presenter is asked to fetch the list. The presenter's callbacks refill the adapter from that
 * cache and rebuild the tabs. Tapping an apply button stores the item and its row position, then
 * requests the activity content. That response either opens a form dialog whose submit leads to
 * the apply request, or goes straight to friend referral, deposit options or the apply request,
 * and the apply response redraws the chosen row and marks the host's result as OK.
 */
package com.obraro.ui.fragment.PromotionFragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ActivityFormInfo;
import com.obraro.object.ActivityInfo;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Deposit.DepositActivity;
import com.obraro.ui.FriendReferralActivity;
import com.obraro.ui.PromotionDetail.PromotionDetailActivity;
import com.obraro.ui.PromotionListActivity;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.custom.PromoActivityFormListDialog;
import com.obraro.util.Util;
import com.kzingsdk.core.ObraroException;
import com.kzingsdk.entity.ActivityContentResult;
import com.kzingsdk.entity.ActivityForm;
import com.kzingsdk.entity.ActivityItem;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.requests.ObraroRequestException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.Set;

import timber.log.Timber;

/**
 * Serves as the presenter's view and as the form dialog's listener; each request turns the loading
 * state on through isLoading and onLoading, and each callback turns it off with onFinishLoading.
 */
public class PromotionFragment extends AbsFragment<PromotionFragmentPresenter> implements PromoActivityFormListDialog.PromoActivityFormListener, PromotionFragmentContract.View {
    private ActivityItemListAdapter activityItemListAdapter;
    /**
     * Tab entries in tab order; index i matches TabLayout position i, which onTabSelected relies
     * on to look up the clicked type id.
     */
    private ArrayList<ActivityItem.ActivityType> activityTypeArrayList = new ArrayList<>();
    /**
     * Id of the added "all" tab; getFilterActivityList returns the unfiltered list when
     * clickedTypeId equals it.
     */
    private String ALL_TYPE_ID = "-1";
    /**
     * Type id of the tab last selected; reset to ALL_TYPE_ID each time the tabs are rebuilt.
     */
    private String clickedTypeId = "-1";

    private ViewBindings binding;
    /**
     * Filled with the window's display metrics at the end of onViewCreated.
     */
    DisplayMetrics displayMetrics = new DisplayMetrics();
    /**
     * When the selected activity's getActivityType id equals this, joining goes through the
     * deposit-option request instead of the apply request.
     */
    private final String ACT_TYPE_ID_DEPOSIT = "5002";

    /**
     * Form answers sent with the apply request; replaced by submit and cleared after a successful
     * apply.
     */
    private ArrayList<ActivityForm> paramActivityForm = new ArrayList<>();

    /**
     * Adapter position of the row whose apply button was last pressed, or -1; used to redraw only
     * that row after applying, and set back to -1 when applying fails.
     */
    private int selectedPromo = -1;
    /**
     * Activity being acted on; set on an apply click and replaced by the matching entry from the
     * apply response, which is null if its id is not in that list.
     */
    private ActivityInfo selectedActivityInfo;

    /**
     * Kept so the apply response can dismiss the form dialog that led to it.
     */
    private PromoActivityFormListDialog promoActivityFormListDialog;

    /**
     * Receives the raw list whenever a non-empty activity list arrives; it is called without a
     * null check, so it must be set before that response comes back.
     */
    OnPromotionDataListener listener;

    public void setSelectedActivityInfo(ActivityInfo selectedActivityInfo) {
        this.selectedActivityInfo = selectedActivityInfo;
    }

    public ActivityInfo getSelectedActivityInfo() {
        return selectedActivityInfo;
    }

    public void setOnPromotionDataListener(OnPromotionDataListener listener) {
        this.listener = listener;
    }

    @Override
    public PromotionFragmentPresenter createPresenter() {
        return new PromotionFragmentPresenter();
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // Returns no view for a dummy instance; onViewCreated returns early on the same check.
        if (isDummyInstance()) {
            return null;
        }

        // Inflates fragment_promotion through ViewBindings, whose constructor also registers the
        // progress bar as the loading view, and keeps the binding for later view lookups.
        return (binding = new ViewBindings(this, container, R.layout.fragment_promotion)).getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isDummyInstance()) {
            return;
        }

        // The adapter starts empty; rows are filled only by setContentList, from a tab selection
        // or a fetch callback.
        activityItemListAdapter = new ActivityItemListAdapter(getContext(), binding.activityListRecyclerView, new ArrayList<>());
        // Builds tabs from whatever activities are already cached, before the network request
        // returns.
        updateActivityTypeButtons();
        requestGetActivityListRx();

        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    }

    private void updateActivityTypeButtons() {
        // Resetting to the all id keeps clickedTypeId in step with the rebuilt tab bar, whose tab
        // at position 0 is the all entry.
        clickedTypeId = ALL_TYPE_ID;
        initActivityTypesArrays();
        updateActivityTypesContainer();
    }

    /**
     * Builds the tab list: one entry per distinct front type id, where the first occurrence wins.
     * The entries are sorted by display order, and the "all" entry is put first. Tabs are keyed by
     * getActivityFrontType, as getFilterActivityList matches.
     */
    private void initActivityTypesArrays() {
        // Cleared first so each rebuild starts from an empty list instead of appending to the
        // previous tabs.
        activityTypeArrayList.clear();
        Set<String> set = new LinkedHashSet<>(); //建立集合儲存有重複的值
        ArrayList<ActivityInfo> allActivityInfo = ActivityInfo.asList(KZGameCache.Client.getStoredActivities(getContext()));
        for (ActivityInfo activityItem : allActivityInfo) {
            String storedActTypeId = activityItem.getActivityFrontType().getActTypeId();
            if (set.contains(storedActTypeId)) {  //忽略掉已經判斷過的值
                continue;
            }
            set.add(storedActTypeId);
            activityTypeArrayList.add(activityItem.getActivityFrontType());
        }

        if (!activityTypeArrayList.isEmpty()) {
            // ArrayList.sort is stable, so types with equal display order keep the order in which
            // they were first seen in the cache.
            activityTypeArrayList.sort(Comparator.comparingInt(ActivityItem.ActivityType::getDisplayOrder));
        }

        ActivityItem.ActivityType allActivityType = new ActivityItem.ActivityType();
        allActivityType.setActTypeId(ALL_TYPE_ID);
        allActivityType.setActTypeName(getString(R.string.promotion_fragment_all_promotion));
        // Inserted after sorting, so the all tab is always at index 0 whatever the display orders
        // are.
        activityTypeArrayList.add(0, allActivityType);
    }

    private void updateActivityTypesContainer() {
        // Removes the old tabs so rebuilding after a fetch does not add a second set.
        binding.activityListTypeTabLayout.removeAllTabs();

        for (ActivityItem.ActivityType activityType : activityTypeArrayList) {
            TabLayout.Tab tab = binding.activityListTypeTabLayout.newTab();

            // 給提升類型的Tab
            TextView labelTextView = new TextView(getContext());
            // Each label gets 10dp of horizontal padding and 5dp of vertical padding, plus 5dp
            // side margins, converted to pixels by Util.dpToPx.
            int px10 = Util.dpToPx(10);
            int px5 = Util.dpToPx(5);
            labelTextView.setPadding(px10, px5, px10, px5);
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(px5, 0, px5, 0);
            labelTextView.setLayoutParams(layoutParams);

            String labelText = Util.convertV42TextToUppercase(activityType.getActTypeName());
            labelTextView.setText(labelText);
            // A color state list lets the label color follow the tab's selected state.
            labelTextView.setTextColor(ContextCompat.getColorStateList(context, R.color.color_text_tab_nav_selector));
            tab.setCustomView(labelTextView);
            binding.activityListTypeTabLayout.addTab(tab);
        }

        binding.activityListTypeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Tab position maps directly onto activityTypeArrayList because tabs were added in
                // list order; for example position 0 yields ALL_TYPE_ID and shows every cached
                // activity.
                clickedTypeId = activityTypeArrayList.get(position).getActTypeId();
                // Re-reads the cache on every selection instead of filtering what the adapter
                // currently holds.
                activityItemListAdapter.setContentList(getFilterActivityList(), binding.activityListEmptyView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private ArrayList<ActivityInfo> getFilterActivityList() {
        String clickedTypeId = this.clickedTypeId;
        // Wraps the cached activities in a new list, so the returned list can be handed to the
        // adapter without sharing the list that asList produced.
        ArrayList<ActivityInfo> fullActivityList = new ArrayList<>(ActivityInfo.asList(KZGameCache.Client.getStoredActivities(getContext())));
        if (clickedTypeId.equals(ALL_TYPE_ID)) { // 選取到的是 "全部"
            return fullActivityList;
        }
        ArrayList<ActivityInfo> filterActivityList = new ArrayList<>();
        // Keeps only items whose front type id equals the clicked id; for example with
        // clickedTypeId "7", an item of front type "7" stays and one of "3" is dropped, and if
        // nothing matches, the empty list makes the adapter show the empty view.
        for (ActivityInfo item : fullActivityList) {
            if (item.getActivityFrontType().getActTypeId().equals(clickedTypeId)) {
                filterActivityList.add(item);
            }
        }
        return filterActivityList;
    }

    private void requestGetActivityListRx() {
        // The result comes back later through getKZSdkActivitiesApiResponse or
        // getKZSdkActivitiesApiThrowable.
        getmPresenter().getKZSdkActivitiesApi(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 200 reloads the list, and it does so from the cache
        // without a new network fetch.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            getKZSdkActivitiesApiResponse(KZGameCache.Client.getStoredActivities(getContext()));
        }
    }

    /**
     * Java runs these field initializers after the super constructor returns, so each lookup
     * happens only once the base class has been given the layout id.
     */
    private class ViewBindings extends AbsViewBindings<PromotionListActivity> {
        final RecyclerView activityListRecyclerView = (RecyclerView) findViewById(R.id.activityListRecyclerView);
        final TextView activityListEmptyView = (TextView) findViewById(R.id.activityListEmptyView);
        final TabLayout activityListTypeTabLayout = (TabLayout) findViewById(R.id.activityListTypeTabLayout);

        ViewBindings(Fragment fragment, ViewGroup container, int layoutId) {
            super(fragment, container, layoutId);
            // Hands the progress bar to the fragment so its loading helpers have a view to show
            // and hide.
            PromotionFragment.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        }
    }

    @Override
    public void getKZSdkActivitiesApiResponse(ArrayList<ActivityItem> activityItems) {
        // An empty list leaves the current rows and tabs as they are and skips the listener, but
        // loading still ends.
        if (activityItems.size() > 0) {
            // Rows are drawn from the cache using the current clickedTypeId; the tab rebuild that
            // follows then resets the selection to the all tab.
            activityItemListAdapter.setContentList(getFilterActivityList(), binding.activityListEmptyView);
            updateActivityTypeButtons();
            listener.getData(activityItems);
        }
        onFinishLoading();
    }

    @Override
    public void getKZSdkActivitiesApiThrowable(String throwable, Throwable e) {
        // On failure the fragment still fills rows and tabs from the cache, so a failed fetch
        // falls back to the stored list.
        Timber.d(throwable + "::" + e.getMessage());
        activityItemListAdapter.setContentList(getFilterActivityList(), binding.activityListEmptyView);
        updateActivityTypeButtons();
        onFinishLoading();
    }

    @Override
    public void getKZSdkActivityContentApiResponse(ActivityContentResult activityContentResult) {
        // Loading ends first, because each branch below either shows UI or starts a new request
        // that turns loading back on.
        onFinishLoading();
        // A non-null form id other than "0" means the activity needs a form; the dialog's submit
        // then calls back into submit, which starts the apply request.
        if (activityContentResult.getFormId() != null && !activityContentResult.getFormId().equals("0")) {
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(PromoActivityFormListDialog.PARAM_ACT_FORMLIST, ActivityFormInfo.asList(activityContentResult.getActivityFormList()));
            bundle.putString(PromoActivityFormListDialog.PARAM_ACT_TITLE, activityContentResult.getFormTitle());
            bundle.putString(PromoActivityFormListDialog.PARAM_ACT_TITLE_TEXT_COLOR, activityContentResult.getFormTitleColor());
            bundle.putString(PromoActivityFormListDialog.PARAM_ACT_HEADER_TITLE, activityContentResult.getFormHeader());

            // The dialog is built from each form response's bundle, so it always shows the
            // form of the activity that was just requested.
            promoActivityFormListDialog = PromoActivityFormListDialog.newInstance(bundle);
            promoActivityFormListDialog.setPromoActivityFormListener(PromotionFragment.this);
            promoActivityFormListDialog.show(requireActivity().getSupportFragmentManager(), "dialog");
        } else {
            // Without a show label the activity is treated as not joinable; guests get no toast in
            // that case.
            if (TextUtils.isEmpty(getSelectedActivityInfo().getShow())) {
                if (!KZApplication.inGuestMode())
                    setToast(getResources().getString(R.string.promotion_not_eligible), false);
            } else {
                // The friend type is checked before canJoin, and among joinable activities the
                // deposit type goes to deposit options; a non-joinable activity of any other type
                // does nothing.
                if (isFriendPromo(getSelectedActivityInfo().getOriginalActTypeId())) {
                    intentToNextClass(FriendReferralActivity.class);
                } else if (getSelectedActivityInfo().canJoin()) {
                    if (getSelectedActivityInfo().getActivityType().getActTypeId().equals(ACT_TYPE_ID_DEPOSIT)) {
                        callDepositApi();
                    } else {
                        requestActivityApplyRx();
                    }
                }
            }
        }
    }

    private void callDepositApi() {
        // Turns loading on only if it is not already on, so a request made while loading does not
        // enter it again.
        if (!isLoading()) {
            onLoading();
        }
        getmPresenter().callKZSdkDepositOptionApi(requireContext());
    }

    private boolean isFriendPromo(String actTypeId) {
        // Exact, case-sensitive match on the original type id; a null id throws a
        // NullPointerException here.
        return actTypeId.equals("5009");
    }

    @Override
    public void getKZSdkActivityContentApiThrowable(String throwable, Throwable e) {
        Timber.d(throwable + "::" + e.getMessage());
        onFinishLoading();
    }

    private void requestActivityContentApi(Context context, ActivityInfo activityInfo) {
        if (!isLoading()) {
            onLoading();
        }
        // The answer reaches getKZSdkActivityContentApiResponse, which reads selectedActivityInfo,
        // so that field must be set before this call, as the apply click does.
        getmPresenter().getKZSdkActivityContentApi(context, activityInfo);
    }

    private void requestActivityApplyRx() {
        if (!isLoading()) {
            onLoading();
        }
        // Sends the selected activity with paramActivityForm as its form answers; submit fills
        // that list and a successful apply clears it.
        getmPresenter().getKZSdkApplyActivityApi(requireContext(), getSelectedActivityInfo(), paramActivityForm);
    }

    @Override
    public void getDepositOptionRxResponse(DepositOption depositOption) {
        // Loading ends before the app moves to the deposit screen with the fetched option.
        onFinishLoading();
        moveToDeposit(depositOption);
    }

    private void moveToDeposit(DepositOption depositOption) {
        // Puts the option as a Parcelable, with IS_CRYPTO false, into the fragment's intent, and
        // intentToNextClass then opens DepositActivity.
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DEPOSIT_OPTION", depositOption);
        bundle.putBoolean("IS_CRYPTO", false);
        intent.putExtras(bundle);
        intentToNextClass(DepositActivity.class);
    }

    /**
     * Linear search by act id against the current selection, returning the first match or null;
     * for example a selected id "12" against response ids "10" and "12" returns the second entry.
     */
    private ActivityInfo getActivityInfo(ArrayList<ActivityItem> activityItemList) {
        ActivityInfo obj = null;
        for (ActivityInfo activityItem : ActivityInfo.asList(activityItemList)) {
            if (activityItem.getActId().equals(getSelectedActivityInfo().getActId())) {
                obj = activityItem;
                break;
            }
        }
        return obj;
    }

    @Override
    public void getKZSdkApplyActivityApiResponse(ArrayList<ActivityItem> activityItemList) {
        // dismissAllowingStateLoss avoids an exception if the response arrives after the
        // fragment's state was saved.
        if (promoActivityFormListDialog != null) promoActivityFormListDialog.dismissAllowingStateLoss();
        // Replaces the selection with the fresh entry, so the redrawn row shows its updated show
        // label and canJoin state.
        setSelectedActivityInfo(getActivityInfo(activityItemList));
        setToast(getString(R.string.activity_detail_apply_success_msg), true);
        paramActivityForm.clear();
        // Marks the host activity's result as OK once an activity has been joined.
        requireActivity().setResult(Activity.RESULT_OK);

        if (activityItemListAdapter != null)
            activityItemListAdapter.notifyItemChanged(selectedPromo);
        onFinishLoading();
    }

    private void updateButtonState(AppCompatButton button, boolean enabled) {
        // A disabled button is dimmed to 40% opacity as well as made unclickable.
        button.setAlpha(enabled ? 1f : 0.4f);
        button.setEnabled(enabled);
    }

    @Override
    public void getKZSdkApplyActivityApiThrowable(String throwable, Throwable e) {
        // Clears the row marker so later binds stop overriding that row's button from the
        // selection.
        selectedPromo = -1;
        // Only ObraroRequestException carries a status code; any other failure just shows its
        // message as a toast.
        if (e instanceof ObraroRequestException) {
            ObraroRequestException obraroRequestException = (ObraroRequestException) e;
            int obraroStatusCode = obraroRequestException.getObraroStatusCode();
            // Codes for missing profile data required by the activity
            if (obraroStatusCode == 1935 ||
                    obraroStatusCode == 1936 ||
                    obraroStatusCode == 1937 ||
                    obraroStatusCode == 1938 ||
                    obraroStatusCode == 1939 ||
                    obraroStatusCode == 1940) {
                // The positive button puts GO_PROFILE in the intent, returns it as an OK result
                // and finishes the host; the neutral button only closes the dialog.
                CustomGeneralDialogFragment.getInstance()
                        .setDialogMessage(e.getMessage())
                        .removeBackGroundColor(true)
                        .setNeutralButton(getResources().getString(R.string.util_close), null)
                        .setPositiveButton(getResources().getString(R.string.util_set_it_now), () -> {
                            intent.putExtra("GO_PROFILE", true);
                            requireActivity().setResult(Activity.RESULT_OK, intent);
                            finish();
                        })
                        .show(requireActivity().getSupportFragmentManager());
            } else {
                setToast(e.getMessage(), false);
            }
        } else {
            setToast(e.getMessage(), false);
        }

        Timber.d(throwable + "::" + e.getMessage());
        onFinishLoading();
    }

    private class ActivityItemListAdapter extends PeasyRecyclerView.VerticalList<ActivityInfo> {

        ActivityItemListAdapter(@NonNull Context context, @Nullable RecyclerView recyclerView, @NonNull ArrayList<ActivityInfo> content) {
            super(context, recyclerView, content);
        }

        /**
         * Swaps in the list and shows either the recycler or the empty view; an empty list hides
         * the recycler and shows the empty view, and a null empty view is skipped.
         */
        void setContentList(ArrayList<ActivityInfo> list, TextView emptyListView) {
            super.setContent(list);
            getRecyclerView().setVisibility(isEmpty() ? View.GONE : View.VISIBLE);
            if (emptyListView != null) {
                emptyListView.setVisibility(isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onItemClick(View view, int position, int viewType, ActivityInfo item, PeasyViewHolder holder) {
            if (item == null) {
                return;
            }

            // A row tap hands the fragment, its intent and the item to KZApplication; a null item
            // is ignored.
            KZApplication.performPromotionClickAction(PromotionFragment.this, intent, item);
        }

        @Override
        protected void configureRecyclerView(@NonNull RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Existing decorations are cleared before this one is added, so configuring again does
            // not stack the offsets.
            super.resetItemDecorations();
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Each row gets 10dp of space above it, and the last row also gets 60dp below
                    // it.
                    int position = getChildAdapterPosition(view);
                    outRect.top = Util.dpToPx(10);
                    if (position == getLastItemIndex()) {
                        outRect.bottom = Util.dpToPx(60);
                    }
                }
            });
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view;
            // Every row is inflated from viewholder_promotion_list_item and wrapped in an
            // ActivityViewHolder.
            view = inflater.inflate(R.layout.viewholder_promotion_list_item, parent, false);
            return new ActivityViewHolder(view);
        }

        @Override
        protected int getItemViewType(int position, ActivityInfo item) {
            // All rows share one view type.
            return ActivityItemListAdapter.ActivityViewHolder.VIEWTYPE_CONTENT;
        }

        @Override
        protected void onBindViewHolder(Context context, @NonNull PeasyViewHolder holder, int position, ActivityInfo item) {
            // Binding depends on the holder class: the ActivityViewHolder path sets the name, type
            // label and banner, and hides the time and hot labels.
            if (holder.isInstance(ActivityViewHolder.class)) {
                if (item == null) {
                    return;
                }
                ActivityItemListAdapter.ActivityViewHolder activityViewHolder = (ActivityItemListAdapter.ActivityViewHolder) holder;
                activityViewHolder.activityItemListName.setText(item.getActName());
                activityViewHolder.activityItemTimeContainer.setVisibility(View.GONE);

                activityViewHolder.activityTypeLabel.setImageResource(getActivityTypeLabel(item));
                activityViewHolder.hotActivityTypeLabel.setVisibility(View.GONE);

                Timber.d("Promotion Banner:" + KZApplication.getClientInstantInfo().getResourceDomain() + "/" + item.getCover());
                // The banner URL is the resource domain, a slash, then the cover path; for example
                // a cover of images/a.png gives <domain>/images/a.png.
                ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + "/" + item.getCover(), activityViewHolder.activityItemListBanner, ImageLoaderOptions.forPromoBanner(getContext()), new ActivityItemBannerImageLoadingClass());
            } else if (holder.isInstance(ActivityViewHolderB54.class)) {
                ActivityItemListAdapter.ActivityViewHolderB54 activityViewHolder = (ActivityItemListAdapter.ActivityViewHolderB54) holder;
                ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + "/" + item.getCover(), activityViewHolder.activityItemListBanner, ImageLoaderOptions.forPromoBanner(getContext()), new ActivityItemBannerImageLoadingClass());

                // The referral button counts as hidden when the referral domain is null or empty.
                boolean isFriendButtonHidden = TextUtils.isEmpty(KZApplication.getClientInstantInfo().getAppFriendReferralDomain()) || KZApplication.getClientInstantInfo().getAppFriendReferralDomain().equals("");

                if (isFriendPromo(item.getOriginalActTypeId())) {
                    // For the friend type, INVISIBLE hides the button but keeps its space in the
                    // row.
                    activityViewHolder.btnApplyNow.setVisibility(isFriendButtonHidden ? View.INVISIBLE : View.VISIBLE);
                }

                activityViewHolder.btnApplyNow.setText(item.getShow());
                // A friend activity always gets a disabled button here, whatever canJoin returns.
                updateButtonState(activityViewHolder.btnApplyNow, item.canJoin() && !isFriendPromo(item.getOriginalActTypeId()));

                // For the row last applied, the selection overrides the item: its show label, or a
                // verifying string when the selection is null.
                if (selectedPromo > -1 && selectedPromo == position) {
                    activityViewHolder.btnApplyNow.setText((getSelectedActivityInfo() != null) ? getSelectedActivityInfo().getShow() : getString(R.string.activity_detail_cs_verifying));
                    updateButtonState(activityViewHolder.btnApplyNow, getSelectedActivityInfo().canJoin());
                }

                activityViewHolder.btnReadMore.setOnClickListener(v -> {
                    // Blanking the content changes the listed item itself, then the item is sent
                    // as Gson JSON in EXTRA_ACTIVITY_ITEM and the host opens the detail screen
                    // with request code 9.
                    item.setContent("");
                    bundle.putString("EXTRA_ACTIVITY_ITEM", new Gson().toJson(item));
                    intent.putExtras(bundle);
                    intent.setClass(getActivity(), PromotionDetailActivity.class);
                    getActivity().startActivityForResult(intent, 9);
                });

                activityViewHolder.btnApplyNow.setOnClickListener(v -> {
                    // A guest gets a login prompt and no request is made.
                    if (KZApplication.inGuestMode()) {
                        Util.showRequestLoginDialog(requireActivity());
                        return;
                    }

                    // Position and item are stored before the content request because its response
                    // reads both.
                    selectedPromo = position;
                    setSelectedActivityInfo(item);
                    requestActivityContentApi(requireContext(), item);
                });
            }
        }

        private int getActivityTypeLabel(ActivityInfo item) {
            // Maps the type name to a label drawable by exact match; any other name leaves the
            // result at 0.
            int resId = 0;
            String value = item.getActivityType().getActTypeName();
            switch (value) {
                case "最新":
                    resId = R.drawable.img_promotion_label_new;
                    break;
                case "限时":
                    resId = R.drawable.img_promotion_label_limited;
                    break;
                case "新人":
                    resId = R.drawable.img_promotion_label_newbie;
                    break;
                case "日常":
                    resId = R.drawable.img_promotion_label_daily;
                    break;
            }

            return resId;
        }

        private String getImageLink(ActivityInfo item) {
            // Builds the front-type image path under the resource domain; for example type id 12
            // ends in fronttype_12.png.
            Timber.d("Promotion link >>> " + KZApplication.getClientInstantInfo().getResourceDomain() + "/images/custom/customP21/activity/fronttype_" + item.getActivityType().getActTypeId() + ".png");
            return KZApplication.getClientInstantInfo().getResourceDomain() + "/images/custom/customP21/activity/fronttype_" + item.getActivityType().getActTypeId() + ".png";
        }

        /**
         * Holder for the row layout inflated in onCreateViewHolder, caching its banner, texts and
         * labels.
         */
        private class ActivityViewHolder extends PeasyContentViewHolder {
            private final ImageView activityItemListBanner;
            private final TextView activityItemTime;
            private final TextView activityItemListName;
            private final ImageView activityTypeLabel;
            private final ImageView hotActivityTypeLabel;
            private final LinearLayout activityItemTimeContainer;

            private ActivityViewHolder(@NonNull View itemView) {
                super(itemView);
                activityItemListBanner = itemView.findViewById(R.id.activityItemListBanner);
                activityItemTime = itemView.findViewById(R.id.activityItemTime);
                activityItemListName = itemView.findViewById(R.id.activityItemListName);
                activityTypeLabel = itemView.findViewById(R.id.activityTypeLabel);
                hotActivityTypeLabel = itemView.findViewById(R.id.hotActivityTypeLabel);
                activityItemTimeContainer = itemView.findViewById(R.id.activityItemTimeContainer);
            }
        }

        /**
         * Holder for a row with a banner and read-more and apply buttons, all of which
         * onBindViewHolder sets up.
         */
        private class ActivityViewHolderB54 extends PeasyContentViewHolder {
            private final ImageView activityItemListBanner;
            private final AppCompatButton btnReadMore;
            private final AppCompatButton btnApplyNow;

            private ActivityViewHolderB54(@NonNull View itemView) {
                super(itemView);
                activityItemListBanner = itemView.findViewById(R.id.activityItemListBanner);
                btnReadMore = itemView.findViewById(R.id.btnReadMore);
                btnApplyNow = itemView.findViewById(R.id.btnApplyNow);
            }
        }

        /**
         * Sets FIT_XY on the target ImageView when loading starts, fails or completes, so the
         * banner is stretched to fill its view at each of those stages.
         */
        private class ActivityItemBannerImageLoadingClass implements ImageLoadingListener {

            @Override
            public void onLoadingStarted(String imageUri, View view) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                if (view instanceof ImageView) {
                    ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (view instanceof ImageView) {
                    final ImageView image = (ImageView) view;
                    if (imageUri.isEmpty()) {
                        image.setScaleType(ImageView.ScaleType.FIT_XY);
                    } else {
                        image.setScaleType(ImageView.ScaleType.FIT_XY);
                    }
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        }
    }

    @Override
    public void submit(ArrayList<ActivityForm> activityForms) {
        // Stores the dialog's answers, then applies at once for selectedActivityInfo; the dialog
        // is dismissed only by the apply response.
        paramActivityForm = activityForms;
        requestActivityApplyRx();
    }

    /**
     * Called with each non-empty activity list the presenter fetches.
     */
    public interface OnPromotionDataListener {
        void getData(ArrayList<ActivityItem> activityItemList);
    }
}
