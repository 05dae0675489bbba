package com.obraro.cashier;

import static com.obraro.AppTest.json;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.MemberInfo;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.MainPageInfo;
import com.obraro.object.game.KZGameCache;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

/** A logged-in member for the deposit, withdrawal and wallet tests, kept as the login keeps it (LoginFragmentPresenter). */
final class LoggedIn {
    private LoggedIn() {
    }

    /** Logs in a member with these member fields and site settings (JSON members without braces, may be empty). */
    static void member(String member, String client) {
        JSONObject memberJson = json("{\"playerId\":\"p1\",\"playerName\":\"tester\"" + (member.isEmpty() ? "" : "," + member) + "}");
        KZApplication.setClientInstantInfo(ClientInstantInfo.newInstance(json("{\"cryptoFixedExchangeRate\":\"7\"" + (client.isEmpty() ? "" : "," + client) + "}")));
        KZApplication.setMainPageInfo(MainPageInfo.newInstance(MemberInfo.newInstance(memberJson)));
        KZGameCache.User.putMemberInfo(RuntimeEnvironment.getApplication(), KZApplication.getMainPageInfo());
    }

    /** Picks the currency at this row of the switch-currency dialog the screen has open. */
    static void pickCurrency(FragmentActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView currencies = ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).getView()
                .findViewById(R.id.currencyListRv);
        currencies.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

}
