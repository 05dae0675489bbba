package com.obraro.cashier;

import com.obraro.Ui;
import static com.obraro.AppTest.signIn;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.obraro.obraro.R;

/** A logged-in member for the deposit, withdrawal and wallet tests, kept as the login keeps it (LoginFragmentPresenter). */
final class LoggedIn {
    private LoggedIn() {
    }

    /** Logs in a member with these member fields and site settings (JSON members without braces, may be empty). */
    static void member(String member, String client) {
        signIn("{\"cryptoFixedExchangeRate\":\"7\"" + (client.isEmpty() ? "" : "," + client) + "}",
                "{\"playerId\":\"p1\",\"playerName\":\"tester\"" + (member.isEmpty() ? "" : "," + member) + "}");
    }

    /** Picks the currency at this row of the switch-currency dialog the screen has open. */
    static void pickCurrency(FragmentActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView currencies = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView()
                .findViewById(R.id.currencyListRv);
        Ui.click(currencies.findViewHolderForAdapterPosition(position).itemView);
    }

}
