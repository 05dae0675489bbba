/*
 * Shows a pop-up panel that lists third-party payment banks and reports the one the user taps. The
 * constructors inflate the shared deposit pop-up layout, wire the cancel button and the dim
 * overlay to collapse, and build PaymentBankAdapter over an empty list that updateData fills
 * later. expand() opens the overlay and the panel through a posted task. A row tap records the
 * bank in thirdPartyPaymentBank and moves the adapter's highlighted index; when a listener is set,
 * it also passes the bank on and closes the panel.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.util.Util;
import com.kzingsdk.entity.deposit.ThirdPartyPaymentBank;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import timber.log.Timber;

public class CollapsiblePaymentBank extends RelativeLayout implements View.OnClickListener {

  /**
   * Kept for resizeCollapsibleLayout, which casts it to an Activity to read the screen height.
   */
  private Context context;

  private PaymentBankAdapter paymentBankAdapter;

  private LinearLayout collapsibleDepositContentContainer;
  private CustomCollapsibleLayout collapsibleDepositContainer;
  private FrameLayout collapsibleWindowOverlay;

  private TextView popupTitle;

  /**
   * Set either by expand(ThirdPartyPaymentBank) or by a row tap.
   */
  private ThirdPartyPaymentBank thirdPartyPaymentBank;

  public CollapsiblePaymentBank(Context context) {
    super(context);
    initiateView(context);
  }

  public CollapsiblePaymentBank(Context context, AttributeSet attrs) {
    super(context, attrs);
    initiateView(context);
  }

  public CollapsiblePaymentBank(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initiateView(context);
  }

  /**
   * All three constructors call this. If no inflater is available it returns before any child view
   * is found, so every view field stays null; the null checks in isExpanded, expand and collapse
   * allow for that.
   */
  private void initiateView(Context context) {
    this.context = context;

    LayoutInflater inflater = (LayoutInflater) context.getSystemService
        (Context.LAYOUT_INFLATER_SERVICE);

    if (inflater == null) {
      return;
    }

    inflater.inflate(R.layout.customview_deposit_popup_window, this);

    popupTitle = findViewById(R.id.popupWindowTitle);

    popupTitle.setText(context.getString(R.string.deposit_third_party_payment_channel_title));

    findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);

    collapsibleDepositContentContainer = findViewById(R.id.collapsibleDepositContentContainer);
    collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
    collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

    collapsibleDepositContentContainer.setOnClickListener(this);
    collapsibleWindowOverlay.setOnClickListener(this);

    paymentBankAdapter = new PaymentBankAdapter(context, findViewById(R.id.collapsibleDepositRecyclerView),
        new ArrayList<ThirdPartyPaymentBank>());

    // Starts collapsed, so the panel appears only after expand().
    collapsibleDepositContainer.collapse(true);

    // This must run after collapsibleDepositContentContainer is found, because it edits that
    // view's layout params.
    resizeCollapsibleLayout();

    // The shared layout includes a search box, and this list hides it.
    findViewById(R.id.searchContainer).setVisibility(GONE);
  }

  /**
   * Only the cancel button and the overlay close the panel. The content container also has this
   * listener, so a tap inside it matches no case and is consumed without reaching the overlay.
   */
  @Override
  public void onClick(View view) {
    Intent intent = new Intent();

    switch (view.getId()) {
      case R.id.collapsibleDepositCancelButton:
      case R.id.collapsibleWindowOverlay:
        collapse();
        break;
    }
  }

  /**
   * Sets the content container to 80% of the screen height, dividing before multiplying: 1920 px
   * gives 1920 / 10 * 8 = 1536, and 1925 px also gives 1536 because the remainder is dropped. The
   * context must be an Activity, or the cast throws ClassCastException.
   */
  private void resizeCollapsibleLayout() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    ((Activity) context).getWindowManager()
        .getDefaultDisplay()
        .getMetrics(displayMetrics);

    int height = displayMetrics.heightPixels;

    RelativeLayout.LayoutParams collapsibleDepositContentParam =
        (RelativeLayout.LayoutParams) collapsibleDepositContentContainer.getLayoutParams();

    collapsibleDepositContentParam.height = height / 10 * 8;

    collapsibleDepositContentContainer.setLayoutParams(collapsibleDepositContentParam);
  }

  /**
   * Replaces the rows and moves the highlight back to the first row, so a new list never keeps a
   * position from the old one.
   */
  public void updateData(ArrayList<ThirdPartyPaymentBank> paymentGroupList) {
    if (paymentBankAdapter != null) {
      paymentBankAdapter.index = 0;
      paymentBankAdapter.setContent(paymentGroupList);
    }
  }

  public interface OnCollapsiblePaymentBankClickListener {
    void onPaymentBankClicked(ThirdPartyPaymentBank thirdPartyPaymentBank);
  }

  /**
   * Reports false when the layout was never inflated.
   */
  public boolean isExpanded() {

    if (collapsibleDepositContainer != null) {
      return collapsibleDepositContainer.isExpanded();
    }

    return false;
  }

  /**
   * Stores the given bank and redraws the rows before opening. The highlighted row still follows
   * the adapter's index, not this bank.
   */
  public void expand(ThirdPartyPaymentBank thirdPartyPaymentBank) {
    this.thirdPartyPaymentBank = thirdPartyPaymentBank;
    paymentBankAdapter.notifyDataSetChanged();

    expand();
  }

  /**
   * Opening is posted to the container's message queue, so it runs on the UI thread after pending
   * work. The overlay is shown in the same step as the panel.
   */
  public void expand() {
    if (collapsibleDepositContainer != null) {

      collapsibleDepositContainer.post(() -> {
        collapsibleWindowOverlay.setVisibility(View.VISIBLE);
        collapsibleDepositContainer.expand(true);
      });
    }
  }

  /**
   * Unlike expand, this runs at once, so the overlay is hidden immediately.
   */
  public void collapse() {
    if (collapsibleDepositContainer != null) {
      collapsibleWindowOverlay.setVisibility(View.GONE);
      collapsibleDepositContainer.collapse(true);
    }
  }

  private OnCollapsiblePaymentBankClickListener onCollapsiblePaymentBankClickListener;

  public void setOnCollapsiblePaymentBankClickListener(OnCollapsiblePaymentBankClickListener onCollapsiblePaymentBankClickListener) {
    this.onCollapsiblePaymentBankClickListener = onCollapsiblePaymentBankClickListener;
  }

  private class PaymentBankAdapter extends PeasyRecyclerView.VerticalList<ThirdPartyPaymentBank> {
    /**
     * Position of the highlighted row, and only that row shows its status icon.
     */
    int index = 0;

    private PaymentBankAdapter(Context context, RecyclerView recyclerView, ArrayList<ThirdPartyPaymentBank> objectList) {
      super(context, recyclerView, objectList);
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
      return new ThirdPartyPaymentBankViewHolder(inflater.inflate(R.layout.viewholder_payment_bank_list, parent, false));
    }

    /**
     * Fills one row. The name is upper-cased through Util.convertV42TextToUppercase, and the
     * status icon follows the highlighted position. The logo address is the client resource domain
     * with the bank's image path appended directly, with nothing inserted between them.
     */
    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, ThirdPartyPaymentBank paymentBank) {
      if (viewHolder instanceof ThirdPartyPaymentBankViewHolder) {
        ThirdPartyPaymentBankViewHolder thirdPartyPaymentBankViewHolder = (ThirdPartyPaymentBankViewHolder) viewHolder;
        thirdPartyPaymentBankViewHolder.paymentBankTextView.setText(Util.convertV42TextToUppercase(paymentBank.getName()));

        // With index 2, only the row at position 2 is VISIBLE and every other row is GONE, so a
        // recycled row drops an icon it showed before.
        int visibility = index == position ? View.VISIBLE : View.GONE;
        thirdPartyPaymentBankViewHolder.paymentBankStatusImageView.setVisibility(visibility);

        StringBuilder url = new StringBuilder();
        url.append(KZApplication.getClientInstantInfo().getResourceDomain());
        url.append(paymentBank.getImage());
        Timber.d("Image >>> " + url.toString());

        ImageLoader.getInstance().displayImage(url.toString(), thirdPartyPaymentBankViewHolder.paymentBankImageView, ImageLoaderOptions.forBankCard());

      }
    }

    /**
     * Moves the highlight, records the bank on the outer view and redraws all rows. The panel
     * closes only when a listener is registered, right after that listener is told.
     */
    @Override
    public void onItemClick(View view, int viewType, int position, ThirdPartyPaymentBank thirdPartyPaymentBank, PeasyViewHolder peasyViewHolder) {
      this.index = position;
      CollapsiblePaymentBank.this.thirdPartyPaymentBank = thirdPartyPaymentBank;
      notifyDataSetChanged();
      if (onCollapsiblePaymentBankClickListener != null) {
        onCollapsiblePaymentBankClickListener.onPaymentBankClicked(thirdPartyPaymentBank);
        collapse();
      }
    }

    /**
     * Turns off nested scrolling and clears existing decorations before adding a single divider.
     */
    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
      super.configureRecyclerView(recyclerView);
      enableNestedScroll(false);
      resetItemDecorations();
      recyclerView.addItemDecoration(new com.obraro.ui.custom.DividerItemDecoration(getContext(), 0, 0));
    }

    /**
     * There is one row type, so onCreateViewHolder always inflates viewholder_payment_bank_list.
     */
    @Override
    protected int getItemViewType(int position, ThirdPartyPaymentBank thirdPartyPaymentBank) {
      return 0;
    }

    /**
     * Caches the row's child views so that binding does not look them up again.
     */
    private class ThirdPartyPaymentBankViewHolder extends PeasyViewHolder {

      private ImageView paymentBankImageView;
      private TextView paymentBankTextView;
      private ImageView paymentBankStatusImageView;

      private ThirdPartyPaymentBankViewHolder(View view) {
        super(view);
        paymentBankImageView = view.findViewById(R.id.paymentBankImageView);
        paymentBankTextView = view.findViewById(R.id.paymentBankTextView);
        paymentBankStatusImageView = view.findViewById(R.id.paymentBankStatusImageView);
      }
    }
  }
}
