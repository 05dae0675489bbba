/*
 * Shows the player's rakeback redemption history as a paged list that can be filtered by game
 * platform, with a one-click redeem action and totals in the player's currency. One tab is built
 * per entry in containers, in the same order, so the selected tab position picks the platform for
 * every request. Selecting or reselecting a tab, or pressing refresh, sends a first-page request.
 * Scrolling near the end makes the adapter request the next page. The presenter returns each page
 * through redeemRakebackHistoryResult, which either replaces the adapter's list or appends to it.
 * offset is shared between refresh and load-more and is moved forward each time a request is
 * built.
 */
package com.obraro.ui.redeemrakeback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkRakebackRedeemHistoryApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityRedeemRakebackBinding;
import com.obraro.obraro.databinding.ViewholderRakeBackListBinding;
import com.obraro.object.SettingInfo;
import com.obraro.object.game.KZGamePlatformContainer;
import com.obraro.object.game.KZGamePlatformType;
import com.obraro.object.game.MultiLangGamePlatformType;
import com.obraro.ui.BonusReturnListActivity;
import com.obraro.util.Util;
import com.kzingsdk.entity.OneClickRedeemRakebackResult;
import com.kzingsdk.entity.RakebackRedeemHistory;
import com.kzingsdk.entity.RakebackRedeemHistoryResult;
import com.kzingsdk.entity.RakebackRedeemTotal;

import java.util.ArrayList;
import java.util.Calendar;

import timber.log.Timber;

