/*
 * Shows a paged, date-filtered list of downline player history records with an endless-scroll
 * footer. The first page comes from the hosting AgentHistoryActivity. Later pages are requested
 * through the presenter: fresh when the date picker is submitted, or appended when the list is
 * scrolled near its end. Presenter results arrive in getAgentPlayerHistorySuccess, which merges
 * them into historyArrayList and passes the inner adapter a copy plus a null footer sentinel. The
 * adapter's showLoadMore and showNoMore flags gate further fetches, so a scroll-triggered page is
 * only requested after the previous result has been applied.
 */
package com.obraro.ui.publicagent.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.baseclass.DaggerAbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentAgentPlayerHistoryBinding;
import com.obraro.ui.custom.CustomDatePicker;
import com.obraro.ui.publicagent.AgentHistoryActivity;
import com.obraro.util.Util;
import com.kzingsdk.entity.AgentHistory;
import com.kzingsdk.entity.AgentHistoryResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

import timber.log.Timber;

public class AgentPlayerHistoryFragment extends DaggerAbsFragment<AgentHistoryPresenterImpl> implements CustomDatePicker.DatePickerActionListener, AgentHistoryContract.AgentHistoryView {

    /**
     * Set in findViewById; onViewCreated and the fetch method read the date picker and the list
     * through it, so neither can run before that method.
     */
    private FragmentAgentPlayerHistoryBinding binding;
    /**
     * Latest page of results; its list is the source for merging, and its curIndex and next values
     * decide whether the no-more footer shows.
     */
    private AgentHistoryResult agentHistoryResult;
    private DownLinesAdapter downLinesAdapter;
    /**
     * Rows accumulated across pages; the adapter is only ever given a copy of this list.
     */
    private ArrayList<AgentHistory> historyArrayList = new ArrayList<>();

    /**
     * Page number sent to the presenter: reset to 1 for a new search and raised by one per
     * scroll-triggered load, so a new search followed by two loads requests page 3.
     */
    private int pagingCount = 1;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container and hands the included progress bar to the
        // base class before returning the root view.
        binding = FragmentAgentPlayerHistoryBinding.inflate(inflater, container, false);
        setProgressBar(binding.progressBarContainer.progressBar);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be AgentHistoryActivity or this cast throws; its extra result is shown as
        // the first page without calling the presenter.
        agentHistoryResult = ((AgentHistoryActivity) getActivity()).getExtraAgentHistoryResult();

        binding.downLineDatePicker.setDateTypeArrayList(new ArrayList<>(Arrays.asList(
                CustomDatePicker.DateType.TODAY,
                CustomDatePicker.DateType.YESTERDAY,
                CustomDatePicker.DateType.THIS_MONTH,
                CustomDatePicker.DateType.LAST_MONTH,
                CustomDatePicker.DateType.CUSTOM)));
        // TODAY is preselected among the five ranges offered above.
        binding.downLineDatePicker.setSelectedDateType(CustomDatePicker.DateType.TODAY);
        // Routes the picker's submit action to onSubmitClicked.
        binding.downLineDatePicker.setDatePickerActionListener(this);

        // Starts empty and must exist before filterContentList runs, because that method skips the
        // adapter while it is null.
        downLinesAdapter = new DownLinesAdapter(getContext(), binding.downLineRecyclerView, new ArrayList<>());

