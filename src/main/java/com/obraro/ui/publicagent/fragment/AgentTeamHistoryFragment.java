/*
 * Shows a paged, date-filtered list of team downline history records, narrowed by the agent name
 * typed into the fragment, with an endless-scroll footer. The first page comes from the hosting
 * AgentHistoryActivity. Both the search button and the date picker's submit start a new search,
 * and scrolling near the end requests the next page. Results return through
 * getAgentTeamHistorySuccess, which merges them into historyArrayList and gives the inner adapter
 * a copy with a trailing null sentinel. The adapter's showLoadMore and showNoMore flags decide
 * when another page may be requested.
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
import com.obraro.obraro.databinding.FragmentAgentTeamHistoryBinding;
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

public class AgentTeamHistoryFragment extends DaggerAbsFragment<AgentHistoryPresenterImpl> implements CustomDatePicker.DatePickerActionListener, AgentHistoryContract.AgentHistoryView {

    /**
     * Set in findViewById and read afterwards for the picker, the agent name field and the list,
     * so fetching only works once the view exists.
     */
    private FragmentAgentTeamHistoryBinding binding;
    /**
     * Latest page of results; merging reads its list, and its curIndex and next values control the
     * no-more footer.
     */
    private AgentHistoryResult agentHistoryResult;
    private TeamDownLinesAdapter teamDownLinesAdapter;
    /**
     * Rows gathered across pages; the adapter only ever receives a copy.
     */
    private ArrayList<AgentHistory> historyArrayList = new ArrayList<>();

    /**
     * Page sent with each request: 1 after a new search, then 2, 3 and so on for each
     * scroll-triggered load.
     */
    private int pagingCount = 1;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // Inflates unattached and registers the included progress bar with the base class before
        // returning the root.
        binding = FragmentAgentTeamHistoryBinding.inflate(inflater, container, false);
        setProgressBar(binding.progressBarContainer.progressBar);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Overwrites any result given earlier through setAgentHistoryResult; a host that is not
        // AgentHistoryActivity makes this cast throw.
        agentHistoryResult = ((AgentHistoryActivity) getActivity()).getExtraAgentHistoryResult();

        binding.teamDownLineDatePicker.setDateTypeArrayList(new ArrayList<>(Arrays.asList(
                CustomDatePicker.DateType.TODAY,
                CustomDatePicker.DateType.YESTERDAY,
                CustomDatePicker.DateType.THIS_MONTH,
                CustomDatePicker.DateType.LAST_MONTH,
                CustomDatePicker.DateType.CUSTOM)));
        // TODAY is preselected among the five ranges listed above.
        binding.teamDownLineDatePicker.setSelectedDateType(CustomDatePicker.DateType.TODAY);
        binding.teamDownLineDatePicker.setDatePickerActionListener(this);

        // Has to exist before filterContentList runs, otherwise the first page would be merged but
        // never displayed.
        teamDownLinesAdapter = new TeamDownLinesAdapter(getContext(), binding.teamDownLineRecyclerView, new ArrayList<>());

        filterContentList(true);

        // The search button and the picker's submit both start a new search from page 1 with the
        // current name text.
        binding.teamDownLineSearchButton.setOnClickListener(v -> getAgentTeamHistory(true));
    }

    @Override
    public void onSubmitClicked(Calendar startCalendar, Calendar endCalendar) {
        // The calendars given here are ignored; the range is read back from the picker when the
        // request is built.
        getAgentTeamHistory(true);
    }

    /**
     * A new search replaces the accumulated list. A follow-up page appends only records whose
     * player id is not already present, checked by a linear scan. For example, existing A, B plus
     * an incoming page B, C yields A, B, C.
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

        if (teamDownLinesAdapter != null) {
            // Gives a copy so the footer null stays out of historyArrayList; curIndex equal to
            // next shows the no-more text and stops further scroll loads.
            teamDownLinesAdapter.setContentList(
                    new ArrayList<>(historyArrayList),
                    agentHistoryResult.getCurIndex().equals(agentHistoryResult.getNext()));
        }
    }

    /**
     * Returns this so calls can be chained. A value set before onViewCreated is replaced there by
     * the activity's result.
     */
    public AgentTeamHistoryFragment setAgentHistoryResult(AgentHistoryResult agentHistoryResult) {
        this.agentHistoryResult = agentHistoryResult;
        return this;
    }

    /**
     * Player history results are ignored; only team results update this list.
     */
    @Override
    public void getAgentPlayerHistorySuccess(AgentHistoryResult result, boolean isNewSearch) {

    }

    @Override
    public void getAgentTeamHistorySuccess(AgentHistoryResult result, boolean isNewSearch) {
        // Stored first because filterContentList takes both the records and the paging indices
        // from this field.
        agentHistoryResult = result;
        filterContentList(isNewSearch);
    }

    /**
     * Requests team history for the picker's range, the typed agent name (possibly empty) and the
     * current page; the isNewSearch flag is forwarded so the matching success callback can replace
     * or append.
     */
    public void getAgentTeamHistory(boolean isNewSearch) {
        if (isNewSearch) {
            pagingCount = 1;
        } else {
            pagingCount++;
        }

        getPresenter()
                .getAgentTeamHistory(
                        getActivity(),
                        isNewSearch,
                        binding.teamDownLineDatePicker.getStartDateCalendar(),
                        binding.teamDownLineDatePicker.getEndDateCalendar(),
                        binding.teamDownLineAgentNameEditText.getText().toString(),
                        pagingCount);
    }

    /**
     * List adapter with record rows plus one footer row. showLoadMore marks a pending page request
     * and shows the spinner; showNoMore shows the end text and prevents further requests.
     */
    private class TeamDownLinesAdapter extends PeasyRecyclerView.VerticalList<AgentHistory> {
        private boolean showLoadMore = false;
        private boolean showNoMore = false;
        /**
         * Uses the device's default locale and time zone, as no others are given.
         */
        private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

        public TeamDownLinesAdapter(Context context, RecyclerView recyclerView, ArrayList<AgentHistory> contentList) {
            super(context, recyclerView, contentList);
        }

        /**
         * Adds a null sentinel for the footer, so n records give n + 1 items, and clears
         * showLoadMore so the next scroll can fetch again.
         */
        public void setContentList(ArrayList<AgentHistory> contentList, boolean showNoMore) {
            contentList.add(null);
            super.setContent(contentList);
            this.showNoMore = showNoMore;
            this.showLoadMore = false;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Type 1 is the null sentinel from getItemViewType; everything else is a record row.
            if (viewType == 1) {
                return new ProgressViewHolder(inflater.inflate(R.layout.viewholder_load_more_footer, parent, false));
            } else {
                return new TeamDownLineViewHolder(inflater.inflate(R.layout.viewholder_down_line_list, parent, false));
            }
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, AgentHistory dataModel) {
            if (viewHolder instanceof TeamDownLineViewHolder) {
                TeamDownLineViewHolder holder = (TeamDownLineViewHolder) viewHolder;
                holder.playerId.setText(dataModel.getPlayerName());
                holder.parentId.setText(dataModel.getAgentName());
                // Seconds are scaled to milliseconds in long arithmetic; for example, 86400 gives
                // 86,400,000 ms, formatted as 1970-01-02 in UTC.
                holder.registerDate.setText(dateFormat.format(dataModel.getRegDate() * 1000L));
                holder.registerDomain.setText(dataModel.getRegDomain());
                holder.lastLoginDate.setText(dateFormat.format(dataModel.getLastLoginTime() * 1000L));
                holder.lastLoginDomain.setText(dataModel.getLastDomain());
                // Each amount is printed as a double, so a value of 10 reads "10.0".
                holder.totalDepositAmount.setText(String.valueOf(dataModel.getTotalDptAmt().doubleValue()));
                holder.totalWithdrawalAmount.setText(String.valueOf(dataModel.getTotalWtdAmt().doubleValue()));
                holder.totalValidBetAmount.setText(String.valueOf(dataModel.getTotalValidBetAmt().doubleValue()));
                holder.totalWinLoss.setText(String.valueOf(dataModel.getTotalWinloss().doubleValue()));
            } else if (viewHolder instanceof ProgressViewHolder) {
                ProgressViewHolder holder = (ProgressViewHolder) viewHolder;
                // Each flag drives one footer view; when neither flag is set the footer row is
                // present but shows nothing.
                holder.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
                holder.tvLoadMore.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        protected int getItemViewType(int position, AgentHistory dataModel) {
            // Null appears only as the footer sentinel appended in setContentList.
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
            // Includes the footer row. With 30 items, position 25 being visible satisfies 30 <= 25
            // + 5 and starts a load, unless one is already pending.
            int totalItemCount = getItemCount();
            int lastVisibleItem = getLastVisibleItemPosition();

            // LOAD NEXT PAGE WHEN NEAR THE END OF THE LIST
            if (totalItemCount <= lastVisibleItem + 5 && !showLoadMore) {
                loadData();
            }
        }

        private void loadData() {
            if (!showNoMore) {
                // Reached only with showLoadMore false, so the toggle turns the spinner on and
                // marks the request as pending.
                this.showLoadMore = !showLoadMore;
                // Deferred with post, because RecyclerView does not accept change notifications
                // during a scroll callback.
                getRecyclerView().post(TeamDownLinesAdapter.this::notifyDataSetChanged);
                // FETCH DATA HERE
                try {
                    // Advances the page and fetches it. If this throws, the trace is printed and
                    // showLoadMore stays true, which blocks scroll loads until new content is set.
                    getAgentTeamHistory(false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Caches the text views of one record row for onBindViewHolder.
         */
        private class TeamDownLineViewHolder extends PeasyViewHolder {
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

            public TeamDownLineViewHolder(View itemView) {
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
                // Each row gets a 1dp bottom margin, which separates consecutive entries.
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
                // The end text is fixed here; binding only toggles whether it is visible.
                tvLoadMore.setText(getString(R.string.history_list_no_more_record));

                ViewGroup.LayoutParams param = itemView.getLayoutParams();
                // Screen width minus 10dp per side; if dpToPx(10) returns 30 on a 1080 px screen,
                // the footer is 1020 px wide.
                param.width = Util.getScreenWidth(TeamDownLinesAdapter.this.getContext()) - Util.dpToPx(10) * 2;
                itemView.setLayoutParams(param);
            }
        }
    }
}
