/*
 * An abstract base fragment that ties a presenter to the fragment lifecycle, runs toasts, dialogs
 * and delayed work through a DisposableManager, drives loading indicators that can stop the host
 * window taking touches, and builds grouped game platform containers from the list
 * KZApplication.getGames returns. onCreate creates the disposable manager, bundle and shared
 * intent. onCreateView creates and attaches the presenter and fills the game and fishing
 * containers, then calls the subclass's findViewById to build the view. onDestroy releases these
 * again. customFishingGroup depends on the containers stored by
 * setupForID1LoadGamePlatformContainerList, which onCreateView calls first.
 */
package com.obraro.baseclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.CustomGpItem;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.object.game.KZGamePlatformCategory;
import com.obraro.object.game.KZGamePlatformContainer;
import com.obraro.object.game.KZGamePlatformType;
import com.obraro.ui.Withdrawal.WithdrawActivity;
import com.obraro.ui.custom.GeneralDialogFragment;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.DisposableManager;
import com.obraro.util.PushUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformCategory;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.GamePlatformCustom;
import com.kzingsdk.entity.gameplatform.GamePlatformType;
import com.kzingsdk.entity.gameplatform.Playable;
import com.umeng.message.PushAgent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Subclasses must build their root view in findViewById and may return a presenter from
 * createPresenter; the view interface methods are answered through the toast, dialog and loading
 * helpers below.
 */
public abstract class AbsFragment <T extends AbsPresenter>extends Fragment implements AbsView{
    /**
     * Arguments key read by isDummyInstance, which returns true only when the arguments bundle
     * holds true under this key.
     */
    public static final String DUMMY_INSTANCE = "DUMMY_INSTANCE";

    public T getmPresenter() {
        return mPresenter;
    }

    /**
     * Set in onCreateView from createPresenter and cleared in onDestroy after detachView, so it is
     * null before the view is created and after destruction.
     */
    public T mPresenter;

    private WebView customLoadingView;
    private ProgressBar loadingView;

    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Set only through setCustomLoadingView, which loads progressBarUrl into it;
     * getCustomLoadingView returns this field.
     */
    private WebView customProgressBar;


    /**
     * Local raw resource page loaded into the custom loading WebView.
     */
    private String progressBarUrl = "file:////android_res/raw/custom_loading_anim.html";
    protected String title = "";
    protected int icon;
    protected int selectedIcon;
    /**
     * Created in onCreate and set to null in onDestroy.
     */
    protected Bundle bundle;

    protected Intent intent;
    /**
     * Created in onCreate and possibly dropped in onDestroy; getDisposableManager recreates it on
     * demand whenever it is null.
     */
    private DisposableManager disposableManager;

    protected Context context;
    /**
     * Filled by setupForID1LoadGamePlatformContainerList from the application's game list;
     * customFishingGroup reads this and fishGPContainer.
     */
    private KZGamePlatformContainer gameGPContainer;
    private KZGamePlatformContainer fishGPContainer;
    /**
     * The dialog most recently shown by either showAlertDialog overload; onDestroy dismisses it if
     * it is still showing.
     */
    private Dialog lastDialog;




    /**
     * Called at the end of onCreateView, after the presenter is attached and the game containers
     * are set, so implementations can use both while inflating and returning the root view.
     */
    public abstract View findViewById(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cached so onCreate, which runs after onAttach, can pass it to the push setup calls.
        this.context = context;
    }

    @NonNull
    @Override
    public Context getContext() {
        // Falls back to the fragment's own context only when onAttach has not stored one yet.
        if (context == null) {
            context = super.getContext();
        }
        return context;
    }

    public boolean isDummyInstance() {
        // Returns false when the fragment has no arguments at all.
        return getArguments() != null && getArguments().getBoolean(DUMMY_INSTANCE);
    }

    public Intent getIntent() {
        // Returns a new empty Intent when the host activity is missing, finishing or destroyed, so
        // callers can read extras without their own null checks.
        return isInvalidContext() || getActivity() == null ? new Intent() : getActivity().getIntent();
    }

    public File getCacheDir() {
        if (getActivity() != null) {
            File cacheDir = getActivity().getCacheDir();
            // Creates the activity cache directory if it is missing; the method returns null when
            // the fragment has no activity.
            if (!cacheDir.exists())
            {
                cacheDir.mkdirs();
            }
            return cacheDir;

        } else {
            return null;
        }
    }

    /**
     * Does nothing here; subclasses can override it.
     */
    public void finish()
    {

    }

