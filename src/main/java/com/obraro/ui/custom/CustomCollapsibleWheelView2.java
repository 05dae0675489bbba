/*
 * Puts a main wheel and an optional dependent sub wheel inside a panel that slides open over a
 * tappable overlay, using the customview_collapsible_wheelview2 layout. Setup runs in order:
 * adapters, then main data, then the sub map, which is passed to joinDatas() and join() on the
 * main wheel. Confirmed positions live in mainWheelItemPosition and subWheelItemPosition. submit()
 * updates them and calls whichever listener suits the current adapter setup. collapse(), reached
 * from cancel(), submit() and overlay taps, scrolls the wheels back to the confirmed positions.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obraro.obraro.R;
import com.obraro.ui.custom.ClickableWheelView.BaseClickableWheelViewAdapter;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * T is the type of main wheel items and of the sub map's keys; M is the type of sub wheel items.
 */
public class CustomCollapsibleWheelView2<T, M> extends RelativeLayout {

    /**
     * Fires on confirm only while subWheelAdapter is null, with the item selected on the main
     * wheel.
     */
    public interface OnCollapsibleMainWheelItemClickListener {
        void onBankMainWheelItemClick(final Object item);
    }

    /**
     * Fires on confirm only after a sub adapter is set, with the items selected on both wheels.
     */
    public interface OnCollapsibleSubWheelItemClickListener {
        void onSubWheelItemClick(final Object mainItem, final Object subItem);
    }

    private CustomCollapsibleLayout collapsibleLayoutContainer;
    private FrameLayout collapsibleLayoutOverlay;
    private FrameLayout collapsibleWheelViewSelector;

    private ClickableWheelView mainWheelView;
    private ClickableWheelView subWheelView;
    private BaseClickableWheelViewAdapter mainWheelAdapter;
    private BaseClickableWheelViewAdapter subWheelAdapter;

    @Nullable
    private ArrayList<T> mainWheelList = new ArrayList<>();
    @Nullable
    private HashMap<T, List<M>> subWheelHashMap = new HashMap<>();


    /**
     * Positions the wheels return to on every collapse(); both start at 0 and move only through
     * submit() or the two selection setters.
     */
    private int mainWheelItemPosition = 0;
    private int subWheelItemPosition = 0;
    private OnCollapsibleMainWheelItemClickListener onCollapsibleMainWheelItemClickListener;
    private OnCollapsibleSubWheelItemClickListener onCollapsibleSubWheelItemClickListener;

    public CustomCollapsibleWheelView2(@NonNull final Context context) {
        super(context);
        onCreate(context);
    }

    public CustomCollapsibleWheelView2(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public CustomCollapsibleWheelView2(@NonNull final Context context, @Nullable final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context);
    }

    public CustomCollapsibleWheelView2(@NonNull final Context context, @Nullable final AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate(context);
    }

    /**
     * Returns early if no inflater is found, leaving all view fields null. The lookups must
     * precede setupDefaultSelector() and setupListener(), since those read the fields.
     */
    private void onCreate(@NonNull final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater == null) return;
        inflater.inflate(R.layout.customview_collapsible_wheelview2, this);

        collapsibleLayoutContainer = findViewById(R.id.collapsibleLayoutContainer);
        collapsibleLayoutOverlay = findViewById(R.id.collapsibleLayoutOverlay);
        collapsibleWheelViewSelector = findViewById(R.id.collapsibleWheelViewSelector);
        mainWheelView = findViewById(R.id.mainWheelView);
        subWheelView = findViewById(R.id.subWheelView);

