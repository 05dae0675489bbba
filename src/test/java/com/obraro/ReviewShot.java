package com.obraro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.kzingsdk.entity.Message;
import com.kzingsdk.entity.gameplatform.GamePlatformContainer;
import com.kzingsdk.entity.ActivityItem;
import com.obraro.obraro.R;
import com.obraro.object.ActivityInfo;
import com.obraro.object.game.KZGameCache;
import com.obraro.util.LocaleUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** Throw-away: screenshots for issue 23's review. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReviewShot extends AppTest {
    static final String CLIENT = "{\"siteId\":\"b51\",\"sitenameApp\":\"ObraRo\",\"appDomain\":\"http://127.0.0.1\"";
    static final String MEMBER = "{\"playerId\":\"p1\",\"loginName\":\"alice\",\"name\":\"alice\",\"totalBalance\":\"100\",\"balance\":\"100\",\"displayGroupName\":\"VIP1\",\"isDisplayGroupName\":true,\"joinDays\":\"30\",\"playerCurrency\":\"CNY\"}";
    static final String GAMES = "[{\"type\":3,\"gamePlatformList\":[{\"gpid\":\"301\",\"gpname\":\"Live Casino\","
            + "\"gamePlatformType\":3,\"gpAccountId\":\"301\",\"displayorder\":1,\"statusCode\":1,\"clientStatusCode\":1}]},"
            + "{\"type\":5,\"gamePlatformList\":[{\"gpid\":\"501\",\"gpname\":\"Slots\",\"gamePlatformType\":5,"
            + "\"gpAccountId\":\"501\",\"displayorder\":2,\"statusCode\":1,\"clientStatusCode\":1}]}]";

    static void save(View decor, String name) {
        try {
            shadowOf(Looper.getMainLooper()).idle();
            File dir = new File(System.getProperty("screens.dir", "target-review/screens"));
            dir.mkdirs();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static void save(Activity activity, String name) {
        save(activity.getWindow().getDecorView(), name);
    }

    static void frames() {
        settle();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        settle();
    }

    static void load(String member) throws Exception {
        signIn(CLIENT + "}", member);
        JSONArray games = new JSONArray(GAMES);
        ArrayList<GamePlatformContainer> list = new ArrayList<>();
        for (int i = 0; i < games.length(); i++) {
            list.add(GamePlatformContainer.newInstance(games.getJSONObject(i)));
        }
        KZApplication.setGamePlatformContainerList(list);
    }

    private com.obraro.ui.Main.MainActivity home(String member) throws Exception {
        load(member);
        server.setAnswer("getHotGames", ok("[]"));
        server.setAnswer("getMemberInfo", ok(member));
        com.obraro.ui.Main.MainActivity main = Robolectric.buildActivity(com.obraro.ui.Main.MainActivity.class).setup().get();
        frames();
        return main;
    }

    @Test
    public void homeGuestAndGate() throws Exception {
        com.obraro.ui.Main.MainActivity main = home("{}");
        save(main, "01-home-guest");
        Ui.click(((ViewGroup) main.findViewById(R.id.mainTabContainer)).getChildAt(1));
        frames();
        DialogFragment gate = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("CustomGeneralDialogFragment");
        save(gate.getDialog().getWindow().getDecorView(), "03-guest-gate");
    }

    @Test
    public void homeMemberAndMe() throws Exception {
        com.obraro.ui.Main.MainActivity main = home(MEMBER);
        save(main, "02-home-member");
        ((TabLayout) main.findViewById(R.id.mainTabPageIndicator)).getTabAt(3).select();
        frames();
        save(main, "04-me-tab");
    }

    @Test
    public void profileGenderWheel() {
        com.obraro.account.Member.logIn(server);
        com.obraro.ui.UserProfile.UserProfileActivity activity = Robolectric.buildActivity(com.obraro.ui.UserProfile.UserProfileActivity.class).setup().get();
        frames();
        save(activity, "05-profile");
        Ui.tap(activity.getWindow().getDecorView(), activity.getString(R.string.userprofile_label_gender));
        frames();
        save(activity, "06-profile-gender-wheel");
    }

    @Test
    public void registration() {
        com.obraro.account.Member.start(server);
        Intent intent = new Intent().putExtra(com.obraro.ui.login.LoginActivity.EXTRA_TAB_NO, 1);
        com.obraro.ui.login.LoginActivity activity = Robolectric.buildActivity(com.obraro.ui.login.LoginActivity.class, intent).setup().get();
        idleUntil(() -> server.lastBody("getRegParam") != null
                && activity.getSupportFragmentManager().findFragmentByTag("RegistrationFragment") != null);
        frames();
        save(activity, "07-registration");
    }

    @Test
    public void changePasswordWithCard() {
        com.obraro.account.Member.start(server);
        Intent intent = new Intent().putExtra(com.obraro.ui.ChangeLoginPasswordWithCard.ChangeLoginPasswordWithCardActivity.LOGIN_NAME, "alice")
                .putExtra("IS_HIGH_LEVEL", 1).putExtra("PASSWORD_MIN_LENGTH", 6).putExtra("PASSWORD_MAX_LENGTH", 16);
        Activity activity = Robolectric.buildActivity(com.obraro.ui.ChangeLoginPasswordWithCard.ChangeLoginPasswordWithCardActivity.class, intent).setup().get();
        frames();
        save(activity, "08-change-password-card");
    }

    @Test
    public void languagePicker() throws Exception {
        load("{}");
        Activity dialog = Robolectric.buildActivity(com.obraro.ui.setting.LanguageDialogActivity.class).setup().get();
        frames();
        save(dialog, "09-language-picker");
    }

    @Test
    public void importantMessages() throws Exception {
        ArrayList<Message> important = new ArrayList<>();
        important.add(Message.newInstance(new JSONObject("{\"id\":\"31\",\"title\":\"Security notice\",\"content\":\"Change your password\"}")));
        important.add(Message.newInstance(new JSONObject("{\"id\":\"32\",\"title\":\"New rules\",\"content\":\"Read them\"}")));
        KZApplication.setImportantMessages(important);
        KZGameCache.AppPreference.setImportantMessage(RuntimeEnvironment.getApplication(), true);
        try {
            com.obraro.ui.Main.MainActivity main = home(MEMBER);
            idleUntil(() -> main.getSupportFragmentManager().findFragmentByTag("ImportantMessageDialogFragment") != null);
            frames();
            Dialog dialog = ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("ImportantMessageDialogFragment")).getDialog();
            save(dialog.getWindow().getDecorView(), "10-important-messages");
        } finally {
            KZApplication.setImportantMessages(new ArrayList<>());
        }
    }

    @Test
    public void referral() {
        signIn("{}", "{\"playerId\":\"1001\",\"playerName\":\"player1\",\"gpn\":\"GPN123\",\"playerCurrency\":\"USD\",\"regDate\":\"2025-06-01\"}");
        com.obraro.ui.FriendReferralRecordActivity records = Robolectric.buildActivity(com.obraro.ui.FriendReferralRecordActivity.class).setup().get();
        Ui.click(((RecyclerView) records.findViewById(R.id.referralDateTabRecyclerView)).findViewHolderForAdapterPosition(0).itemView);
        idleUntil(() -> ((RecyclerView) records.findViewById(R.id.referralRecyclerView)).getAdapter().getItemCount() >= 2);
        frames();
        save(records, "11-referral-records");
        Activity overview = Robolectric.buildActivity(com.obraro.ui.referralOverview.ReferralOverviewActivity.class).setup().get();
        idleUntil(() -> server.lastBody("getReferralOverview") != null);
        frames();
        save(overview, "12-referral-overview");
    }

    @Test
    public void newsAndPartnership() {
        com.obraro.promo.Member.login();
        server.setAnswer("getMessageList", ok("{\"unreadCount\":1,\"messageList\":[{\"id\":\"5\",\"title\":\"Welcome\",\"content\":\"Hello\",\"read\":true,\"created\":\"2026-11-01 10:00:00\"}]}"));
        com.obraro.ui.MessageList.MessageListActivity news = Robolectric.buildActivity(com.obraro.ui.MessageList.MessageListActivity.class).setup().get();
        idleUntil(() -> news.messageListResult != null && !news.isLoading());
        frames();
        save(news, "13-news");
        signIn("{\"resourceDomain\":\"http://127.0.0.1\",\"partnershipContactInfo\":{\"skype\":\"obraro.skype\","
                + "\"whatsapp\":\"85512345\",\"telegram\":\"obraro_tg\",\"youtube\":\"https://youtube.example/obraro\"}}",
                "{\"playerId\":\"1001\",\"playerName\":\"player1\"}");
        Activity partnership = Robolectric.buildActivity(com.obraro.ui.Partnership.CustomPartnershipActivityForB51.class).setup().get();
        frames();
        save(partnership, "14-partnership");
    }

    @Test
    public void addBankCard() {
        String info = "{\"allowPlayerDeleteCard\":true,\"limitWithdrawalCryptoAddress\":\"0\","
                + "\"bankCardList\":[{\"bankCode\":\"icbc\",\"bankName\":\"ICBC\",\"displayType\":\"1\"}],"
                + "\"playerBankCardList\":[{\"playerBankId\":\"b1\",\"bankCode\":\"icbc\",\"bankName\":\"ICBC\",\"cardNumber\":\"6222000011112222\"}]}";
        String member = "{\"playerId\":\"p1\",\"name\":\"alice\",\"realName\":\"Alice Tan\",\"playerCurrency\":\"CNY\"}";
        signIn("{\"addBankCardSmsVerify\":true}", member);
        server.setAnswer("getMemberInfo", ok(member));
        server.setAnswer("getWithdrawBankList", ok(info));
        FragmentActivity cards = Robolectric.buildActivity(com.obraro.ui.BankCardManagement.BankCardManagementActivity.class).setup().get();
        idleUntil(() -> !server.getRequests("getWithdrawBankList").isEmpty());
        settle();
        Ui.click(cards.findViewById(R.id.bankcardManagementAddBankButton));
        Activity add = Robolectric.buildActivity(com.obraro.ui.AddBankCard.AddBankCardActivity.class, shadowOf(cards).getNextStartedActivity()).setup().get();
        frames();
        save(add, "15-add-bank-card");
    }

    @Test
    public void wallet() {
        signIn("{\"cryptoFixedExchangeRate\":\"7\"}", "{\"playerId\":\"p1\",\"playerName\":\"tester\",\"realName\":\"Tess Ter\",\"balance\":\"900\"}");
        server.setAnswer("getAllGpBalance", ok("{\"gpBalanceMap\":{\"101\":{\"value\":\"120.5\"},\"102\":{\"value\":\"0\"}}}"));
        Activity activity = Robolectric.buildActivity(com.obraro.ui.Wallet.WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.obraro.ui.Wallet.WalletActivity.class)).setup().get();
        idleUntil(() -> server.lastBody("getAllGpBalance") != null);
        frames();
        save(activity, "16-wallet");
    }

    @Test
    public void giftGrid() {
        com.obraro.promo.Member.login();
        server.setAnswer("getActivityContent", ok("{\"webviewContent\":\"<p>Gifts</p>\"}"));
        server.setAnswer("checkGiftRedeemableWebapi", ok("{\"status\":0}"));
        String item = "{\"actId\":\"31\",\"actName\":\"Gift mall\",\"gift\":true,\"activityGift\":"
                + "{\"calcMethod\":\"FIRST_DEPOSIT\",\"giftRequirementList\":[{\"giftId\":\"g1\",\"giftName\":\"Headphones\","
                + "\"giftPicUrl\":\"g1.png\",\"requirementAmount\":\"100\"},{\"giftId\":\"g2\",\"giftName\":\"Watch\","
                + "\"giftPicUrl\":\"g2.png\",\"requirementAmount\":\"500\"}]}}";
        ActivityInfo info = ActivityInfo.asList(new ArrayList<>(Collections.singletonList(ActivityItem.newInstance(json(item))))).get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.obraro.ui.GiftRedemption.GiftRedemptionActivity.class)
                .putExtra("EXTRA_ACTIVITY_ITEM", new com.google.gson.Gson().toJson(info));
        Activity activity = Robolectric.buildActivity(com.obraro.ui.GiftRedemption.GiftRedemptionActivity.class, intent).setup().get();
        idleUntil(() -> ((RecyclerView) activity.findViewById(R.id.giftRecyclerView)).findViewHolderForAdapterPosition(0) != null);
        frames();
        save(activity, "17-gift-grid");
    }

    @Test
    public void bengali() throws Exception {
        LocaleUtil.setLocale(RuntimeEnvironment.getApplication(), "bn");
        try {
            com.obraro.ui.Main.MainActivity main = home(MEMBER);
            save(main, "20-bn-home");
            ((TabLayout) main.findViewById(R.id.mainTabPageIndicator)).getTabAt(3).select();
            frames();
            save(main, "21-bn-me-tab");
            com.obraro.account.Member.start(server);
            Activity login = Robolectric.buildActivity(com.obraro.ui.login.LoginActivity.class).setup().get();
            frames();
            save(login, "22-bn-login");
            signIn("{\"cryptoFixedExchangeRate\":\"7\"}", "{\"playerId\":\"p1\",\"playerName\":\"tester\",\"realName\":\"Tess Ter\"}");
            server.setAnswer("getDepositOption", ok("{\"allowDeposit\":true,\"paymentGroupList\":[{\"id\":\"1\",\"name\":\"Bank transfer\",\"paymentType\":\"ATM\",\"paymentList\":[{\"id\":\"11\","
                    + "\"paymentName\":\"City Bank\",\"name\":\"Obra Ltd\",\"accountNumber\":\"123456789\",\"address\":\"Main St\","
                    + "\"bcMin\":\"100\",\"bcMax\":\"5000\"}]}]}"));
            Activity deposit = Robolectric.buildActivity(com.obraro.ui.Deposit.DepositActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), com.obraro.ui.Deposit.DepositActivity.class)).setup().get();
            frames();
            save(deposit, "23-bn-deposit");
        } finally {
            LocaleUtil.setLocale(RuntimeEnvironment.getApplication(), "en");
        }
    }
}
