/*
 * Base fragment that ties an injected presenter to the fragment lifecycle and gives subclasses
 * shared UI helpers. onCreate injects the fields. onCreateView attaches the presenter and hands
 * inflation to the subclass's findViewById(inflater, container), and onDestroy unwinds all of
 * this. A lazily created DisposableManager owns every runnable posted for the UI or background
 * thread. Dialogs are shown through it and remembered in lastDialog for dismissal on destroy.
 * Loading indicators can block touches on the host window, and many helpers first check
 * isInvalidContext so they do nothing once the host activity is gone, destroyed or finishing.
 */
package com.obraro.baseclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.UiThread;
import androidx.annotation.WorkerThread;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.game.KZGamePlatformContainer;
import com.obraro.util.DisposableManager;
import com.obraro.util.PushUtil;
import com.obraro.util.Util;
import com.umeng.message.PushAgent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

public abstract class DaggerAbsFragment<T extends AbsPresenter> extends Fragment implements AbsView, HasAndroidInjector {
    /**
     * Argument key; isDummyInstance reads it as a boolean from getArguments().
     */
    public static final String DUMMY_INSTANCE = "DUMMY_INSTANCE";
    /**
     * Injected in onCreate and returned from androidInjector(), so fragments nested under this one
     * can be injected through it.
     */
    @Inject
    @SuppressWarnings("NullableProblems")
    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * intent and bundle are created in onCreate and nulled in onDestroy. All the intentTo* helpers
     * reuse this one intent, so extras or flags set on it earlier travel with the next launch.
     */
    protected Intent intent;
    protected Bundle bundle;
    protected String title = "";
    protected int icon, selectedIcon;
    /**
     * Set in onAttach, which runs before onCreate, so onCreate can hand it to the push setup.
     */
    protected Context context;
    @Inject
    public T mPresenter;
    /**
     * Created in onCreate and nulled in onDestroy only when dispose() returns true;
     * getDisposableManager recreates it on demand.
     */
    private DisposableManager disposableManager;
    private Dialog lastDialog;
    private ProgressBar progressBar;
    private SwipeRefreshLayout swipeRefreshLayout;

    public T getPresenter() {
        return mPresenter;
    }

    public abstract View findViewById(LayoutInflater inflater, ViewGroup container);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public Context getContext() {
        // Caches the first non-null value, so after onAttach the attach context is returned. A
        // null from the framework is retried on the next call.
        if (context == null) {
            context = super.getContext();
        }
        return context;
    }

    public boolean isDummyInstance() {
        // False when there are no arguments or the key is absent, since getBoolean defaults to
        // false.
        return getArguments() != null && getArguments().getBoolean(DUMMY_INSTANCE);
    }

    public Intent getIntent() {
        // Returns a new empty Intent instead of null while detached or while the host is
        // finishing, so callers can read extras without a null check.
        if (isInvalidContext() || getActivity() == null) {
            return new Intent();
        } else {
            return getActivity().getIntent();
        }
    }

    public File getCacheDir() {
        if (getActivity() != null) {
            File cacheDir = getActivity().getCacheDir();

            // Recreates the directory if it is missing; the mkdirs result is not checked. Returns
            // null while detached.
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            return cacheDir;
        } else {
            return null;
        }
    }