    @Override
    public void onDestroy() {

        hideKeyboard();
        // The window is made touchable again only when a loading or swipe indicator is still
        // showing, because those are the only paths here that set FLAG_NOT_TOUCHABLE on the host
        // window.
        if (isUIBlocking()) {
            blockWindow(false);
        }


        // The manager is dropped only when dispose reports true; otherwise the same instance stays
        // and getDisposableManager keeps reusing it.
        if (disposableManager != null && disposableManager.dispose()) {
            disposableManager = null;
        }

        if (lastDialog != null && lastDialog.isShowing()) {
            lastDialog.dismiss();
        }
        lastDialog = null;

        bundle = null;
        intent = null;

        // The presenter is detached before super.onDestroy so it holds no reference to this view
        // once the fragment is gone.
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }

        super.onDestroy();

    }


    /**
     * Default gives no presenter; onCreateView then skips attachView and mPresenter stays null.
     */
    public T createPresenter() {
        return null;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        // Fresh manager, bundle and shared intent are created before super.onCreate, so each
        // instance starts its navigation with an intent carrying no extras or flags.
        disposableManager = new DisposableManager();
        lastDialog = null;

        bundle = new Bundle();
        intent = new Intent();

        // Uses the context stored in onAttach, which the fragment lifecycle runs before onCreate.
        PushAgent.getInstance(context).onAppStart();
        PushUtil.init(context);

        super.onCreate(savedInstanceState);
    }




    @Nullable

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter is created and attached before findViewById, so subclasses can use
        // mPresenter while they build their views.
        this.mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }

        // Containers are filled before the view is built, so getGameGPContainer and
        // getFishGPContainer already hold values during findViewById when games are available.
        setupForID1LoadGamePlatformContainerList();
        return findViewById(inflater, container);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        KZApplication.safeCheckKZGames(getActivity());
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        KZApplication.safeCheckKZGames(getActivity());
    }

    protected void hideKeyboard() {

        // Skipped when the host is gone or closing; otherwise the keyboard is hidden only if some
        // view currently holds focus.
        if (isInvalidContext()) {
            return;
        }

        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            Util.hideKeyboard(getActivity().getCurrentFocus(), getActivity().getApplicationContext());
        }
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }

    public int getSelectedIcon() {
        return selectedIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setSelectedIcon(int selectedIcon) {
        this.selectedIcon = selectedIcon;
    }

    /**
     * The intent field is shared by all navigation helpers. It keeps any extras and flags set
     * earlier in this fragment's life. It is recreated only in onCreate.
     */
    public void intentToNextClassAndFinish(Class<?> nextClass) {
        intent.setClass(getActivity(), nextClass);
        startActivity(intent);
        // The host activity is finished right after the start, so going back does not return to
        // it.
        getActivity().finish();
        System.gc();
    }

    /**
     * clear the current task and start the activity in a new task
     *
     * @param nextClass activity to start
     */
    public void intentToNextClassAndFinishAndClear(Class<?> nextClass) {
        intent.setClass(getActivity(), nextClass);
        // setFlags replaces any flags already on the shared intent, and these task flags stay on
        // it for later navigation calls from this fragment.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    public void intentToNextClass(Class<?> nextClass) {
        intent.setClass(getActivity(), nextClass);
        startActivity(intent);
        System.gc();
    }

    public void intentToNextClassForResult(Class<?> nextClass, int value) {
        intent.setClass(getActivity(), nextClass);
        // Started from the fragment, so the result with this request code is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, value);
        System.gc();
    }

    private DisposableManager getDisposableManager() {
        // Recreated lazily so posting still works after onDestroy has dropped the previous
        // manager.
        if (disposableManager == null) {
            disposableManager = new DisposableManager();
        }
        return disposableManager;
    }

    public void addDisposable(Disposable disposable) {
        getDisposableManager().add(disposable);
    }

    public final void setToast(@Nullable String message, @Nullable Boolean isLongLasting) {
        // Shown with the system's default toast position because gravity is null.
        setToast(message, isLongLasting, null);
    }

    public final void setRedToast(@Nullable String message, @Nullable Boolean isLongLasting) {

        // The activity is checked twice, once here to reach runOnUiThread and once inside the
        // runnable, because it may finish before the runnable runs.
        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            if (isInvalidContext() || getActivity() == null) {
                return;
            }
            final Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, isLongLasting ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            View toastView = toast.getView();
            // getView can return null for text toasts on newer Android versions; the toast is then
            // shown with its default look instead of red.
            if (toastView != null) {
                TextView text = toastView.findViewById(android.R.id.message);
                toastView.setBackgroundColor(Color.RED);
                text.setTextColor(Color.WHITE);
            }
            toast.show();
        });
    }

    public final void setToast(@Nullable String message, @Nullable Boolean isLongLasting, @Nullable Integer gravity) {

        if (getActivity() == null) {
            return;
        }

        getActivity().runOnUiThread(() -> {
            if (isInvalidContext() || getActivity() == null) {
                return;
            }
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), message, isLongLasting ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            // A non-null gravity places the toast with zero x and y offsets.
            if (gravity != null) toast.setGravity(gravity, 0, 0);
            toast.show();
        });
    }


    public final void setCancelableAlertDialog(@NonNull String title, @NonNull String message, @NonNull String positiveButton) {
        // The cancelable overloads pass true so back or an outside touch can close the dialog; the
        // non-cancelable overloads below pass false.
        setAlertDialog(true, title, message, positiveButton, null, null, null);
    }

    public final void setCancelableAlertDialog(@NonNull String title, @NonNull String message, @NonNull String positiveButton, @Nullable DialogInterface.OnClickListener positiveListener) {
        setAlertDialog(true, title, message, positiveButton, positiveListener, null, null);
    }

    public final void setCancelableAlertDialog(@NonNull String title, @NonNull String message, @NonNull String positiveButton, @Nullable DialogInterface.OnClickListener positiveListener, @Nullable String negativeButton, @Nullable DialogInterface.OnClickListener negativeListener) {
        setAlertDialog(true, title, message, positiveButton, positiveListener, negativeButton, negativeListener);
    }

    public final void setAlertDialog(@NonNull String message, @Nullable String positiveButton) {
        // No title is given, so the dialog shows only the message and one button.
        setAlertDialog(false, null, message, positiveButton, null, null, null);
    }

    public final void setAlertDialog(@NonNull String title, @NonNull String message, @Nullable String positiveButton) {
        setAlertDialog(false, title, message, positiveButton, null, null, null);
    }

    public final void setAlertDialog(@NonNull String title, @NonNull String message, @Nullable String positiveButton, @Nullable DialogInterface.OnClickListener positiveListener) {
        setAlertDialog(false, title, message, positiveButton, positiveListener, null, null);
    }

    public final void setAlertDialog(@NonNull String title, @NonNull String message, @Nullable String positiveButton, @Nullable DialogInterface.OnClickListener positiveListener, @Nullable String negativeButton) {
        setAlertDialog(false, title, message, positiveButton, positiveListener, negativeButton, null);
    }

    public final void setAlertDialog(@NonNull String title, @NonNull String message, @Nullable String positiveButton, @Nullable DialogInterface.OnClickListener positiveListener, @Nullable String negativeButton, @Nullable DialogInterface.OnClickListener negativeListener) {
        setAlertDialog(false, title, message, positiveButton, positiveListener, negativeButton, negativeListener);
    }

    public final void setAlertDialog(boolean isCancelable, @Nullable String title, @NonNull String message, @Nullable String positiveButton, @Nullable DialogInterface.OnClickListener positiveListener, @Nullable String negativeButton, @Nullable DialogInterface.OnClickListener negativeListener) {

        // The dialog inherits cancelability from the first argument; the builder comes from the
        // host activity's theme.
        AlertDialog.Builder builder = Util.getThemedAlertBuilder(getActivity()).setCancelable(isCancelable).setMessage(message);

        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }

        // An empty or null label falls back to the util_confirm string and a missing listener to a
        // no-op, so every dialog has a positive button. Example: setAlertDialog("Saved", null)
        // gives an untitled, non-cancelable dialog with only a confirm button.
        builder.setPositiveButton(TextUtils.isEmpty(positiveButton) ? getString(R.string.util_confirm) : positiveButton,
                positiveListener == null ? (paramDialogInterface, paramInt) -> {
                } : positiveListener);

        // A negative button is added only when its label has text; a listener alone adds none.
        if (!TextUtils.isEmpty(negativeButton)) {
            builder.setNegativeButton(negativeButton, negativeListener == null ? (paramDialogInterface, paramInt) -> {
            } : negativeListener);
        }

        showAlertDialog(builder);
    }

    public final void showAlertDialog(AlertDialog.Builder builder) {

        if (builder == null) {
            return;
        }

        // Posted through postHandlerUi so the dialog is built on the main thread and is dropped if
        // the fragment's disposables are disposed first; validity is checked again when the
        // runnable runs.
        postHandlerUi(() -> {
            if (isInvalidContext()) {
                return;
            }

            AlertDialog dialog = builder.show();
            lastDialog = dialog;
        });
    }


    public final void showAlertDialog(Dialog dialog) {

        if (dialog == null) {
            return;
        }

        postHandlerUi(() -> {
            if (isInvalidContext()) {
                return;
            }
            // Recorded even when already showing, so onDestroy can dismiss it later.
            lastDialog = dialog;
            if (!dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    public Dialog getLastDialog() {
        return lastDialog;
    }

    protected boolean removeHandlerUiCallback(Runnable runnable) {
        // Both remove methods call the same dispose(runnable), so either one cancels a runnable
        // posted by any post method; when the host is invalid they return false without touching
        // the manager.
        if (isInvalidContext())
            return false;
        return getDisposableManager().dispose(runnable);
    }

    protected boolean postHandlerUi(Runnable runnable) {
        if (isInvalidContext())
            return false;
        // Returns false without scheduling when the host is invalid; otherwise the result of the
        // manager's add, which runs the runnable on the main thread scheduler after zero
        // milliseconds.
        return getDisposableManager().add(runnable, 0, AndroidSchedulers.mainThread());
    }

    protected boolean postHandlerUi(Runnable runnable, int delayMillis) {
        if (isInvalidContext())
            return false;
        return getDisposableManager().add(runnable, delayMillis, AndroidSchedulers.mainThread());
    }

    protected boolean removeHandlerBgCallback(Runnable runnable) {
        if (isInvalidContext())
            return false;
        return getDisposableManager().dispose(runnable);
    }

    protected boolean postHandlerBg(Runnable runnable) {
        if (isInvalidContext())
            return false;
        // Same as postHandlerUi but runs on the RxJava io scheduler, so the runnable must not
        // touch views directly.
        return getDisposableManager().add(runnable, 0, Schedulers.io());
    }

    protected boolean postHandlerBg(Runnable runnable, int delayMillis) {
        if (isInvalidContext())
            return false;
        return getDisposableManager().add(runnable, delayMillis, Schedulers.io());
    }

    public void setLoadingView(ProgressBar loadingView) {
        this.loadingView = loadingView;
    }

    private void setCustomLoadingView(WebView customLoadingView) {
        // The view goes into customProgressBar, which getCustomLoadingView returns, and is set to
        // fit the page width with a transparent background before the loading page loads.
        this.customProgressBar = customLoadingView;
        if (customProgressBar != null) {
            customProgressBar.getSettings().setUseWideViewPort(true);
            customProgressBar.getSettings().setLoadWithOverviewMode(true);
            customProgressBar.setBackgroundColor(Color.TRANSPARENT);
            customProgressBar.setScrollbarFadingEnabled(true);
            customProgressBar.loadUrl(progressBarUrl);
        }
    }

    public WebView getCustomLoadingView() {
        return customProgressBar;
    }

    public ProgressBar getLoadingView() {
        return loadingView;
    }

    protected final void setOnLoading(boolean showLoading, boolean blurWindow) {

        // Without a loading view this does nothing, including no change to window blocking.
        if (getLoadingView() == null) {
            return;
        }

        getLoadingView().setVisibility(showLoading ? View.VISIBLE : View.GONE);
        // The window is blocked only when showing and blurWindow are both true; hiding always
        // unblocks it.
        blockWindow(showLoading && blurWindow);
    }

    @Override
    public void onLoading() {
        setOnLoading(true, true);
    }

    @Override
    public void showToast(String message, Boolean isLongLasting) {
        setToast(message, isLongLasting);
    }

    @Override
    public void showToast(String message, Boolean isLongLasting, Integer gravity) {
        setToast(message, isLongLasting, gravity);
    }

    @Override
    public void onFinishLoading() {
        setOnLoading(false, true);
    }

    @Override
    public boolean isLoading() {
        // Loading is read only from the progress bar's visibility, which isUIBlocking and
        // onDestroy use.
        return getLoadingView() != null && getLoadingView().getVisibility() == View.VISIBLE;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout srl) {
        this.swipeRefreshLayout = srl;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    protected final void setSwipeRefreshing(boolean refreshing, boolean blurWindow) {

        if (getSwipeRefreshLayout() == null) {
            return;
        }

        // The refresh state is changed through the disposable manager, while blockWindow posts its
        // own main-looper handler, so blocking still runs even if the refresh runnable is
        // disposed.
        postHandlerUi(() -> {

            if (isInvalidContext()) {
                return;
            }

            getSwipeRefreshLayout().setRefreshing(refreshing);
        });
        blockWindow(refreshing && blurWindow);
    }

    protected void onSwipeRefreshing() {
        setSwipeRefreshing(true, true);
    }

    protected void onFinishSwipeRefreshing() {
        setSwipeRefreshing(false, true);
    }

    protected boolean isSwipeRefreshing() {
        return getSwipeRefreshLayout() != null && getSwipeRefreshLayout().isRefreshing();
    }


    protected final void blockWindow(boolean shouldBlockWindow) {

        Activity activity = getActivity();

        if (isInvalidContext() || activity == null) {
            return;
        }

        if (activity.getWindow() == null) {
            return;
        }

        // A plain main-looper Handler is used rather than the disposable manager, so unblocking
        // posted from onDestroy still runs after the disposables are disposed.
        Handler mHandler = new Handler(Looper.getMainLooper());
        mHandler.post(() -> {

            try {

                if (shouldBlockWindow) {
                    // FLAG_NOT_TOUCHABLE makes the whole activity window ignore touches until it
                    // is cleared.
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            } catch (Exception e) {
                // Window flag failures are only printed, so a failed block or unblock leaves the
                // window in its previous state.
                e.printStackTrace();
            }
        });
    }

    protected boolean isUIBlocking() {
        return isLoading() || isSwipeRefreshing();
    }

    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList() {
        // Default returns the unfiltered application list; subclasses can override it to change
        // which containers they load.
        return defaultGamePlatformContainerList();
    }

    private ArrayList<KZGamePlatformContainer> filterGPContainer(ArrayList<KZGamePlatformContainer> kzGamePlatformContainers) {
        // Works on a copy, so the input list is left unchanged; containers with empty platform
        // lists are removed. Example: containers A with 2 platforms and B with none give a list
        // holding only A.
        ArrayList<KZGamePlatformContainer> forRemoval = new ArrayList<>();
        forRemoval.addAll(kzGamePlatformContainers);
        for (KZGamePlatformContainer container : kzGamePlatformContainers) {
            if(container.getGamePlatformList().isEmpty())
            {
                forRemoval.remove(container);
            }
        }
        return forRemoval;
    }

    private ArrayList<KZGamePlatformContainer> gamePlatformContainerGroups() {

        ArrayList<KZGamePlatformContainer> kzGamePlatformContainers = new ArrayList<>();
        ArrayList<KZGamePlatformContainer> kzGamePlatformContainersTemp = new ArrayList<>();
        for (KZGamePlatformContainer gmpContainer : defaultGamePlatformContainerList()) {
            if (gmpContainer.getGpType() == null)
                continue;
            // Fishing containers have their list replaced in place with removeGpidOne's result and
            // are gathered separately; all other types are wrapped in new containers.
            if (gmpContainer.getGpType().equals(KZGamePlatformType.FISHING)) {
                gmpContainer.setGamePlatformList(removeGpidOne(gmpContainer));
                kzGamePlatformContainersTemp.add(gmpContainer);
            } else {
                kzGamePlatformContainers.add(KZGamePlatformContainer.newGPC(gmpContainer.getGpType(), gmpContainer.getGamePlatformList()));
            }
        }

        for (KZGamePlatformContainer gmpContainer : kzGamePlatformContainers) {
            if (gmpContainer.getGpType() == null)
                continue;

            if (gmpContainer.getGpType().equals(KZGamePlatformType.GAME)) {

                // Only the first fishing container's platforms are merged into the GAME list, and
                // this read assumes a fishing container exists whenever a GAME container does.
                for (GamePlatform gamePlatform : kzGamePlatformContainersTemp.get(0).getGamePlatformList()) {
                    gmpContainer.getGamePlatformList().add(gamePlatform);
                }
                sortGame(gmpContainer.getGamePlatformList());
            }
        }
        return kzGamePlatformContainers;
    }

    private void sortGame(ArrayList<GamePlatform> gamePlatformList) {
        // Orders by display order ascending, then by gpid read as a number. Example: (order 2,
        // gpid "10"), (order 2, gpid "9"), (order 1, gpid "30") sorts to 30, 9, 10. Gpids that tie
        // on order must parse as longs.
        Collections.sort(gamePlatformList, (o1, o2) -> {
            if (o1.getDisplayorder() == o2.getDisplayorder())
                return Long.compare(Long.parseLong(o1.getGpid()), Long.parseLong(o2.getGpid()));

            return Integer.compare(o1.getDisplayorder(), o2.getDisplayorder());
        });
    }

    private ArrayList<GamePlatform> removeGpidOne(KZGamePlatformContainer gmpContainer) {
        // Returns a new list holding only the platforms of the container that are not
        // GamePlatformCustom.
        return fishingGameM43(gmpContainer);
    }

    public KZGamePlatformContainer customFishingGroup() {

        ArrayList<GamePlatform> gamePlatformList = new ArrayList<>();
        // Reads the fish container before the null checks below, so
        // setupForID1LoadGamePlatformContainerList must already have stored a fishing container.
        ArrayList<KZGamePlatform> arrayList = KZGamePlatform.asList(getFishGPContainer().getGamePlatformList());

        // The entries built here are the objects both passes below update and add to the result
        // list.
        ArrayList<GamePlatform> platformList = fishingGame(arrayList);

        ArrayList<GamePlatform> fishList = new ArrayList<>();
        ArrayList<GamePlatform> gameList = new ArrayList<>();


        if (getFishGPContainer() != null)
            fishList = getFishGPContainer().getGamePlatformList();

        if (getGameGPContainer() != null)
            gameList = getGameGPContainer().getGamePlatformList();


        // First pass: each fishing entry whose gpid matches a game platform takes its display
        // order and name; when that game platform is typed GAME it also takes maintenance times,
        // status codes, icons and image, and is retyped FISHING. It is added once per match.
        for(GamePlatform game: gameList) {
            for (GamePlatform fish : platformList) {
                if (game.getGpid().equals(fish.getGpid())) {

                    // The map holds a single "default" key; a game platform with display order 5
                    // gives {"default": 5}.
                    fish.setCurrencyDisplayOrderMap(new HashMap<String, Integer>() {{
                        put("default", game.getDisplayorder());
                    }});

                    fish.setGpname(game.getGpname());

                    if(game.getGamePlatformType().equals(GamePlatformType.GAME)) {
                        fish.setMaintainEnd(game.getMaintainEnd());
                        fish.setMaintainStart(game.getMaintainStart());
                        fish.setStatusCode(game.getStatusCode());
                        fish.setClientStatusCode(game.getClientStatusCode());
                        fish.setFrameIcons(game.getFrameIcons());
                        fish.setImage(game.getImage());
                        fish.setGamePlatformType(GamePlatformType.FISHING);
                    }

                    gamePlatformList.add(fish);
                }
            }
        }

        // Second pass matches against the fish container and copies every field, including
        // children and categories. The entries are the same objects as in the first pass, so these
        // values overwrite the first pass. An entry matched in both passes is added to the list
        // only once.
        for (GamePlatform fish : fishList) {
            for (GamePlatform game : platformList) {
                if (fish.getGpid().equals(game.getGpid())) {

                    game.setCurrencyDisplayOrderMap(new HashMap<String, Integer>() {{
                        put("default", fish.getDisplayorder());
                    }});

                    game.setGpname(fish.getGpname());
                    game.setMaintainEnd(fish.getMaintainEnd());
                    game.setMaintainStart(fish.getMaintainStart());
                    game.setStatusCode(fish.getStatusCode());
                    game.setClientStatusCode(fish.getClientStatusCode());
                    game.setFrameIcons(fish.getFrameIcons());
                    game.setGamePlatformType(fish.getGamePlatformType());
                    game.setCategoryArrayList(fish.getCategoryArrayList());
                    game.setImage(fish.getImage());
                    game.setChildArrayList(fish.getChildArrayList());
                    game.setGroupArrayList(fish.getGroupArrayList());
                    if (!gamePlatformList.contains(game)) {
                        gamePlatformList.add(game);
                    }
                }
            }
        }

        // Platforms with children get a single placeholder category before the final sort and the
        // wrap as a FISHING container.
        ArrayList<GamePlatform> newGPList = KZAddGPCategory(gamePlatformList);
        sortGame(newGPList);
        return KZGamePlatformContainer.newGPC(KZGamePlatformType.FISHING, newGPList);
    }

    private ArrayList<GamePlatform> KZAddGPCategory(ArrayList<GamePlatform> newGPList) {
        for (GamePlatform platform : newGPList) {
            // Platforms without children keep their categories; the child list must be non-null
            // for this check.
            if(!platform.getChildArrayList().isEmpty()) {
                ArrayList<GamePlatformCategory> categoryList = new ArrayList<>();
                // The placeholder category is labelled with the game_fragment_all string and
                // replaces any categories the platform had.
                GamePlatformCategory category = KZGamePlatformCategory.createDummyInstance(getString(R.string.game_fragment_all));
                categoryList.add(category);
                platform.setCategoryArrayList(categoryList);
            }
        }

        return newGPList;
    }

    public void setupForID1LoadGamePlatformContainerList() {
        // When several containers share a type, the last one in the list is kept; when a type is
        // absent, its field keeps its previous value.
        for (KZGamePlatformContainer gmpContainer : defaultGamePlatformContainerList()) {
            if (gmpContainer.getGpType() == null)
                continue;
            if (gmpContainer.getGpType().equals(KZGamePlatformType.GAME)) {
                setGameGPContainer(KZGamePlatformContainer.newGPC(gmpContainer.getGpType(), gmpContainer.getGamePlatformList()));
            } else if (gmpContainer.getGpType().equals(KZGamePlatformType.FISHING)) {
                setFishGPContainer(KZGamePlatformContainer.newGPC(gmpContainer.getGpType(), gmpContainer.getGamePlatformList()));
            }
        }
    }

    public ArrayList<KZGamePlatformContainer> customFishingGamePlatformContainer() {
        ArrayList<KZGamePlatformContainer> kzGamePlatformContainers = new ArrayList<>();
        for (KZGamePlatformContainer gmpContainer : defaultGamePlatformContainerList()) {


            if (gmpContainer.getGpType() == null)
                continue;
            if (gmpContainer.getGpType().equals(KZGamePlatformType.FISHING)) {
                // Non-empty fishing containers are replaced by the custom fishing group when that
                // group is non-empty; empty containers of any type are left out, and the output
                // keeps the input order.
                if(!gmpContainer.getGamePlatformList().isEmpty()) {
                    // customFishingGroup runs twice here, each time building a new container; the
                    // one added is from the second call.
                    if(!customFishingGroup().getGamePlatformList().isEmpty())
                        kzGamePlatformContainers.add(customFishingGroup());
                }
            } else {

                if(!gmpContainer.getGamePlatformList().isEmpty())
                    kzGamePlatformContainers.add(KZGamePlatformContainer.newGPC(gmpContainer.getGpType(), gmpContainer.getGamePlatformList()));
            }
        }
        return kzGamePlatformContainers;
    }

    public void setFishGPContainer(KZGamePlatformContainer fishGPContainer) {
        this.fishGPContainer = fishGPContainer;
    }

    public KZGamePlatformContainer getFishGPContainer() {
        return fishGPContainer;
    }

    public void setGameGPContainer(KZGamePlatformContainer gameGPContainer) {
        this.gameGPContainer = gameGPContainer;
    }

    public KZGamePlatformContainer getGameGPContainer() {
        return gameGPContainer;
    }

    private ArrayList<GamePlatform> fishingGameM43(KZGamePlatformContainer gmpContainer) {
        ArrayList<GamePlatform> arrayList = new ArrayList<>();
        for (GamePlatform platform : gmpContainer.getGamePlatformList()) {
            // Keeps every platform that is not a GamePlatformCustom, in the original order.
            if (!(platform instanceof GamePlatformCustom)) {
                arrayList.add(platform);
            }
        }

        return arrayList;
    }

    private ArrayList<GamePlatform> fishingGame(ArrayList<KZGamePlatform> kz) {
        ArrayList<GamePlatform> gamePlatformList = new ArrayList<>();
        HashMap<String, ArrayList<GamePlatformChild>> childMap = new HashMap<>();

        for(KZGamePlatform gmp: kz) {
            // Only platforms whose gpid equals "1" are read; the playables of each are split into
            // children and plain platforms.
            if (gmp.getGpid().equals("1")) {
                for (Playable playable : gmp.getPlayableArrayList()) {
                    if (playable instanceof GamePlatformChild) {
                        // Children are grouped by their own gpid; other playables are assumed to
                        // be GamePlatform and added as they are.
                        if (containsGpid(childMap, playable))
                            childMap.get(playable.getGpid()).add((GamePlatformChild) playable);
                        else {
                            childMap.put(playable.getGpid(), new ArrayList<>());
                            childMap.get(playable.getGpid()).add((GamePlatformChild) playable);
                        }
                    } else {
                        gamePlatformList.add((GamePlatform) playable);
                    }
                }
            }
        }

        // Each child group becomes a new FISHING platform with the group's gpid, the first child's
        // account id and all its children. Example: children with gpids "7", "7", "9" give two
        // platforms, gpid 7 with two children and gpid 9 with one. HashMap order is not fixed;
        // customFishingGroup sorts later.
        for (HashMap.Entry<String, ArrayList<GamePlatformChild>> map : childMap.entrySet()) {
            GamePlatform gamePlatform = new GamePlatform();
            gamePlatform.setGpid(map.getKey());
            gamePlatform.setGpAccountid(map.getValue().get(0).getGpAccountId());
            gamePlatform.setGamePlatformType(GamePlatformType.FISHING);
            gamePlatform.setChildArrayList(map.getValue());
            gamePlatformList.add(gamePlatform);
        }

        return gamePlatformList;
    }
    private boolean containsGpid(HashMap<String, ArrayList<GamePlatformChild>> childMap, Playable playable) {
        // A linear scan over the keys that gives the same answer as containsKey for these String
        // keys.
        if(childMap.isEmpty())
            return false;
        for(String key: childMap.keySet()) {
            if(key.equals(playable.getGpid())) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<KZGamePlatformContainer> defaultGamePlatformContainerList() {
        // An empty list is returned while the host activity is missing, finishing or destroyed.
        if (isInvalidContext() || getActivity() == null) {
            return new ArrayList<>();
        }

        return KZApplication.getGames(getActivity().getApplicationContext());
    }

    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList(boolean forceRefresh) {
        if (isInvalidContext() || getActivity() == null) {
            return new ArrayList<>();
        }
        // forceRefresh is passed through unchanged to KZApplication.getGames.
        return KZApplication.getGames(getActivity().getApplicationContext(), forceRefresh);
    }

    protected boolean isInvalidContext() {

        try {
            // True when the host is missing, destroyed or finishing; any exception while checking
            // counts as valid and returns false.
            return getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
        } catch (Exception e) {
            return false;
        }
    }

    protected void navigateToWithdrawActivity(WithdrawInfo info) {
        if (getActivity() == null) return;
        // When withdrawal is allowed, WithdrawActivity starts with the shared intent; otherwise a
        // dialog with the withdrawal_not_allow text and a confirm button that has no listener is
        // shown.
        if (info.isAllowWithdrawCfg()) {
            intentToNextClass(WithdrawActivity.class);
        } else {
            String content = getString(R.string.withdrawal_not_allow);
            GeneralDialogFragment fragment = GeneralDialogFragment.getInstance()
                    .setRemovableLine(true)
                    .setPositiveButton(getResources().getString(R.string.util_confirm), null);
            fragment.setDialogMessage(content);
            fragment.show(getActivity().getSupportFragmentManager());
        }
    }

    /**
     * Returns true for the listed custom ids so the caller stops its normal launch; gpids matching
     * none of the cases and null gpids return false.
     */
    protected boolean isCustomGpAction(Playable proceedingGPPlayable) {

        boolean shouldCutTheFlow = false;

        String id = proceedingGPPlayable.getGpid();
        if (id != null) {
            CustomGpItem item = CustomGpItem.Companion.valueOfId(id);
            switch (item) {
                // This id opens the item's redirect URL in GeneralWebViewActivity with the item's
                // title string.
                case U17_GP_HOT_001: {
                    // custom web url
                    Bundle bundle = new Bundle();
                    bundle.putString("title", getString(item.getTitleStringResId()));
                    bundle.putString("url", item.getRedirectUrl());
                    // The extras go onto the shared intent field and are removed again once the
                    // activity has been started.
                    intent.putExtras(bundle);
                    intentToNextClass(GeneralWebViewActivity.class);
                    intent.removeExtra("title");
                    intent.removeExtra("url");
                    shouldCutTheFlow = true;
                    break;
                }
                // These ids only stop the flow and start nothing.
                case U17_GP_HOT_002:
                case G69_GP_HOT_001:
                case G69_GP_HOT_002:
                case G69_GP_HOT_003: {
                    shouldCutTheFlow = true;
                    break;
                }
            }
        }

        return shouldCutTheFlow;
    }

    /**
     * Returns false by default; subclasses can override it.
     */
    public boolean onBackPressed() {
        return false;
    }

}
