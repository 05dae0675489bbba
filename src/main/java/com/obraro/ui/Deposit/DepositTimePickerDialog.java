/*
 * Shows a dialog with three non-cyclic wheels for hour (00 to 23), minute (00 to 59) and second
 * (00 to 59), and reports the chosen wheel positions to a listener set by the caller. onCreateView
 * inflates the layout, onViewCreated styles, fills and wires the wheels, and onResume sizes the
 * window. The three selection fields are shared state. Each wheel callback updates its own field
 * and then passes all three indices together, and the cancel button reports the current three
 * before closing. Each list starts at 00, so a position also equals the number it shows.
 */
package com.obraro.ui.Deposit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;

import com.e.mypickerview.adapter.ArrayWheelAdapter;
import com.e.mywheelview.listener.OnItemSelectedListener;
import com.e.mywheelview.view.WheelView;
import com.obraro.obraro.R;
import com.obraro.util.Util;

import java.util.ArrayList;

/**
 * Allows the user to choose a particular time of the day.
 */
public class DepositTimePickerDialog extends DialogFragment {

    /**
     * Called with all three wheel positions whenever any wheel reports a selection, and again when
     * the cancel button is pressed.
     */
    public interface WheelViewHourTimeListener {
        void onItemSelectedListener(int hourItemPosition, int minutesItemPosition, int secondItemPosition);
    }

    /**
     * Last reported position of each wheel, kept so that every callback can send all three at
     * once; 0 means 00.
     */
    private int hourItemSelection = 0;
    private int minutesItemSelection = 0;
    private int secondItemSelection = 0;
    private WheelViewHourTimeListener wheelViewHourTimeListener;

