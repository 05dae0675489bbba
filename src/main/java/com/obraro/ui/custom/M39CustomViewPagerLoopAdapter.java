/*
 * Adapter for an endless banner carousel: setDataList turns N image URLs into N+2 ImageViews, with
 * a copy of the last image in front and a copy of the first at the end, so the paired
 * M39CustomInfinViewPager can wrap around. Images load through Universal Image Loader, and each
 * completed load resizes the given container to the image's aspect ratio at screen width. An
 * optional Timer advances pages by posting to the pager's thread. Pausing and resuming only toggle
 * a flag that the timer task checks, while stopping cancels the timer.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.obraro.object.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zyl.androidinfiniteloopviewpager.ViewPagerLoopAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class M39CustomViewPagerLoopAdapter extends ViewPagerLoopAdapter implements ViewPager.OnPageChangeListener {
    private Timer pagingTimer = null;
    /**
     * Checked when each posted page change runs; true skips the change without cancelling the
     * timer.
     */
    private boolean pagingStop = false;		
    private M39CustomInfinViewPager customInfinViewPager = null;				// 該輪播adapter的主體元件M39CustomInfinViewPager
    private ArrayList<ImageView> viewList;									// 輪播用的banner image清單

    @Override
    public int getCount() {
        return viewList == null ? 0 : viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (viewList != null) {
            ImageView imageView = viewList.get(position);
            container.addView(imageView);
            return imageView;
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if(viewList != null) {
            ImageView imageView = viewList.get(position);
            container.removeView(imageView);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Returns without changes if either argument is null, keeping any previous list; the pager is
     * told the real count N, not N+2.
     */
    public void setDataList(Context context, ArrayList<String> imageUrls, M39CustomInfinViewPager customInfinViewPager, View container, View.OnClickListener onClickListener) {

        if (imageUrls == null || customInfinViewPager == null)
            return;

        this.customInfinViewPager = customInfinViewPager;
        this.customInfinViewPager.setPageCount(imageUrls.size());
        this.customInfinViewPager.setPagingEnabled(imageUrls.size() > 1);

        // 無限位移，建立輪播用與尾尾相接後的viewlist
        ArrayList<ImageView> viewList = new ArrayList<>();
        int length = imageUrls.size();
        int extra = 2;
        // Example: URLs [A, B, C] give length 3, count 5 and the list C, A, B, C, A, where slot i
        // in 1..3 maps to URL i-1; an empty list gives count 0 and no views.
        int count = length > 0 ? length + extra : 0;

        for (int i = 0; i < count; i++) {
            if (i == 0) {
                viewList.add(getImageView(imageUrls, context, length - 1, container, onClickListener));
            } else if (i == (count - 1)) {
                viewList.add(getImageView(imageUrls, context, 0, container, onClickListener));
            } else if ((i > 0) && (i < (count - 1))) {
                viewList.add(getImageView(imageUrls, context, i - 1, container, onClickListener));
            }
        }

        this.viewList = viewList;
    }

    private ImageView getImageView(ArrayList<String> imageUrls, Context context, int i, View container, View.OnClickListener onClickListener) {

        String imageUrl = imageUrls.get(i);

        // Init ImageView & hoding clickable data
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setAdjustViewBounds(true);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The tag holds the URL index, so a click on an edge copy reports the same index as its
        // real page; with [A, B, C], slot 0 is tagged 2 and slot 4 is tagged 0.
        view.setTag(i);                        // position hold banner index
        view.setOnClickListener(onClickListener);

        if (imageUrl != null) {

            ImageLoader.getInstance().displayImage(imageUrl, view, ImageLoaderOptions.forBanner(context), new ImageLoadingListener() {

                @Override
                public void onLoadingStarted(String imageUri, View view) {
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                    if (loadedImage == null)
                        return;

                    // 寬度等比例設定
                    DisplayMetrics metrics = new DisplayMetrics();
                    ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    int screen_width = metrics.widthPixels;
                    // Scales the image to full screen width: a 600x300 image on a 1080-px screen
                    // gives 300 * 1.8 = 540, plus 1 = 541 px, with the extra pixel offsetting the
                    // truncating cast.
                    int screen_height = (int) (loadedImage.getHeight() * (metrics.widthPixels / (double) loadedImage.getWidth())) + 1;
                    ViewGroup.LayoutParams vp = container.getLayoutParams();
                    vp.height = screen_height;
                    container.setLayoutParams(vp);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                }
            });

        } else {
            // A null URL gets the default banner drawable and no load, so the container keeps its
            // current height.
            view.setImageResource(ImageLoaderOptions.getDefaultBannerImage(context));
        }

        return view;
    }

    public int getPageCount() {
        return customInfinViewPager == null ? 0 : customInfinViewPager.getPageCount();
    }

    /**
     * Index among the real images: slot 1 holds the first image, so one is subtracted; the edge
     * copies give -1 or N.
     */
    public int getPageIndex() {
        return customInfinViewPager == null ? 0 : customInfinViewPager.getCurrentItem() - 1;
    }

    /**
     * Raw pager slot, counting the two edge copies.
     */
    public int getPageRank() {
        return customInfinViewPager == null ? 0 : customInfinViewPager.getCurrentItem();
    }

    /**
     * 啟動自動輪播計時器
     *
     * @param _pageInterval 輪播間隔秒數
     */
    private void pageSwitcher(int _pageInterval) {
        stopAutoPaging();
        pagingStop = false;
        PagerTimerTask pagerTimerTask = new PagerTimerTask();		// 起動TimerTask
        pagingTimer = new Timer();
        // The first tick comes immediately, and the interval in seconds is turned into
        // milliseconds; the earlier stopAutoPaging call ensures a restart never leaves two timers
        // running.
        pagingTimer.scheduleAtFixedRate(pagerTimerTask, 0, _pageInterval * 1000);
    }

    private class PagerTimerTask extends TimerTask {
        public void run() {
            switchPage();
        }
    }

    private void switchPage() {
        if (customInfinViewPager == null)
            return;
        // Timer tasks run on the timer's own thread, so the page change is posted to the view's
        // thread.
        customInfinViewPager.post(() -> {
            int pageCount = getPageCount();
            int pageIndex = getPageRank();

            // Example: with N=3 at slot 3, 3 % 3 + 1 = 1 jumps without animation from the last
            // real slot back to the first; slot 1 gives 2.
            int nextPage = (pageIndex % pageCount) + 1;
            if (pagingStop == false && getPageCount() > 0) {
                customInfinViewPager.setCurrentItem(nextPage, false);
            }
        });
    }

    public void startAutoPaging(int sec) {
        if (customInfinViewPager == null)
            return;
        pageSwitcher(sec);
    }

    public void stopAutoPaging() {
        try {
            // Sets the flag before cancelling, so a page change already posted skips its work; the
            // timer reference is cleared even if cancel throws.
            pagingStop = true;
            if (pagingTimer != null) {
                pagingTimer.cancel();
            }
        } catch (Exception ex) {
        } finally {
            pagingTimer = null;
        }
    }

    /**
     * Leaves the timer running; ticks still fire but change nothing until resumeAutoPaging.
     */
    public void pauseAutoPaging() {
        pagingStop = true;
    }

    public void resumeAutoPaging() {
        pagingStop = false;
    }

    /**
     * 以下針對androidx.viewpager.widget.ViewPager.OnPageChangeListener, not use.
     */
    @Override
    public void onPageScrolled(int i, float v, int j) {
    }

    @Override
    public void onPageSelected(int i) {
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
