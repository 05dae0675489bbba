/*
 * Runs a tabbed inbox screen with up to five lists (messages, announcements, events, news and
 * maintenance notices), each shown by its own MessageListFragment in a ViewPager. Setup builds all
 * five tabs and asks the presenter for news categories. Only when that request answers, with
 * success or failure, does it decide which pages to keep, attach the pager and load the first
 * message page and client info. Presenter callbacks come back through the get...Response methods,
 * which update the local lists, the per-tab check-box maps and the red-dot badges, and write
 * announcement and event lists back to KZApplication's shared client info. Edit mode, a cross
 * button and a snackbar control batch read and delete, and selectedPosition decides which tab's
 * list and map each action uses.
 */
package com.obraro.ui.MessageList;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkMessagesApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityMessageBinding;
import com.obraro.obraro.databinding.ViewholderTabAnnouncementBinding;
import com.obraro.object.CategoryNewsInfo;
import com.obraro.object.MarqueeActivityInfo;
import com.obraro.object.MessageInfo;
import com.obraro.object.PlatformMaintenanceInfo;
import com.obraro.ui.MessageListDetail.MessageListDetailActivity;
import com.obraro.ui.custom.CollapsibleMessageViewLayout;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.custom.MarqueeAnnouncementInfo;
import com.obraro.util.Util;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.GetMessageListResult;
import com.kzingsdk.entity.GetNewsCategoryResult;
import com.kzingsdk.entity.MarqueeActivity;
import com.kzingsdk.entity.MarqueeAnnouncement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import timber.log.Timber;

/**
 * Serves as the presenter's view, as the listener for the collapsible editor bar's cancel, read
 * and edit buttons, and as a page-change listener whose three callbacks do nothing; tab selection
 * is handled by the listener added in setupMsgListAdapter instead.
 */
public class MessageListActivity extends AbsActivity<MessageListPresenter> implements MessageListContract.View, CollapsibleMessageViewLayout.OnItemClickActionListener, ViewPager.OnPageChangeListener {

    private ActivityMessageBinding binding;

    /**
     * Last message page returned by the presenter; its unread count is the base from which the
     * message badge is recomputed after reads and deletes, so those callbacks expect it to be set.
     */
    public GetMessageListResult messageListResult;
    /**
     * Accumulated message pages, replaced on a first load and extended on later pages, then kept
     * sorted by descending numeric id.
     */
    private ArrayList<MessageInfo> messageList = new ArrayList<>();
    /**
     * Local lists for the announcement and event tabs; they are refilled from the shared client
     * info, pruned on delete and written back to it.
     */
    private ArrayList<MarqueeAnnouncementInfo> marqueeAnnouncementInfo = new ArrayList<>();
    private ArrayList<MarqueeActivityInfo> marqueeActivitiesInfo = new ArrayList<>();

    /**
     * Tick state per message id, where true means ticked. Keys are only added by
     * initCheckBoxState, so ticking an id that was never seeded leaves the map unchanged.
     */
    public HashMap<String, Boolean> checkBoxState = new HashMap<>();
    /**
     * Same scheme for announcement and event ids, seeded from the shared client info in
     * getClientInfoResponse.
     */
    public HashMap<String, Boolean> announcementCheckBoxState = new HashMap<>();
    public HashMap<String, Boolean> activityCheckBoxState = new HashMap<>();

    /**
     * Date window sent with every message request; initStartEndDate fixes it during setup, before
     * any request is made.
     */
    private Calendar startDateCalendar = Calendar.getInstance();
    private Calendar endDateCalendar = Calendar.getInstance();

    /**
     * isEditMode tracks whether the bottom editor bar is expanded, and xButtonOn tracks whether
     * the toolbar shows the cross and the select-all item. The two are separate: back leaves edit
     * mode first and clears the cross on a second press.
     */
    public boolean isEditMode = false;
    public boolean xButtonOn = false;
    /**
     * Index of the selected tab, which is also the pager page; the is...Selected checks compare
     * against it.
     */
    private int selectedPosition = 0;

    /**
     * All five fragments are created once in setupMsgListFragments, and pages that are not shown
     * still exist, so backToNormal can notify every one.
     */
    private MessageListFragment messageListFragment, announcementListFragment, newsListFragment, eventListFragment, maintenanceListFragment;
    /**
     * Badge views taken from the custom tab views; only the first three tabs have badges.
     */
    private TextView messageDot, announcementDot, eventDot;

    /**
     * Intent extra that, when true, opens the screen on the announcement tab.
     */
    public static String IS_SHOW_ANNOUNCEMENT_LIST = "IS_SHOW_ANNOUNCEMENT_LIST";
    /**
     * Page size: each message request asks for 20 items, and pagingCount holds the offset of the
     * latest request.
     */
    private final int pagingRequest = 20;
    private int pagingCount = 0;

    /**
     * Current batch-action snackbar; each show method replaces it, and several paths dismiss it
     * when the selection ends.
     */
    Snackbar snackbar;
    /**
     * Pages actually shown, in tab order; the list stays empty until setupMsgListAdapter runs, and
     * refreshList uses that as its readiness check.
     */
    private ArrayList<MessageListFragment> fragments = new ArrayList<>();

    /**
     * Fixes the tab order: customiseMsgTypeTabLayout adds one tab per constant in this order, and
     * the tab removals in setupMsgListAdapter rely on event, news and maintenance being the last
     * three.
     */
    public enum MsgType {
        NORMAL_TITLE, ANNOUNCEMENT_TITLE, EVENT_TITLE, NEWS_TITLE, MAINTENANCE_TITLE;

        /**
         * Maps each constant to its label string resource; the switch handles all five, so -1 is
         * not returned for any of them.
         */
        public int getTitle() {
            switch (this) {
                case NORMAL_TITLE:
                    return R.string.message_list_normal_title;
                case ANNOUNCEMENT_TITLE:
                    return R.string.message_list_announcement_title;
                case EVENT_TITLE:
                    return R.string.message_list_event_title;
                case NEWS_TITLE:
                    return R.string.message_list_news_title;
                case MAINTENANCE_TITLE:
                    return R.string.message_list_maintenance_title;
            }
            return -1;
        }
    }

    @Override
    public void cancelAction() {
        getSupportActionBar().setHomeAsUpIndicator(null);
        xButtonOn = false;
        if (messageListFragment.getMessageListAdapter() != null) {
            changeToEditMode(false);
        } else if (announcementListFragment.getMessageListAdapter() != null) {
            changeToEditMode(false);
        } else if (eventListFragment.getMessageListAdapter() != null) {
            changeToEditMode(false);
        }
    }

