/*
 * getDefaultCurrencySymbol ignores its context and always returns the same fixed symbol. The
 * package-private CurrencySymbol enum maps codes to symbols, with CHS and ENG sharing one symbol.
 */
package com.obraro.object;

import android.content.Context;

public class CurrencyCode {

    public static String getDefaultCurrencySymbol(Context context) {
        return "৳";
    }

    enum CurrencySymbol {
        VIT("₫"),
        IND("IDR"),
        THA("฿"),
        CHS("¥"),
        ENG("¥");

        String currencySymbol;

        CurrencySymbol(String currency) {
            currencySymbol = currency;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }
    }


}
