/*
 * Hosts a game list fragment and runs the steps from picking a game to opening it in a web view. A
 * tap reaches doPlayGameProcess, which stops guests and unusable or closed platforms.
 * doPlayH5GameProcessFlagCheck then picks a balance-transfer route from a server setting. Each
 * route ends in the presenter's enter-game call, whose response opens GameWebViewActivity. The
 * presenter reports back through the GameListContract.View callbacks, and the loading dialog is
 * shown and closed around those calls. The activity also tracks whether the soft keyboard is up
 * and shows a cover view that hides it when tapped.
 */
package com.obraro.ui.GameList;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.obraro.KZApplication;
import com.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityGameBinding;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.object.game.KZGamePlatformChild;
import com.obraro.object.game.KZGameUtil;
import com.obraro.ui.custom.CustomDialogAutoTransfer;
import com.obraro.ui.custom.LoadingDialog;
import com.obraro.ui.fragment.GameFragment.GameFragment;
import com.obraro.ui.webviewbased.GameWebViewActivity;
import com.obraro.util.Util;
import com.kzingsdk.entity.EnterGameResult;
import com.kzingsdk.entity.SimpleApiResult;
import com.kzingsdk.entity.TransferMainBalanceToGameResult;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.Playable;

public class GameListActivity extends DaggerAbsActivity<GameListPresenter> implements GameListContract.View {

    public static String GP_HISTORY_ID = "gp_history_id";
    /**
     * Keys for extras read from the launching intent; the fragment bundles built in onCreate and
     * gameFragment(String) use the same string values as literals.
     */
    public static final String EXTRA_GAME_ID = "game_id";
    public static final String EXTRA_GAME_TYPE_ID = "game_type_id";
    public static final String GAMEPLATFORM_TYPE_NAME = "gameplatform_type_name";
    public static final String GAME_DIRECTION_ID = "game_direction_id";

    private ActivityGameBinding binding;
    /**
     * The fragment shown in R.id.gameFrameLayout, assigned in onCreate (new or restored) and
     * reused by gameFragment(String).
     */
    private GameFragment gameFragment = null;
    /**
     * True between onKeyboardShow and onKeyboardDismiss.
     */
    private boolean keyboardDisplay;

    public boolean isKeyboardDisplay() {
        return keyboardDisplay;
    }

    public void setKeyboardDisplay(boolean keyboardDisplay) {
        this.keyboardDisplay = keyboardDisplay;
    }

    @Override
    protected void findViewByID() {
        // The view binding must be set before handleKeyboardCover, which reads it; the action bar
        // is hidden only when the theme provides one.
        binding = ActivityGameBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        hideKeyboard();
        handleKeyboardCover();

        if (getSupportActionBar() == null) return;
        getSupportActionBar().hide();
    }

