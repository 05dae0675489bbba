/*
 * A FrameLayout that inflates the red pocket panel, loads the floating badge image from the cached
 * red pocket info, places the badge and decides whether it is shown. The constructors run
 * onCreate, which fetches the info, inflates the layout, builds the image URL and wires listeners
 * through setupRedPocketPanel. Placement waits until the view is attached, and it can run again
 * with a fragment to re-check visibility for that page. Tapping the badge opens the dialog and
 * notifies the listener; the cancel button fades the badge out and records the close time that
 * later visibility checks read.
 */
package com.obraro.ui.custom;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.fragment.MainFragment.MainFragment;
import com.obraro.ui.fragment.MainFragment.MainFragmentV2;
import com.obraro.util.Util;
import com.kzingsdk.entity.RedPocketInfo;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Calendar;

import timber.log.Timber;

public class RedPocketPanel extends FrameLayout {

    private LinearLayout redPocketBadge, redPocketDialog, layoutOfRedPocket;
    private ImageView cancelHongPaoBtn, redPocketBadgeImg;
    private RedPocketInfo redPocketInfo;
    /**
     * Position read from the user cache on each reposition; null means no position has been saved,
     * so the badge goes to a default corner.
     */
    private PointF saveRedPocketBadgePosition;
    /**
     * Sizes are read in repositionRedPocketPanel, after layout, so they stay 0 until that first
     * runs.
     */
    private int screenWidth = 0, screenHeight = 0, imgWidth = 0, imgHeight = 0;
    private float xDelta = 0.0F, yDelta = 0.0F;
    private float xDelta_ImageWidth = 0.0F, yDelta_ImageHeight = 0.0F;
    private GestureDetector gestureDetector;
    private final int fadeOutAnim = R.anim.red_pocket_fade_out;
    private final boolean DRAG_MODE = false;
    /**
     * Optional; a tap on the badge is only reported when a listener has been set.
     */
    private OnRedPocketPanelListener onRedPocketPanelListener;

    public RedPocketPanel(Context context) {
        super(context);
        onCreate(context);
    }

