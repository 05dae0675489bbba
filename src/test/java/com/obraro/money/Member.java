package com.obraro.money;

import static com.obraro.AppTest.json;
import static com.obraro.AppTest.ok;
import static com.obraro.AppTest.signIn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.gameplatform.GamePlatformContainer;
import com.obraro.KZApplication;
import com.obraro.Ui;
import com.obraro.object.game.KZGameCache;
import com.obraro.obraro.R;
import java.util.ArrayList;
import java.util.List;
import server.StubServer;

/** A logged-in member as the login leaves one (KZApplication's client info and member), for the money tests. */
final class Member {
    static final String INFO = "{\"playerId\":\"p1\",\"name\":\"alice\",\"realName\":\"Alice Tan\",\"playerCurrency\":\"CNY\"}";

    private Member() {
    }

    /** Logs the member in with the given client settings (ClientInstantInfo JSON); getMemberInfo answers the member. */
    static void login(StubServer server, String client) {
        login(server, client, INFO);
    }

    static void login(StubServer server, String client, String member) {
        signIn(client, member);
        server.setAnswer("getMemberInfo", ok(member));
    }

    /** The game platforms the start loads (getEpGamePlatformList), here one slots platform "Slots" (gpid 501). */
    static void games() {
        ArrayList<GamePlatformContainer> containers = new ArrayList<>();
        containers.add(GamePlatformContainer.newInstance(json("{\"type\":5,\"gamePlatformList\":[{\"gpid\":\"501\",\"gpname\":\"Slots\","
                + "\"gpename\":\"Slots\",\"gamePlatformType\":5,\"statusCode\":1,\"clientStatusCode\":1}]}")));
        KZApplication.setGamePlatformContainerList(containers);
    }

    /** Caches the withdraw info as the wallet screen leaves it before card management opens. */
    static void cacheWithdrawInfo(Context context, String info, String cryptoList) {
        KZGameCache.Client.putStoredWithdrawInfo(context, WithdrawInfo.newInstance(json(info)));
        KZGameCache.Client.putStoredWithdrawCryptoList(context, GetWithdrawCryptoListResult.newInstance(json(cryptoList)));
    }

    /** The texts of the shown TextViews under the view, in layout order. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView text : Ui.views(view, TextView.class)) {
            if (text.isShown()) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }

    /** Clicks the confirm button of the CustomGeneralDialogFragment the activity shows. */
    static void confirm(FragmentActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment");
        Ui.click(dialog.requireView().findViewById(R.id.generalDialogFragmentConfirmButton));
    }

}
