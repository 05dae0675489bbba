/*
 * Shows a pop-up panel that lists payment groups and reports the one the user taps. Construction
 * inflates the same deposit pop-up layout as the bank list, sets a fixed title, and wires the
 * cancel button and overlay to collapse. It also creates PaymentGroupAdapter over an empty list
 * that updateData fills. expand() opens the overlay and panel through a posted task. A row tap
 * stores the group in paymentGroup and, when a listener is set, passes the group on and closes the
 * panel.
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
import com.obraro.obraro.R;
import com.obraro.object.PaymentGroup;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class CollapsiblePaymentGroup extends RelativeLayout implements View.OnClickListener {

  private Context context;

  private PaymentGroupAdapter paymentGroupAdapter;

  private LinearLayout collapsibleDepositContentContainer;
  private CustomCollapsibleLayout collapsibleDepositContainer;
  private FrameLayout collapsibleWindowOverlay;

  private TextView popupTitle;

  /**
   * Set by expand(PaymentGroup) or by a row tap.
   */
  private PaymentGroup paymentGroup;

  public CollapsiblePaymentGroup(Context context) {
    super(context);
    initiateView(context);
  }

  public CollapsiblePaymentGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
    initiateView(context);
  }

  public CollapsiblePaymentGroup(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initiateView(context);
  }

  /**
   * The constructors share this. If no inflater is available it returns early with every view
   * field still null, which the null checks in isExpanded, expand and collapse allow for.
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

    // The title here is a fixed literal, not a string resource.
    popupTitle.setText("Select Method");

    findViewById(R.id.collapsibleDepositCancelButton).setOnClickListener(this);

    collapsibleDepositContentContainer = findViewById(R.id.collapsibleDepositContentContainer);
    collapsibleDepositContainer = findViewById(R.id.collapsibleDepositContainer);
    collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);

    collapsibleDepositContentContainer.setOnClickListener(this);
    collapsibleWindowOverlay.setOnClickListener(this);

    paymentGroupAdapter = new PaymentGroupAdapter(context, findViewById(R.id.collapsibleDepositRecyclerView),
        new ArrayList<PaymentGroup>());

    // Begins collapsed, so nothing shows until expand().
    collapsibleDepositContainer.collapse(true);

    resizeCollapsibleLayout();

    findViewById(R.id.searchContainer).setVisibility(GONE);
  }

  /**
   * Cancel and overlay taps close the panel. The content container also has this listener, so taps
   * inside it are consumed without reaching the overlay.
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
   * Sizes the content container to 40% of the screen height, dividing first: 1920 px gives 1920 /
   * 10 * 4 = 768, and 1925 px also gives 768. The context must be an Activity for the cast to
   * succeed.
   */
  private void resizeCollapsibleLayout() {
    DisplayMetrics displayMetrics = new DisplayMetrics();
    ((Activity) context).getWindowManager()
        .getDefaultDisplay()
        .getMetrics(displayMetrics);

    int height = displayMetrics.heightPixels;

    RelativeLayout.LayoutParams collapsibleDepositContentParam =
        (RelativeLayout.LayoutParams) collapsibleDepositContentContainer.getLayoutParams();

    collapsibleDepositContentParam.height = height / 10 * 4;

    collapsibleDepositContentContainer.setLayoutParams(collapsibleDepositContentParam);
  }

  /**
   * Hands the new list to the adapter. This list keeps no highlight position, so there is nothing
   * to reset.
   */
  public void updateData(ArrayList<PaymentGroup> paymentGroupList) {
    if (paymentGroupAdapter != null) {
      paymentGroupAdapter.setContent(paymentGroupList);
    }
  }

  public interface OnCollapsiblePaymentGroupClickListener {
    void onPaymentGroupClicked(PaymentGroup paymentGroup);
  }

  public boolean isExpanded() {

    if (collapsibleDepositContainer != null) {
      return collapsibleDepositContainer.isExpanded();
    }

    return false;
  }

  /**
   * Stores the group and redraws the rows, then opens the panel.
   */
  public void expand(PaymentGroup paymentGroup) {
    this.paymentGroup = paymentGroup;
    paymentGroupAdapter.notifyDataSetChanged();

    expand();
  }

  /**
   * Posted so that the overlay and panel appear together on the UI thread, after pending work on
   * the container's queue.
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
   * Runs immediately, hiding the overlay before the panel collapses.
   */
  public void collapse() {
    if (collapsibleDepositContainer != null) {
      collapsibleWindowOverlay.setVisibility(View.GONE);
      collapsibleDepositContainer.collapse(true);
    }
  }

  private OnCollapsiblePaymentGroupClickListener onCollapsiblePaymentGroupClickListener;

  public void setOnCollapsiblePaymentGroupClickListener(OnCollapsiblePaymentGroupClickListener onCollapsiblePaymentGroupClickListener) {
    this.onCollapsiblePaymentGroupClickListener = onCollapsiblePaymentGroupClickListener;
  }

  private class PaymentGroupAdapter extends PeasyRecyclerView.VerticalList<PaymentGroup> {

    private PaymentGroupAdapter(Context context, RecyclerView recyclerView, ArrayList<PaymentGroup> objectList) {
      super(context, recyclerView, objectList);
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
      return new PaymentGroupViewHolder(inflater.inflate(R.layout.viewholder_payment_group_list, parent, false));
    }

    /**
     * Shows the group name unchanged and loads the group's image address directly, using the image
     * loader's default options.
     */
    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, PaymentGroup paymentGroup) {
      if (viewHolder instanceof PaymentGroupViewHolder) {
        PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupViewHolder) viewHolder;
        paymentGroupViewHolder.paymentGroupTextView.setText(paymentGroup.getName());

        ImageLoader.getInstance().displayImage(paymentGroup.getImage(), paymentGroupViewHolder.paymentGroupImageView);
      }
    }

    /**
     * Records the group and redraws the rows. The listener is told, and the panel closed, only
     * when a listener has been set.
     */
    @Override
    public void onItemClick(View view, int viewType, int position, PaymentGroup paymentGroup, PeasyViewHolder peasyViewHolder) {
      CollapsiblePaymentGroup.this.paymentGroup = paymentGroup;
      notifyDataSetChanged();
      if (onCollapsiblePaymentGroupClickListener != null) {
        onCollapsiblePaymentGroupClickListener.onPaymentGroupClicked(paymentGroup);
        collapse();
      }
    }

    /**
     * Disables nested scrolling and adds a divider between rows.
     */
    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
      super.configureRecyclerView(recyclerView);
      enableNestedScroll(false);
      recyclerView.addItemDecoration(new com.obraro.ui.custom.DividerItemDecoration(getContext(), 0, 0));
    }

    /**
     * There is a single row type, so every row uses viewholder_payment_group_list.
     */
    @Override
    protected int getItemViewType(int position, PaymentGroup paymentGroup) {
      return 0;
    }

    /**
     * Caches the row's child views so that binding does not search for them again.
     */
    private class PaymentGroupViewHolder extends PeasyViewHolder {

      private ImageView paymentGroupImageView;
      private TextView paymentGroupTextView;
      private ImageView paymentGroupStatusImageView;

      private PaymentGroupViewHolder(View view) {
        super(view);
        paymentGroupTextView = view.findViewById(R.id.paymentGroupTextView);
        paymentGroupImageView = view.findViewById(R.id.paymentGroupImageView);
        paymentGroupStatusImageView = view.findViewById(R.id.paymentGroupStatusImageView);
      }
    }
  }
}