    @Override
    public void onDestroy() {
        // Teardown order matters. The keyboard is hidden first. The touch block is lifted while a
        // loader is still showing, so the host window is not left untouchable. Posted work is then
        // cancelled and the last dialog dismissed. The presenter is detached before the
        // framework's own onDestroy.
        hideKeyboard();
        if (isUIBlocking()) {
            blockWindow(false);
        }
        if (disposableManager != null) {
            if (disposableManager.dispose()) {
                disposableManager = null;
            }
        }
        if ((lastDialog != null) && (lastDialog.isShowing())) {
            lastDialog.dismiss();
        }
        lastDialog = null;
        bundle = null;
        intent = null;
        if (mPresenter != null) {
            // Nulling after detach makes a repeated onDestroy skip it; getPresenter returns null
            // from here on.
            mPresenter.detachView();
            mPresenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Fresh per-lifecycle state. Injection runs before super.onCreate, so mPresenter is set
        // before onCreateView attaches it.
        disposableManager = new DisposableManager();
        lastDialog = null;
        bundle = new Bundle();
        intent = new Intent();
        AndroidSupportInjection.inject(this);

        PushAgent.getInstance(context).onAppStart();
        PushUtil.init(context);

        super.onCreate(savedInstanceState);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter is attached each time the view is created, not once per fragment. The view
        // returned by the subclass's findViewById(inflater, container) becomes the fragment's root
        // view.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        return findViewById(inflater, container);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // safeCheckKZGames is also called from onViewStateRestored, which follows this callback on
        // a normal creation, so it runs more than once for one view.
        KZApplication.safeCheckKZGames(getActivity());
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        KZApplication.safeCheckKZGames(getActivity());
    }

    protected void hideKeyboard() {
        if (isInvalidContext()) {
            return;
        }
        // Acts only when the host activity has a focused view, which is passed with the
        // application context to Util.hideKeyboard.
        if (getActivity() != null && getActivity().getCurrentFocus() != null) {
            Util.hideKeyboard(getActivity().getCurrentFocus(),
                    getActivity().getApplicationContext());
        }
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * No-op here; unlike intentToNextClassAndFinish it does not finish the host activity.
     */
    public void finish() {
    }

    public int getIcon() {
        return this.icon;
    }

    public int getSelectedIcon() {
        return this.selectedIcon;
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
     * Must be called while attached, because the host activity is used directly. Launches cls with
     * the shared intent, then finishes the host.
     */
    public void intentToNextClassAndFinish(@NonNull Class<?> cls) {
        intent.setClass(getActivity(), cls);
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    public void intentToNextClassAndFinishAndClear(@NonNull Class<?> cls) {
        intent.setClass(getActivity(), cls);
        // setFlags replaces any flags already on the shared intent. NEW_TASK with CLEAR_TASK makes
        // the target the root of a new task, so back cannot return to the finished screens.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        getActivity().finish();
        System.gc();
    }

    public void intentToNextClass(@NonNull Class<?> cls) {
        intent.setClass(getActivity(), cls);
        startActivity(intent);
        System.gc();
    }

    public void intentToNextClassForResult(@NonNull Class<?> cls, int requestCode) {
        intent.setClass(getActivity(), cls);
        // Uses the fragment's own startActivityForResult, so the result comes back to this
        // fragment's onActivityResult with requestCode.
        startActivityForResult(intent, requestCode);
        System.gc();
    }

    private DisposableManager getDisposableManager() {
        // Lazy recreation means callers never get null, even after onDestroy has released the
        // manager.
        disposableManager = disposableManager == null ? new DisposableManager() : disposableManager;
        return disposableManager;
    }

    public void addDisposable(Disposable d) {
        getDisposableManager().add(d);
    }

    @UiThread
    public final void setToast(final String msg, final Boolean tofLongShow) {
        setToast(msg, tofLongShow, null);
    }

    @UiThread
    public final void setToast(final String msg, final Boolean tofLongShow, final Integer gravity) {
        // Returns early when detached. The lambda checks again because the host may finish or
        // detach before the runnable runs on the UI thread. tofLongShow is unboxed, so it must not
        // be null; a null gravity keeps the default toast position.
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            if (isInvalidContext()) {
                return;
            }
            if (getActivity() == null) {
                return;
            }
            Toast toast = Toast.makeText(getActivity().getApplicationContext(), msg, tofLongShow ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
            if (gravity != null) {
                toast.setGravity(gravity, 0, 0);
            }
            toast.show();
        });
    }

    public final void setCancelableAlertDialog(String title, String message, String positiveString) {
        setAlertDialog(true, title, message, positiveString, null, null, null);
    }

    public final void setCancelableAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveListener) {
        setAlertDialog(true, title, message, positiveString, positiveListener, null, null);
    }

    public final void setCancelableAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveListener, String negativeString, DialogInterface.OnClickListener negativeListener) {
        setAlertDialog(true, title, message, positiveString, positiveListener, negativeString, negativeListener);
    }

    public final void setAlertDialog(String message, String positiveString) {
        setAlertDialog(false, null, message, positiveString, null, null, null);
    }

    public final void setAlertDialog(String title, String message, String positiveString) {
        setAlertDialog(false, title, message, positiveString, null, null, null);
    }

    public final void setAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveListener) {
        setAlertDialog(false, title, message, positiveString, positiveListener, null, null);
    }