        filterContentList(true);
    }

    @Override
    public void onSubmitClicked(Calendar startCalendar, Calendar endCalendar) {
        // The calendars passed in are not used; the fetch reads the range back from the picker
        // itself, and a submit always restarts at page 1.
        getAgentTeamHistory(true);
    }

    @Override
    public void getAgentPlayerHistorySuccess(AgentHistoryResult result, boolean isNewSearch) {
        // Must be stored before filtering, since filterContentList reads both the list and the
        // paging indices from this field.
        agentHistoryResult = result;
        filterContentList(isNewSearch);
    }

    /**
     * Team results are ignored here; this fragment only acts on player history callbacks.
     */
    @Override
    public void getAgentTeamHistorySuccess(AgentHistoryResult result, boolean isNewSearch) {

    }

    /**
     * Requests player history for the picker's current range and page. isNewSearch is forwarded to
     * the presenter, and the success callback takes the same flag to choose between replacing and
     * appending.
     */
    public void getAgentTeamHistory(boolean isNewSearch) {
        if (isNewSearch) {
            pagingCount = 1;
        } else {
            pagingCount++;
        }

        getPresenter()
                .getAgentPlayerHistory(
                        getActivity(),
                        isNewSearch,
                        binding.downLineDatePicker.getStartDateCalendar(),
                        binding.downLineDatePicker.getEndDateCalendar(),
                        pagingCount);
    }

    /**
     * A new search replaces the accumulated list outright. Otherwise each incoming record is
     * appended only if no existing record has the same player id, found by a linear scan. For
     * example, existing A, B plus an incoming page B, C leaves A, B, C.
     */
    private void filterContentList(boolean isNewSearch) {
        if (isNewSearch) {
            historyArrayList = agentHistoryResult.getAgentHistoryList();
        } else {
            for (AgentHistory history : agentHistoryResult.getAgentHistoryList()) {
                boolean isDuplicate = false;
                for (AgentHistory existingHistory : historyArrayList) {
                    if (existingHistory.getPlayerId().equals(history.getPlayerId())) {
                        isDuplicate = true;
                        break;
                    }
                }

                if (!isDuplicate) {
                    historyArrayList.add(history);
                }
            }
        }

        if (downLinesAdapter != null) {
            // Passing a copy keeps the footer null that setContentList appends out of
            // historyArrayList. Equal curIndex and next turn on the no-more footer, which also
            // stops scroll loading.
            downLinesAdapter.setContentList(
                    new ArrayList<>(historyArrayList),
                    agentHistoryResult.getCurIndex().equals(agentHistoryResult.getNext()));
        }
    }

    /**
     * Vertical list of history rows followed by one footer row. showLoadMore is true while a page
     * request is pending and shows the spinner; showNoMore shows the end text and blocks further
     * requests.
     */
    private class DownLinesAdapter extends PeasyRecyclerView.VerticalList<AgentHistory> {
        private boolean showLoadMore = false;
        private boolean showNoMore = false;
        /**
         * No locale or time zone is given, so the device defaults apply to every formatted date.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        public DownLinesAdapter(Context context, RecyclerView recyclerView, ArrayList<AgentHistory> contentList) {
            super(context, recyclerView, contentList);
        }

        /**
         * Appends null as the footer sentinel, so 19 records become 20 items. Applying new content
         * also clears showLoadMore, which lets scrolling request the next page again.
         */
        public void setContentList(ArrayList<AgentHistory> contentList, boolean showNoMore) {
            contentList.add(null);
            super.setContent(contentList);
            this.showNoMore = showNoMore;
            this.showLoadMore = false;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Type 1 marks the null footer sentinel, as decided in getItemViewType; every other
            // item gets a record row.
            if (viewType == 1) {
                return new ProgressViewHolder(inflater.inflate(R.layout.viewholder_load_more_footer, parent, false));
            } else {
                return new DownLineViewHolder(inflater.inflate(R.layout.viewholder_down_line_list, parent, false));
            }
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, AgentHistory dataModel) {
            if (viewHolder instanceof DownLineViewHolder) {
                DownLineViewHolder holder = (DownLineViewHolder) viewHolder;
                holder.playerId.setText(dataModel.getPlayerName());
                holder.parentId.setText(dataModel.getAgentName());
                // Timestamps are in seconds and are scaled to milliseconds with a long multiply.
                // For example, 86400 becomes 86,400,000 ms, which formats as 1970-01-02 in a UTC
                // time zone.
                holder.registerDate.setText(dateFormat.format(dataModel.getRegDate() * 1000L));
                holder.registerDomain.setText(dataModel.getRegDomain());
                holder.lastLoginDate.setText(dateFormat.format(dataModel.getLastLoginTime() * 1000L));
                holder.lastLoginDomain.setText(dataModel.getLastDomain());
                // Amounts are shown as the text of a double, so 12.5 shows "12.5" and 10 shows
                // "10.0".
                holder.totalDepositAmount.setText(String.valueOf(dataModel.getTotalDptAmt().doubleValue()));
                holder.totalWithdrawalAmount.setText(String.valueOf(dataModel.getTotalWtdAmt().doubleValue()));
                holder.totalValidBetAmount.setText(String.valueOf(dataModel.getTotalValidBetAmt().doubleValue()));
                holder.totalWinLoss.setText(String.valueOf(dataModel.getTotalWinloss().doubleValue()));

            } else if (viewHolder instanceof ProgressViewHolder) {
                ProgressViewHolder holder = (ProgressViewHolder) viewHolder;
                // The spinner and the end text are toggled independently; with both flags false
                // the footer stays present but empty.
                holder.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
                holder.tvLoadMore.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        protected int getItemViewType(int position, AgentHistory dataModel) {
            // Only the sentinel appended in setContentList is null.
            if (dataModel != null) {
                return 0;
            } else {
                return 1;
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        public void onViewScrolled(RecyclerView recyclerView, int dx, int dy) {
            Timber.d("ON SCROLL");
            // The count includes the footer. With 20 items, a load starts once position 15 is
            // visible (20 <= 15 + 5); the showLoadMore check prevents repeat requests while one is
            // pending.
            int totalItemCount = getItemCount();
            int lastVisibleItem = getLastVisibleItemPosition();

            // LOAD NEXT PAGE WHEN NEAR THE END OF THE LIST
            if (totalItemCount <= lastVisibleItem + 5 && !showLoadMore) {
                loadData();
            }
        }

        private void loadData() {
            if (!showNoMore) {
                // The caller only gets here with showLoadMore false, so this sets it to true and
                // the footer spinner appears.
                this.showLoadMore = !showLoadMore;
                // Posted rather than called directly, because RecyclerView rejects adapter change
                // notifications made inside a scroll callback.
                getRecyclerView().post(DownLinesAdapter.this::notifyDataSetChanged);
                // FETCH DATA HERE
                try {
                    // Moves to the next page and requests it. If the call throws, the stack trace
                    // is printed and showLoadMore stays true, so no further scroll loads start
                    // until setContentList runs again.
                    getAgentTeamHistory(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Caches the text views of one record row so onBindViewHolder can fill them without
         * further lookups.
         */
        private class DownLineViewHolder extends PeasyViewHolder {
            protected LinearLayout container;
            protected TextView playerId;
            protected TextView parentId;
            protected TextView registerDate;
            protected TextView registerDomain;
            protected TextView lastLoginDate;
            protected TextView lastLoginDomain;
            protected TextView totalDepositAmount;
            protected TextView totalWithdrawalAmount;
            protected TextView totalValidBetAmount;
            protected TextView totalWinLoss;

            public DownLineViewHolder(View itemView) {
                super(itemView);

                container = (LinearLayout) itemView.findViewById(R.id.container);
                playerId = (TextView) itemView.findViewById(R.id.playerId);
                parentId = (TextView) itemView.findViewById(R.id.parentId);
                registerDate = (TextView) itemView.findViewById(R.id.registerDate);
                registerDomain = (TextView) itemView.findViewById(R.id.registerDomain);
                lastLoginDate = (TextView) itemView.findViewById(R.id.lastLoginDate);
                lastLoginDomain = (TextView) itemView.findViewById(R.id.lastLoginDomain);
                totalDepositAmount = (TextView) itemView.findViewById(R.id.totalDepositAmount);
                totalWithdrawalAmount = (TextView) itemView.findViewById(R.id.totalWithdrawalAmount);
                totalValidBetAmount = (TextView) itemView.findViewById(R.id.totalValidBetAmount);
                totalWinLoss = (TextView) itemView.findViewById(R.id.totalWinLoss);

                container.setEnabled(false);

                // ADD BOTTOM MARGIN
                ViewGroup.MarginLayoutParams param = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
                // A 1dp bottom margin separates consecutive rows.
                param.bottomMargin = Util.dpToPx(1);
                container.setLayoutParams(param);
            }
        }

        /**
         * Footer Progress Controller
         */
        private class ProgressViewHolder extends PeasyFooterViewHolder {
            ProgressBar pbLoadMore;
            TextView tvLoadMore;

            ProgressViewHolder(View itemView) {
                super(itemView);
                pbLoadMore = itemView.findViewById(R.id.pbLoadMore);
                tvLoadMore = itemView.findViewById(R.id.tvLoadMore);
                // The end text is set once here; only its visibility changes on each bind.
                tvLoadMore.setText(getString(R.string.history_list_no_more_record));

                ViewGroup.LayoutParams param = itemView.getLayoutParams();
                // Footer width is the screen width less 10dp on each side; if dpToPx(10) returns
                // 30 on a 1080 px screen, the width is 1020 px.
                param.width = Util.getScreenWidth(DownLinesAdapter.this.getContext()) - Util.dpToPx(10) * 2;
                itemView.setLayoutParams(param);
            }
        }
    }
}
