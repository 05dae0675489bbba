// Stand-in for com.wx.wheelview.widget.WheelView (wx WheelView library, not served here): a ListView that
// shows wheelSize rows of its adapter's items, snaps the scrolled rows so that one item sits in the middle
// row, and reports that item as the selection (listener, getCurrentPosition, getSelectionItem). A joined
// wheel gets the list that the join map holds for this wheel's selection. The Holo skin draws the style's
// background and two border lines around the middle row; the rows off the middle are dimmed.
package com.wx.wheelview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;

import com.wx.wheelview.adapter.BaseWheelAdapter;
import com.wx.wheelview.util.WheelUtils;

import java.util.HashMap;
import java.util.List;

public class WheelView<T> extends ListView {

    /** Tag of the row's text view (the app's WheelItem uses it). */
    private static final int TEXT_TAG = 101;
    private static final int SNAP_DURATION = 50;
    private static final float DIM_ALPHA = 0.5f;

    public enum Skin { Holo, Common, None }

    public interface OnWheelItemSelectedListener<T> {
        void onItemSelected(int position, T t);
    }

    public interface OnWheelItemClickListener<T> {
        void onItemClick(int position, T t);
    }

    /** Colours of the wheel; -1 leaves the default. */
    public static class WheelViewStyle {
        public int backgroundColor = -1;
        public int holoBorderColor = -1;

        public WheelViewStyle() {
        }
    }

    private int mItemH = 0;
    private int mWheelSize = 3;
    private int mCurrentPosition = -1;
    private int mSelection = 0;
    private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;
    private boolean mSnapping = false;
    private boolean mClickable = false;
    private List<T> mList = null;
    private Skin mSkin = Skin.None;
    private WheelViewStyle mStyle = new WheelViewStyle();
    private BaseWheelAdapter<T> mWheelAdapter;
    private WheelView mJoinWheelView;
    private HashMap mJoinMap;
    private OnWheelItemSelectedListener<T> mOnWheelItemSelectedListener;

    public WheelView(Context context) {
        super(context);
        init();
    }

