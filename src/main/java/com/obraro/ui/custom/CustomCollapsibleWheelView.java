/*
 * Shows one or two wheel pickers in a collapsible panel over an overlay, with cancel and confirm
 * controls. Callers set a main adapter (and optionally a sub adapter), then supply a list for the
 * main wheel and, for two wheels, a map from each main item to its sub items, which
 * setSubWheelData() passes to joinDatas() and join() on the main wheel. The fields
 * mainWheelItemPosition and subWheelItemPosition hold the last confirmed choice. submit() records
 * the live positions and notifies a listener when one fits the current mode. Every collapse(),
 * including cancel() and overlay taps, scrolls the wheels back to those recorded positions.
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
 * T is the main wheel item type and also the key type of the sub map; M is the sub wheel item
 * type.
 */
public class CustomCollapsibleWheelView<T,M> extends RelativeLayout {

    /**
     * Called from submit() only while no sub adapter is set, with the main wheel's selected item.
     */
    public interface OnCollapsibleMainWheelItemClickListener {
        void onMainWheelItemClick(final Object item);
    }

    /**
     * Called from submit() only once a sub adapter is set, with the selected items of both wheels.
     */
    public interface OnCollapsibleSubWheelItemClickListener {
        void onSubWheelItemClick(final Object mainItem,final Object subItem);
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
    private HashMap<T,List<M>> subWheelHashMap = new HashMap<>();


    /**
     * Last confirmed positions, starting at 0; collapse() scrolls the wheels back to these, and
     * they change only through submit(), setMainSelection() or setSubSelection().
     */
    private int mainWheelItemPosition = 0;
    private int subWheelItemPosition = 0;
    private OnCollapsibleMainWheelItemClickListener onCollapsibleMainWheelItemClickListener;
    private OnCollapsibleSubWheelItemClickListener onCollapsibleSubWheelItemClickListener;

    public CustomCollapsibleWheelView(@NonNull final Context context) {
        super(context);
        onCreate(context);
    }

    public CustomCollapsibleWheelView(@NonNull final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        onCreate(context);
    }

    public CustomCollapsibleWheelView(@NonNull final Context context, @Nullable final AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context);
    }

    public CustomCollapsibleWheelView(@NonNull final Context context, @Nullable final AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        onCreate(context);
    }

    /**
     * If no inflater is available it returns early and every view field stays null; otherwise the
     * view lookups must finish before the selector and listeners are set up, since both use these
     * fields.
     */
    private void onCreate(@NonNull final Context context) {
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(inflater == null) return;
        inflater.inflate(R.layout.customview_collapsible_wheelview, this);

        collapsibleLayoutContainer = findViewById(R.id.collapsibleLayoutContainer);
        collapsibleLayoutOverlay = findViewById(R.id.collapsibleLayoutOverlay);
        collapsibleWheelViewSelector = findViewById(R.id.collapsibleWheelViewSelector);
        mainWheelView = findViewById(R.id.mainWheelView);
        subWheelView = findViewById(R.id.subWheelView);

        setupDefaultSelector(context);
        setupListener();
    }

    private void setupListener() {
        // The no-argument collapse() hides the panel at start, so it stays hidden until expand()
        // is called; taps on the overlay count as cancel.
        collapsibleLayoutContainer.collapse();
        collapsibleLayoutOverlay.setOnClickListener(view -> cancel());
    }

