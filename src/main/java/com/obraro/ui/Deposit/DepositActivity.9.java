package com.obraro.ui.Deposit;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityDepositBinding;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.PaymentGroup;
import com.obraro.ui.CustomDatePicker.CryptoCollapsibleDatePicker;
import com.obraro.ui.custom.CollapsibleCustomList;
import com.obraro.ui.custom.CollapsiblePaymentBank;
import com.obraro.ui.custom.CollapsiblePaymentGroup;
import com.obraro.ui.custom.CollapsiblePaymentList;
import com.obraro.ui.custom.CollapsibleRekeningBankList;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.setting.SwitchCurrencyDialogFragment;
import com.obraro.util.Util;
import com.kzingsdk.entity.CryptoDepositOption;
import com.kzingsdk.entity.deposit.BasePaymentMethod;
import com.kzingsdk.entity.deposit.Crypto;
import com.kzingsdk.entity.deposit.PaymentType;
import com.kzingsdk.entity.deposit.ThirdPartyPayment;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Deposit screen. It keeps the selection state for its grids: index for the payment-group grid,
 * and cIndex shared by the crypto-option, agreement and USDT grids.
 */
public class DepositActivity extends AbsActivity<DepositActivityPresenter> implements DepositActivityContract.View,
        CollapsiblePaymentList.OnCollapsiblePaymentListClickListener,
        CollapsiblePaymentGroup.OnCollapsiblePaymentGroupClickListener,
        CollapsiblePaymentBank.OnCollapsiblePaymentBankClickListener,
        CollapsibleCustomList.OnCollapsibleCustomListClickListener,
        CollapsibleRekeningBankList.OnCollapsibleRekeningBankListClickListener,
        CryptoCollapsibleDatePicker.OnDatePickerListener, SwitchCurrencyDialogFragment.OnCurrencySelectedListener,
        DepositPaymentListInteractionListener {

    /**
     * Payment-group ids that show the promo-rate label. Only the keys are read here, through
     * containsKey in the payment-group binder. Adding an id makes the label visible for that
     * group.
     */
    public static Map<String, String> paymentGrpWithSpecialPromoMap = new HashMap<String, String>() {{
        put("178", "GOPAY");
        put("645", "GOPAY");
        put("234", "OKPAY");
        put("297", "TOPAY");
        put("877", "万币钱包");
    }};

    int index;
    /**
     * This is one field for three adapters. A click in any crypto, agreement or USDT grid moves
     * the highlight for all of them the next time they bind.
     */
    int cIndex;
    /**
     * Set only when a payment group with id "1022" is clicked and its first payment exists.
     */
    private ThirdPartyPayment selectedThirdPartyPayment;
    /**
     * Set when an item is clicked in the crypto-option grid.
     */
    private CryptoDepositOption selectedOption;
    /**
     * Set when an item is clicked in the agreement grid.
     */
    private Crypto selectedAgreement;

    ActivityDepositBinding binding;

    private class NewCryptoAgreementRecyclerViewAdapter extends PeasyRecyclerView.BasicGrid<CryptoDepositOption> {

        private NewCryptoAgreementRecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<CryptoDepositOption> agreementList) {
            // The 4 is the grid's column count. The onBindViewHolder height math divides by 4.0 as
            // well, so the two must change together.
            super(context, recyclerView, agreementList, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new PaymentGroupViewHolder(inflater.inflate(R.layout.viewholder_deposit_crypto_type_grid, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Runs after the base configuration, so the reset covers whatever item decorations
            // that setup added.
            resetItemDecorations();
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int index, CryptoDepositOption data) {
            if (peasyViewHolder instanceof PaymentGroupViewHolder) {
                PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupViewHolder) peasyViewHolder;

                // Each column is (screen width minus 24dp) / 4, and the row height is that divided
                // by 2.6. For example, a 1080 px screen at 3x density gives (1080 - 72) / 4 = 252,
                // then 252 / 2.6 = 96.9, truncated to 96 px. Despite its name, btnWidth is passed
                // as the height.
                int screenWidth = Util.getScreenWidth(getActivity());
                double margin = Util.convertDpToPixel(24, context);
                double elementWidth = screenWidth - margin;
                int btnWidth = (int) (elementWidth / 4.0 / 2.6);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, btnWidth
                );


                paymentGroupViewHolder.paymentGroupBackground.setLayoutParams(params);
                paymentGroupViewHolder.paymentGroupTextView.setText(data.getDisplayname());
                // Holders are recycled, so both branches below must set the background and text
                // color. Otherwise a reused holder keeps the previous item's selected look.
                paymentGroupViewHolder.itemView.setSelected(cIndex == index);
                //now set colors and selectors
                if (paymentGroupViewHolder.itemView.isSelected()) {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option_selected);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_selected_text_color)));
                } else {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_label_text_color)));
                }
            }
        }

        @Override
        protected int getItemViewType(int index, CryptoDepositOption data) {
            // There is a single view type, so onCreateViewHolder ignores viewType.
            return 0;
        }

        @Override
        public void onItemClick(View view, final int position, int cIndex, CryptoDepositOption data, PeasyViewHolder peasyViewHolder) {
            super.onItemClick(view, position, cIndex, data, peasyViewHolder);
            // The parameter cIndex shadows the field, so the outer instance has to be named. It is
            // assigned before notifyDataSetChanged so the rebind reads the new index.
            DepositActivity.this.cIndex = cIndex;
            //Reload the adapter to change selectors and colors dynamically
            notifyDataSetChanged();

            selectedOption = data;
        }

        private class PaymentGroupViewHolder extends PeasyViewHolder {

            private RelativeLayout paymentGroupContainer;
            private LinearLayout paymentGroupBackground;
            private TextView paymentGroupTextView;

            private PaymentGroupViewHolder(View itemView) {
                super(itemView);
                paymentGroupContainer = itemView.findViewById(R.id.paymentGroupContainer);
                paymentGroupBackground = itemView.findViewById(R.id.paymentGroupBackground);
                paymentGroupTextView = itemView.findViewById(R.id.paymentGroupTextView);

            }
        }
    }

    private class AgreementRecyclerViewAdapter extends PeasyRecyclerView.BasicGrid<Crypto> {

        private AgreementRecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<Crypto> agreementList) {
            // Four columns, the same as the /4.0 in the height calculation below.
            super(context, recyclerView, agreementList, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new PaymentGroupViewHolder(inflater.inflate(R.layout.viewholder_deposit_crypto_type_grid, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int index, Crypto data) {
            if (peasyViewHolder instanceof PaymentGroupViewHolder) {
                PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupViewHolder) peasyViewHolder;

                // Same sizing as the crypto-option grid: (screen width - 24dp) / 4 / 2.6, used as
                // the background height.
                int screenWidth = Util.getScreenWidth(getActivity());
                double margin = Util.convertDpToPixel(24, context);
                double elementWidth = screenWidth - margin;
                int btnWidth = (int) (elementWidth / 4.0 / 2.6);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, btnWidth
                );


                paymentGroupViewHolder.paymentGroupBackground.setLayoutParams(params);
                // This grid labels its items by network instead of display name.
                paymentGroupViewHolder.paymentGroupTextView.setText(data.getNetwork());
                paymentGroupViewHolder.itemView.setSelected(cIndex == index);
                //now set colors and selectors
                if (paymentGroupViewHolder.itemView.isSelected()) {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option_selected);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_selected_text_color)));
                } else {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_label_text_color)));
                }
            }
        }

        @Override
        protected int getItemViewType(int index, Crypto data) {
            return 0;
        }

        @Override
        public void onItemClick(View view, final int position, int cIndex, Crypto data, PeasyViewHolder peasyViewHolder) {
            super.onItemClick(view, position, cIndex, data, peasyViewHolder);
            // The parameter shadows the field. This writes the cIndex that is shared with the
            // crypto-option and USDT grids.
            DepositActivity.this.cIndex = cIndex;
            //Reload the adapter to change selectors and colors dynamically
            notifyDataSetChanged();

            selectedAgreement = data;
        }

        private class PaymentGroupViewHolder extends PeasyViewHolder {

            private RelativeLayout paymentGroupContainer;
            private LinearLayout paymentGroupBackground;
            private TextView paymentGroupTextView;

            private PaymentGroupViewHolder(View itemView) {
                super(itemView);
                paymentGroupContainer = itemView.findViewById(R.id.paymentGroupContainer);
                paymentGroupBackground = itemView.findViewById(R.id.paymentGroupBackground);
                paymentGroupTextView = itemView.findViewById(R.id.paymentGroupTextView);

            }
        }
    }

    /**
     * Vertical list of announcement strings. Each one is rendered as HTML and opens in full in a
     * dialog when tapped.
     */
    private class DepositAnnouncementRecyclerViewAdapter extends PeasyRecyclerView.VerticalList<String> {

        private DepositAnnouncementRecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<String> agreementList) {
            super(context, recyclerView, agreementList);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new DepositAnnouncementViewHolder(inflater.inflate(R.layout.viewholder_deposit_announcement_list_item, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int index, String data) {
            if (peasyViewHolder instanceof DepositAnnouncementViewHolder) {
                DepositAnnouncementViewHolder depositAnnouncementViewHolder = (DepositAnnouncementViewHolder) peasyViewHolder;

                // Announcement text is HTML, so tags are rendered instead of shown literally.
                depositAnnouncementViewHolder.depositAnnouncementTextView.setText(Html.fromHtml(data));
                depositAnnouncementViewHolder.depositAnnouncementTextView.setSelected(true);//for marquee effect
            }
        }

        @Override
        protected int getItemViewType(int index, String data) {
            return 0;
        }

        @Override
        public void onItemClick(View view, int position, int cIndex, String data, PeasyViewHolder peasyViewHolder) {
            super.onItemClick(view, position, cIndex, data, peasyViewHolder);
            // The dialog gets the raw HTML string and is told to render it as HTML, matching the
            // list row.
            CustomGeneralDialogFragment.getInstance().setDialogMessage(data)
                    .setRemovableLine(true)
                    .setHtml(true)
                    .show(getSupportFragmentManager());
        }

        private class DepositAnnouncementViewHolder extends PeasyViewHolder {

            private TextView depositAnnouncementTextView;

            private DepositAnnouncementViewHolder(View itemView) {
                super(itemView);
                depositAnnouncementTextView = itemView.findViewById(R.id.depositAnnouncementTextView);

            }
        }

    }

    private class USDTRecyclerViewAdapter extends PeasyRecyclerView.BasicGrid<BasePaymentMethod> {

        private USDTRecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<BasePaymentMethod> paymentGroupList) {
            // Four columns, the same as the /4.0 in the height calculation below.
            super(context, recyclerView, paymentGroupList, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new PaymentGroupViewHolder(inflater.inflate(R.layout.viewholder_deposit_crypto_type_grid, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int index, BasePaymentMethod data) {
            if (peasyViewHolder instanceof PaymentGroupViewHolder) {
                PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupViewHolder) peasyViewHolder;

                paymentGroupViewHolder.paymentGroupTextView.setText(data.getPaymentName());
                int screenWidth = Util.getScreenWidth(getActivity());
                double margin = Util.convertDpToPixel(24, context);
                double elementWidth = screenWidth - margin;
                // Same sizing as the other crypto grids: (screen width - 24dp) / 4 / 2.6, used as
                // the background height.
                int btnWidth = (int) (elementWidth / 4.0 / 2.6);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, btnWidth
                );


                paymentGroupViewHolder.paymentGroupBackground.setLayoutParams(params);
                paymentGroupViewHolder.itemView.setSelected(cIndex == index);
                //now set colors and selectors
                if (paymentGroupViewHolder.itemView.isSelected()) {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option_selected);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_selected_text_color)));
                } else {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_label_text_color)));
                }


            }
        }

        @Override
        protected int getItemViewType(int index, BasePaymentMethod data) {
            return 0;
        }

        @Override
        public void onItemClick(View view, int position, int cIndex, BasePaymentMethod data, PeasyViewHolder peasyViewHolder) {
            super.onItemClick(view, position, cIndex, data, peasyViewHolder);
            // Only the highlight index is recorded here. This grid keeps no selected-item field.
            DepositActivity.this.cIndex = cIndex;
            notifyDataSetChanged();
        }

        private class PaymentGroupViewHolder extends PeasyViewHolder {
            private RelativeLayout paymentGroupContainer;
            private LinearLayout paymentGroupBackground;
            private TextView paymentGroupTextView;

            private PaymentGroupViewHolder(View itemView) {
                super(itemView);
                paymentGroupContainer = itemView.findViewById(R.id.paymentGroupContainer);
                paymentGroupBackground = itemView.findViewById(R.id.paymentGroupBackground);
                paymentGroupTextView = itemView.findViewById(R.id.paymentGroupTextView);

            }
        }
    }

    private class PaymentGroupRecyclerViewAdapter extends PeasyRecyclerView.BasicGrid<PaymentGroup> {

        private PaymentGroupRecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<PaymentGroup> paymentGroupList) {
            // Four columns. Unlike the crypto grids, this layout gets no computed height.
            super(context, recyclerView, paymentGroupList, 4);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new PaymentGroupViewHolder(inflater.inflate(R.layout.viewholder_deposit_payment_group_grid, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int index, PaymentGroup
                data) {
            if (peasyViewHolder instanceof PaymentGroupViewHolder) {
                String paymentGrpId = data.getId();
                String displayDescription = data.getDisplayDescription();
                PaymentGroupViewHolder paymentGroupViewHolder = (PaymentGroupViewHolder) peasyViewHolder;
                paymentGroupViewHolder.paymentDisplayDescription.setText(displayDescription);
                // An empty or null description hides the view, so no blank line is left in the
                // cell.
                paymentGroupViewHolder.paymentDisplayDescription.setVisibility(TextUtils.isEmpty(displayDescription) ? View.GONE : View.VISIBLE);
                // Prepaid-card groups show a fixed string instead of the group name. The tutorial
                // label is hidden on both paths.
                if (data.getPaymentType() != null && data.getPaymentType().equals(PaymentType.PREPAIDCARD)) {
                    paymentGroupViewHolder.paymentGroupTextView.setText(R.string.deposit_payment_group_prepaid_card_name);
                    paymentGroupViewHolder.paymentGroupTutorialTextView.setVisibility(View.GONE);
                } else {
                    paymentGroupViewHolder.paymentGroupTextView.setText(data.getName());
                    paymentGroupViewHolder.paymentGroupTutorialTextView.setVisibility(View.GONE);
                }
                // The "offline_deposit" group carries its own drawable. All other groups load the
                // image as the resource domain followed by the relative path from getImage().
                if (paymentGrpId != null && paymentGrpId.equals("offline_deposit"))
                    paymentGroupViewHolder.paymentGroupImageView.setImageDrawable(data.getImgDrawable());
                else
                    ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + data.getImage(), paymentGroupViewHolder.paymentGroupImageView, ImageLoaderOptions.forCustom(0));
                // This grid highlights by the index field, not cIndex, so its selection is
                // independent of the crypto grids.
                paymentGroupViewHolder.itemView.setSelected(index == DepositActivity.this.index);
                //now set colors and selectors
                if (paymentGroupViewHolder.itemView.isSelected()) {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option_selected);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_selected_text_color)));
                } else {
                    paymentGroupViewHolder.paymentGroupBackground.setBackgroundResource(R.drawable.bg_pay_option);
                    paymentGroupViewHolder.paymentGroupTextView.setTextColor(
                            ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.custom_view_pay_option_label_text_color)));
                }

                /**
                 * If a [HOT] label icon link available, inflate the image in the
                 * given resource placeholder
                 */
                if (data.getIcon() != null && !data.getIcon().equals("")) {
                    paymentGroupViewHolder.depositPaymentGroundGridHotLabel.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + data.getIcon(),
                            paymentGroupViewHolder.depositPaymentGroundGridHotLabel, ImageLoaderOptions.forCustom(0),
                            ImageLoaderOptions.getRoundedCornerListener(14));

                } else
                    paymentGroupViewHolder.depositPaymentGroundGridHotLabel.setVisibility(View.GONE);

                if (paymentGrpId != null) {
                    // Group "1022" always shows the promo label and is the only group whose label
                    // text is set here. Groups listed in paymentGrpWithSpecialPromoMap show the
                    // label with whatever text the view already holds.
                    boolean isGoPayGroup = paymentGrpId.equals("1022");
                    boolean showPromoText = isGoPayGroup || paymentGrpWithSpecialPromoMap.containsKey(paymentGrpId);

                    if (isGoPayGroup) {
                        ArrayList<BasePaymentMethod> paymentList = data.getPaymentList();
                        // Assumes the first payment is a ThirdPartyPayment with a non-null promo
                        // rate. Any other subtype throws ClassCastException, and a null rate
                        // throws NullPointerException.
                        if (paymentList != null && !paymentList.isEmpty() && paymentList.get(0) != null) {
                            ThirdPartyPayment payment = (ThirdPartyPayment) paymentList.get(0);
                            paymentGroupViewHolder.paymentPromoRateText.setText("加送" + payment.getPromoRate().toString() + "%");
                        }
                    }
                    paymentGroupViewHolder.paymentPromoRateText.setVisibility(showPromoText ? View.VISIBLE : View.GONE);
                } else {
                    // A group without an id never shows the promo label.
                    paymentGroupViewHolder.paymentPromoRateText.setVisibility(View.GONE);
                }
            }
        }

        @Override
        protected int getItemViewType(int index, PaymentGroup data) {
            return 0;
        }

        /**
         * The group id goes under "PAYMENT_GRP_ID". DepositTutorialActivity must read the same
         * key.
         */
        private void openTutorial(String id, View view) {
            Intent intent = new Intent(getApplicationContext(), DepositTutorialActivity.class);
            intent.putExtra("PAYMENT_GRP_ID", id);
            startActivity(intent);
        }

        @Override
        public void onItemClick(View view, int position, int cIndex, PaymentGroup data, PeasyViewHolder peasyViewHolder) {
            super.onItemClick(view, position, cIndex, data, peasyViewHolder);
            String id = data.getId();
            // The panel is shown or hidden before the link check. Clicking group "1022" shows it
            // even if the group also opens an external link.
            if (id != null && id.equals("1022")) {
                binding.iclBobipay.getRoot().setVisibility(View.VISIBLE);

                ArrayList<BasePaymentMethod> paymentList = data.getPaymentList();
                if (paymentList != null && !paymentList.isEmpty()) {
                    BasePaymentMethod payment = paymentList.get(0);
                    if (payment != null) {
                        // Same precondition as in binding: the first payment must be a
                        // ThirdPartyPayment, or the cast throws.
                        selectedThirdPartyPayment = (ThirdPartyPayment) payment;
                        callBobiPayApi(selectedThirdPartyPayment);
                    }
                }
            } else {
                binding.iclBobipay.getRoot().setVisibility(View.GONE);
            }

            String link = data.getLink();
            // A group with a valid URL opens it in an outside viewer, and the grid selection and
            // index stay unchanged. Only groups without a valid link become the selected group.
            if (URLUtil.isValidUrl(link)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(link));
                startActivity(intent);
            } else {
                // The parameter cIndex is this grid's clicked position, stored in index, which is
                // separate from the crypto grids' cIndex.
                DepositActivity.this.index = cIndex;
                //Reload the adapter to change selectors and colors dynamically
                notifyDataSetChanged();
                updatePaymentGroupSelector(data);
            }
        }

        private class PaymentGroupViewHolder extends PeasyViewHolder {

            private final RelativeLayout paymentGroupContainer;
            private final LinearLayout paymentGroupBackground;
            private final ImageView paymentGroupImageView;
            private final ImageView depositPaymentGroundGridHotLabel;
            private final TextView paymentGroupTextView;
            private final TextView paymentGroupTutorialTextView;
            private final AppCompatTextView paymentPromoRateText;
            private final AppCompatTextView paymentDisplayDescription;

            private PaymentGroupViewHolder(View itemView) {
                super(itemView);
                paymentGroupContainer = itemView.findViewById(R.id.paymentGroupContainer);
                paymentGroupBackground = itemView.findViewById(R.id.paymentGroupBackground);
                paymentGroupImageView = itemView.findViewById(R.id.paymentGroupImageView);
                depositPaymentGroundGridHotLabel = itemView.findViewById(R.id.depositPaymentGroundGridHotLabel);
                paymentGroupTextView = itemView.findViewById(R.id.paymentGroupTextView);
                paymentGroupTutorialTextView = itemView.findViewById(R.id.paymentGroupTutorialTextView);
                paymentPromoRateText = itemView.findViewById(R.id.paymentPromoRateText);
                paymentDisplayDescription = itemView.findViewById(R.id.paymentDisplayDescription);
            }
        }
    }

}
