/*
 * Shows one bet history record in a dialog. setContent stores the record in the arguments bundle,
 * and onViewCreated reads it back, parses its amount strings and fills the text views. onResume
 * then sizes the window to 80% of the screen width. Every value shown comes from the record
 * object.
 */
package com.obraro.ui.BetHistoryRecord;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obraro.obraro.R;
import com.obraro.object.TrxBetHistories;
import com.obraro.util.Util;

import java.text.DecimalFormat;

public class BetHistoryRecordDialog extends DialogFragment {

    /**
     * Gives two decimals and no grouping, for example 1234.5 becomes "1234.50". The default
     * HALF_EVEN rounding turns 0.125 into "0.12".
     */
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /**
     * Key under which the record is kept in the arguments bundle.
     */
    private static final String EXTRA_ITEM = "EXTRA_ITEM";
    private TrxBetHistories item;
    private String dialogTitle = "";
    private String betHistoryInfoDateTime = "";
    private String betHistoryInfoBet = "";
    private String betHistoryInfoGameName = "";
    private String betHistoryInfoPayout = "";
    private String betHistoryInfoReceiptNo = "";
    private String betHistoryInfoWinOrLose = "";

    /**
     * The arguments bundle starts empty; setContent puts the record in it, so a recreated dialog
     * reads the record back.
     */
    public static BetHistoryRecordDialog getInstance(){
        final BetHistoryRecordDialog frag = new BetHistoryRecordDialog();

        Bundle args = new Bundle();
        frag.setArguments(args);

        return frag;
    }

    /**
     * Requires an instance from getInstance, since this writes into its arguments bundle. It must
     * run before the dialog's view is created, which reads the record from that bundle.
     */
    public BetHistoryRecordDialog setContent(TrxBetHistories item){
        this.item = item;
        getArguments().putSerializable(EXTRA_ITEM, item);
        return this;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background and no title bar leave the inflated layout as the
        // dialog's whole visible frame.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return inflater.inflate(R.layout.bethistory_dialog_info, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The record is read from the arguments rather than the field, because the bundle survives
        // recreation while the field starts out null.
        item = (TrxBetHistories) getArguments().getSerializable(EXTRA_ITEM);
        LinearLayout dialogConfirmBtn = view.findViewById(R.id.betHistoryDialogConfirmBtn);
        TextView dialogTitle = view.findViewById(R.id.betHistoryDialogTitle);
        TextView betHistoryInfoDateTime = view.findViewById(R.id.betHistoryInfoDateTime);
        TextView betHistoryInfoBet = view.findViewById(R.id.betHistoryInfoBet);
        TextView betHistoryInfoGameName = view.findViewById(R.id.betHistoryInfoGameName);
        TextView betHistoryInfoPayout = view.findViewById(R.id.betHistoryInfoPayout);
        TextView betHistoryInfoReceiptNo = view.findViewById(R.id.betHistoryInfoReceiptNo);
        TextView betHistoryInfoWinOrLose = view.findViewById(R.id.betHistoryInfoWinOrLose);
        TextView betHistoryInfoStatus = view.findViewById(R.id.betHistoryInfoStatus);
        // Commas are removed before parsing, so "1,234.50" parses as 1234.5. A value that is still
        // not numeric makes parseDouble throw.
        double dWinOrLose = Double.parseDouble(item.getWin().replaceAll(",", ""));
        double dBet = Double.parseDouble(item.getBetAmt().replaceAll(",", ""));
        // Keeps only the first whitespace-separated token of the bet time, so "A B" shows as "A".
        betHistoryInfoDateTime.setText(item.getBetTime().split("\\s+")[0]);
        betHistoryInfoBet.setText(decimalFormat.format(dBet));
        // The bet content is treated as HTML and shown as styled text.
        betHistoryInfoGameName.setText(Html.fromHtml(item.getBetContent()));
        betHistoryInfoReceiptNo.setText(item.getBetNo());
        betHistoryInfoWinOrLose.setText(decimalFormat.format(dWinOrLose));
        // The title is taken from the record's gp type, not from the dialogTitle field.
        dialogTitle.setText(item.getGpType());
        betHistoryInfoStatus.setText(item.getSettleName());
        // Thousands separators are stripped as above. The formatted output follows the default
        // locale, e.g. 2.5 becomes "2.50".
        betHistoryInfoPayout.setText(String.format("%.2f", Double.parseDouble(item.getPayout().replaceAll(",", ""))));

        dialogConfirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().cancel();
            }
        });
    }

    /**
     * The setters return this, so calls can be chained after getInstance.
     */
    public BetHistoryRecordDialog setDialogTitle(String dialogTitle) {
        this.dialogTitle = dialogTitle;
        return this;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public BetHistoryRecordDialog setBetHistoryInfoBet(String betHistoryInfoBet) {
        this.betHistoryInfoBet = betHistoryInfoBet;
        return this;
    }

    public BetHistoryRecordDialog setBetHistoryInfoDateTime(String betHistoryInfoDateTime) {
        this.betHistoryInfoDateTime = betHistoryInfoDateTime;
        return this;
    }

    public BetHistoryRecordDialog setBetHistoryInfoGameName(String betHistoryInfoGameName) {
        this.betHistoryInfoGameName = betHistoryInfoGameName;
        return this;
    }

    public BetHistoryRecordDialog setBetHistoryInfoPayout(String betHistoryInfoPayout) {
        this.betHistoryInfoPayout = betHistoryInfoPayout;
        return this;
    }

    public BetHistoryRecordDialog setBetHistoryInfoReceiptNo(String betHistoryInfoReceiptNo) {
        this.betHistoryInfoReceiptNo = betHistoryInfoReceiptNo;
        return this;
    }

    public BetHistoryRecordDialog setBetHistoryInfoWinOrLose(String betHistoryInfoWinOrLose) {
        this.betHistoryInfoWinOrLose = betHistoryInfoWinOrLose;
        return this;
    }

    public String getBetHistoryInfoBet() {
        return betHistoryInfoBet;
    }

    public String getBetHistoryInfoDateTime() {
        return betHistoryInfoDateTime;
    }

    public String getBetHistoryInfoGameName() {
        return betHistoryInfoGameName;
    }

    public String getBetHistoryInfoPayout() {
        return betHistoryInfoPayout;
    }

    public String getBetHistoryInfoReceiptNo() {
        return betHistoryInfoReceiptNo;
    }

    public String getBetHistoryInfoWinOrLose() {
        return betHistoryInfoWinOrLose;
    }

    @Override
    public void onResume() {
        super.onResume();

        // width
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        double screenWidth = Util.getScreenWidth(getContext());
        double screenHeight = Util.getScreenHeight(getContext());

        // Width is the screen width minus 20%, so a 1080-pixel screen gives 1080 - 10.8 * 20 =
        // 864. Height wraps the content.
        params.width = (int) (screenWidth - (screenWidth / 100) * 20);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window attributes are applied in onResume, when the dialog's window exists.
        getDialog().getWindow().setAttributes(params);
    }
}
