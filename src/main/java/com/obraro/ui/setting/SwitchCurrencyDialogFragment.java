/*
 * Shows a dialog fragment that lists the player's currency balances from KZApplication's main page
 * info, with a check mark on the selected one. Each row shows the formatted amount and currency
 * symbol plus an icon loaded by Universal Image Loader. Before any tap, the mark is on the
 * player's current currency. A tap reports the balance to the listener set by setListener and
 * moves the mark to the tapped row. onResume sizes the dialog window to 80% of the screen width.
 */
package com.obraro.ui.setting;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.util.ImageUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.CurrencyBalance;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SwitchCurrencyDialogFragment extends DialogFragment {

  //region global variables
  private RecyclerView currencyListRv;
  private TextView textSelectCurrency;

  /**
   * Must be set through setListener before the user taps a row, because onItemClick calls it with
   * no null check.
   */
  private OnCurrencySelectedListener listener;

  //endregion

  //region Public methods
  public static SwitchCurrencyDialogFragment getInstance(){
    // Arguments are an empty Bundle; no state is passed in this way.
    SwitchCurrencyDialogFragment fragment = new SwitchCurrencyDialogFragment();
    Bundle args  = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }
  public void setListener(OnCurrencySelectedListener listener){
    this.listener = listener;
  }
  //endregion

  //region Lifecycle events
  @Override
  public void onResume() {
    super.onResume();
    // The window is resized in onResume, when the dialog and its window already exist.
    WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();

    double width = Util.getScreenWidth(getContext());
    Util.getScreenHeight(getContext());
    // Dialog takes 80% of the screen width
    layoutParams.width = (int) (width - width / 100.0 * 20.0);
    // For example, a screen width of 1080 gives 1080 - 216 = 864 pixels.
    getDialog().getWindow().setAttributes(layoutParams);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

    // The transparent background lets the layout's own shape show. The title feature is requested
    // here because it must come before the dialog's content is set.
    if (getDialog() != null && getDialog().getWindow() != null) {
      //Remove title bar
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    }
    return inflater.inflate(R.layout.switch_currency_dialog_fragment, container);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    currencyListRv = view.findViewById(R.id.currencyListRv);
    textSelectCurrency = view.findViewById(R.id.textSelectCurrency);

    // The balances are read once, when the view is created; later changes to the main page info
    // are not reflected.
    new CurrencyListAdapter(getContext(), currencyListRv, KZApplication.getMainPageInfo().getCurrencyBalanceList());
  }
  //endregion

  //region Interface to return currency
  public interface OnCurrencySelectedListener{
    void onCurrencySelected(CurrencyBalance currencyBalance);
  }
  //endregion

  //region Currency List Adapter Inner Class
  class CurrencyListAdapter extends PeasyRecyclerView.VerticalList<CurrencyBalance> {
    /**
     * A value of -1 means nothing has been tapped yet, so onBindViewHolder marks the player's
     * currency. Any other value is the tapped row's index.
     */
    int position = -1;

    CurrencyListAdapter(Context context, RecyclerView rv, ArrayList<CurrencyBalance> list) {
      super(context, rv, list);
    }

    @Override
    protected void configureRecyclerView(RecyclerView rv) {
      super.configureRecyclerView(rv);
      resetItemDecorations();
      // This divider drawable is the only decoration added after resetItemDecorations.
      rv.addItemDecoration(new DividerItemDecorator(ContextCompat.getDrawable(getContext(), R.drawable.bg_divider_theme)));
    }

    @Override
    public void onItemClick(View view, int viewType, int position, CurrencyBalance data, PeasyViewHolder holder) {
      super.onItemClick(view, viewType, position, data, holder);
      // The listener is told first; notifyDataSetChanged then rebinds every row so that the old
      // mark is cleared and the new one drawn.
      listener.onCurrencySelected(data);
      this.position = position;
      notifyDataSetChanged();
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
      return new CurrencyViewHolder(inflater.inflate(R.layout.viewholder_currency_list, parent, false));
    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, CurrencyBalance data) {
      if (holder instanceof CurrencyViewHolder){
        CurrencyViewHolder viewHolder = (CurrencyViewHolder) holder;

        // The text is the formatted amount, a space, then the currency symbol. The balance's
        // decimal places are passed as both formatter arguments.
        viewHolder.currencyTV.setText(String.format("%s %s", Util.getCurrencyFormatter(data.getAmount(), data.getDecimalPlaces().intValue(), data.getDecimalPlaces().intValue()), Util.getCurrencySymbol(context,data)));
        ImageLoader.getInstance().displayImage(ImageUtil.getCurrencyIcon(context,data.getCurrency(), false),viewHolder.currencyIcon, ImageLoaderOptions.forCustom(0));

        // Before any tap, the symbol is compared with the player's currency. INVISIBLE rather than
        // GONE keeps the mark's space, so the rows stay aligned.
        if (this.position == -1) {
          if (!Util.getCurrencySymbol(context,data).equals(KZApplication.getMainPageInfo().getPlayerCurrency(context)))
            viewHolder.currencyIV.setVisibility(View.INVISIBLE);
          else
            viewHolder.currencyIV.setVisibility(View.VISIBLE);
        }else
          viewHolder.currencyIV.setVisibility(this.position == position ? View.VISIBLE : View.INVISIBLE);
      }
    }

    @Override
    protected int getItemViewType(int position, CurrencyBalance data) {
      return 0;
    }

    private class CurrencyViewHolder extends PeasyViewHolder{
      private final ImageView currencyIV;
      private final TextView currencyTV;
      private final ImageView currencyIcon;

      private CurrencyViewHolder(View view) {
        super(view);
        currencyIV = view.findViewById(R.id.currencyIV);
        currencyTV = view.findViewById(R.id.currencyTV);
        currencyIcon = view.findViewById(R.id.currencyIcon);
      }
    }

    /**
     * Draw line divider between items excluding the last item
     */
    private class DividerItemDecorator extends RecyclerView.ItemDecoration {
      /**
       * The drawable is drawn as supplied; its intrinsic height sets the divider's thickness.
       */
      private Drawable mDivider;

      DividerItemDecorator(Drawable itemViewDivider) {
        mDivider = itemViewDivider;
      }

      /**
       * Draws under the item views, below each attached child except the last. With 4 visible
       * children, dividers appear under children 0, 1 and 2. Each divider starts at the child's
       * bottom plus its bottom margin and spans the padded width.
       */
      @Override
      public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i <= childCount - 2; i++) {
          View child = parent.getChildAt(i);

          RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

          int top = child.getBottom() + params.bottomMargin;
          int bottom = top + mDivider.getIntrinsicHeight();

          mDivider.setBounds(left, top, right, bottom);
          mDivider.draw(c);
        }
      }
    }
  }
  //endregion
}