    private void handleKeyboardCover() {
        // The cover is only visible while the keyboard is up, so a tap on it hides the keyboard;
        // taps while it is gone do nothing.
        binding.keyboardCoverContainer.keyboardCover.setOnClickListener(v -> {
            if (binding == null) return;
            if (binding.keyboardCoverContainer.keyboardCover.getVisibility() == View.VISIBLE) {
                hideKeyboard();
            }
        });
    }

    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        // Showing the cover over the content lets a tap outside the input close the keyboard
        // instead of reaching the views below.
        if (binding != null)
            binding.keyboardCoverContainer.keyboardCover.setVisibility(View.VISIBLE);
        setKeyboardDisplay(true);
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null)
            binding.keyboardCoverContainer.keyboardCover.setVisibility(View.GONE);
        // While the fragment is visible, focus moves from the search text to its container, so the
        // search field does not stay focused after the keyboard closes.
        if (gameFragment.isVisible()) {
            gameFragment.getView().findViewById(R.id.gameSearchText).clearFocus();
            gameFragment.getView().findViewById(R.id.searchBarContainer).requestFocus();
        }
        setKeyboardDisplay(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is added on a fresh onCreate, with arguments taken from the launching
        // intent's extras. After recreation the restored fragment is reused.
        if (savedInstanceState != null && getSupportFragmentManager().findFragmentById(R.id.gameFrameLayout) instanceof GameFragment) {
            gameFragment = (GameFragment) getSupportFragmentManager().findFragmentById(R.id.gameFrameLayout);
            return;
        }
        // On a fresh start gameFragment is still null here, so a new fragment is created and given
        // the intent's game id, type id and type name.
        gameFragment = gameFragment == null ? new GameFragment() : gameFragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("game_id", getExtraGameId());
        bundle.putInt("game_type_id", getExtraGameTypeId());
        bundle.putString("gameplatform_type_name", getGameplatformTypeName());
        gameFragment.setArguments(bundle);
        // add is used here because the container is empty on a fresh start; gameFragment(String)
        // uses replace instead.
        fragmentTransaction.add(R.id.gameFrameLayout, gameFragment).commit();

    }

    /**
     * Shows the same fragment instance with a new game id (a platform child id), keeping the type
     * id and type name from the intent; replace leaves only this fragment in the container.
     */
    public void gameFragment(String gamePlatformChildId) {
        gameFragment = gameFragment == null ? new GameFragment() : gameFragment;
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Bundle bundle = new Bundle();
        bundle.putString("game_id", gamePlatformChildId);
        bundle.putInt("game_type_id", getExtraGameTypeId());
        bundle.putString("gameplatform_type_name", getGameplatformTypeName());
        gameFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.gameFrameLayout, gameFragment).commit();
    }

    public String getGameDirection() {
        // If the intent has no extras bundle, getExtras() gives null and the catch returns ""; a
        // missing key in a present bundle gives null from Bundle instead.
        try {
            return getIntent().getExtras().getString(GAME_DIRECTION_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public String getExtraGameId() {
        try {
            return getIntent().getExtras().getString(EXTRA_GAME_ID);
        } catch (Exception e) {
            return "";
        }
    }

    public String getGameplatformTypeName() {
        try {
            return getIntent().getExtras().getString(GAMEPLATFORM_TYPE_NAME);
        } catch (Exception e) {
            return "";
        }
    }

    public int getExtraGameTypeId() {
        // Same pattern as the string getters, with 0 when there is no extras bundle; Bundle.getInt
        // also returns 0 for a missing key.
        try {
            return getIntent().getExtras().getInt(EXTRA_GAME_TYPE_ID);
        } catch (Exception e) {
            return 0;
        }
    }

    public int getScreenWidth() {
        // Width in pixels of the default display, read through the display metrics.
        final DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.widthPixels;
    }

    /**
     * Entry point for launching a game. It stops silently while loading or for a null playable,
     * and shows the login prompt to guests. It then gets the platform, blocks invalid MG players
     * and platforms without open status with a hint dialog, and otherwise moves on to the
     * transfer-setting check.
     */
    public void doPlayGameProcess(Playable playable) {
        if (isLoading()) return;
        if (playable == null) return;
        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(getActivity());
            return;
        }

        // A Playable is either a whole platform or a child game; for a child the parent platform
        // is used for the checks below.
        GamePlatform gamePlatform = playable instanceof GamePlatform ?
                (GamePlatform) playable
                : ((GamePlatformChild) playable).getGamePlatform();
        if (gamePlatform == null) {
            return;
        }


        if (KZGameUtil.isInvalidMGPlayer(getActivity(), gamePlatform.getGpid())) {
            setCancelableAlertDialog(
                    getString(R.string.util_hint),
                    getString(R.string.main_fragment_game_mg_name_too_long),
                    null);

            return;
        }

        KZGamePlatform kzGamePlatform = new KZGamePlatform(gamePlatform);
        if (!kzGamePlatform.hasOpenStatus()) {
            setCancelableAlertDialog(
                    getString(R.string.util_hint),
                    getString(R.string.main_fragment_game_error),
                    null);

            return;
        }

        doPlayH5GameProcessFlagCheck(playable, new KZGamePlatform(gamePlatform));
    }

    private void oneClickRecycling(Playable playable, KZGamePlatform gamePlatform) {
        Context context = this;
        getPresenter().callKZSdkTransferToGameApi(context, playable, gamePlatform);
    }

    @Override
    public void getKZSdkTransferToGameApiResponse(boolean success) {
        requestAccountInfo();
    }

    @Override
    public void getKZSdkTransferToGameApiThrowable(Throwable e, Playable playable, KZGamePlatform gamePlatform) {
        e.printStackTrace();

        onFinishLoading();

        doPlayH5GameProcessFlagCheck(playable, gamePlatform);
    }

    @Override
    public void getKZSdkTransferToGameApiFinish(Playable playable, KZGamePlatform gamePlatform) {
        onFinishLoading();
        setToast(
                getString(R.string.account_fragment_retrieve_success),
                true,
                Gravity.CENTER);

        doPlayH5GameProcessFlagCheck(playable, gamePlatform);
    }

    private void requestAccountInfo() {
        Context context = this;
        getPresenter().callKZSdkMemberInfoApi(context);
    }

    @Override
    public void getKZSdkTransferGameToGameApiResponse(Playable playable, GamePlatform gamePlatform, CustomDialogAutoTransfer customDialogAutoTransfer) {
        customDialogAutoTransfer.onFinishLoading();
        customDialogAutoTransfer.dismiss();

        doPlayH5GameProcess(playable, gamePlatform, false);

        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_success), false);

    }

    @Override
    public void getKZSdkTransferGameToGameApiThrowable(Throwable e, CustomDialogAutoTransfer customDialogAutoTransfer) {
        setToast(getString(R.string.transfer_account_transfer_to_gameplatform_fail), false);
        customDialogAutoTransfer.onFinishLoading();
    }

    @Override
    public void transferBackAmountRxResponse(Playable playable, KZGamePlatform gamePlatform) {
        openTransferPopup(playable, gamePlatform);
    }

    @Override
    public void tarnsferBackAmountRxThrowable(Throwable e) {
        e.printStackTrace();
    }

    private void transferBackAmount(Playable playable, KZGamePlatform gamePlatform) {
        getPresenter().transferBackWalletRx(getApplicationContext(), playable, gamePlatform);
    }

    /**
     * Asks the user for an amount to move into the game. "Yes" checks the typed amount against the
     * main-wallet balance from getMainPageInfo. "No" closes the popup and enters the game with the
     * flag false.
     */
    private void openTransferPopup(final Playable playable, final KZGamePlatform gamePlatform) {
        CustomDialogAutoTransfer customDialogAutoTransfer = new CustomDialogAutoTransfer(this, R.style.Theme_Custom_Dialog, this);
        customDialogAutoTransfer.show();

        customDialogAutoTransfer.yes.setOnClickListener(view -> {
            // Outside touches cannot close the popup while the amount is checked; checkAmt allows
            // them again when the check fails.
            customDialogAutoTransfer.setCanceledOnTouchOutside(false);
            checkAmt(customDialogAutoTransfer.customDialogAmount.getText().toString(), KZApplication.getMainPageInfo().getCurrencyBalance(false), playable, gamePlatform, customDialogAutoTransfer);
        });

        customDialogAutoTransfer.no.setOnClickListener(view -> {
            customDialogAutoTransfer.dismiss();
            playH5GameProcess(playable, gamePlatform, false);
        });

        // Hides the keyboard 100 ms after the popup closes, on the main looper via a new Handler.
        customDialogAutoTransfer.setOnDismissListener(dialogInterface -> new Handler().postDelayed(() -> hideKeyboard(), 100));
    }

    // The transfer popup setting decides how the balance is moved before entering the game
    public void doPlayH5GameProcessFlagCheck(Playable playable, KZGamePlatform gamePlatform) {
        // Routes by value: "ON" opens the popup, "OFF" moves all balances to the game, "" moves
        // only the main balance, and any other value enters the game at once with the flag true.
        if (KZApplication.getClientInstantInfo().getAllowGameTransferPopupV2().equals("ON"))
            openTransferPopup(playable, gamePlatform);
        else if (KZApplication.getClientInstantInfo().getAllowGameTransferPopupV2().equals("OFF"))
            callAllBalanceToGameRx(playable, gamePlatform);
        else if (KZApplication.getClientInstantInfo().getAllowGameTransferPopupV2().isEmpty())
            callMainBalanceToGameRx(playable, gamePlatform);
        else playH5GameProcess(playable, gamePlatform, true);
    }

    private void callMainBalanceToGameRx(Playable playable, KZGamePlatform gamePlatform) {
        // The loading dialog is started only if not already shown; the matching response or
        // throwable callback closes it.
        if (!isLoading()) onLoading();
        getPresenter().mainBalanceToGameRx(this, playable, gamePlatform);

    }

    private void callAllBalanceToGameRx(Playable playable, KZGamePlatform gamePlatform) {
        if (!isLoading()) onLoading();

        getPresenter().allBalanceToGameRx(this, playable, gamePlatform);

    }

    @Override
    public void allBalanceToGameRxResponse(SimpleApiResult simpleApiResult, Playable playable, KZGamePlatform gamePlatform) {
        onFinishLoading();
        doPlayH5GameProcess(playable, gamePlatform, true);
    }

    @Override
    public void allBalanceToGameRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    @Override
    public void mainBalanceToGameRxResponse(TransferMainBalanceToGameResult transferMainBalanceToGameResult, Playable playable, KZGamePlatform gamePlatform) {
        onFinishLoading();
        doPlayH5GameProcess(playable, gamePlatform, true);
    }

    @Override
    public void mainBalanceToGameRxThrowable(Throwable throwable) {
        throwable.printStackTrace();
        onFinishLoading();
    }

    /**
     * Enters the game with the given flag; the flag reaches callKZSdkEnterGameApi as its
     * auto-transfer setting.
     */
    private void playH5GameProcess(final Playable playable, final GamePlatform gamePlatform, final boolean isFGByPass) {
        doPlayH5GameProcess(playable, gamePlatform, isFGByPass);
    }

    private void doPlayH5GameProcess(Playable playable, GamePlatform gpData, boolean isFGByPass) {
        getPresenter().callKZSdkEnterGameApi(this, playable, gpData, isFGByPass);
    }

    /**
     * An empty amount or balance counts as 0. A non-numeric amount counts as 0; a non-numeric
     * balance makes parseDouble throw. Any
     * positive amount passes the first check, e.g. "0.5". When both checks fail the balance
     * message wins: amount "-1" with balance "-2" shows not-enough-balance.
     */
    private void checkAmt(String amt, String allbalance, Playable playable, GamePlatform gamePlatform, CustomDialogAutoTransfer customDialogAutoTransfer) {
        String message = null;

        double dbtransferamt = 0;
        if (!amt.trim().isEmpty()) {
            try {
                dbtransferamt = Double.parseDouble(amt.trim());
            } catch (NumberFormatException e) {
                dbtransferamt = 0;
            }
        }

        double dbbal = 0;
        if (!allbalance.trim().isEmpty()) dbbal = Double.parseDouble(allbalance.trim());

        // Both checks run in turn, so a later failure overwrites the earlier message.
        // setCanceledOnTouchOutside(true) undoes the lock set by the "yes" handler, so the popup
        // can be closed again.
        if (dbtransferamt <= 0) {
            message = getString(R.string.custom_dialog_error_msg_less_than_1);
            customDialogAutoTransfer.setCanceledOnTouchOutside(true);
        }

        if (dbbal < dbtransferamt) {
            message = getString(R.string.custom_dialog_error_msg_not_enough_bal);
            customDialogAutoTransfer.setCanceledOnTouchOutside(true);
        }

        // Only when both checks pass is the amount sent, boxed to Double, to the
        // main-wallet-to-game transfer.
        if (message != null) setToast(message, false);
        else getPresenter().callKZSdkTransferGameToGameApi(this, playable, gamePlatform, dbtransferamt, customDialogAutoTransfer);
    }

    @Override
    public void getKZSdkEnterGameApiResponse(EnterGameResult result, Playable playable, GamePlatform gamePlatform) {

        String name, gpId, code, accessId, gpUrl;
        // For a platform the platform's gpid is both the game id and the code. For a child the
        // child id is the game id and the parent's gpid is the code, and the URL comes from the
        // child.
        if (playable instanceof GamePlatform) {
            KZGamePlatform kzGamePlatform = new KZGamePlatform(gamePlatform);
            name = kzGamePlatform.getDisplayName();
            gpId = kzGamePlatform.getGpid();
            code = kzGamePlatform.getGpid();
            accessId = kzGamePlatform.getGpAccountId();
            gpUrl = gamePlatform.getUrl();
        } else {
            KZGamePlatformChild child = new KZGamePlatformChild((GamePlatformChild) playable);
            name = child.getChildName();
            gpId = child.getChildId();
            code = child.getGpid();
            accessId = child.getGpAccountId();
            gpUrl = playable.getUrl();
        }

        // result.getUrl() is the launch URL returned by the enter-game call; the other values go
        // along as extras for GameWebViewActivity.
        toGameWebView(name, gpId, code, accessId, gpUrl, result.getUrl(), playable);

        // Loading is closed after the next activity is started, so the dialog covers the screen
        // until then.
        onFinishLoading();
    }

    private void toGameWebView(String title, String gameId, String gameGpid, String gameAccId, String playableUrl, String url, Playable playable) {
        final Bundle b = new Bundle();
        b.putString("title", title);
        b.putString("game_id", gameId);
        b.putString("game_gpid", gameGpid);
        b.putString("game_acc_id", gameAccId);
        b.putString("playable_url", playableUrl);
        // Only a child game carries a URL suffix; a whole platform sends "".
        b.putString("game_url_suffix", playable instanceof GamePlatformChild ? ((GamePlatformChild) playable).getUrlSuffix() : "");
        b.putBoolean("EXTRA_SWITCH_PLATFORM", true);
        b.putString("url", url);
        // The extras go on the inherited intent field, which intentToNextClass uses to start
        // GameWebViewActivity.
        intent.putExtras(b);
        intentToNextClass(GameWebViewActivity.class);
    }

    @Override
    public void onLoading() {
        LoadingDialog.getInstance()
                .show(getSupportFragmentManager());
    }

    @Override
    public void onFinishLoading() {
        LoadingDialog.getInstance()
                .dismiss();
    }
}