    /**
     * The argument bundle is empty, and the listener is not part of it, so it must be set on the
     * returned instance with setWheelViewHourTimeListener.
     */
    public static DepositTimePickerDialog getInstance() {
        DepositTimePickerDialog fragment = new DepositTimePickerDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title is removed here because a window feature has to be requested before the
        // dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.deposit_time_picker_dialog, container);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        WheelView hourTimeWheelView = (WheelView) view.findViewById(R.id.hourWheelView);
        WheelView minsTimeWheelView = (WheelView) view.findViewById(R.id.minsWheelView);
        WheelView secTimeWheelView = (WheelView) view.findViewById(R.id.secWheelView);
        LinearLayout btnCancel = (LinearLayout) view.findViewById(R.id.btnCancel);

        // These are read before any adapter is set, and the seconds field keeps its initial 0.
        hourItemSelection = hourTimeWheelView.getCurrentItem();
        minutesItemSelection = minsTimeWheelView.getCurrentItem();

        hourTimeWheelView.setTextSize(20f);
        hourTimeWheelView.setLineSpacingMultiplier(2);
        // Each color comes from a theme attribute: the helper turns the attribute into a color
        // resource id, and getResources().getColor resolves that id.
        hourTimeWheelView.setDividerColor(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_divider)));
        hourTimeWheelView.setDividerBorderColor(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_divider)));
        // The divider type, rectangle offsets, text size and spacing are repeated on the minutes
        // and seconds wheels; change all three together so the columns look alike.
        hourTimeWheelView.setDividerType(WheelView.DividerType.RECTANGLE_WRAP);
        // Non-cyclic, so scrolling stops at 00 and 23 instead of wrapping around.
        hourTimeWheelView.setCyclic(false);
        hourTimeWheelView.setRectLeftF(50f);
        hourTimeWheelView.setRectRightF(10f);
        hourTimeWheelView.setTextColorOut(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_hint)));
        hourTimeWheelView.setTextColorCenter(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_highlight)));
        // The list has 24 entries, so hour positions run from 0 to 23.
        hourTimeWheelView.setAdapter(new ArrayWheelAdapter<>(getHourList()));
        // setWheelViewHourTimeListener should be called before any wheel moves; changes made while
        // no listener is set are not reported.
        hourTimeWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Only the hour field changes here; the minute and second values passed along are
                // the last ones reported by those wheels.
                hourItemSelection = index;
                if (wheelViewHourTimeListener != null)
                    wheelViewHourTimeListener.onItemSelectedListener(hourItemSelection, minutesItemSelection, secondItemSelection);
            }
        });

        minsTimeWheelView.setTextSize(20f);
        minsTimeWheelView.setLineSpacingMultiplier(2);
        minsTimeWheelView.setDividerColor(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_divider)));
        minsTimeWheelView.setDividerBorderColor(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_divider)));
        minsTimeWheelView.setDividerType(WheelView.DividerType.RECTANGLE_WRAP);
        minsTimeWheelView.setCyclic(false);
        minsTimeWheelView.setRectLeftF(50f);
        minsTimeWheelView.setRectRightF(10f);
        // The list has 60 entries, so minute positions run from 0 to 59.
        minsTimeWheelView.setAdapter(new ArrayWheelAdapter<>(getMinsList()));
        minsTimeWheelView.setTextColorOut(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_hint)));
        minsTimeWheelView.setTextColorCenter(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_highlight)));
        minsTimeWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                minutesItemSelection = index;
                if (wheelViewHourTimeListener != null)
                    wheelViewHourTimeListener.onItemSelectedListener(hourItemSelection, minutesItemSelection, secondItemSelection);
            }
        });

        secTimeWheelView.setTextSize(20f);
        secTimeWheelView.setLineSpacingMultiplier(2);
        secTimeWheelView.setDividerColor(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_divider)));
        secTimeWheelView.setDividerBorderColor(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_divider)));
        secTimeWheelView.setDividerType(WheelView.DividerType.RECTANGLE_WRAP);
        secTimeWheelView.setCyclic(false);
        secTimeWheelView.setRectLeftF(50f);
        secTimeWheelView.setRectRightF(10f);
        // Seconds use their own list of 60 labels, with positions 0 to 59.
        secTimeWheelView.setAdapter(new ArrayWheelAdapter<>(getSecList()));
        secTimeWheelView.setTextColorOut(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_hint)));
        secTimeWheelView.setTextColorCenter(getResources().getColor(Util.getResIdFromAttributesV2(getContext(), R.attr.common_bg_dialog_highlight)));
        secTimeWheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                secondItemSelection = index;
                if (wheelViewHourTimeListener != null)
                    wheelViewHourTimeListener.onItemSelectedListener(hourItemSelection, minutesItemSelection, secondItemSelection);
            }
        });

        // Cancel still reports the current positions before closing, so the listener sees the
        // latest choice even when the dialog is closed with this button.
        btnCancel.setOnClickListener(v -> {
            if (wheelViewHourTimeListener != null)
                wheelViewHourTimeListener.onItemSelectedListener(hourItemSelection, minutesItemSelection, secondItemSelection);

            getDialog().cancel();
        });
    }

    /**
     * The callbacks read this field each time they fire, so a later call replaces the earlier
     * listener.
     */
    public void setWheelViewHourTimeListener(WheelViewHourTimeListener wheelViewHourTimeListener) {
        this.wheelViewHourTimeListener = wheelViewHourTimeListener;
    }

    /**
     * Builds 24 two-digit labels, adding a leading zero below 10: for example, 7 becomes "07" and
     * 12 stays "12".
     */
    private ArrayList<String> getHourList() {
        ArrayList<String> list = new ArrayList<>();
        //get all available periods
        for (int p = 0; p < 24; p++) {
            list.add(p < 10 ? ("0" + p) : String.valueOf(p));
        }
        return list;
    }

    /**
     * Uses the same padding rule over 0 to 59, giving 60 labels from "00" to "59".
     */
    private ArrayList<String> getMinsList() {
        ArrayList<String> list = new ArrayList<>();
        //get all available periods
        for (int p = 0; p < 60; p++) {
            list.add(p < 10 ? ("0" + p) : String.valueOf(p));
        }
        return list;
    }

    /**
     * Builds the same labels as getMinsList, but as a separate ArrayList, so the seconds wheel
     * gets its own adapter data.
     */
    private ArrayList<String> getSecList() {
        ArrayList<String> list = new ArrayList<>();
        //get all available periods
        for (int p = 0; p < 60; p++) {
            list.add(p < 10 ? ("0" + p) : String.valueOf(p));
        }
        return list;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is applied in onResume, once the dialog window exists, and it replaces the
        // width and height in the window's layout attributes.
        WindowManager.LayoutParams param = getDialog().getWindow().getAttributes();
        int screenWidth = Util.getScreenWidth(this.getContext());
        Util.getScreenHeight(this.getContext());
        // The width is 80% of the screen: screenWidth minus 20% of it. For example, 1080 -
        // 1080/100*20 = 1080 - 216 = 864 pixels, and the cast drops any fraction.
        param.width = (int) (screenWidth - (((double) screenWidth / (double) 100) * 20.00));
        param.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getDialog().getWindow().setAttributes(param);
    }
}