    public RedPocketPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        onCreate(context, attrs);
    }

    public RedPocketPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate(context, attrs);
    }

    private void onCreate(Context context) {
        onCreate(context, null);
    }

    /**
     * The red pocket info is read before inflation because the URL and every visibility helper
     * depend on it. If no inflater is available the method returns early and no views or listeners
     * are set up.
     */
    private void onCreate(Context context, AttributeSet attrs) {
        parseAttributeSet(attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        redPocketInfo = KZGameCache.Client.getRedPocketInfo(context);
        if (inflater == null) return;
        inflater.inflate(R.layout.customview_red_pocket_panel, this);
        gestureDetector = new GestureDetector(getContext(), new SingleTapConfirm());

        redPocketBadgeImg = findViewById(R.id.redPocketBadgeImg);
        layoutOfRedPocket = findViewById(R.id.layoutOfRedPocket);

        redPocketDialog = findViewById(R.id.customRedPocketPanel);
        redPocketBadge = findViewById(R.id.redPocketBadge);
        cancelHongPaoBtn = findViewById(R.id.cancelRedPocketBtn);

        // Starts empty and stays empty when there is no active red pocket or the image option is
        // neither "10" nor "20"; the empty URL still goes to the image loader below.
        String miniPacketImageUrl = "";

        if (hasRedPocketActivity()) {
            switch (redPocketInfo.getImgOption()) {
                default:
                    break;
                case "10":
                    // For example, image "3" gives "<resource
                    // domain>/images/redpacket/hongbao_3.png"; the extension is added here,
                    // whereas option "20" uses the image value exactly as given.
                    miniPacketImageUrl += KZApplication.getClientInstantInfo().getResourceDomain() + "/images/redpacket/hongbao_" + redPocketInfo.getImage();
                    miniPacketImageUrl += ".png";
                    break;
                case "20":
                    miniPacketImageUrl += KZApplication.getClientInstantInfo().getResourceDomain() + "/iimg/" + redPocketInfo.getImage();
                    break;
            }
        }

        Timber.d("MiniPacketImageUrl::%s", miniPacketImageUrl);
        // GIF detection is a substring test on the whole URL; only such URLs go through Glide as
        // an animated GIF, and every other URL goes through the universal image loader.
        if (miniPacketImageUrl.contains(".gif")) {
            Glide.with(this)
                    .asGif()
                    .load(miniPacketImageUrl)
                    .into(redPocketBadgeImg);
        } else {
            ImageLoader.getInstance().displayImage(miniPacketImageUrl, redPocketBadgeImg, ImageLoaderOptions.forCustom(0));
        }
        setupRedPocketPanel();
    }

    private boolean hasRedPocketActivity() {
        if (redPocketInfo != null) {
            return redPocketInfo.hasRedPocketActivity();
        }
        return false;
    }

    /**
     * Any floating position other than "10", and a missing info object, both give RIGHT.
     */
    private POCKET_INFO getRedPocketDirection() {
        if (redPocketInfo != null) {
            if (redPocketInfo.getFloatingPosition().equals("10")) { //direction == left
                return POCKET_INFO.LEFT;
            }
        }
        return POCKET_INFO.RIGHT;
    }

    private POCKET_INFO getRedPocketDisplay() {
        if (redPocketInfo != null) {
            if (redPocketInfo.getDisplayPage().equals("20")) {//display == allPage
                return POCKET_INFO.ALL_PAGE;
            }
        }
        return POCKET_INFO.MAIN_ONLY;
    }

    private POCKET_INFO getRedPocketDisplayType() {
        if (redPocketInfo != null) {
            if (redPocketInfo.getDisplayType().equals("10")) { //display type == no reopen
                return POCKET_INFO.NO_REOPEN;
            }
        }
        return POCKET_INFO.REOPEN;
    }

    /**
     * One enum holds three separate pairs; each getter above returns only a value from its own
     * pair.
     */
    public enum POCKET_INFO {
        LEFT,
        RIGHT,
        MAIN_ONLY,
        ALL_PAGE,
        REOPEN,
        NO_REOPEN
    }

    private boolean isMainActivity(Context context) {
        return context instanceof MainActivity || context instanceof MainActivityV2;
    }

    private boolean isMainFragment(Fragment fragment) {
        return fragment instanceof MainFragment || fragment instanceof MainFragmentV2;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted so that placement runs after layout, when the container and badge report real
        // sizes instead of 0.
        post(this::repositionRedPocketPanel);
    }

    public void repositionRedPocketPanel(){
        this.repositionRedPocketPanel(null);
    }

    /**
     * A null fragment makes the main-page check use the hosting context; a fragment makes it use
     * the fragment type instead.
     */
    public void repositionRedPocketPanel(Fragment fragment) {
        screenWidth = layoutOfRedPocket.getWidth();
        screenHeight = layoutOfRedPocket.getHeight();
        imgWidth = redPocketBadge.getMeasuredWidth();
        imgHeight = redPocketBadge.getMeasuredHeight();

        saveRedPocketBadgePosition = KZGameCache.User.getRedPocketPosition(getContext());
        int badgeLeft, badgeTop;
        if (saveRedPocketBadgePosition != null) {
            redPocketBadge.setX(saveRedPocketBadgePosition.x);
            // Only Y is clamped. For example, saved y 900, badge height 100 and container height
            // 950 give 1000 > 950, so y becomes 850. X is used as saved.
            redPocketBadge.setY(saveRedPocketBadgePosition.y + imgHeight > screenHeight ? screenHeight - imgHeight : saveRedPocketBadgePosition.y);
        } else {
            saveRedPocketBadgePosition = new PointF();
            // With no saved position the badge goes to a bottom corner; for example, width 1080
            // and badge width 200 put it at x 880 on the right side.
            badgeLeft = getRedPocketDirection().equals(POCKET_INFO.LEFT) ? 0 : screenWidth - imgWidth;
            badgeTop = screenHeight - imgHeight;
            redPocketBadge.setX(badgeLeft);
            redPocketBadge.setY(badgeTop);
        }
        // Visibility is decided in a later post, after the position has been applied.
        redPocketBadge.post(() -> {
            boolean condition1 = !KZApplication.inGuestMode() && hasRedPocketActivity();
            // showRedPocketAfter24hours is only called when the display type is not REOPEN, and it
            // can clear the cached close state as a side effect.
            boolean condition2 = getRedPocketDisplayType().equals(POCKET_INFO.REOPEN) || showRedPocketAfter24hours();
            boolean condition3 = getRedPocketDisplay().equals(POCKET_INFO.ALL_PAGE) ||
                    (null != fragment ? isMainFragment(fragment) : isMainActivity(getContext()));
            boolean isShow = condition1 && condition2 && condition3;
            redPocketBadge.setVisibility(isShow ? VISIBLE : GONE);
        });
    }

    /**
     * A stored timestamp of 0 means the badge was never closed or its close has already expired.
     * Once 24 hours have passed, the close flag and timestamp are reset, so later checks return
     * true straight away.
     */
    private boolean showRedPocketAfter24hours() {
        long lastClosedTimestamp = KZGameCache.User.getClosedRedPocketTimestamp(getContext());

        if (lastClosedTimestamp == 0) {
            return true;
        }

        Calendar currentTime = Calendar.getInstance();
        // 86,400,000 ms still fits in an int, so the product does not overflow.
        long DAYS_24_AS_MILLIS = 1000 * 60 * 60 * 24;
        boolean show24HoursAfterClose = currentTime.getTimeInMillis() - lastClosedTimestamp >= DAYS_24_AS_MILLIS;

        if (show24HoursAfterClose) {
            KZGameCache.User.setCloseRedPocketBadge(getContext(), false);
            KZGameCache.User.putClosedRedPocketTimestamp(getContext(), 0);
        }

        return show24HoursAfterClose;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupRedPocketPanel() {
        // The timestamp stored here is what showRedPocketAfter24hours later measures against; the
        // badge is only faded out, and its visibility is not changed here.
        cancelHongPaoBtn.setOnClickListener(view -> {
            KZGameCache.User.setCloseRedPocketBadge(getContext(), true);
            KZGameCache.User.putClosedRedPocketTimestamp(getContext(), Calendar.getInstance().getTimeInMillis());
            Util.showAnimation(getContext(), redPocketBadge, fadeOutAnim, false);
        });

        redPocketBadge.setOnTouchListener(new OnTouchListener() {
            PointF DownPT = new PointF();
            PointF StartPT = new PointF();

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The detector reports true only for a confirmed single tap; every event returns
                // true, so the badge receives the full touch sequence the detector needs.
                if (gestureDetector.onTouchEvent(event)) {
                    redPocketDialog.setVisibility(View.VISIBLE);
                    if (onRedPocketPanelListener != null) {
                        onRedPocketPanelListener.onRedPocketClickListener(true);
                    }
                }
                return true;
            }

        });
    }

    public void setRedPocketPanelListener(OnRedPocketPanelListener onRedPocketPanelListener) {
        this.onRedPocketPanelListener = onRedPocketPanelListener;
    }

    /**
     * Empty, so no XML attributes are read.
     */
    private void parseAttributeSet(AttributeSet attrs) {

    }

    /**
     * Returning true from onSingleTapUp makes the detector's onTouchEvent return true on the
     * finger-up of a tap.
     */
    private class SingleTapConfirm extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onSingleTapUp(MotionEvent event) {
            return true;
        }
    }

    /**
     * Currently invoked only with true, when the badge is tapped.
     */
    public interface OnRedPocketPanelListener {

        void onRedPocketClickListener(boolean isClick);
    }

}
