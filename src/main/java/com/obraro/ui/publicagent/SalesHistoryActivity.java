/*
 * Shows an agent's sales history as a list of commission summaries, filtered by agent name and a
 * date range. Setup binds the layout, sets the date picker to today and asks the presenter for the
 * agent's downline. That downline arrives in updateMemberAgentDownLine and backs a popup list for
 * picking the agent name. The search button sends the name and the picker's current dates to the
 * presenter, whose result reaches updateAgentSalesHistory and fills the list adapter, which
 * appends a footer row. The other view callbacks are left empty here.
 */
package com.obraro.ui.publicagent;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivitySalesHistoryBinding;
import com.obraro.ui.custom.CustomDatePicker;
import com.obraro.util.Util;
import com.kzingsdk.entity.AgentHistoryResult;
import com.kzingsdk.entity.agency.AgentCommission;
import com.kzingsdk.entity.agency.AgentCommissionSummary;
import com.kzingsdk.entity.agency.AgentDownline;
import com.kzingsdk.entity.agency.AgentWithdrawal;
import com.kzingsdk.entity.agency.MemberAgent;
import com.kzingsdk.requests.GetCommissionDetailsAPI;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class SalesHistoryActivity extends DaggerAbsActivity<AgentPresenterImpl> implements CustomDatePicker.DatePickerActionListener, AgentContract.AgentView {
  private ActivitySalesHistoryBinding binding;
  private SaleHistoryAdapter historyAdapter;
  private View dropdownView;
  /**
   * Built only once the downline arrives; until then the name field has no click listener to show
   * it.
   */
  private PopupWindow popupWindow;
  private boolean isFirstLaunch = true;
  /**
   * Replaced by each downline result; the popup adapter and its item click handler both index into
   * this list, so positions line up.
   */
  private ArrayList<AgentDownline> agentDownlines = new ArrayList<>();

  @Override
  protected void findViewByID() {
    // binding must be assigned before handleKeyboardCover, which reads it at once; the keyboard
    // callbacks also check it for null in case they run before this point.
    binding = ActivitySalesHistoryBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setLoadingView(findViewById(R.id.progressBar));
    handleKeyboardCover();
    binding.salesHistoryContainer.setClipToOutline(true);

    binding.salesHistoryDatePicker.setDatePickerActionListener(this);
    // Reads the trimmed name and the picker's calendars at click time, so the latest choice is
    // used; the third argument is always 1.
    binding.saleHistorySearchButton.setOnClickListener(clickedButton -> getPresenter().getSalesHistory(
      getApplicationContext(), binding.salesHistoryAgentNameEditText.getText().toString().trim(),
      1, binding.salesHistoryDatePicker.getStartDateCalendar(),
      binding.salesHistoryDatePicker.getEndDateCalendar()));

    historyAdapter = new SaleHistoryAdapter(this, binding.salesHistoryRecyclerView, new ArrayList<>());

    binding.salesHistoryDatePicker.setAutoAdjustStartEndCalendar(true);
    binding.salesHistoryDatePicker.setDateTypeArrayList(
      new ArrayList<>(Arrays.asList(CustomDatePicker.DateType.TODAY, CustomDatePicker.DateType.YESTERDAY,
      CustomDatePicker.DateType.CUSTOM)));
    // TODAY is selected only after the type list is set, and the downline request below reads the
    // picker's calendars after that, so the first fetch covers today's range.
    binding.salesHistoryDatePicker.setSelectedDateType(CustomDatePicker.DateType.TODAY);
    // Starts the downline fetch; its result arrives in updateMemberAgentDownLine.
    getPresenter().getMemberAgentAllDownLine(
      getApplicationContext(), binding.salesHistoryDatePicker.getStartDateCalendar(),
      binding.salesHistoryDatePicker.getEndDateCalendar());
  }

  @Override
  public String getActivityTitle() {
    return getString(R.string.sales_history_title);
  }

  @Override
  public void updateMemberAgent(MemberAgent memberAgent) {
  }

  @Override
  public void updateMemberAgentDownLine(ArrayList<AgentDownline> agentDownlines) {
    // Each call inflates a fresh popup and replaces the list, the popup and the name field's click
    // listener, so only the latest downline is offered.
    this.agentDownlines = agentDownlines;
    dropdownView = getLayoutInflater().inflate(R.layout.popup_agent_list, null);
    SpinnerAdapter agentAdapter = new SpinnerAdapter(getActivity(), R.layout.dropdownview_member_agent, this.agentDownlines);
    ListView listViewMemberAgent = (ListView) dropdownView.findViewById(R.id.agentListView);
    listViewMemberAgent.setDivider(getResources().getDrawable(R.drawable.bg_divider));
    listViewMemberAgent.setAdapter(agentAdapter);
    // On a pick, writes that agent's name into the field, moves the cursor to its end and closes
    // the popup; no search starts here.
    listViewMemberAgent.setOnItemClickListener((parent, view, position, id) -> {
      binding.salesHistoryAgentNameEditText.setText(this.agentDownlines.get(position).getName());
      binding.salesHistoryAgentNameEditText.setSelection(binding.salesHistoryAgentNameEditText.getText().length());
      popupWindow.dismiss();
    });
    popupWindow = new PopupWindow(dropdownView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    // The field opens the list only after the first downline result; earlier taps show nothing.
    binding.salesHistoryAgentNameEditText.setOnClickListener(v -> popupWindow.showAsDropDown(v));
  }

  @Override
  public void updateAgentWithdrawal(ArrayList<AgentWithdrawal> withdrawalArrayList) {

  }

  @Override
  public void updateCommission(ArrayList<AgentCommission> commissionArrayList) {

  }

  @Override
  public void updateAgentSalesHistory(ArrayList<AgentCommissionSummary> agentCommissionSummaryArrayList) {
    // The adapter appends a null footer to the list it receives.
    historyAdapter.setContent(agentCommissionSummaryArrayList);
  }

  /**
   * The picker's submit action does nothing here; searches start only from the search button.
   */
  @Override
  public void onSubmitClicked(Calendar startCalendar, Calendar endCalendar) {

  }

  @Override
  public void memberAgentWithdrawSuccess() {

  }

  @Override
  public void updateCommissionDetails(GetCommissionDetailsAPI.GetCommissionDetailsResult result) {

  }

  @Override
  public void getAgentPlayerHistorySuccess(AgentHistoryResult result) {

  }

  @Override
  public void getAgentTeamHistorySuccess(AgentHistoryResult result) {

  }

  /**
   * A tap on the cover, while it is visible, moves focus to the root view and hides the keyboard.
   */
  private void handleKeyboardCover() {
    binding.keyboardCoverContainer.keyboardCover.setOnClickListener(v -> {
      if (binding != null) {
        if (binding.keyboardCoverContainer.keyboardCover.getVisibility() == View.VISIBLE) {
          binding.getRoot().requestFocus();
          hideKeyboard();
        }
      }
    });
  }

  /**
   * Shows the cover while the keyboard is up, and onKeyboardDismiss hides it again.
   */
  @Override
  protected void onKeyboardShow() {
    super.onKeyboardShow();
    if (binding != null) {
      binding.keyboardCoverContainer.keyboardCover.setVisibility(View.VISIBLE);
    }
  }

  @Override
  protected void onKeyboardDismiss() {
    super.onKeyboardDismiss();
    if (binding != null) {
      binding.keyboardCoverContainer.keyboardCover.setVisibility(View.GONE);
    }
  }

  /**
   * Vertical list of commission summaries plus one footer row. A null item marks the footer:
   * getItemViewType maps it to type 1 and onCreateViewHolder turns that into FooterViewHolder.
   */
  private class SaleHistoryAdapter extends PeasyRecyclerView.VerticalList<AgentCommissionSummary> {

    /**
     * Shared formatter for every money amount; the two downline counts use String.valueOf instead.
     */
    private final DecimalFormat df = Util.getDecimalFormatter();

    public SaleHistoryAdapter(Context context, RecyclerView rv, ArrayList<AgentCommissionSummary> content) {
      super(context, rv, content);
    }

    @Override
    public void setContent(ArrayList<AgentCommissionSummary> uiContent) {
      // a trailing null entry is rendered as the footer row
      uiContent.add(null);
      // The null is added to the caller's own list, so that list grows by one; an empty result
      // still shows the footer alone.
      super.setContent(uiContent);
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
      // Type 1 gets the footer layout; any other type gets a sales row.
      return viewType == 1 ? new FooterViewHolder(inflater.inflate(R.layout.viewholder_footer, parent, false)) :
        new SaleHistoryViewHolder(inflater.inflate(R.layout.viewholder_sales_history_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, AgentCommissionSummary commissionSummary) {
      // Fields are read only for sales rows, so the null footer item is never dereferenced.
      if (holder instanceof SaleHistoryViewHolder) {
        SaleHistoryViewHolder saleHistoryViewHolder = (SaleHistoryViewHolder) holder;
        saleHistoryViewHolder.agentAccount.setText(commissionSummary.getPlayerName());
        saleHistoryViewHolder.parentAccount.setText(commissionSummary.getParentPlayerName());
        saleHistoryViewHolder.teamSalesAmount.setText(df.format(commissionSummary.getTotalSales()));
        saleHistoryViewHolder.selfSalesAmount.setText(df.format(commissionSummary.getSelfSales()));
        saleHistoryViewHolder.salesRebate.setText(df.format(commissionSummary.getCommissionRateTotalSales()));
        saleHistoryViewHolder.teamCommission.setText(df.format(commissionSummary.getTotalCommission()));
        saleHistoryViewHolder.commissionGained.setText(df.format(commissionSummary.getFinalizedCommission()));
        saleHistoryViewHolder.selfDownLineCount.setText(String.valueOf(commissionSummary.getDirectDownlineCount()));
        saleHistoryViewHolder.teamDownLineCount.setText(String.valueOf(commissionSummary.getTeamDownlineCount()));
      } else if (holder instanceof FooterViewHolder) {
        FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
        ViewGroup.LayoutParams layoutParams = footerViewHolder.itemView.getLayoutParams();
        // Footer width is the screen width less Util.dpToPx(10); if those return 1080 and 30, the
        // footer is 1050 wide.
        layoutParams.width = Util.getScreenWidth(context) - Util.dpToPx(10);
        footerViewHolder.itemView.setLayoutParams(layoutParams);
      }
    }

    @Override
    protected void configureRecyclerView(RecyclerView rv) {
      // resetItemDecorations runs after the base setup, so it acts on whatever that setup
      // installed.
      super.configureRecyclerView(rv);
      resetItemDecorations();
    }

    @Override
    protected int getItemViewType(int position, AgentCommissionSummary commissionSummary) {
      // Null marks the footer (type 1); every real summary is type 0.
      return commissionSummary == null ? 1 : 0;
    }

    private class SaleHistoryViewHolder extends PeasyViewHolder {
      private final TextView agentAccount, parentAccount, teamSalesAmount, salesRebate, teamCommission, commissionGained;
      private final TextView selfSalesAmount, selfDownLineCount, teamDownLineCount;

      public SaleHistoryViewHolder(View itemView) {
        super(itemView);
        agentAccount = itemView.findViewById(R.id.agentAccount);
        parentAccount = itemView.findViewById(R.id.parentAccount);
        teamSalesAmount = itemView.findViewById(R.id.teamSalesAmount);
        selfSalesAmount = itemView.findViewById(R.id.selfSalesAmount);
        salesRebate = itemView.findViewById(R.id.salesRebate);
        teamCommission = itemView.findViewById(R.id.teamCommission);
        commissionGained = itemView.findViewById(R.id.commissionGained);
        selfDownLineCount = itemView.findViewById(R.id.selfDownLineCount);
        teamDownLineCount = itemView.findViewById(R.id.teamDownLineCount);

        // The row container is disabled and given a top margin of Util.dpToPx(1); the cast needs
        // the row layout to give the container margin layout params.
        LinearLayout container = itemView.findViewById(R.id.container);
        container.setEnabled(false);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        params.topMargin = Util.dpToPx(1);
        container.setLayoutParams(params);
      }
    }

    private class FooterViewHolder extends PeasyViewHolder {
      public FooterViewHolder(View itemView) {
        super(itemView);
      }
    }
  }

  /**
   * Adapter for the agent popup. getView and getDropDownView both zero the parent's padding, reuse
   * convertView when given or else inflate the agent row, then show the name of the agent at that
   * position.
   */
  private class SpinnerAdapter extends ArrayAdapter<AgentDownline> {
    public SpinnerAdapter(@NonNull Context context, int resource, @NonNull List<AgentDownline> objects) {
      super(context, resource, objects);
    }

    @NonNull
    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
      parent.setPadding(0, 0, 0, 0);
      if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.dropdownview_member_agent, parent, false);
      }
      TextView memberAgentName = (TextView) convertView.findViewById(R.id.memberAgentName);
      memberAgentName.setText(getItem(position).getName());
      return convertView;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
      parent.setPadding(0, 0, 0, 0);
      if (convertView == null) {
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.dropdownview_member_agent, parent, false);
      }
      TextView memberAgentName = (TextView) convertView.findViewById(R.id.memberAgentName);
      memberAgentName.setText(getItem(position).getName());
      return convertView;
    }
  }
}