    /**
     * Fills the selector area with a default bar whose buttons call cancel() and submit().
     * setCustomView() removes this bar, so a replacement view has to call these methods itself.
     */
    private void setupDefaultSelector(@NonNull final Context context) {
        if(collapsibleWheelViewSelector != null) {
            final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            if(inflater != null) {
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
        if(collapsibleLayoutOverlay != null) collapsibleLayoutOverlay.setAlpha(alphaValue);
    }

    public void setCustomView(@NonNull final View view) {
        if(view == null) return;
        if(collapsibleWheelViewSelector != null) {
            collapsibleWheelViewSelector.removeAllViews();
            collapsibleWheelViewSelector.addView(view);
        }
    }

    public void setMainWheelAdapter(@NonNull final BaseClickableWheelViewAdapter mainWheelAdapter) {
        if(mainWheelAdapter == null) return;

        this.mainWheelAdapter = mainWheelAdapter;
        // Five rows are visible; the selection listener does nothing, because choices are read
        // from the wheel only in submit().
        mainWheelView.setSkin(WheelView.Skin.Holo);
        mainWheelView.setWheelSize(5);
        mainWheelView.setWheelAdapter(this.mainWheelAdapter);
        mainWheelView.setOnWheelItemSelectedListener((position, t) -> { });
    }

    public void setSubWheelAdapter(@NonNull final BaseClickableWheelViewAdapter subWheelAdapter) {
        if(subWheelAdapter == null) return;

        this.subWheelAdapter = subWheelAdapter;
        // Visibility matters beyond display: collapse() restores the sub selection only while this
        // wheel is VISIBLE, and a non-null subWheelAdapter switches submit() to the two-wheel
        // listener.
        subWheelView.setVisibility(View.VISIBLE);
        subWheelView.setSkin(WheelView.Skin.Holo);
        subWheelView.setWheelSize(5);
        subWheelView.setWheelAdapter(this.subWheelAdapter);
        subWheelView.setOnWheelItemSelectedListener((position, t) -> { });
    }

    /**
     * An empty list is ignored and earlier data kept. Any exception is swallowed. The finally
     * block always runs and clamps a negative selection to 0: getSelection() of -1 becomes
     * setSelection(0), while 3 is set back to 3.
     */
    public void setMainWheelData(@NonNull final ArrayList<T> mainWheelList) {
        try {
            if(!mainWheelList.isEmpty()) {
                this.mainWheelList = mainWheelList;
                mainWheelView.setWheelData(mainWheelList);
            }
        } catch (Exception ex) {
            // selection is restored in finally
        } finally {
            mainWheelView.setSelection(mainWheelView.getSelection() < 0 ? 0 : mainWheelView.getSelection());
        }
    }

    public void setMainWheelData(@NonNull final ArrayList<T> mainWheelList,@NonNull final HashMap<T,List<M>> subWheelHashMap) {
        setMainWheelData(mainWheelList);
        // Sub data is applied only after setSubWheelAdapter() has run; otherwise the map argument
        // is dropped.
        if(subWheelAdapter != null) setSubWheelData(subWheelHashMap);
    }

    /**
     * A non-empty map is stored and, if main data exists, passed to joinDatas(). The sub wheel is
     * filled with the list mapped to the currently selected main item, then the wheels are linked
     * with join().
     */
    public void setSubWheelData(@NonNull final HashMap<T,List<M>> subWheelHashMap) {
        if(mainWheelView == null || subWheelView == null) return;

        try {
            if(!subWheelHashMap.isEmpty()) {
                this.subWheelHashMap = subWheelHashMap;
                // With no main data yet, the map is stored but not joined, so setMainWheelData()
                // with a non-empty list must come first.
                if(!mainWheelList.isEmpty()) {
                    mainWheelView.joinDatas(this.subWheelHashMap);
                    // A selected item missing from the map gives null sub data. A selection
                    // outside the list, such as -1, makes get() throw, and the catch swallows it.
                    final T t = mainWheelList.get(mainWheelView.getSelection());
                    subWheelView.setWheelData(this.subWheelHashMap.get(t));
                    mainWheelView.join(subWheelView);
                }
            }
        } catch (Exception ex) {
            // selections are restored in finally
        } finally {
            // Both wheels are clamped to 0 or above, even when the map was empty and nothing above
            // ran.
            mainWheelView.setSelection(mainWheelView.getSelection() <= 0 ? 0 : mainWheelView.getSelection());
            subWheelView.setSelection(subWheelView.getSelection() <= 0 ? 0 : subWheelView.getSelection());
        }
    }

    public void cancel() {
        collapse();
    }

    public void submit() {
        // Only the listener matching the mode fires. Positions are recorded only when a listener
        // fires; otherwise collapse() below reverts the wheels. For example, if the saved position
        // is 2 and the wheel is scrolled to 4, confirming with no listener set leaves it at 2.
        if(onCollapsibleMainWheelItemClickListener != null && subWheelAdapter == null) {
            mainWheelItemPosition = mainWheelView.getCurrentPosition();
            onCollapsibleMainWheelItemClickListener.onMainWheelItemClick(mainWheelView.getSelectionItem());
        } else if (onCollapsibleSubWheelItemClickListener != null && subWheelAdapter != null){
            mainWheelItemPosition = mainWheelView.getCurrentPosition();
            subWheelItemPosition = subWheelView.getCurrentPosition();
            onCollapsibleSubWheelItemClickListener.onSubWheelItemClick(mainWheelView.getSelectionItem(),subWheelView.getSelectionItem());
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
        // The restore is posted, so it runs after this call returns. Each wheel moves only if its
        // live position differs from the confirmed one, and the sub wheel only while visible.
        collapsibleLayoutContainer.post(() -> {
            if(mainWheelView.getCurrentPosition() != mainWheelItemPosition) mainWheelView.setSelection(mainWheelItemPosition);
            if(subWheelView.getVisibility() == VISIBLE) {
                if(subWheelView.getCurrentPosition() != subWheelItemPosition) subWheelView.setSelection(subWheelItemPosition);
            }
        });
    }

    /**
     * Also sets the confirmed position, so the next collapse() keeps this choice instead of
     * reverting it.
     */
    public void setMainSelection(int position) {
        mainWheelItemPosition = position;
        mainWheelView.setSelection(position);
    }

    public void setSubSelection(int position) {
        subWheelItemPosition = position;
        subWheelView.setSelection(position);
    }

    /**
     * Returns the live wheel position, which can differ from mainWheelItemPosition while the panel
     * is open and not yet confirmed.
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
