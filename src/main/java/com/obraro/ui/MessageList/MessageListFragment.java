/*
 * Shows one kind of content at a time: a paged list of messages, announcements or events pushed in
 * by the host MessageListActivity, a self-fetched maintenance list, or news categories as tabs
 * over a pager. The host sets the mode flags before the view is created. After that, onViewCreated
 * picks the layout and, in maintenance mode, starts the fetch through the presenter. Row binding
 * reads edit mode and checkbox state from the activity. Row clicks, read marking and load-more go
 * back to the activity, so the fragment holds almost no list state of its own.
 */
package com.obraro.ui.MessageList;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentMessageListBinding;
import com.obraro.object.MarqueeActivityInfo;
import com.obraro.object.MessageInfo;
import com.obraro.object.PlatformMaintenanceInfo;
import com.obraro.object.game.KZSerializable;
import com.obraro.ui.custom.MarqueeAnnouncementInfo;
import com.obraro.util.Util;
import com.kzingsdk.entity.NewsCategory;
import com.kzingsdk.entity.PlatformMaintenanceApiResult;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import timber.log.Timber;

public class MessageListFragment extends AbsFragment<MessageChildListPresenter> implements MessageChildListContract.View {

    private FragmentMessageListBinding binding;
    private MessageListAdapter messageListAdapter;
    private NewsPagerAdapter newsPagerAdapter;
    /**
     * Read only in onViewCreated through updateTabLayout, so setNews has to be called before the
     * view is created.
     */
    private boolean isNews = false;
    /**
     * Makes onViewCreated fetch maintenance data, and makes row clicks open the item even in edit
     * mode.
     */
    private boolean isMaintenance = false;

    /**
     * Categories in display order. The tab strip and NewsPagerAdapter both read this list, so tab
     * index and page position refer to the same category.
     */
    private List<NewsCategory> tabList;

    /**
     * Creates the binding and both adapters. onViewCreated and the set*List methods depend on
     * them. The list adapter starts empty, so no footer row shows until content arrives.
     */
    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentMessageListBinding.inflate(inflater, container, false);
        messageListAdapter = new MessageListAdapter(getContext(), binding.messageRecyclerView, new ArrayList<>());
        newsPagerAdapter = new NewsPagerAdapter(getChildFragmentManager());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before updateTabLayout fills it and before NewsPagerAdapter can ask for its
        // size.
        tabList = new ArrayList<>();
        updateTabLayout();