    @Override
    public void readAction() {
        if (isMsgListSelected()) {
            readAllMessageRx();
            messageListFragment.getAdapterNotifyDataSetChanged();
        } else if (isAnnouncementListSelected()) {
            readAllAnnouncementRx();
            announcementListFragment.getAdapterNotifyDataSetChanged();
        } else if (isEventListSelected()) {
            readAllActivityRx();
            eventListFragment.getAdapterNotifyDataSetChanged();
        }
    }

    @Override
    public void editAction() {
        changeState();
        changeToEditMode(!isEditMode);
    }

    @Override
    protected void findViewByID() {
        binding = ActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView(binding.progressBarContainer.progressBar);
        binding.messageListEditorContainer.collapse();
        binding.msgTypeTabLayout.setVisibility(View.GONE);
        customiseMsgTypeTabLayout();
        initStartEndDate();
        setupBottomToolBar();
        setupMsgListFragments();
        updateAnnouncementCount(KZApplication.getClientInstantInfo().getMarqueeAnnouncementUnreadCount());
        updateEventCount(KZApplication.getClientInstantInfo().getMarqueeActivityUnreadCount());
        requestGetNewsCategory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshList();
    }

    /**
     * Counts events in the shared client info list whose status and unread flags are both "1"; the
     * event badge is recomputed from this count.
     */
    private int getActivityCount() {
        int activityCount = 0;
        for (MarqueeActivity score : KZApplication.getClientInstantInfo().getMarqueeActivityList()) {

            if (score.getStatus().equals("1")
                    && score.getUnread().equals("1")) {
                activityCount++;
            }
        }
        return activityCount;
    }

    /**
     * Same count for announcements, used to recompute the announcement badge.
     */
    private int getAnnouncementCount() {
        int announcementCount = 0;
        for (MarqueeAnnouncement score : KZApplication.getClientInstantInfo().getMarqueeAnnouncementList()) {

            if (score.getStatus().equals("1")
                && score.getUnread().equals("1")) {
                announcementCount++;
            }
        }
        return announcementCount;
    }

    /**
     * fragments is filled only by setupMsgListAdapter, so calls before that do nothing;
     * setupMsgListAdapter calls this itself for the first load.
     */
    private void refreshList() {
        if (!fragments.isEmpty()) {
            requestGetMessageListRx(true);
            mPresenter.getClientInfo(this);
        }
    }

    /**
     * The null checks mean repeated calls keep the existing fragment instances.
     */
    private void setupMsgListFragments() {
        if (messageListFragment == null) {
            messageListFragment = new MessageListFragment();
            messageListFragment.setTitle(getResources().getString(R.string.message_list_normal_title));
        }
        if (announcementListFragment == null) {
            announcementListFragment = new MessageListFragment();
            announcementListFragment.setTitle(getResources().getString(R.string.message_list_announcement_title));
        }
        if (eventListFragment == null) {
            eventListFragment = new MessageListFragment();
            eventListFragment.setTitle(getResources().getString(R.string.message_list_event_title));
        }
        if (newsListFragment == null) {
            newsListFragment = new MessageListFragment();
            newsListFragment.setNews(true);
            newsListFragment.setTitle(getResources().getString(R.string.message_list_news_title));
        }
        if (maintenanceListFragment == null) {
            maintenanceListFragment = new MessageListFragment();
            maintenanceListFragment.setMaintenance(true);
            maintenanceListFragment.setTitle(getResources().getString(R.string.message_list_maintenance_title));
        }
    }

    /**
     * Keeps only the pages that have content and removes the matching tabs, so that tab index
     * equals page index. Removals count from the end and run in the order event, news,
     * maintenance. Example with five tabs and no events or news: the count is 5, so index 2
     * (event) is removed; the count is then 4, so index 2 (now news) is removed; maintenance
     * stays, at index 2. Messages and announcements are always kept.
     */
    private void setupMsgListAdapter() {
        fragments.add(messageListFragment);
        fragments.add(announcementListFragment);

        if (!filterMarqueeActivityList().isEmpty()) {
            fragments.add(eventListFragment);
        } else {
            binding.msgTypeTabLayout.removeTabAt(binding.msgTypeTabLayout.getTabCount() - 3);
        }
        if (!KZApplication.getNewsCategories().isEmpty()) {
            fragments.add(newsListFragment);
        } else {
            binding.msgTypeTabLayout.removeTabAt(binding.msgTypeTabLayout.getTabCount() - 2);
        }
        // Maintenance notices are shown only when the client info flag is the string "true".
        if (KZApplication.getClientInstantInfo().getPlayerMaintenanceNoticeMobile().equals("true")) {
            fragments.add(maintenanceListFragment);
        } else {
            binding.msgTypeTabLayout.removeTabAt(binding.msgTypeTabLayout.getTabCount() - 1);
        }

        // With four or five pages the tab strip switches to scrollable mode.
        if (fragments.size() > 3) {
            binding.msgTypeTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
        binding.msgTypeTabLayout.setVisibility(View.VISIBLE);

        MsgListViewPagerAdapter adapter = new MsgListViewPagerAdapter(getSupportFragmentManager());
        adapter.setFragments(fragments);
        binding.msgListViewPager.setAdapter(adapter);
        binding.msgListViewPager.setPagingEnabled(false);
        // Keeps every page alive, so each fragment stays attached while this activity calls notify
        // on the ones that are off screen.
        binding.msgListViewPager.setOffscreenPageLimit(fragments.size());
        binding.msgListViewPager.addOnPageChangeListener(this);
        // Tab taps drive the pager. The listener ends any selection mode, rebuilds the menu, and
        // refreshes announcement or event data from the shared client info before it switches
        // pages.
        binding.msgTypeTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (xButtonOn) {
                    backToNormal();
                }
                // getSelectedTabPosition returns -1 when no tab is selected; that case falls back
                // to the first page.
                int position = binding.msgTypeTabLayout.getSelectedTabPosition() == -1 ? 0 : binding.msgTypeTabLayout.getSelectedTabPosition();
                invalidateOptionsMenu();
                // selectedPosition has to be updated before the is...Selected checks below,
                // because they read it.
                selectedPosition = position;
                if (isAnnouncementListSelected()) {
                    // Replaces the local list with the status "1" subset of the shared client
                    // info, so the tick lookups work on what the tab shows.
                    marqueeAnnouncementInfo = MarqueeAnnouncementInfo.asList(filterMarqueeAnnouncementList());
                    announcementListFragment.setAnnouncementList(marqueeAnnouncementInfo, false, true);
                } else if (isEventListSelected()) {
                    marqueeActivitiesInfo = MarqueeActivityInfo.asList(filterMarqueeActivityList());
                    eventListFragment.setEventList(marqueeActivitiesInfo, false, true);
                }

                // Passing false turns off the page-change animation.
                binding.msgListViewPager.setCurrentItem(position, false);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });

        // Index 1 is always announcements because the first two pages are never removed.
        if (getIntent().getExtras() != null
            && getIntent().getExtras().getBoolean(IS_SHOW_ANNOUNCEMENT_LIST, false)) {
            TabLayout.Tab tab = binding.msgTypeTabLayout.getTabAt(1);
            if (tab != null) {
                tab.select();
            }
        }

