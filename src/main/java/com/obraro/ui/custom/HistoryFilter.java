/*
 * Lists the date-range choices for history filters, each paired with a string resource for its
 * label, and maps a screen-type code to the list of choices it offers.
 */
package com.obraro.ui.custom;

import com.obraro.obraro.R;

import java.util.ArrayList;
import java.util.Arrays;

public class HistoryFilter {

    public enum DateType {
        TODAY(R.string.history_date_today),
        YESTERDAY(R.string.history_date_yesterday),
        THIS_WEEK(R.string.history_date_this_week),
        LAST_14_DAYS(R.string.history_date_two_week),
        THIS_MONTH(R.string.history_date_this_month),
        LAST_MONTH(R.string.history_date_last_month),
        CUSTOMIZE(R.string.customize);

        public final int resId;

        DateType(int resId) {
            this.resId = resId;
        }

        public int getResId() {
            return resId;
        }
    }

    /**
     * Integer codes that identify which history screen asks for filter dates.
     */
    public static class FragmentType {
        public static final int BONUS_RETURN = 1;
        public static final int BET_RECORDS = 2;
        public static final int TRANSACTION_RECORDS = 3;
        public static final int REFERRER_REPORT = 4;
    }

    /**
     * Every fragmentLevel value produces the same result: a new, mutable ArrayList of all DateType
     * constants in declaration order, from TODAY to CUSTOMIZE. Callers can change the list without
     * touching the enum.
     */
    public static ArrayList<DateType> getHistoryFilterDates(int fragmentLevel) {
        ArrayList<DateType> dateTypes;
        if(
                fragmentLevel == FragmentType.BONUS_RETURN ||
                fragmentLevel == FragmentType.BET_RECORDS
        ) {
            dateTypes = new ArrayList<>(Arrays.asList(
                    DateType.values()
            ));
        }else {
            dateTypes = new ArrayList<>(Arrays.asList(
                    DateType.values()
            ));
        }

        return dateTypes;
    }
}