        // Only maintenance mode loads its own data here. Other lists arrive through the set*List
        // methods.
        if (isMaintenance) {
            requestGetPlatformMaintenance();
        }
    }

    @Override
    public MessageChildListPresenter createPresenter() {
        return new MessageChildListPresenter();
    }

    @Override
    public void getKZSdkGetPlatformMaintenanceApiResponse(PlatformMaintenanceApiResult result) {
        // Maintenance data has no paging, so both footer flags are false.
        onFinishLoading();
        setMaintenanceList(PlatformMaintenanceInfo.asList(result.getPlatformMaintenanceList()), false, false);
    }

    @Override
    public void getKZSdkGetPlatformMaintenanceApiThrowable(String errMsg, Throwable throwable) {
        // Only the empty-state text is shown. Rows already in the adapter stay as they were.
        onFinishLoading();
        binding.messageListEmptyMessage.setVisibility(View.VISIBLE);
    }

    /**
     * Toggles the loading indicator rather than always showing it. If a load is already marked as
     * running it is ended, otherwise it is started. The request is sent in both cases, and either
     * callback then ends loading.
     */
    public void requestGetPlatformMaintenance() {
        if (isLoading()) {
            onFinishLoading();
        } else {
            onLoading();
        }

        getmPresenter().getKZSdkGetPlatformMaintenanceApi(context);
    }

    /**
     * Picks the single list or the tabbed pager. In news mode it rebuilds the tabs from the
     * categories cached in KZApplication.
     */
    private void updateTabLayout() {
        if (!isNews) {
            binding.tabLayout.setVisibility(View.GONE);
            binding.messageViewPager.setVisibility(View.GONE);
            binding.messageRecyclerView.setVisibility(View.VISIBLE);
        } else {
            tabList.clear();
            // tabList holds its own copy, so the sort below leaves the cached list untouched.
            tabList.addAll(new ArrayList<>(KZApplication.getNewsCategories()));
            if (!tabList.isEmpty()) {
                binding.tabLayout.setVisibility(View.VISIBLE);
                binding.messageViewPager.setVisibility(View.VISIBLE);
                binding.messageRecyclerView.setVisibility(View.GONE);
                // Sorted ascending by getOrder before the tabs and the pager are built, so both
                // follow that order. For example, orders 3, 1, 2 become tabs ordered 1, 2, 3.
                tabList.sort(Comparator.comparingInt(NewsCategory::getOrder));
                binding.messageViewPager.setAdapter(newsPagerAdapter);
                // The limit equals the tab count, so every category page stays alive. With 4 tabs,
                // up to 4 pages on each side of the current one are kept, and switching tabs does
                // not recreate them.
                binding.messageViewPager.setOffscreenPageLimit(tabList.size());
            } else {
                // With no categories, news mode falls back to the plain list, and the loop below
                // adds no tabs.
                binding.tabLayout.setVisibility(View.GONE);
                binding.messageViewPager.setVisibility(View.GONE);
                binding.messageRecyclerView.setVisibility(View.VISIBLE);
            }
            // Cleared first so that a rebuild replaces the tabs instead of adding a second set.
            binding.tabLayout.removeAllTabs();
            for (NewsCategory category : tabList) {
                TabLayout.Tab tab = binding.tabLayout.newTab();
                // Each tab uses its own TextView so the label can be padded, uppercased and
                // coloured by a selector that follows the tab's selected state.
                TextView textView = new TextView(getContext());
                textView.setPadding(Util.dpToPx(10), Util.dpToPx(5), Util.dpToPx(10), Util.dpToPx(5));
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.setMargins(Util.dpToPx(5), 0, Util.dpToPx(5), 0);
                textView.setLayoutParams(params);
                textView.setText(Util.convertV42TextToUppercase(category.getName()));
                textView.setTextColor(ContextCompat.getColorStateList(context, R.color.color_text_tab_nav_selector));
                tab.setCustomView(textView);
                binding.tabLayout.addTab(tab);
            }
            // Selecting a tab moves the pager to the same position. This works because tabs and
            // pages are both built from tabList in the same order.
            binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    final int position = tab.getPosition();
                    binding.messageViewPager.setCurrentItem(position);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    /**
     * Has an effect only if called before the view is created.
     */
    public void setNews(boolean news) {
        isNews = news;
    }

    /**
     * Read in onViewCreated to start the maintenance fetch, and in onItemClick to skip edit-mode
     * toggling.
     */
    public void setMaintenance(boolean maintenance) {
        isMaintenance = maintenance;
    }

    /**
     * Calls made before findViewById has run are ignored, because the adapter is still null. The
     * caller's list is copied. The empty-state text follows the size of that list, not the adapter
     * list with its footer row.
     */
    public void setMessageList(ArrayList<MessageInfo> messages, boolean isShowLoadMore, boolean isShowNoMore) {
        if (messageListAdapter != null) {
            messageListAdapter.setContentList(new ArrayList<>(messages), isShowLoadMore, isShowNoMore);
            binding.messageListEmptyMessage.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Same handling as setMessageList, here for announcements. The two methods below do the same
     * for events and maintenance items.
     */
    public void setAnnouncementList(ArrayList<MarqueeAnnouncementInfo> messages, boolean isShowLoadMore, boolean isShowNoMore) {
        if (messageListAdapter != null) {
            messageListAdapter.setContentList(new ArrayList<>(messages), isShowLoadMore, isShowNoMore);
            binding.messageListEmptyMessage.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void setEventList(ArrayList<MarqueeActivityInfo> messages, boolean isShowLoadMore, boolean isShowNoMore) {
        if (messageListAdapter != null) {
            messageListAdapter.setContentList(new ArrayList<>(messages), isShowLoadMore, isShowNoMore);
            binding.messageListEmptyMessage.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public void setMaintenanceList(ArrayList<PlatformMaintenanceInfo> messages, boolean isShowLoadMore, boolean isShowNoMore) {
        if (messageListAdapter != null) {
            messageListAdapter.setContentList(new ArrayList<>(messages), isShowLoadMore, isShowNoMore);
            binding.messageListEmptyMessage.setVisibility(messages.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Lets the host reach the adapter. It is null until the view has been created.
     */
    public MessageListAdapter getMessageListAdapter() {
        return messageListAdapter;
    }

    /**
     * Rebinds every row. Rows read xButtonOn and the checkbox maps from the activity only while
     * binding, so changes there need this call to show.
     */
    public void getAdapterNotifyDataSetChanged() {
        if(messageListAdapter != null){
            messageListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows one mixed list of KZSerializable items and picks each row's layout from the item's
     * type. A footer row at the end shows paging state. Read, checked and edit-mode state come
     * from the host activity each time a row binds.
     */
    class MessageListAdapter extends PeasyRecyclerView.VerticalList<KZSerializable> {
        /**
         * True while a next page is being requested. loadData sets it, and setContentList
         * overwrites it with the caller's value. While it is true, scrolling does not start
         * another load.
         */
        private boolean showLoadMore = false;
        /**
         * True once the caller reports that no pages remain. It shows the no-more text and makes
         * loadData do nothing.
         */
        private boolean showNoMore = false;

        private MessageListAdapter(Context context, RecyclerView recyclerView, ArrayList<KZSerializable> contentList) {
            super(context, recyclerView, contentList);
        }

        /**
         * Works on a copy. An empty list gets no footer, so neither the progress bar nor the
         * no-more text can appear then. For example, 20 items become 21 rows, while 0 items stay 0
         * rows.
         */
        private void setContentList(ArrayList<KZSerializable> messages, boolean isShowLoadMore, boolean isShowNoMore) {
            ArrayList<KZSerializable> danMsgHasDummyItem = new ArrayList<>(messages);
            // A trailing null item is rendered as the load-more footer
            if (!danMsgHasDummyItem.isEmpty()) {
                danMsgHasDummyItem.add(null);
            }
            super.setContent(danMsgHasDummyItem);
            // The stored flags are read when the footer row binds. Passing isShowLoadMore as false
            // is what lets onViewScrolled start the next load.
            this.showLoadMore = isShowLoadMore;
            this.showNoMore = isShowNoMore;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Any view type other than content gets the footer layout.
            if (viewType == ItemViewHolder.VIEWTYPE_CONTENT) {
                return new ItemViewHolder(inflater.inflate(R.layout.viewholder_message_list_item, parent, false));
            } else {
                return new ProgressViewHolder(inflater.inflate(R.layout.viewholder_load_more_footer, parent, false));
            }
        }

        @Override
        protected int getItemViewType(int position, KZSerializable item) {
            // null marks the footer, so content lists must not contain null items of their own.
            return item != null ? ItemViewHolder.VIEWTYPE_CONTENT : ProgressViewHolder.VIEWTYPE_FOOTER;
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, KZSerializable item) {
            if (holder.isInstance(ItemViewHolder.class)) {
                if (item != null) {
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    if (item instanceof MessageInfo) {
                        final MessageInfo messageInfo = (MessageInfo) item;
                        itemViewHolder.messageListName.setText(messageInfo.getTitle());
                        // An unread message shows a bold title, and further down an unread badge.
                        if (!messageInfo.isRead()) {
                            itemViewHolder.messageListName.setTypeface(Util.getCustomFontTypeFace(requireContext()), Typeface.BOLD);
                        } else {
                            itemViewHolder.messageListName.setTypeface(Util.getCustomFontTypeFace(requireContext()), Typeface.NORMAL);
                        }
                        itemViewHolder.messageListDesc.setText(messageInfo.getContent());
                        // Shows only the text before the first space of the creation value. A
                        // value with no space is shown whole.
                        String date = messageInfo.getCreated().split(" ")[0];
                        itemViewHolder.messageListDateTimeView.setText(date);
                        itemViewHolder.importantMsgFlagIv.setVisibility(messageInfo.isImportant() ? View.VISIBLE : View.GONE);
                        // The previous listener is removed before setChecked. Otherwise, restoring
                        // a recycled row's state would report a change to the activity for the
                        // item that row showed before.
                        itemViewHolder.messageCheckbox.setOnCheckedChangeListener(null);
                        // Checked only while xButtonOn is set and the activity's stored state for
                        // this id is true. Outside that mode every box is unchecked.
                        itemViewHolder.messageCheckbox.setChecked((getParentActivity().xButtonOn && getParentActivity().checkBoxState.get(messageInfo.getId())));
                        itemViewHolder.messageCheckbox.setVisibility((getParentActivity().xButtonOn) ? View.VISIBLE : View.GONE);
                        itemViewHolder.messageCount.setVisibility((!messageInfo.isRead()) ? View.VISIBLE : View.GONE);
                        // Installed after the state has been restored, so only later toggles, by
                        // the user or from onItemClick, reach the activity.
                        itemViewHolder.messageCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                            getParentActivity().updateCheckBoxState(messageInfo, isChecked);
                        });

                    } else if (item instanceof MarqueeAnnouncementInfo) {
                        final MarqueeAnnouncementInfo marqueeAnnouncementInfo = (MarqueeAnnouncementInfo) item;
                        itemViewHolder.messageListName.setText(marqueeAnnouncementInfo.getTitle());
                        // Unread is a string here. Only "0" counts as read; any other value gives
                        // a bold title and a badge.
                        if (!marqueeAnnouncementInfo.getUnread().equals("0")) {
                            itemViewHolder.messageListName.setTypeface(Util.getCustomFontTypeFace(requireContext()), Typeface.BOLD);
                        } else {
                            itemViewHolder.messageListName.setTypeface(Util.getCustomFontTypeFace(requireContext()), Typeface.NORMAL);
                        }
                        itemViewHolder.messageListDesc.setText(marqueeAnnouncementInfo.getContent());
                        // Only the value "1" marks an announcement as important.
                        itemViewHolder.importantMsgFlagIv.setVisibility(marqueeAnnouncementInfo.getImportant().equals("1") ? View.VISIBLE : View.GONE);
                        String annDate = marqueeAnnouncementInfo.getCreated().split(" ")[0];
                        itemViewHolder.messageListDateTimeView.setText(annDate);
                        itemViewHolder.messageCheckbox.setOnCheckedChangeListener(null);
                        itemViewHolder.messageCheckbox.setChecked((getParentActivity().xButtonOn && getParentActivity().announcementCheckBoxState.get(marqueeAnnouncementInfo.getId())));
                        itemViewHolder.messageCheckbox.setVisibility((getParentActivity().xButtonOn) ? View.VISIBLE : View.GONE);
                        itemViewHolder.messageCount.setVisibility((!marqueeAnnouncementInfo.getUnread().equals("0")) ? View.VISIBLE : View.GONE);
                        itemViewHolder.messageCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                            // Announcements and events also pass the adapter position to the
                            // activity; messages do not.
                            getParentActivity().updateAnnouncementCheckBoxState(marqueeAnnouncementInfo, isChecked, position);
                        });

                    } else if (item instanceof MarqueeActivityInfo) {
                        final MarqueeActivityInfo marqueeActivityInfo = (MarqueeActivityInfo) item;
                        itemViewHolder.messageListName.setText(marqueeActivityInfo.getTitle());
                        if (!marqueeActivityInfo.getUnread().equals("0")) {
                            itemViewHolder.messageListName.setTypeface(Util.getCustomFontTypeFace(requireContext()), Typeface.BOLD);
                        } else {
                            itemViewHolder.messageListName.setTypeface(Util.getCustomFontTypeFace(requireContext()), Typeface.NORMAL);
                        }
                        itemViewHolder.messageListDesc.setText(marqueeActivityInfo.getContent());
                        // Events never show the important flag.
                        itemViewHolder.importantMsgFlagIv.setVisibility(View.GONE);
                        String eventDate = marqueeActivityInfo.getCreated().split(" ")[0];
                        itemViewHolder.messageListDateTimeView.setText(eventDate);
                        itemViewHolder.messageCheckbox.setOnCheckedChangeListener(null);
                        itemViewHolder.messageCheckbox.setChecked((getParentActivity().xButtonOn && getParentActivity().activityCheckBoxState.get(marqueeActivityInfo.getId())));
                        itemViewHolder.messageCheckbox.setVisibility((getParentActivity().xButtonOn) ? View.VISIBLE : View.GONE);
                        itemViewHolder.messageCount.setVisibility((!marqueeActivityInfo.getUnread().equals("0")) ? View.VISIBLE : View.GONE);
                        itemViewHolder.messageCheckbox.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                            getParentActivity().updateActivityCheckBoxState(marqueeActivityInfo, isChecked, position);
                        });
                    } else if (item instanceof PlatformMaintenanceInfo) {
                        // Maintenance rows show only title and description. The date, checkbox and
                        // badge are hidden.
                        final PlatformMaintenanceInfo maintenanceInfo = (PlatformMaintenanceInfo) item;
                        itemViewHolder.messageListName.setText(maintenanceInfo.getTitleForDisplay());
                        itemViewHolder.messageListDesc.setText(maintenanceInfo.getDescForDisplay());
                        itemViewHolder.importantMsgFlagIv.setVisibility(View.GONE);
                        itemViewHolder.messageListDateTimeView.setVisibility(View.GONE);
                        itemViewHolder.messageCheckbox.setVisibility(View.GONE);
                        itemViewHolder.messageCount.setVisibility(View.GONE);
                    }

                }
            } else if (holder.isInstance(ProgressViewHolder.class)) {
                // Footer visibility comes from the stored flags: the progress bar while a page
                // loads, the text when no pages remain.
                ProgressViewHolder progressViewHolder = (ProgressViewHolder) holder;
                Timber.d("LOAD PROGRESS :%s", showLoadMore);
                Timber.d("SHOW NO MORE : %s", showNoMore);
                progressViewHolder.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
                progressViewHolder.tvLoadMore.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onItemClick(View itemView, int index, int itemId, KZSerializable item, PeasyViewHolder holder) {
            // In edit mode, a row click flips its checkbox, and the checkbox listener then updates
            // the activity. Maintenance rows skip this and always open. A footer click matches no
            // branch and does nothing.
            if (!isMaintenance && getParentActivity().isEditMode && (holder instanceof ItemViewHolder)) {
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                itemViewHolder.messageCheckbox.setChecked(!itemViewHolder.messageCheckbox.isChecked());
            } else if (item instanceof MessageInfo) {
                MessageInfo messageInfo = ((MessageInfo) item);
                // An unread, non-dummy message is marked read through the activity instead of
                // opening. A read or dummy message opens its detail directly.
                if (!messageInfo.isRead() && !messageInfo.isDummy()) {
                    ArrayList<MessageInfo> tmpReadMessageList = new ArrayList<>();
                    tmpReadMessageList.add(messageInfo);
                    getParentActivity().readMessageRx(tmpReadMessageList, false);
                } else {
                    getParentActivity().intentToMessageListDetail(messageInfo);
                }
            } else if (item instanceof MarqueeAnnouncementInfo) {
                MarqueeAnnouncementInfo marqueeAnnouncementInfo = ((MarqueeAnnouncementInfo) item);
                // A read announcement ("0") opens by itemId. Otherwise it is marked read, and
                // itemId is passed along. Events below follow the same rule.
                if (marqueeAnnouncementInfo.getUnread().equals("0")) {
                    getParentActivity().intentToMarqueeListDetail(itemId);
                } else {
                    ArrayList<MarqueeAnnouncementInfo> tmpReadAnnouncementList = new ArrayList<>();
                    tmpReadAnnouncementList.add(marqueeAnnouncementInfo);
                    getParentActivity().readAnnouncementRx(tmpReadAnnouncementList, false, itemId);
                }
            } else if (item instanceof MarqueeActivityInfo) {
                MarqueeActivityInfo marqueeActivityInfo = ((MarqueeActivityInfo) item);
                if (marqueeActivityInfo.getUnread().equals("0")) {
                    getParentActivity().intentToActivityListDetail(itemId);
                } else {
                    ArrayList<MarqueeActivityInfo> tmpReadActivityList = new ArrayList<>();
                    tmpReadActivityList.add(marqueeActivityInfo);
                    getParentActivity().readActivityRx(tmpReadActivityList, false, itemId);
                }
            } else if (item instanceof PlatformMaintenanceInfo) {
                getParentActivity().intentToMaintenanceListDetail(itemId, (PlatformMaintenanceInfo) item);
            }
        }

        @Override
        public void onViewScrolled(RecyclerView recyclerView, int dx, int dy) {
            Timber.d("ON SCROLL");
            // Loads when the last visible row is within five of the end. With 21 rows and last
            // visible position 16, 21 <= 21 starts a load. Skipped while a load is pending or
            // while the activity's message list is not selected.
            if (getItemCount() <= getLastVisibleItemPosition() + 5 && !showLoadMore && getParentActivity().isMsgListSelected()) {
                loadData();
            }
        }

        private void loadData() {
            Timber.d("LOAD DATA %s", showNoMore);
            if (!showNoMore) {
                // Reached only while showLoadMore is false, so this sets it to true. That shows
                // the progress bar and blocks further loads until setContentList clears it.
                showLoadMore = !showLoadMore;
                // Posted so the refresh runs after the current scroll callback, since RecyclerView
                // rejects adapter change notifications made during one.
                getRecyclerView().post(new Runnable() {
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
                // The next page is fetched by the activity, not by this fragment's presenter.
                getParentActivity().requestGetMessageListRx(false);
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        private class ProgressViewHolder extends PeasyFooterViewHolder {
            private ProgressBar pbLoadMore;
            private TextView tvLoadMore;

            private ProgressViewHolder(View itemView) {
                super(itemView);
                pbLoadMore = itemView.findViewById(R.id.pbLoadMore);
                tvLoadMore = itemView.findViewById(R.id.tvLoadMore);
                // The text is set once here. Binding only changes its visibility.
                tvLoadMore.setText(R.string.util_no_more_record);
            }
        }

        private class ItemViewHolder extends PeasyContentViewHolder {
            private TextView messageListName;
            private TextView messageListDesc;
            private TextView messageListDateTimeView;
            private CheckBox messageCheckbox;
            private ImageView messageIcon;
            private TextView messageCount;
            private TextView importantMsgFlagIv;

            ItemViewHolder(View itemView) {
                super(itemView);
                messageListName = (TextView) itemView.findViewById(R.id.messageListName);
                messageListDesc = (TextView) itemView.findViewById(R.id.messageListDesc);
                messageListDateTimeView = (TextView) itemView.findViewById(R.id.messageListDateTimeView);
                messageCheckbox = itemView.findViewById(R.id.messageCheckbox);
                messageIcon = itemView.findViewById(R.id.messageIcon);
                messageCount = itemView.findViewById(R.id.messageCount);
                importantMsgFlagIv = itemView.findViewById(R.id.importantMsgFlagIv);
            }
        }
    }

    /**
     * Builds one MessageNewsListFragment per category in tabList, keyed by that category's id.
     * Pages match tabs only while tabList keeps the order it had when the tabs were built.
     */
    private class NewsPagerAdapter extends FragmentPagerAdapter {
        public NewsPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public int getCount() {
            return tabList.size();
        }

        @Override
        public Fragment getItem(int position) {
            return new MessageNewsListFragment(tabList.get(position).getId());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabList.get(position).getName();
        }
    }

    /**
     * Casts the host activity, so the fragment must be attached to a MessageListActivity. Calls
     * made after the fragment detaches get null.
     */
    private MessageListActivity getParentActivity() {
        return ((MessageListActivity) getActivity());
    }
}
