/*
 * Defines four date-range choices, each holding the string resource id of its label.
 */
package com.obraro.object;

import com.obraro.obraro.R;

public enum DateTab {
    TODAY(R.string.transaction_date_today),
    ONE_WEEK(R.string.transaction_date_one_week),
    TWO_WEEK(R.string.transaction_date_two_week),
    ONE_MONTH(R.string.transaction_date_one_month);

    /**
     * This holds an Android resource id, not text, so it needs resolving through a Context.
     */
    private int title;

    DateTab(int title) {
        this.title = title;
    }

    public int getTitle() {
        return title;
    }
}