        setupDefaultSelector(context);
        setupListener();
    }

    private void setupListener() {
        // Hides the panel at once through the no-argument collapse(), so nothing shows before
        // expand(); an overlay tap acts as cancel.
        collapsibleLayoutContainer.collapse();
        collapsibleLayoutOverlay.setOnClickListener(view -> cancel());
    }

    /**
     * The default bar's buttons are the only wiring to cancel() and submit(); after
     * setCustomView() replaces the bar, the new view must invoke these methods itself.
     */
    private void setupDefaultSelector(@NonNull final Context context) {
        if (collapsibleWheelViewSelector != null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if (inflater != null) {
                final View view = inflater.inflate(R.layout.customview_collapsible_wheelview_default_selector, null);
                final View cancelButton = view.findViewById(R.id.collapsibleLayoutCancelButton);
                final View confirmButton = view.findViewById(R.id.collapsibleLayoutConfirmButton);
                cancelButton.setOnClickListener(v -> cancel());
                confirmButton.setOnClickListener(v -> submit());
                collapsibleWheelViewSelector.addView(view);
            }
        }
    }

    public void setOverlayAlphaValue(float alphaValue) {
        if (collapsibleLayoutOverlay != null) collapsibleLayoutOverlay.setAlpha(alphaValue);
    }

    public void setCustomView(@NonNull final View view) {
        if (view == null) return;
        if (collapsibleWheelViewSelector != null) {
            collapsibleWheelViewSelector.removeAllViews();
            collapsibleWheelViewSelector.addView(view);
        }
    }

    public void setMainWheelAdapter(@NonNull final BaseClickableWheelViewAdapter mainWheelAdapter) {
        if (mainWheelAdapter == null) return;

        this.mainWheelAdapter = mainWheelAdapter;
        // The wheel shows five rows; its selection listener is empty, as the choice is read only
        // in submit().
        mainWheelView.setSkin(WheelView.Skin.Holo);
        mainWheelView.setWheelSize(5);
        mainWheelView.setWheelAdapter(this.mainWheelAdapter);
        mainWheelView.setOnWheelItemSelectedListener((position, t) -> {
        });
    }

    public void setSubWheelAdapter(@NonNull final BaseClickableWheelViewAdapter subWheelAdapter) {
        if (subWheelAdapter == null) return;

        this.subWheelAdapter = subWheelAdapter;
        // A visible sub wheel is what collapse() checks before restoring its position, and setting
        // subWheelAdapter moves submit() to the sub listener.
        subWheelView.setVisibility(View.VISIBLE);
        subWheelView.setSkin(WheelView.Skin.Holo);
        subWheelView.setWheelSize(5);
        subWheelView.setWheelAdapter(this.subWheelAdapter);
        subWheelView.setOnWheelItemSelectedListener((position, t) -> {
        });
    }

    /**
     * An empty list leaves the previous data in place, and exceptions are swallowed. The finally
     * block still runs and turns a negative selection into 0: -1 gives setSelection(0), 2 stays 2.
     */
    public void setMainWheelData(@NonNull final ArrayList<T> mainWheelList) {
        try {
            if (!mainWheelList.isEmpty()) {
                this.mainWheelList = mainWheelList;
                mainWheelView.setWheelData(mainWheelList);
            }
        } catch (Exception ex) {
            // selection is restored in finally
        } finally {
            mainWheelView.setSelection(mainWheelView.getSelection() < 0 ? 0 : mainWheelView.getSelection());
        }
    }

    public void setMainWheelData(@NonNull final ArrayList<T> mainWheelList, @NonNull final HashMap<T, List<M>> subWheelHashMap) {
        setMainWheelData(mainWheelList);
        // Without a sub adapter the map is ignored, so setSubWheelAdapter() needs to be called
        // before this.
        if (subWheelAdapter != null) setSubWheelData(subWheelHashMap);
    }

    /**
     * Keeps a non-empty map. When main data exists, it gives the map to joinDatas(), loads the sub
     * wheel with the entry for the selected main item, and links the wheels through join().
     */
    public void setSubWheelData(@NonNull final HashMap<T, List<M>> subWheelHashMap) {
        if (mainWheelView == null || subWheelView == null) return;

        try {
            if (!subWheelHashMap.isEmpty()) {
                this.subWheelHashMap = subWheelHashMap;
                // An empty mainWheelList stores the map without joining, so main data has to be
                // set first.
                if (!mainWheelList.isEmpty()) {
                    mainWheelView.joinDatas(this.subWheelHashMap);
                    // If the selected item has no entry, the sub wheel receives null. An
                    // out-of-range selection, such as -1, makes get() throw, and the exception is
                    // swallowed.
                    final T t = mainWheelList.get(mainWheelView.getSelection());
                    subWheelView.setWheelData(this.subWheelHashMap.get(t));
                    mainWheelView.join(subWheelView);
                }
            }
        } catch (Exception ex) {
            // selections are restored in finally
        } finally {
            // The clamp to 0 or above runs whether or not the map was applied.
            mainWheelView.setSelection(mainWheelView.getSelection() <= 0 ? 0 : mainWheelView.getSelection());
            subWheelView.setSelection(subWheelView.getSelection() <= 0 ? 0 : subWheelView.getSelection());
        }
    }

    public void cancel() {
        collapse();
    }

    public void submit() {
        // The adapter setup picks the listener. Positions are saved only when a listener fires;
        // otherwise collapse() restores the old ones. For example, a confirmed position of 1 with
        // the wheel scrolled to 3 returns to 1 if no matching listener is set.
        if (onCollapsibleMainWheelItemClickListener != null && subWheelAdapter == null) {
            mainWheelItemPosition = mainWheelView.getCurrentPosition();
            onCollapsibleMainWheelItemClickListener.onBankMainWheelItemClick(mainWheelView.getSelectionItem());
        } else if (onCollapsibleSubWheelItemClickListener != null && subWheelAdapter != null) {
            mainWheelItemPosition = mainWheelView.getCurrentPosition();
            subWheelItemPosition = subWheelView.getCurrentPosition();
            onCollapsibleSubWheelItemClickListener.onSubWheelItemClick(mainWheelView.getSelectionItem(), subWheelView.getSelectionItem());
        }
        collapse();
    }

    public void expand() {
        collapsibleLayoutOverlay.setVisibility(VISIBLE);
        collapsibleLayoutContainer.expand(true);
    }

    public void collapse() {
        collapsibleLayoutOverlay.setVisibility(GONE);
        collapsibleLayoutContainer.collapse(true);
        // Posted to run after this call returns. Each wheel is reset only when its live position
        // differs from the confirmed value, and the sub wheel is skipped unless visible.
        collapsibleLayoutContainer.post(() -> {
            if (mainWheelView.getCurrentPosition() != mainWheelItemPosition)
                mainWheelView.setSelection(mainWheelItemPosition);
            if (subWheelView.getVisibility() == VISIBLE) {
                if (subWheelView.getCurrentPosition() != subWheelItemPosition)
                    subWheelView.setSelection(subWheelItemPosition);
            }
        });
    }

    /**
     * The confirmed position is updated as well, so collapse() will not undo this selection.
     */
    public void setMainSelection(int position) {
        mainWheelItemPosition = position;
        mainWheelView.setSelection(position);
    }

    /**
     * Also updates the confirmed sub position, which collapse() applies only while the sub wheel
     * is visible.
     */
    public void setSubSelection(int position) {
        subWheelItemPosition = position;
        subWheelView.setSelection(position);
    }

    /**
     * Reports the live position, not mainWheelItemPosition, so an unconfirmed scroll shows up here
     * while the panel is open.
     */
    public int getMainWheelItemPosition() {
        return mainWheelView.getCurrentPosition();
    }

    public Object getMainWheelItem() {
        return mainWheelView.getSelectionItem();
    }

    public WheelView getMainWheelView() {
        return mainWheelView;
    }

    public void setOnMainWheelItemClickListener(final OnCollapsibleMainWheelItemClickListener onCollapsibleMainWheelItemClickListener) {
        this.onCollapsibleMainWheelItemClickListener = onCollapsibleMainWheelItemClickListener;
    }

    public void setOnSubWheelItemClickListener(final OnCollapsibleSubWheelItemClickListener onCollapsibleSubWheelItemClickListener) {
        this.onCollapsibleSubWheelItemClickListener = onCollapsibleSubWheelItemClickListener;
    }
}
