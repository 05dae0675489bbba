/*
 * Checks the wallet currency picker opened from the home's action bar. openCurrencies signs in a
 * member who holds CNY and USDT balances and may switch wallets. It then opens MainActivity, taps
 * the switch in the bar's custom view and returns the list inside the dialog tagged "dialog". One
 * test picks USDT, waits for the balance to show the $ symbol and checks the switchCurrency body.
 * The other answers switchCurrency with status 1 and expects its message as a toast.
 */
package com.obraro.home;

import com.obraro.Ui;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.obraro.AppTest;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Switching the wallet currency from the home's action bar. */
public class CurrencyTest extends AppTest {
    /**
     * %s is filled with the current playerCurrency. The balance list holds CNY first and USDT
     * second, so list row 1 reads "5 USDT".
     */
    private static final String MEMBER = "{\"playerId\":\"p1\",\"name\":\"Alice\",\"playerCurrency\":\"%s\",\"currencyBalanceList\":["
            + "{\"currency\":\"CNY\",\"symbol\":\"¥\",\"amount\":\"100\"},{\"currency\":\"USDT\",\"symbol\":\"$\",\"amount\":\"5\"}]}";

    /**
     * Returns the list and hands the built activity back through home[0], since a method gives
     * only one return value.
     */
    private RecyclerView openCurrencies(MainActivity[] home) {
        // CLIENT lacks its closing brace, so this appends allowPlayerSwitchWallet and closes the
        // object.
        Home.load(Home.CLIENT + ",\"allowPlayerSwitchWallet\":true}", String.format(MEMBER, "CNY"));
        server.setAnswer("getHotGames", "{\"status\":0,\"data\":[]}");
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":" + String.format(MEMBER, "CNY") + "}");
        home[0] = Robolectric.buildActivity(MainActivity.class).setup().get();
        Home.frames();
        Ui.click(home[0].getSupportActionBar().getCustomView().findViewById(R.id.mainPageCurrencySwitch));
        Home.frames();
        DialogFragment dialog = (DialogFragment) home[0].getSupportFragmentManager().findFragmentByTag("dialog");
        return dialog.getView().findViewById(R.id.currencyListRv);
    }

    @Test
    public void pickingACurrencySwitchesTheWalletAndTheBalance() throws Exception {
        MainActivity[] home = new MainActivity[1];
        RecyclerView currencies = openCurrencies(home);
        assertEquals(2, currencies.getAdapter().getItemCount());
        assertEquals("5 USDT", ((TextView) currencies.getChildAt(1).findViewById(R.id.currencyTV)).getText().toString());

        server.setAnswer("switchCurrency", "{\"status\":0,\"data\":{}}");
        // Member info is answered again with USDT as the current currency, so the refresh after
        // the switch shows the $ balance.
        server.setAnswer("getMemberInfo", "{\"status\":0,\"data\":" + String.format(MEMBER, "USDT") + "}");
        Ui.click(currencies.getChildAt(1));
        TextView balance = home[0].findViewById(R.id.mainUsernameBalanceTv);
        // Waits on the displayed text, not a fixed time: the $ prefix only appears once the
        // post-switch member info is shown.
        idleUntil(() -> balance.getText().toString().startsWith("$"));
        assertEquals("USDT", new JSONObject(server.lastBody("switchCurrency")).getString("currency"));
        assertTrue(balance.getText().toString().contains("5"));
    }

    @Test
    public void aRefusedSwitchShowsTheServersMessage() {
        MainActivity[] home = new MainActivity[1];
        RecyclerView currencies = openCurrencies(home);
        server.setAnswer("switchCurrency", "{\"status\":1,\"message\":\"Wallet locked\"}");
        Ui.click(currencies.getChildAt(1));
        idleUntil(() -> "Wallet locked".equals(ShadowToast.getTextOfLatestToast()));
        // A refused switch must not be followed by a getEpGamePlatformList request.
        assertTrue(server.getRequests("getEpGamePlatformList").isEmpty());
    }
}