    public final void setAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveListener, String negativeString) {
        setAlertDialog(false, title, message, positiveString, positiveListener, negativeString, null);
    }

    public final void setAlertDialog(String title, String message, String positiveString, DialogInterface.OnClickListener positiveListener, String negativeString, DialogInterface.OnClickListener negativeListener) {
        setAlertDialog(false, title, message, positiveString, positiveListener, negativeString, negativeListener);
    }

    /**
     * Common path for every set*AlertDialog overload. An empty or null title is left off, and an
     * empty positive label falls back to R.string.util_confirm. Null listeners become no-ops, so
     * the buttons still just close the dialog. The negative button is added only for a non-empty
     * negativeString, so a negativeListener on its own is ignored.
     */
    public final void setAlertDialog(boolean isCancelable, String title, String message, String positiveString, DialogInterface.OnClickListener positiveListener, String negativeString, DialogInterface.OnClickListener negativeListener) {
        AlertDialog.Builder alertDialog = Util.getThemedAlertBuilder(getActivity())
                .setCancelable(isCancelable)
                .setMessage(message);
        if (!TextUtils.isEmpty(title)) {
            alertDialog.setTitle(title);
        }
        alertDialog.setPositiveButton(TextUtils.isEmpty(positiveString) ? getString(R.string.util_confirm) : positiveString,
                positiveListener == null ? (dialog, index) -> {
                } : positiveListener);
        if (!TextUtils.isEmpty(negativeString)) {
            alertDialog.setNegativeButton(negativeString, negativeListener == null ? (dialog, index) -> {
            } : negativeListener);
        }

        // Goes through postHandlerUi, so the dialog appears asynchronously on the main thread, and
        // not at all once the host is invalid.
        showAlertDialog(alertDialog);
    }

    public final void showAlertDialog(final AlertDialog.Builder dialog) {
        if (dialog == null) return;

        postHandlerUi(() -> {
            if (isInvalidContext()) {
                return;
            }
            // Builder.show() creates and shows the dialog; keeping the result lets onDestroy
            // dismiss it.
            lastDialog = dialog.show();
        });
    }

    public final void showAlertDialog(final Dialog dialog) {
        if (dialog == null) return;

        postHandlerUi(() -> {
            if (isInvalidContext()) {
                return;
            }
            // Recorded as lastDialog even if it is already showing, but shown only when it is not,
            // so passing the same dialog twice does not show it twice.
            lastDialog = dialog;
            if (!dialog.isShowing()) {
                dialog.show();
            }
        });
    }

    public Dialog getLastDialog() {
        return lastDialog;
    }

    /**
     * Both remove helpers make the same manager call, so either one can cancel a runnable from any
     * post helper. Both return false without touching anything when the context is invalid.
     */
    protected boolean removeHandlerUiCallback(Runnable r) {
        if (isInvalidContext()) {
            return false;
        }
        return getDisposableManager().dispose(r);
    }

    @UiThread
    protected boolean postHandlerUi(Runnable r) {
        if (isInvalidContext()) {
            return false;
        }
        // Delay 0 on the main-thread scheduler; returns the manager's result for the add, or false
        // once the host is gone.
        return getDisposableManager().add(r, 0, AndroidSchedulers.mainThread());
    }

    @UiThread
    protected boolean postHandlerUi(Runnable r, int delayInMiliseconds) {
        if (isInvalidContext()) {
            return false;
        }
        return getDisposableManager().add(r, delayInMiliseconds, AndroidSchedulers.mainThread());
    }

    protected boolean removeHandlerBgCallback(Runnable r) {
        if (isInvalidContext()) {
            return false;
        }
        return getDisposableManager().dispose(r);
    }

    @WorkerThread
    protected boolean postHandlerBg(Runnable r) {
        if (isInvalidContext()) {
            return false;
        }
        // Same as the UI variants except that r runs on the RxJava io scheduler.
        return getDisposableManager().add(r, 0, Schedulers.io());
    }

    @WorkerThread
    protected boolean postHandlerBg(Runnable r, int delayInMiliseconds) {
        if (isInvalidContext()) {
            return false;
        }
        return getDisposableManager().add(r, delayInMiliseconds, Schedulers.io());
    }

    public void setProgressBar(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public ProgressBar getProgressBar() {
        return this.progressBar;
    }

    @UiThread
    protected final void setOnLoading(boolean isRunning, boolean isBlocking) {
        // Without a progress bar nothing changes, not even the window block, and isLoading stays
        // false.
        if (getProgressBar() == null) {
            return;
        }
        getProgressBar().setVisibility(isRunning ? View.VISIBLE : View.GONE);
        // The window is blocked only when both flags are true; every other combination clears the
        // block. For example, (true, false) shows the bar while touches stay enabled.
        blockWindow(isRunning && isBlocking);
    }

    @Override
    @UiThread
    public void onLoading() {
        setOnLoading(true, true);
    }

    @Override
    @UiThread
    public void showToast(String message, Boolean setLong) {
        setToast(message, setLong);
    }

    @Override
    @UiThread
    public void showToast(String message, Boolean setLong, Integer gravity) {
        setToast(message, setLong, gravity);
    }

    @Override
    @UiThread
    public void onFinishLoading() {
        // isBlocking is true here, but isRunning is false, so the window block is cleared.
        setOnLoading(false, true);
    }

    @Override
    public boolean isLoading() {
        // Loading state is read from the bar's visibility rather than from a flag, so a subclass
        // that hides the bar directly also ends it.
        return getProgressBar() != null && getProgressBar().getVisibility() == View.VISIBLE;
    }

    public void setSwipeRefreshLayout(SwipeRefreshLayout swipeRefreshLayout) {
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    @UiThread
    protected final void setSwipeRefreshing(boolean isFreshing, boolean isBlocking) {
        // Without a layout, neither the refresh indicator nor the window block is changed.
        if (getSwipeRefreshLayout() == null) {
            return;
        }
        // The indicator change is posted through the disposable manager, while the block goes
        // through blockWindow's own Handler; the two run as separate main-thread tasks.
        postHandlerUi(() -> {
            if (isInvalidContext()) {
                return;
            }
            getSwipeRefreshLayout().setRefreshing(isFreshing);
        });
        blockWindow(isFreshing && isBlocking);
    }

    @UiThread
    protected void onSwipeRefreshing() {
        setSwipeRefreshing(true, true);
    }

    @UiThread
    protected void onFinishSwipeRefreshing() {
        setSwipeRefreshing(false, true);
    }

    @UiThread
    protected boolean isSwipeRefreshing() {
        return getSwipeRefreshLayout() != null && getSwipeRefreshLayout().isRefreshing();
    }

    @UiThread
    protected final void blockWindow(boolean isBlocking) {
        Activity activity = getActivity();
        if (isInvalidContext() || activity == null) {
            return;
        }
        if (activity.getWindow() == null) {
            return;
        }
        // The change is always posted to the main looper, so it runs after the current UI-thread
        // work. FLAG_NOT_TOUCHABLE makes the window ignore touch events, and exceptions from the
        // window are only printed.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                if (isBlocking) {
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                } else {
                    activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    @UiThread
    protected boolean isUIBlocking() {
        // onDestroy uses this to decide whether the touch block must be cleared.
        return isLoading() || isSwipeRefreshing();
    }

    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList() {
        // Returns an empty list instead of null while detached or finishing. This form leaves the
        // update choice to KZApplication.getGames; the overload passes forceUpdate through.
        if (isInvalidContext() || getActivity() == null) {
            return new ArrayList<>();
        }
        return KZApplication.getGames(getActivity().getApplicationContext());
    }

    public ArrayList<KZGamePlatformContainer> loadGamePlatformContainerList(boolean forceUpdate) {
        if (isInvalidContext() || getActivity() == null) {
            return new ArrayList<>();
        }
        return KZApplication.getGames(getActivity().getApplicationContext(), forceUpdate);
    }

    protected boolean isInvalidContext() {
        try {
            // True when there is no host activity or it is destroyed or finishing. If any of these
            // calls throws, the context counts as valid.
            return getActivity() == null || getActivity().isDestroyed() || getActivity().isFinishing();
        } catch (Exception e) {
            return false;
        }
    }

    public boolean onBackPressed() {
        // The base returns false; subclasses override it to supply their own result.
        return false;
    }
}