public class RedeemRakeBackActivity
    extends AbsActivity<RedeemRakebackPresenterImpl>
    implements RedeemRakebackContract.RedeemRakebackView {

  /**
   * Platform containers in tab order; getRedeemHistoryApi reads this list by the selected tab
   * position, so it must be filled before any tab is added.
   */
  private final ArrayList<KZGamePlatformContainer> containers = new ArrayList<>();
  private ActivityRedeemRakebackBinding binding;
  private RakeBackDetailAdapter adapter;
  /**
   * Page size sent with each request, and the step by which offset grows on each load-more.
   */
  private static final int pageCount = 20;
  /**
   * Row offset of the next request: 0 after a refresh, then 20, 40 and so on as load-more requests
   * are built.
   */
  private int offset = 0;
  private Calendar startCalendar;
  private Calendar endCalendar;

  @Override
  protected void findViewByID() {
    binding = ActivityRedeemRakebackBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    setLoadingView(findViewById(R.id.progressBar));
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    getWindow().setStatusBarColor(Color.TRANSPARENT);
    getWindow()
        .getDecorView()
        .setSystemUiVisibility(
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

    // The adapter is created before the tabs are added, because adding the first tab can select it
    // and start a fetch whose result goes to this adapter.
    adapter = new RakeBackDetailAdapter(this, binding.rakeBackDetailRecyclerView, new ArrayList<>());
    containers.clear();
    containers.addAll(loadGamePlatformContainerList(true));
    startCalendar = Calendar.getInstance();
    endCalendar = Calendar.getInstance();
    // The query window starts 100 years before today at 00:00:00, so in practice the whole history
    // is covered.
    startCalendar.set(
        startCalendar.get(Calendar.YEAR) - 100,
        startCalendar.get(Calendar.MONTH),
        startCalendar.get(Calendar.DAY_OF_MONTH),
        0,
        0,
        0);
    // The window ends at 23:59:59 today, so the whole of the current day is included.
    endCalendar.set(
        endCalendar.get(Calendar.YEAR),
        endCalendar.get(Calendar.MONTH),
        endCalendar.get(Calendar.DAY_OF_MONTH),
        23,
        59,
        59);
    // The listener is registered before the tabs are added. TabLayout selects the first tab it
    // receives, so this fires onTabSelected and loads the first page without a separate call.
    binding.rakeBackCategoryTabLayout.addOnTabSelectedListener(
        new TabLayout.OnTabSelectedListener() {

          @Override
          public void onTabSelected(TabLayout.Tab tab) {
            getRakebackRedeemHistory(true);
          }

          @Override
          public void onTabUnselected(TabLayout.Tab tab) {}

          // Tapping the tab that is already selected reloads it from the first page.
          @Override
          public void onTabReselected(TabLayout.Tab tab) {
            onTabSelected(tab);
          }
        });
    for (KZGamePlatformContainer container : containers) {
      TabLayout.Tab tab = binding.rakeBackCategoryTabLayout.newTab();
      // The ALL platform uses a fixed label. Every other platform uses the string resource
      // supplied by its multi-language type.
      tab.setText(
          getString(
              container.getGpType().getId() == KZGamePlatformType.ALL.getId()
                  ? R.string.all
                  : MultiLangGamePlatformType.valueOfTypeId(container.getGpType().getId())
                      .getName()));
      binding.rakeBackCategoryTabLayout.addTab(tab);
    }
    binding.oneClickRedeemRackBack.setOnClickListener(
        v -> {
          // The history request is built as a refresh, so after a redeem the list reloads from
          // offset 0 for the current tab.
          mPresenter.oneClickRedeemRakeback(this, getRedeemHistoryApi(true));
        });
    binding.oneClickRefreshRakeBack.setOnClickListener(v -> getRakebackRedeemHistory(true));
    binding.redemptionRecord.setOnClickListener(
        v -> intentToNextClass(BonusReturnListActivity.class));
    binding.backButton.setOnClickListener(v -> RedeemRakeBackActivity.super.onBackPressed());
  }

  @Override
  public String getActivityTitle() {
    return getString(R.string.rakeback_title);
  }

  @Override
  protected void setAppTheme() {
    setTheme(SettingInfo.getTheme(getApplicationContext(), true));
  }

  private void getRakebackRedeemHistory(boolean isRefresh) {
    mPresenter.getRedeemRakebackHistory(getRedeemHistoryApi(isRefresh), isRefresh);
  }

  /**
   * Builds a history request for the selected tab and, as a side effect, resets offset or moves it
   * forward by one page. The ALL tab sends an empty platform type. Other tabs send their numeric
   * id as a string.
   */
  private GetKZSdkRakebackRedeemHistoryApi getRedeemHistoryApi(boolean isRefresh) {
    int tabPos = binding.rakeBackCategoryTabLayout.getSelectedTabPosition();
    KZGamePlatformContainer container = containers.get(tabPos);
    if (isRefresh) {
      offset = 0;
    } else {
      offset += pageCount;
    }
    return new GetKZSdkRakebackRedeemHistoryApi(RedeemRakeBackActivity.this)
        .setCurrency(KZApplication.getMainPageInfo().getPlayerCurrency())
        .setGpType(
            container.getGpType().getId() == KZGamePlatformType.ALL.getId()
                ? ""
                : String.valueOf(container.getGpType().getId()))
        .setOffset(offset)
        .setPageCount(pageCount)
        .setStartDateCalendar(startCalendar)
        .setEndDateCalendar(endCalendar);
  }

  @Override
  public RedeemRakebackPresenterImpl createPresenter() {
    return new RedeemRakebackPresenterImpl();
  }

  /**
   * Shows the refreshed list before the toast carrying the redeem message.
   */
  @Override
  public void oneClickRedeemRakebackResult(
      OneClickRedeemRakebackResult redeemRakebackResult,
      RakebackRedeemHistoryResult rakebackRedeemHistoryResult) {
    redeemRakebackHistoryResult(rakebackRedeemHistoryResult, true);
    setToast(redeemRakebackResult.getMessage(), false);
  }

  @Override
  public void redeemRakebackHistoryResult(
      RakebackRedeemHistoryResult rakebackRedeemHistoryResult, boolean isRefresh) {
    // A refresh replaces the list. The "no more" footer is shown when one page already holds every
    // row, for example 15 rows returned out of a total of 15.
    if (isRefresh) {
      adapter.setContentList(
          rakebackRedeemHistoryResult.getRakebackRedeemHistoryList(),
          rakebackRedeemHistoryResult.getRakebackRedeemHistoryList().size()
              == rakebackRedeemHistoryResult.getTotal());
    } else {
      // Load-more appends to the adapter's own list, after dropping the null footer row that
      // loadData adds while the request runs.
      ArrayList<RakebackRedeemHistory> list = adapter.getContents();
      // Only the first null is removed, which is the single pending-footer row.
      list.remove(null);
      list.addAll(rakebackRedeemHistoryResult.getRakebackRedeemHistoryList());
      // The combined size is checked against the server total. For example, 20 existing rows plus
      // 20 new ones gives 40, which is less than a total of 45, so more pages remain.
      adapter.setContentList(list, list.size() == rakebackRedeemHistoryResult.getTotal());
    }

    // Totals are looked up by the player's currency. If there is no entry for it, both total
    // labels keep their previous text.
    RakebackRedeemTotal total =
        (RakebackRedeemTotal)
            rakebackRedeemHistoryResult
                .getRakebackRedeemTotalMap()
                .get(KZApplication.getMainPageInfo().getPlayerCurrency());
    if (total != null) {
      binding.sumBetTotal.setText(
          getString(R.string.rakeback_bet_total, total.getSumBetTotal().doubleValue()));
      binding.sumActual.setText(
          getString(R.string.rakeback_sum_actual, total.getSumActual().doubleValue()));
    }
  }

  /**
   * Adapter in which a null entry marks the footer row, a spinner while loading or a "no more"
   * label at the end. It starts the next page load on its own as the user scrolls.
   */
  private class RakeBackDetailAdapter extends PeasyRecyclerView.VerticalList<RakebackRedeemHistory> {

    /**
     * showLoadMore is true while a load-more request is pending, which stops repeat triggers.
     * showNoMore is true once every row is loaded, which stops further loads. setContentList
     * resets showLoadMore.
     */
    private boolean showLoadMore = false, showNoMore = false;

    public RakeBackDetailAdapter(
        Context context, RecyclerView recyclerView, ArrayList<RakebackRedeemHistory> contents) {
      super(context, recyclerView, contents);
    }

    /**
     * Changes the given list: when everything is loaded, a null row is added so the "no more"
     * footer appears at the end.
     */
    public void setContentList(ArrayList<RakebackRedeemHistory> list, boolean showNoMore) {
      if (showNoMore) {
        list.add(null);
      }
      super.setContent(list);
      this.showNoMore = showNoMore;
      this.showLoadMore = false;
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(
        LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
      // View type 1 comes from a null entry (see getItemViewType) and uses the footer layout.
      switch (viewType) {
        case 1:
          return new ProgressViewHolder(
              layoutInflater.inflate(R.layout.viewholder_load_more_footer, parent, false));
        default:
          return new RakeBackViewHolder(
              ViewholderRakeBackListBinding.inflate(layoutInflater, parent, false));
      }
    }

    @Override
    protected void onBindViewHolder(
        Context context, PeasyViewHolder viewHolder, int position, RakebackRedeemHistory data) {
      if (viewHolder instanceof RakeBackViewHolder) {
        RakeBackViewHolder holder = (RakeBackViewHolder) viewHolder;
        holder.binding.rakeBackDate.setText(data.getTime());
        holder.binding.rakeBackPlatform.setText(data.getGpName());
        holder.binding.rakeBackCurrency.setText(data.getCurrency());
        holder.binding.rakeBackValidBet.setText(String.valueOf(data.getValidBet().doubleValue()));
        holder.binding.rakeBackAmount.setText(String.valueOf(data.getRakeAmount().doubleValue()));
      } else if (viewHolder instanceof ProgressViewHolder) {
        ProgressViewHolder footerViewHolder = (ProgressViewHolder) viewHolder;
        // The same footer shows the spinner while a page is pending and the text once the list is
        // complete.
        footerViewHolder.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
        footerViewHolder.tvLoadMore.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
      }
    }

    @Override
    public void onViewScrolled(RecyclerView view, int dx, int dy) {
      // Loads more once the last visible row is within 5 rows of the end. For example, with 20
      // items and row 15 visible, 20 <= 20 starts a load.
      if (getItemCount() <= getLastVisibleItemPosition() + 5) {
        if (!showLoadMore) {
          loadData();
        }
      }
    }

    /**
     * Sets showLoadMore, shows a pending footer and requests the next page. It does nothing once
     * the list is complete.
     */
    private void loadData() {
      Timber.d("LOAD DATA %s", showNoMore);
      if (!showNoMore) {
        // Callers only reach this while showLoadMore is false, so this sets it to true until
        // setContentList clears it.
        showLoadMore = !showLoadMore;
        // The footer row is added in a posted task so the adapter is not changed inside the scroll
        // callback, which RecyclerView does not allow.
        getRecyclerView().post(() -> {
          ArrayList<RakebackRedeemHistory> list = getContents();
          list.add(null);
          setContent(list);
        });
        try {
          getRakebackRedeemHistory(false);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
      super.configureRecyclerView(recyclerView);
      // Existing decorations are cleared first so that the 1dp gap is not added more than once.
      resetItemDecorations();
      recyclerView.addItemDecoration(
          new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(
                Rect outRect,
                View view,
                RecyclerView parent,
                RecyclerView.State state) {
              outRect.top = Util.dpToPx(1);
            }
          });
    }

    @Override
    protected int getItemViewType(int position, RakebackRedeemHistory data) {
      // Null entries are footer rows. Every real history entry uses type 0.
      return data == null ? 1 : 0;
    }

    private class RakeBackViewHolder extends PeasyViewHolder {
      ViewholderRakeBackListBinding binding;

      public RakeBackViewHolder(ViewholderRakeBackListBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
        // The row container is disabled, so history rows are display-only.
        this.binding.container.setEnabled(false);
      }
    }

    private class ProgressViewHolder extends PeasyFooterViewHolder {
      ProgressBar pbLoadMore;
      TextView tvLoadMore;

      ProgressViewHolder(View itemView) {
        super(itemView);
        pbLoadMore = itemView.findViewById(R.id.pbLoadMore);
        tvLoadMore = itemView.findViewById(R.id.tvLoadMore);
        ViewGroup.LayoutParams param = itemView.getLayoutParams();
        // The footer spans the screen width minus 10dp on each side, and its height wraps its
        // content.
        param.width = Util.getScreenWidth(getContext()) - Util.dpToPx(10) * 2;
        param.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        itemView.setLayoutParams(param);
      }
    }
  }
}