    public WheelView(Context context, WheelViewStyle style) {
        super(context);
        mStyle = style;
        init();
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setVerticalScrollBarEnabled(false);
        setScrollingCacheEnabled(false);
        setCacheColorHint(Color.TRANSPARENT);
        setFadingEdgeLength(0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setDividerHeight(0);
        setSelector(new ColorDrawable(Color.TRANSPARENT));
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                mScrollState = scrollState;
                if (scrollState != SCROLL_STATE_IDLE) {
                    return;
                }
                // One snap after a drag or fling; the snap's own end only settles the selection.
                if (mSnapping || !snapToRow()) {
                    mSnapping = false;
                    refreshCurrentPosition();
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (mScrollState != SCROLL_STATE_IDLE) {
                    refreshCurrentPosition();
                }
            }
        });
        // Inside a scrolling parent, a drag on the wheel scrolls the wheel.
        setOnTouchListener((v, event) -> {
            v.getParent().requestDisallowInterceptTouchEvent(true);
            return false;
        });
    }

    // ---- configuration ----

    public void setStyle(WheelViewStyle style) {
        mStyle = style;
        refreshSkin();
    }

    public void setSkin(Skin skin) {
        mSkin = skin;
        refreshSkin();
    }

    public void setWheelClickable(boolean clickable) {
        mClickable = clickable;
        if (mWheelAdapter != null) {
            mWheelAdapter.setClickable(clickable);
        }
    }

    /** Number of visible rows, odd so that one is in the middle. */
    public void setWheelSize(int size) {
        if (size < 1 || size % 2 == 0) {
            throw new IllegalArgumentException("wheel size must be an odd number");
        }
        mWheelSize = size;
        if (mWheelAdapter != null) {
            mWheelAdapter.setWheelSize(size);
        }
        fitHeight();
    }

    public void setWheelAdapter(BaseWheelAdapter<T> adapter) {
        super.setAdapter(adapter);
        mWheelAdapter = adapter;
        adapter.setData(mList).setWheelSize(mWheelSize).setClickable(mClickable);
        adapter.setCurrentPosition(mCurrentPosition);
    }

    public void setWheelData(List<T> list) {
        mList = list;
        if (mWheelAdapter != null) {
            mWheelAdapter.setData(list);
        }
        if (list != null && !list.isEmpty() && (mCurrentPosition < 0 || mCurrentPosition >= list.size())) {
            moveTo(Math.max(0, Math.min(mCurrentPosition, list.size() - 1)));
        }
    }

    /** The lists that a joined wheel shows, keyed by this wheel's items. */
    public void joinDatas(HashMap map) {
        mJoinMap = map;
    }

    public void join(WheelView wheelView) {
        mJoinWheelView = wheelView;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener<T> listener) {
        mOnWheelItemSelectedListener = listener;
    }

    public void setOnWheelItemClickListener(OnWheelItemClickListener<T> listener) {
        setOnItemClickListener(listener == null ? null
                : (parent, view, position, id) -> listener.onItemClick(getCurrentPosition(), getSelectionItem()));
    }

    // ---- selection ----

    /** Scrolls the item at data index {@code selection} into the middle row and selects it. */
    @Override
    public void setSelection(int selection) {
        mSelection = selection;
        if (mList == null || mList.isEmpty()) {
            return;
        }
        moveTo(Math.max(0, Math.min(selection, mList.size() - 1)));
    }

    /** The index last passed to setSelection. */
    public int getSelection() {
        return mSelection;
    }

    public int getCurrentPosition() {
        return mCurrentPosition;
    }

    public T getSelectionItem() {
        int position = Math.max(0, mCurrentPosition);
        return mList != null && position < mList.size() ? mList.get(position) : null;
    }

    /** The item in the middle row (the ListView's own selection does not follow the wheel). */
    @Override
    public Object getSelectedItem() {
        return getSelectionItem();
    }

    private void moveTo(int index) {
        updateCurrentPosition(index);
        scrollToCurrent();
    }

    /** Puts the current item's row (data index + wheelSize / 2, after the blank rows) in the middle. */
    private void scrollToCurrent() {
        if (mCurrentPosition >= 0) {
            super.setSelectionFromTop(mCurrentPosition + mWheelSize / 2, mItemH * (mWheelSize / 2));
        }
    }

    private void updateCurrentPosition(int position) {
        if (position == mCurrentPosition) {
            return;
        }
        mCurrentPosition = position;
        if (mWheelAdapter != null) {
            mWheelAdapter.setCurrentPosition(position);
        }
        dimRows();
        if (mOnWheelItemSelectedListener != null) {
            mOnWheelItemSelectedListener.onItemSelected(position, getSelectionItem());
        }
        if (mJoinWheelView != null && mJoinMap != null) {
            T item = getSelectionItem();
            List joined = (List) mJoinMap.get(item);
            if (joined != null) {
                mJoinWheelView.setWheelData(joined);
                mJoinWheelView.setSelection(0);
            }
        }
    }

    /** After a drag: the row nearer the middle is the selection. */
    private void refreshCurrentPosition() {
        View first = getChildAt(0);
        if (first == null || mItemH == 0 || mList == null || mList.isEmpty()) {
            return;
        }
        int position = getFirstVisiblePosition();
        if (Math.abs(first.getTop()) > mItemH / 2) {
            position++;
        }
        updateCurrentPosition(Math.max(0, Math.min(position, mList.size() - 1)));
    }

    /** Scrolls by the part-row left after a drag, so that a row sits exactly in the middle. */
    private boolean snapToRow() {
        View first = getChildAt(0);
        if (first == null || mItemH == 0) {
            return false;
        }
        int top = first.getTop();
        if (top == 0) {
            return false;
        }
        int distance = Math.abs(top) < mItemH / 2 ? top : mItemH + top;
        mSnapping = true;
        smoothScrollBy(distance, SNAP_DURATION);
        return true;
    }

    // ---- layout and drawing ----

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        View first = getChildAt(0);
        if (mItemH == 0 && first != null && first.getHeight() > 0) {
            mItemH = first.getHeight();
            post(() -> {
                fitHeight();
                scrollToCurrent();
            });
            refreshSkin();
        }
        dimRows();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The list keeps its first row over a size change; the wheel keeps its current item in the middle.
        scrollToCurrent();
    }

    /** The wheel is wheelSize rows tall. */
    private void fitHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (mItemH == 0 || params == null || params.height == mItemH * mWheelSize) {
            return;
        }
        params.height = mItemH * mWheelSize;
        setLayoutParams(params);
    }

    private void dimRows() {
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            View text = getChildAt(i).findViewWithTag(TEXT_TAG);
            if (text != null) {
                boolean selected = first + i == mCurrentPosition + mWheelSize / 2;
                text.setAlpha(selected ? 1f : DIM_ALPHA);
            }
        }
    }

    private void refreshSkin() {
        if (mSkin != Skin.Holo) {
            return;
        }
        int background = mStyle.backgroundColor != -1 ? mStyle.backgroundColor : Color.rgb(250, 250, 250);
        int border = mStyle.holoBorderColor != -1 ? mStyle.holoBorderColor : Color.rgb(131, 205, 230);
        setBackground(new HoloDrawable(background, border, WheelUtils.dip2px(getContext(), 1)));
    }

    /** Background colour with a line above and below the middle row. */
    private class HoloDrawable extends Drawable {
        private final Paint backgroundPaint = new Paint();
        private final Paint borderPaint = new Paint();

        HoloDrawable(int backgroundColor, int borderColor, int borderWidth) {
            backgroundPaint.setColor(backgroundColor);
            borderPaint.setColor(borderColor);
            borderPaint.setStrokeWidth(borderWidth);
        }

        @Override
        public void draw(Canvas canvas) {
            int width = getBounds().width();
            canvas.drawRect(getBounds(), backgroundPaint);
            if (mItemH == 0) {
                return;
            }
            int top = mItemH * (mWheelSize / 2);
            canvas.drawLine(0, top, width, top, borderPaint);
            canvas.drawLine(0, top + mItemH, width, top + mItemH, borderPaint);
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