        // Loads the first message page and the client info now that the pages exist.
        refreshList();
    }

    /**
     * Keeps only announcements whose status is "1"; the tab list and its id lookups use this
     * filtered set.
     */
    private ArrayList<MarqueeAnnouncement> filterMarqueeAnnouncementList() {
        ArrayList<MarqueeAnnouncement> marqueeAnnouncements = new ArrayList<>();
        for (MarqueeAnnouncement score : KZApplication.getClientInstantInfo().getMarqueeAnnouncementList()) {
            if (score.getStatus().equals("1")) {
                marqueeAnnouncements.add(score);
            }
        }
        return marqueeAnnouncements;
    }

    /**
     * Same filter for events; an empty result also removes the event tab in setupMsgListAdapter.
     */
    private ArrayList<MarqueeActivity> filterMarqueeActivityList() {
        ArrayList<MarqueeActivity> marqueeActivities = new ArrayList<>();
        for (MarqueeActivity score : KZApplication.getClientInstantInfo().getMarqueeActivityList()) {
            if (score.getStatus().equals("1")) {
                marqueeActivities.add(score);
            }
        }
        return marqueeActivities;
    }

    /**
     * Builds one custom tab view per MsgType and keeps the badge views of the first three types
     * for the update...Count methods.
     */
    private void customiseMsgTypeTabLayout() {
        for (MsgType msgType : MsgType.values()) {
            TabLayout.Tab tab = binding.msgTypeTabLayout.newTab();
            ViewholderTabAnnouncementBinding tabWidgetView = ViewholderTabAnnouncementBinding.inflate(getLayoutInflater());

            if (msgType.equals(MsgType.NORMAL_TITLE)) {
                messageDot = tabWidgetView.reddot;
            } else if (msgType.equals(MsgType.ANNOUNCEMENT_TITLE)) {
                announcementDot = tabWidgetView.reddot;
            } else if (msgType.equals(MsgType.EVENT_TITLE)) {
                eventDot = tabWidgetView.reddot;
            }

            tab.setCustomView(tabWidgetView.getRoot());
            tabWidgetView.label.setText(msgType.getTitle());
            binding.msgTypeTabLayout.addTab(tab);
        }
    }

    /**
     * Shows the count in the red dot and hides the dot when the count is zero.
     */
    public void updateMessageCount(int count) {
        messageDot.setText(String.valueOf(count));
        messageDot.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    public void updateAnnouncementCount(int count) {
        announcementDot.setText(String.valueOf(count));
        announcementDot.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    public void updateEventCount(int count) {
        eventDot.setText(String.valueOf(count));
        eventDot.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.message_list_title2);
    }

    @Override
    public MessageListPresenter createPresenter() {
        return new MessageListPresenter();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Pager adapter over the shared fragments list; setFragments stores the list reference itself,
     * so getCount follows the activity's list.
     */
    private static class MsgListViewPagerAdapter extends FragmentPagerAdapter {
        private ArrayList<MessageListFragment> fragments = new ArrayList<>();

        private MsgListViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments.get(position).getTitle();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        private void setFragments(ArrayList<MessageListFragment> fragments) {
            this.fragments = fragments;
        }
    }

    /**
     * The start is a fixed day at 00:00:00 and the end is the current day at 23:59:59, set once
     * when the screen is built. The first set call fixes only the date, and the second one sets
     * its time.
     */
    private void initStartEndDate() {
        startDateCalendar.set(2010, Calendar.JANUARY, 1);
        startDateCalendar.set(startDateCalendar.get(Calendar.YEAR), startDateCalendar.get(Calendar.MONTH), startDateCalendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        endDateCalendar.set(endDateCalendar.get(Calendar.YEAR), endDateCalendar.get(Calendar.MONTH), endDateCalendar.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
    }

    private void setupBottomToolBar() {
        binding.messageListEditorContainer.setOnItemClickActionListener(this);
    }

    @Override
    public void onBackPressed() {
        if (isEditMode) {
            changeToEditMode(false);
        } else {
            if (!xButtonOn) {
                super.onBackPressed();
            } else {
                backToNormal();
            }
        }
    }

    /**
     * Swaps the up arrow for a cross icon and rebuilds the menu, so onCreateOptionsMenu shows
     * select-all instead of the more icon.
     */
    private void changeState() {
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_cross);

        //tint drawable with the toolbar title color
        drawable.setTint(getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_toolbar_title)));
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        xButtonOn = true;
        invalidateOptionsMenu();
    }

    /**
     * Leaves selection mode on every tab: it unticks all three maps and refreshes all five
     * fragments, not just the current one.
     */
    private void backToNormal() {
        xButtonOn = false;
        if (snackbar != null) {
            snackbar.dismiss();
        }
        invalidateOptionsMenu();
        getSupportActionBar().setHomeAsUpIndicator(null);
        updateCheckBoxState(false);
        updateAnnouncementsCheckBoxState(false);
        updateActivitiesCheckBoxState(false);
        messageListFragment.getAdapterNotifyDataSetChanged();
        announcementListFragment.getAdapterNotifyDataSetChanged();
        eventListFragment.getAdapterNotifyDataSetChanged();
        newsListFragment.getAdapterNotifyDataSetChanged();
        maintenanceListFragment.getAdapterNotifyDataSetChanged();
    }

    public boolean isMsgListSelected() {
        return selectedPosition == 0 && messageListFragment != null;
    }

    public boolean isAnnouncementListSelected() {
        return selectedPosition == 1 && announcementListFragment != null;
    }

    /**
     * Position 2 is the event page only when the event fragment was added; otherwise it holds news
     * or maintenance and this returns false. Tabs 3 and 4 have no check of their own, so actions
     * keyed on these three methods do nothing there.
     */
    public boolean isEventListSelected() {
        return selectedPosition == 2 && eventListFragment != null && fragments.contains(eventListFragment);
    }

    /**
     * Sends the ids ticked on the current tab to the presenter; the result arrives in
     * getKZSdkDeleteMessageApiResponse or in the throwable callback.
     */
    private void requestDeleteMessageRx() {
        if (isLoading()) {
            onFinishLoading();
        } else {
            onLoading();
        }
        getmPresenter().getKZSdkDeleteMessageApi(this, getCheckedMessageIds());
    }

    private void requestDeleteAnnouncementRx() {
        if (isLoading()) {
            onFinishLoading();
        } else {
            onLoading();
        }
        getmPresenter().getKZSdkDeleteAnnouncementApi(this, getCheckedMessageIds());
    }

    /**
     * Uses the announcement delete call; getKZSdkDeleteAnnouncementApiResponse then prunes the
     * event list when the event tab is selected.
     */
    private void requestDeleteActivityRx() {
        if (isLoading()) {
            onFinishLoading();
        } else {
            onLoading();
        }
        getmPresenter().getKZSdkDeleteAnnouncementApi(this, getCheckedMessageIds());
    }

    /**
     * Records one tick change. On a tick it rebuilds the snackbar from every ticked id found in
     * messageList, while an untick changes only the map and leaves any shown snackbar as it is.
     * Example: with ids 3 and 7 ticked and 7 not in messageList, the snackbar's read action gets
     * only message 3.
     */
    public void updateCheckBoxState(MessageInfo messageInfo, boolean isChecked) {
        if (checkBoxState.containsKey(messageInfo.getId()))
            checkBoxState.put(messageInfo.getId(), isChecked);

        if (isChecked) {
            ArrayList<MessageInfo> selectedMessageInfoList = new ArrayList<>();

            for (HashMap.Entry<String, Boolean> entry : checkBoxState.entrySet()) {
                if (entry.getValue()) {
                    for (MessageInfo msgInfo : messageList) {
                        if (msgInfo.getId().equals(entry.getKey())) {
                            selectedMessageInfoList.add(msgInfo);
                            break;
                        }
                    }
                }
            }
            showSnackBar(selectedMessageInfoList);
        }
    }

    /**
     * Same flow for announcements; position is carried through the snackbar to readAnnouncementRx.
     */
    public void updateAnnouncementCheckBoxState(MarqueeAnnouncementInfo marqueeAnnouncementInfo, boolean isChecked, int position) {
        if (announcementCheckBoxState.containsKey(marqueeAnnouncementInfo.getId()))
            announcementCheckBoxState.put(marqueeAnnouncementInfo.getId(), isChecked);

        if (isChecked) {
            ArrayList<MarqueeAnnouncementInfo> selectedMessageInfoList = new ArrayList<>();

            for (HashMap.Entry<String, Boolean> entry : announcementCheckBoxState.entrySet()) {
                if (entry.getValue()) {
                    for (MarqueeAnnouncementInfo msgInfo : this.marqueeAnnouncementInfo) {
                        if (msgInfo.getId().equals(entry.getKey())) {
                            selectedMessageInfoList.add(msgInfo);
                            break;
                        }
                    }
                }
            }
            showAnnouncementSnackBar(selectedMessageInfoList, position);
        }
    }

    public void updateActivityCheckBoxState(MarqueeActivityInfo marqueeActivityInfo, boolean isChecked, int position) {
        if (activityCheckBoxState.containsKey(marqueeActivityInfo.getId()))
            activityCheckBoxState.put(marqueeActivityInfo.getId(), isChecked);

        if (isChecked) {
            ArrayList<MarqueeActivityInfo> selectedMessageInfoList = new ArrayList<>();

            for (HashMap.Entry<String, Boolean> entry : activityCheckBoxState.entrySet()) {
                if (entry.getValue()) {
                    for (MarqueeActivityInfo msgInfo : marqueeActivitiesInfo) {
                        if (msgInfo.getId().equals(entry.getKey())) {
                            selectedMessageInfoList.add(msgInfo);
                            break;
                        }
                    }
                }
            }
            showActivitySnackBar(selectedMessageInfoList, position);
        }
    }

    /**
     * Collects the ids marked true in the selected tab's map. The order follows HashMap iteration,
     * not list order, and tabs 3 and 4 give an empty list.
     */
    public ArrayList<String> getCheckedMessageIds() {
        ArrayList<String> result = new ArrayList<>();

        if (isMsgListSelected()) {
            for (HashMap.Entry<String, Boolean> entry : checkBoxState.entrySet()) {
                if (entry.getValue()) {
                    result.add(entry.getKey());
                }
            }
        } else if (isAnnouncementListSelected()) {
            for (HashMap.Entry<String, Boolean> entry : announcementCheckBoxState.entrySet()) {
                if (entry.getValue()) {
                    result.add(entry.getKey());
                }
            }
        } else if (isEventListSelected()) {
            for (HashMap.Entry<String, Boolean> entry : activityCheckBoxState.entrySet()) {
                if (entry.getValue()) {
                    result.add(entry.getKey());
                }
            }
        }
        return result;
    }

    /**
     * The snackbar stays until it is dismissed. Tapping its text marks the selection read as a
     * batch, and tapping its action asks for delete confirmation.
     */
    private void showSnackBar(ArrayList<MessageInfo> selectedMessageInfoList) {
        // setAction needs a listener for the action button to appear; the empty one is replaced
        // once the snackbar is shown.
        snackbar = Snackbar.make(binding.messageContainer, getResources().getString(R.string.already_read), Snackbar.LENGTH_INDEFINITE)
                .setAction(getResources().getString(R.string.message_activity_delete_button_title), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setActionTextColor(Color.RED);
        View sView = snackbar.getView();
        TextView snackbar_text = (TextView) sView.findViewById(R.id.snackbar_text);
        snackbar_text.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_title)));
        snackbar_text.setOnClickListener(view -> readMessageRx(selectedMessageInfoList, true));
        sView.setBackgroundColor(getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section)));
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onShown(Snackbar sb) {
                super.onShown(sb);
                // Replacing the action listener after show means the delete tap opens the
                // confirmation dialog without Snackbar's built-in dismiss on action, so the
                // snackbar closes only when the delete is confirmed. The lambda reads the field,
                // which then refers to the latest snackbar.
                sb.getView().findViewById(R.id.snackbar_action).setOnClickListener(v -> showDeleteReminder(snackbar));
            }
        });
        snackbar.show();
    }

    private void showAnnouncementSnackBar(ArrayList<MarqueeAnnouncementInfo> selectedMessageInfoList, int position) {
        snackbar = Snackbar.make(binding.messageContainer, getResources().getString(R.string.already_read), Snackbar.LENGTH_INDEFINITE)
                .setAction(getResources().getString(R.string.message_activity_delete_button_title), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setActionTextColor(Color.RED);
        View sView = snackbar.getView();
        TextView snackbar_text = (TextView) sView.findViewById(R.id.snackbar_text);
        snackbar_text.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_title)));
        snackbar_text.setOnClickListener(view -> readAnnouncementRx(selectedMessageInfoList, true, position));
        sView.setBackgroundColor(getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section)));
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onShown(Snackbar sb) {
                super.onShown(sb);
                sb.getView().findViewById(R.id.snackbar_action).setOnClickListener(v -> showDeleteReminder(snackbar));
            }
        });
        snackbar.show();
    }

    private void showActivitySnackBar(ArrayList<MarqueeActivityInfo> selectedMessageInfoList, int position) {
        snackbar = Snackbar.make(binding.messageContainer, getResources().getString(R.string.already_read), Snackbar.LENGTH_INDEFINITE)
                .setAction(getResources().getString(R.string.message_activity_delete_button_title), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }).setActionTextColor(Color.RED);
        View sView = snackbar.getView();
        TextView snackbar_text = (TextView) sView.findViewById(R.id.snackbar_text);
        snackbar_text.setTextColor(getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section_title)));
        snackbar_text.setOnClickListener(view -> readActivityRx(selectedMessageInfoList, true, position));
        sView.setBackgroundColor(getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_section)));
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onShown(Snackbar sb) {
                super.onShown(sb);
                sb.getView().findViewById(R.id.snackbar_action).setOnClickListener(v -> showDeleteReminder(snackbar));
            }
        });
        snackbar.show();
    }

    /**
     * Confirming dismisses the snackbar and picks the delete request from the tab that is selected
     * at that moment; cancel leaves the selection and the snackbar as they are.
     */
    private void showDeleteReminder(Snackbar snackbar) {
        CustomGeneralDialogFragment.getInstance()
                .setIsCancelable(true)
                .setDialogTitle(getResources().getString(R.string.message_dialog_title))
                .setDialogMessage(getResources().getString(R.string.message_dialog_msg))
                .setPositiveButton(getResources().getString(R.string.util_confirm), () -> {
                    snackbar.dismiss();
                    if (isMsgListSelected()) {
                        requestDeleteMessageRx();
                    } else if (isAnnouncementListSelected()) {
                        requestDeleteAnnouncementRx();
                    } else if (isEventListSelected()) {
                        requestDeleteActivityRx();
                    }
                })
                .setNeutralButton(getString(R.string.util_cancel), null)
                .removeBackGroundColor(true)
                .isMessage(true)
                .show(getSupportFragmentManager());
    }


    /**
     * Drops ticked messages after a successful delete and lowers the badge by the unread ones
     * removed. The badge write sits inside the loop, so each pass rewrites it with the running
     * total, and an empty list leaves it untouched. Example: with an unread count of 5 and ids 1,
     * 2, 3 where 2 is ticked and unread, the list becomes 1, 3 and the badge shows 4.
     */
    public void removeMessageListFromArrayList() {
        ArrayList<MessageInfo> result = new ArrayList<>();
        ArrayList<MessageInfo> totalReadMsg = new ArrayList<>();

        for (MessageInfo messageInfo : messageList) {
            boolean isSelected = false;
            for (String checkedId : getCheckedMessageIds()) {
                if (messageInfo.getId().equals(checkedId)) {
                    isSelected = true;
                    break;
                }
            }
            if (!isSelected)
                result.add(messageInfo);

            if (isSelected) {
                if (!messageInfo.isRead()) {
                    totalReadMsg.add(messageInfo);
                }
            }
            updateMessageCount(messageListResult.getUnreadCount() - totalReadMsg.size());
        }
        messageList = result;
        if (isMsgListSelected()) {
            messageListFragment.setMessageList(result, false, false);
        }
    }

    /**
     * Same pruning for announcements, where any unread value other than "0" counts as unread. A
     * copy of the pruned list replaces the shared client info list, and the badge is then
     * recounted from that shared list.
     */
    public void removeAnnouncementFromArrayList() {
        ArrayList<MarqueeAnnouncementInfo> result = new ArrayList<>();
        ArrayList<MarqueeAnnouncementInfo> totalReadMsg = new ArrayList<>();

        for (MarqueeAnnouncementInfo marqueeAnnouncementInfo : marqueeAnnouncementInfo) {
            boolean isSelected = false;
            for (String checkedId : getCheckedMessageIds()) {
                if (marqueeAnnouncementInfo.getId().equals(checkedId)) {
                    isSelected = true;
                    break;
                }
            }
            if (!isSelected)
                result.add(marqueeAnnouncementInfo);

            if (isSelected) {
                if (!marqueeAnnouncementInfo.getUnread().equals("0")) {
                    totalReadMsg.add(marqueeAnnouncementInfo);
                }
            }
        }
        marqueeAnnouncementInfo = result;

        //Keep the shared client info in sync
        KZApplication.getClientInstantInfo().setMarqueeAnnouncementList(new ArrayList<>(result));
        if (isAnnouncementListSelected()) {
            announcementListFragment.setAnnouncementList(marqueeAnnouncementInfo, false, true);
        }
        updateAnnouncementCount(getAnnouncementCount());
    }

    /**
     * Event counterpart: it prunes the event list, writes it back to the shared client info and
     * recounts the event badge from it.
     */
    public void removeActivityFromArrayList() {
        ArrayList<MarqueeActivityInfo> result = new ArrayList<>();
        ArrayList<MarqueeActivityInfo> totalReadMsg = new ArrayList<>();

        for (MarqueeActivityInfo marqueeAnnouncementInfo : marqueeActivitiesInfo) {
            boolean isSelected = false;
            for (String checkedId : getCheckedMessageIds()) {
                if (marqueeAnnouncementInfo.getId().equals(checkedId)) {
                    isSelected = true;
                    break;
                }
            }
            if (!isSelected)
                result.add(marqueeAnnouncementInfo);

            if (isSelected) {
                if (!marqueeAnnouncementInfo.getUnread().equals("0")) {
                    totalReadMsg.add(marqueeAnnouncementInfo);
                }
            }
        }
        marqueeActivitiesInfo = result;

        //Keep the shared client info in sync
        KZApplication.getClientInstantInfo().setMarqueeActivityList(new ArrayList<>(result));
        if (isEventListSelected()) {
            eventListFragment.setEventList(marqueeActivitiesInfo, false, true);
        }

        updateEventCount(getActivityCount());
    }

    /**
     * Unticks only the current tab's map; it runs when edit mode closes.
     */
    private void resetAllCheckBoxState() {
        if (isMsgListSelected()) {
            updateCheckBoxState(false);
        } else if (isAnnouncementListSelected()) {
            updateAnnouncementsCheckBoxState(false);
        } else if (isEventListSelected()) {
            updateActivitiesCheckBoxState(false);
        }
    }

    /**
     * Seeds false for new message ids and keeps existing ticks, so a refresh does not clear a
     * selection; ids of messages no longer listed stay in the map.
     */
    private void initCheckBoxState() {
        for (MessageInfo msgInfo : messageList) {
            if (!checkBoxState.containsKey(msgInfo.getId()))
                checkBoxState.put(msgInfo.getId(), false);
        }
    }

    /**
     * Reloads the full shared list, including items whose status is not "1", then seeds false for
     * ids not seen before.
     */
    private void initAnnouncementCheckBoxState() {
        //Reload from the shared client info
        marqueeAnnouncementInfo.clear();
        marqueeAnnouncementInfo.addAll(MarqueeAnnouncementInfo.asList(KZApplication.getClientInstantInfo().getMarqueeAnnouncementList()));

        for (MarqueeAnnouncementInfo info : marqueeAnnouncementInfo) {
            if (!announcementCheckBoxState.containsKey(info.getId()))
                announcementCheckBoxState.put(info.getId(), false);
        }
    }

    private void initActivityCheckBoxState() {
        //Reload from the shared client info
        marqueeActivitiesInfo.clear();
        marqueeActivitiesInfo.addAll(MarqueeActivityInfo.asList(KZApplication.getClientInstantInfo().getMarqueeActivityList()));

        for (MarqueeActivityInfo info : marqueeActivitiesInfo) {
            if (!activityCheckBoxState.containsKey(info.getId()))
                activityCheckBoxState.put(info.getId(), false);
        }
    }

    /**
     * Overwriting the value of an existing key is not a structural change, so calling put inside
     * the entrySet loop does not throw ConcurrentModificationException.
     */
    private void updateCheckBoxState(boolean isChecked) {
        for (HashMap.Entry<String, Boolean> entry : checkBoxState.entrySet()) {
            checkBoxState.put(entry.getKey(), isChecked);
        }
    }

    private void updateAnnouncementsCheckBoxState(boolean isChecked) {
        for (HashMap.Entry<String, Boolean> entry : announcementCheckBoxState.entrySet()) {
            announcementCheckBoxState.put(entry.getKey(), isChecked);
        }
    }

    private void updateActivitiesCheckBoxState(boolean isChecked) {
        for (HashMap.Entry<String, Boolean> entry : activityCheckBoxState.entrySet()) {
            activityCheckBoxState.put(entry.getKey(), isChecked);
        }
    }

    /**
     * A first load resets the offset to 0 and shows loading, and later calls move it on by one
     * page. Example: the first call uses offset 0, the next 20, then 40, each asking for 20 items
     * within the date window.
     */
    public void requestGetMessageListRx(boolean isFirstTime) {

        Timber.d("REQUEST GET MESSAGE : %s", isFirstTime);

        if (isFirstTime) {
            onLoading();
        }
        pagingCount = isFirstTime ? 0 : pagingCount + pagingRequest;
        GetKZSdkMessagesApi mGetKZSdkMessagesApi = new GetKZSdkMessagesApi(this);
        mGetKZSdkMessagesApi.setParamPageCount(pagingRequest);
        mGetKZSdkMessagesApi.setParamOffSet(pagingCount);
        mGetKZSdkMessagesApi.setParamStartDateCalendar(startDateCalendar);
        mGetKZSdkMessagesApi.setParamEndDateCalendar(endDateCalendar);
        getmPresenter().getKZSdkMessagesApi(this, mGetKZSdkMessagesApi, isFirstTime);
    }

    /**
     * Its response, success or failure, triggers setupMsgListAdapter, which builds the pages.
     */
    public void requestGetNewsCategory() {
        if (isLoading()) {
            onFinishLoading();
        } else {
            onLoading();
        }
        getmPresenter().getKZSdkGetNewsCategoryApi(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_internal_message_activity, menu);

        if (xButtonOn) {
            menu.findItem(R.id.internalMessageMore).setVisible(false);
            menu.findItem(R.id.internalMessageSelectAll).setVisible(true);

            SpannableString spanString = new SpannableString(menu.findItem(R.id.internalMessageSelectAll).getTitle());
            spanString.setSpan(new ForegroundColorSpan(getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main_title))), 0, spanString.length(), 0); //color the title with the main title color
            menu.findItem(R.id.internalMessageSelectAll).setTitle(spanString);

        } else {
            menu.findItem(R.id.internalMessageMore).setVisible(true);
            menu.findItem(R.id.internalMessageMore).getIcon().setTint(getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main_title)));
            menu.findItem(R.id.internalMessageSelectAll).setVisible(false);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        if (item.getItemId() == R.id.internalMessageMore) {
            changeToEditMode(!isEditMode);
        } else if (item.getItemId() == R.id.internalMessageSelectAll) {
            if (item.getTitle().equals(getResources().getString(R.string.message_remove_all_selected))) {
                item.setTitle(R.string.message_activity_bottom_check_all_label);
                if (isMsgListSelected()) {
                    updateCheckBoxState(false);
                    messageListFragment.getAdapterNotifyDataSetChanged();
                } else if (isAnnouncementListSelected()) {
                    updateAnnouncementsCheckBoxState(false);
                    announcementListFragment.getAdapterNotifyDataSetChanged();
                } else if (isEventListSelected()) {
                    updateActivitiesCheckBoxState(false);
                    eventListFragment.getAdapterNotifyDataSetChanged();
                }
                if (snackbar != null) {
                    snackbar.dismiss();
                }
            } else {
                if (isMsgListSelected()) {
                    updateCheckBoxState(true);
                    messageListFragment.getAdapterNotifyDataSetChanged();
                    showSnackBar(messageList);
                } else if (isAnnouncementListSelected()) {
                    updateAnnouncementsCheckBoxState(true);
                    announcementListFragment.getAdapterNotifyDataSetChanged();
                    // Position 0 is passed because no single row started the selection.
                    showAnnouncementSnackBar(marqueeAnnouncementInfo, 0);
                } else if (isEventListSelected()) {
                    updateActivitiesCheckBoxState(true);
                    eventListFragment.getAdapterNotifyDataSetChanged();
                    showActivitySnackBar(marqueeActivitiesInfo, 0);
                }
                item.setTitle(R.string.message_remove_all_selected);
            }
        }
        return true;
    }

    /**
     * With isBatchReadMessage false, the response opens the detail screen of the first item; the
     * snackbar passes true.
     */
    public void readMessageRx(ArrayList<MessageInfo> selectedMessageInfoList, boolean isBatchReadMessage) {
        onLoading();
        getmPresenter().getKZSdkReadMessageApi(this, selectedMessageInfoList, isBatchReadMessage);
    }

    /**
     * The adapter is refreshed right after the request is sent, before the response marks items
     * read, and again in the response.
     */
    public void readAnnouncementRx(ArrayList<MarqueeAnnouncementInfo> selectedMessageInfoList, boolean isBatchReadMessage, int position) {
        onLoading();
        getmPresenter().getKZSdkReadAnnouncementApi(this, selectedMessageInfoList, isBatchReadMessage, position);
        announcementListFragment.getAdapterNotifyDataSetChanged();
    }

    public void readActivityRx(ArrayList<MarqueeActivityInfo> selectedMessageInfoList, boolean isBatchReadMessage, int position) {
        onLoading();
        getmPresenter().getKZSdkReadActivityApi(this, selectedMessageInfoList, isBatchReadMessage, position);
        eventListFragment.getAdapterNotifyDataSetChanged();
    }

    /**
     * Looks for any unread message; an empty or fully read list sends no request and shows no
     * loading.
     */
    private void readAllMessageRx() {
        boolean isAllRead = true;

        for (MessageInfo message : messageList) {
            if (!message.isRead()) {
                isAllRead = false;
                break;
            }
        }

        if (!isAllRead) {
            onLoading();
            getmPresenter().getKZSdkReadAllMessageApi(this, loadMessageIds(messageList));
        }
    }

    /**
     * Any unread value other than "0" counts as unread, so the request goes out unless every item
     * is "0".
     */
    private void readAllAnnouncementRx() {
        boolean isAllRead = true;

        for (MarqueeAnnouncementInfo announcementInfos : marqueeAnnouncementInfo) {
            if (!announcementInfos.getUnread().equals("0")) {
                isAllRead = false;
                break;
            }
        }

        if (!isAllRead) {
            onLoading();
            getmPresenter().getKZSdkReadAllAnnouncementApi(this, loadAnnouncementIds(marqueeAnnouncementInfo));
        }
    }

    private void readAllActivityRx() {
        boolean isAllRead = true;

        for (MarqueeActivityInfo announcementInfos : marqueeActivitiesInfo) {
            if (!announcementInfos.getUnread().equals("0")) {
                isAllRead = false;
                break;
            }
        }

        if (!isAllRead) {
            onLoading();
            getmPresenter().getKZSdkReadAllActivityApi(this, loadActivityIds(marqueeActivitiesInfo));
        }
    }

    /**
     * Collects ids in list order for the read-all request.
     */
    private ArrayList<String> loadMessageIds(ArrayList<MessageInfo> messageInfos) {
        ArrayList<String> readAllIds = new ArrayList<>();
        for (MessageInfo info : messageInfos) {
            readAllIds.add(info.getId());
        }
        return readAllIds;
    }

    private ArrayList<String> loadAnnouncementIds(ArrayList<MarqueeAnnouncementInfo> messageInfos) {
        ArrayList<String> readAllIds = new ArrayList<>();
        for (MarqueeAnnouncementInfo info : messageInfos) {
            readAllIds.add(info.getId());
        }
        return readAllIds;
    }

    private ArrayList<String> loadActivityIds(ArrayList<MarqueeActivityInfo> messageInfos) {
        ArrayList<String> readAllIds = new ArrayList<>();
        for (MarqueeActivityInfo info : messageInfos) {
            readAllIds.add(info.getId());
        }
        return readAllIds;
    }

    /**
     * Stores the flag and expands or collapses the editor bar. Leaving edit mode clears the
     * current tab's ticks, and only the current tab's adapter is refreshed.
     */
    private void changeToEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        if (isEditMode) {
            binding.messageListEditorContainer.expand();
        } else {
            binding.messageListEditorContainer.collapse();
            resetAllCheckBoxState();
        }
        if (isMsgListSelected()) {
            messageListFragment.getAdapterNotifyDataSetChanged();
        } else if (isAnnouncementListSelected()) {
            announcementListFragment.getAdapterNotifyDataSetChanged();
        } else if (isEventListSelected()) {
            eventListFragment.getAdapterNotifyDataSetChanged();
        }
    }

    /**
     * Sends the message as a JSON string under a serializable extra. Each intent method here puts
     * a single extra on an intent for the same detail activity.
     */
    public void intentToMessageListDetail(MessageInfo messageInfo) {
        Intent intent = new Intent(this, MessageListDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_MESSAGE_INFO", new Gson().toJson(messageInfo));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void intentToMarqueeListDetail(int announcementId) {
        Intent intent = new Intent(this, MessageListDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_MARQUEE_INFO", announcementId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

     public void intentToActivityListDetail(int actId) {
        Intent intent = new Intent(this, MessageListDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_ACTIVITY_INFO", actId);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void intentToNewsListDetail(int position, CategoryNewsInfo info) {
        Intent intent = new Intent(this, MessageListDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_NEWS_INFO", info);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void intentToMaintenanceListDetail(int position, PlatformMaintenanceInfo info) {
        Intent intent = new Intent(this, MessageListDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_MAINTENANCE_INFO", info);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void getKZSdkGetNewsCategoryApiResponse(GetNewsCategoryResult result) {
        onFinishLoading();

        setupMsgListAdapter();
    }

    @Override
    public void getKZSdkGetNewsCategoryApiThrowable(String tag, Throwable error) {
        Timber.d(tag + "::" + error.getMessage());
        onFinishLoading();

        setupMsgListAdapter();
    }

    @Override
    public void getKZSdkDeleteMessageApiResponse(boolean success) {
        removeMessageListFromArrayList();
        if (isMsgListSelected()) {
            messageListFragment.getAdapterNotifyDataSetChanged();
        }
        setToast(getString(R.string.message_activity_delete_message_success), false);
        onFinishLoading();
        backToNormal();
    }

    @Override
    public void getKZSdkDeleteAnnouncementApiResponse(boolean success) {
        if (isAnnouncementListSelected()) {
            removeAnnouncementFromArrayList();
        } else if (isEventListSelected()) {
            removeActivityFromArrayList();
        }
        if (isAnnouncementListSelected()) {
            announcementListFragment.getAdapterNotifyDataSetChanged();
        } else if (isEventListSelected()) {
            eventListFragment.getAdapterNotifyDataSetChanged();
        }

        setToast(getString(R.string.message_activity_delete_message_success), false);
        onFinishLoading();
        backToNormal();
    }

    @Override
    public void getKZSdkDeleteMessageApiThrowable(String tag, Throwable error) {
        Timber.d(tag + "::" + error.getMessage());
        onFinishLoading();
        backToNormal();
    }

    @Override
    public void getKZSdkMessagesApiResponse(GetMessageListResult result, boolean isFirstTime) {
        messageListResult = result;

        ArrayList<MessageInfo> messageInfoArrayList = new ArrayList<>(MessageInfo.asList(result.getMessageList()));
        boolean isLastPage = messageInfoArrayList.isEmpty() || messageInfoArrayList.size() < pagingRequest;

        if (isFirstTime) {
            Timber.d("FIRST TIME CALL");
            messageList = messageInfoArrayList;
        } else {
            Timber.d("FILTER MORE LIST");
            //PAGING: append only messages not already in the list
            for (MessageInfo newMessageInfo : messageInfoArrayList) {
                boolean isExisted = false;
                for (MessageInfo oldMessageInfo : messageList) {
                    if (oldMessageInfo.getId().equals(newMessageInfo.getId())) {
                        isExisted = true;
                        break;
                    }
                }

                if (!isExisted) {
                    messageList.add(newMessageInfo);
                }
            }
        }
        updateMessageCount(result.getUnreadCount());
        supportInvalidateOptionsMenu();

        initCheckBoxState();
        Collections.sort(messageList, new MessageListComparator());

        // Applying edit mode again after new data re-expands the bar and refreshes the adapter.
        if (isEditMode) {
            changeToEditMode(true);
        }
        messageListFragment.setMessageList(messageList, false, isLastPage);
        onFinishLoading();
    }

    @Override
    public void getKZSdkMessagesApiThrowable(String tag, Throwable error) {
        Timber.d(tag + "::" + error.getMessage());
        // Rolls the offset back one page so the next request retries it, and the floor of 0 keeps
        // a failed first load from going negative. Example: a failure at offset 40 returns it to
        // 20, so the next call asks for 40 again.
        pagingCount = Math.max(0, pagingCount - pagingRequest);
        onFinishLoading();
    }

    @Override
    public void getKZSdkReadMessageApiResponse(boolean success, ArrayList<MessageInfo> selectedMsgInfoList, boolean isBatchReadMessage) {
        if (!isBatchReadMessage) {
            MessageInfo messageInfo = selectedMsgInfoList.get(0);
            intentToMessageListDetail(messageInfo);
            messageInfo.setIsRead(true);
            updateMessageCount(messageListResult.getUnreadCount() - 1);
            messageListFragment.getAdapterNotifyDataSetChanged();
        } else {
            int totalReadMsg = 0;
            for (MessageInfo messageInfo : selectedMsgInfoList) {
                if (!messageInfo.isRead()) {
                    messageInfo.setIsRead(true);
                    totalReadMsg++;
                }
            }
            updateMessageCount(messageListResult.getUnreadCount() - totalReadMsg);
            messageListFragment.getAdapterNotifyDataSetChanged();
        }

        // When the read came from the snackbar, edit mode is left and the snackbar closed.
        if (snackbar != null && snackbar.isShown()) {
            if (messageListFragment.getMessageListAdapter() != null) {
                changeToEditMode(false);
            }
            snackbar.dismiss();
        }

        onFinishLoading();
    }

    @Override
    public void getKZSdkReadAnnouncementApiResponse(boolean success, ArrayList<MarqueeAnnouncementInfo> selectedMsgInfoList, boolean isBatchReadMessage, int pos) {
        if (!isBatchReadMessage) {
            MarqueeAnnouncementInfo info = selectedMsgInfoList.get(0);
            info.setUnread("0");
            updateAnnouncementCount(getAnnouncementCount() - 1);
            intentToMarqueeListDetail(pos);
            announcementListFragment.getAdapterNotifyDataSetChanged();
        } else {
            int totalReadMsg = 0;
            for (MarqueeAnnouncementInfo messageInfo : selectedMsgInfoList) {
                if (messageInfo.getUnread().equals("1")) {
                    messageInfo.setUnread("0");
                    totalReadMsg++;
                }
            }
            updateAnnouncementCount(getAnnouncementCount() - totalReadMsg);
            announcementListFragment.getAdapterNotifyDataSetChanged();
        }

        if (snackbar != null && snackbar.isShown()) {
            if (messageListFragment.getMessageListAdapter() != null) {
                changeToEditMode(false);
            }
            snackbar.dismiss();
        }

        onFinishLoading();
    }

    @Override
    public void getKZSdkReadActivityApiResponse(boolean success, ArrayList<MarqueeActivityInfo> selectedMsgInfoList, boolean isBatchReadMessage, int pos) {
        if (!isBatchReadMessage) {
            MarqueeActivityInfo info = selectedMsgInfoList.get(0);
            info.setUnread("0");
            updateEventCount(getActivityCount() - 1);
            intentToActivityListDetail(pos);
            eventListFragment.getAdapterNotifyDataSetChanged();
        } else {
            int totalReadMsg = 0;
            for (MarqueeActivityInfo messageInfo : selectedMsgInfoList) {
                if (messageInfo.getUnread().equals("1")) {
                    messageInfo.setUnread("0");
                    totalReadMsg++;
                }
            }
            updateEventCount(getActivityCount() - totalReadMsg);
            eventListFragment.getAdapterNotifyDataSetChanged();
        }

        if (snackbar != null && snackbar.isShown()) {
            if (messageListFragment.getMessageListAdapter() != null) {
                changeToEditMode(false);
            }
            snackbar.dismiss();
        }

        onFinishLoading();
    }

    @Override
    public void getKZSdkReadMessageApiThrowable(String tag, Throwable error) {
        Timber.d(tag + "::" + error.getMessage());
        onFinishLoading();
    }

    @Override
    public void getKZSdkReadAllMessageApiResponse(boolean success) {
        for (MessageInfo messageInfo : messageList) {
            messageInfo.setIsRead(true);
        }
        updateMessageCount(0);
        messageListFragment.getAdapterNotifyDataSetChanged();
        onFinishLoading();
    }

    @Override
    public void getKZSdkReadAllAnnouncementApiResponse(boolean success) {
        if (isAnnouncementListSelected()) {
            for (MarqueeAnnouncementInfo messageInfo : marqueeAnnouncementInfo) {
                messageInfo.setUnread("0");
            }
            updateAnnouncementCount(0);
            announcementListFragment.getAdapterNotifyDataSetChanged();
            KZApplication.getClientInstantInfo().setMarqueeAnnouncementList(new ArrayList<>(marqueeAnnouncementInfo));

        } else if (isEventListSelected()) {
            for (MarqueeActivityInfo messageInfo : marqueeActivitiesInfo) {
                messageInfo.setUnread("0");
            }
            updateEventCount(0);
            eventListFragment.getAdapterNotifyDataSetChanged();
            KZApplication.getClientInstantInfo().setMarqueeActivityList(new ArrayList<>(marqueeActivitiesInfo));
        }
        onFinishLoading();
    }

    @Override
    public void getKZSdkReadAllMessageApiThrowable(String tag, Throwable error) {
        Timber.d(tag + "::" + error.getMessage());
        onFinishLoading();
    }

    // Sorts messages by numeric id, newest (highest) first
    private static class MessageListComparator implements Comparator<MessageInfo> {
        @Override
        public int compare(MessageInfo t0, MessageInfo t1) {
            // The operands are swapped so larger ids come first. Example: ids "5" and "9" compare
            // as Integer.compare(9, 5), which is positive, so "9" sorts before "5". A non-numeric
            // id makes parseInt throw NumberFormatException, and the sort fails.
            int id0 = Integer.parseInt(t1.getId());
            int id1 = Integer.parseInt(t0.getId());
            return Integer.compare(id0, id1);
        }
    }

    @Override
    public void getClientInfoResponse(ClientInstantInfo clientInstantInfo) {
        initAnnouncementCheckBoxState();
        initActivityCheckBoxState();

        if (isAnnouncementListSelected()) {
            marqueeAnnouncementInfo = MarqueeAnnouncementInfo.asList(filterMarqueeAnnouncementList());
            announcementListFragment.setAnnouncementList(marqueeAnnouncementInfo, false, true);
        } else if (isEventListSelected()) {
            marqueeActivitiesInfo = MarqueeActivityInfo.asList(filterMarqueeActivityList());
            eventListFragment.setEventList(marqueeActivitiesInfo, false, true);
        }
    }
}
