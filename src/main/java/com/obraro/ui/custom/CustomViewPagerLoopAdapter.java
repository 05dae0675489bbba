/*
 * Builds a looping image carousel for a ViewPager from a list of image URLs. setDataList turns the
 * URLs into views, padded with a copy of the last image at the front and a copy of the first at
 * the back, and the adapter hands those prebuilt views to the pager by position. The isV2 flag
 * chooses plain or rounded views; it must be set before setDataList, because it decides both which
 * list is filled and which list getCount and instantiateItem read. Each finished image load
 * resizes the shared container. A Timer posts page advances onto the pager's UI thread, and a
 * shared pagingStop flag lets pause and stop silence steps that are already queued.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.obraro.object.ImageLoaderOptions;
import com.obraro.util.Util;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zyl.androidinfiniteloopviewpager.ViewPagerLoopAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CustomViewPagerLoopAdapter extends ViewPagerLoopAdapter implements ViewPager.OnPageChangeListener {

    /**
     * Padded list of plain views, used when isV2 is false; it stays null until setDataList builds
     * it.
     */
    private ArrayList<ImageView> viewList;
    private ArrayList<RoundedImageView> roundedViewList;
    /**
     * Null whenever auto-paging is not running; pageSwitcher and stopAutoPaging are the only
     * places that set it.
     */
    private Timer pagingTimer = null;
    /**
     * Checked inside every posted page step, so setting it silences ticks without touching the
     * timer.
     */
    private boolean pagingStop = false;
    private CustomInfinViewPager customInfinViewPager = null;
    private boolean isV2 = false;
    /**
     * Set only by setupAspectRatio, from the screen's height-to-width ratio.
     */
    private double widthR, heightR;

    @Override
    public int getCount() {
        // Counts the padded list for the current mode, which is the real image count plus 2; a
        // list that was never built counts as 0.
        return isV2() ? (roundedViewList == null ? 0 : roundedViewList.size()) : (viewList == null ? 0 : viewList.size());
    }

    public void setV2 (boolean isV2){
        this.isV2 = isV2;
    }
    public boolean isV2 (){
        return this.isV2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Returns the prebuilt view itself as the page key, so the identity check in
        // isViewFromObject matches it; with no list it falls back to the superclass.
        if (isV2()) {
            if (roundedViewList != null) {
                RoundedImageView rivItem = roundedViewList.get(position);
                container.addView(rivItem);
                return rivItem;
            }
        } else if (viewList != null) {
            ImageView ivItem = viewList.get(position);
            container.addView(ivItem);
            return ivItem;
        }
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the same prebuilt view that instantiateItem added; the views are kept in the
        // list and reused, not rebuilt.
        if (isV2()) {
            if (roundedViewList != null) {
                container.removeView(roundedViewList.get(position));
            }
        } else if (viewList != null) {
            container.removeView(viewList.get(position));
        }
    }

    public void setDataList(final Context context, ArrayList<String> imageUrls, CustomInfinViewPager customInfinViewPager, final View container, View.OnClickListener oclListener) {
        // A null URL list or a null pager leaves all state untouched.
        if (imageUrls != null && customInfinViewPager != null) {
            this.customInfinViewPager = customInfinViewPager;
            // The pager gets the real count, not the padded one, and it can only be swiped when
            // there are at least two images.
            this.customInfinViewPager.setPageCount(imageUrls.size());
            this.customInfinViewPager.setPagingEnabled(imageUrls.size() > 1);
            int size = imageUrls.size();
            // Example: 3 URLs give 5 views built from real indexes [2, 0, 1, 2, 0]; 1 URL gives
            // [0, 0, 0]; an empty list gives no views and a count of 0.
            int newSize = size > 0 ? size + 2 : 0;
            ArrayList<ImageView> imageViewList = new ArrayList<>();
            ArrayList<RoundedImageView> ril = new ArrayList<>();
            if (isV2()) {
                for (int i = 0; i < newSize; i++) {
                    if (i == 0) {
                        // Slot 0 copies the last real image, so swiping back from the first real
                        // page shows it.
                        ril.add(getRoundedImageView(imageUrls, context, size - 1, container, oclListener));
                    } else if (i == newSize - 1) {
                        // The final slot copies the first real image.
                        ril.add(getRoundedImageView(imageUrls, context, 0, container, oclListener));
                    } else if (i > 0 && i < newSize - 1) {
                        ril.add(getRoundedImageView(imageUrls, context, i - 1, container, oclListener));
                    }
                }
                roundedViewList = ril;
            } else {
                for (int i = 0; i < newSize; i++) {
                    if (i == 0) {
                        imageViewList.add(getImageView(imageUrls, context, size - 1, container, oclListener));
                    } else if (i == newSize - 1) {
                        imageViewList.add(getImageView(imageUrls, context, 0, container, oclListener));
                    } else if (i > 0 && i < newSize - 1) {
                        imageViewList.add(getImageView(imageUrls, context, i - 1, container, oclListener));
                    }
                }
                viewList = imageViewList;
            }
            // Tells the pager to read getCount and the pages again after the list is replaced.
            notifyDataSetChanged();
        }
    }

    private RoundedImageView getRoundedImageView(ArrayList<String> imageUrls, final Context context, int index, final View container, View.OnClickListener oclListener){
        String url = imageUrls.get(index);
        final RoundedImageView ivImage = new RoundedImageView(context);
        ivImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Rounds the top corners to 30dp and leaves the bottom corners square.
        ivImage.setCornerRadius(Util.dpToPx(30), Util.dpToPx(30), 0, 0);
        ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
        // The tag holds the real index, so a click on a padding copy reports the same index as the
        // page it copies.
        ivImage.setTag(index);
        ivImage.setOnClickListener(oclListener);
        // A null URL skips loading and shows the default banner drawable instead.
        if (url != null) {
            ImageLoader.getInstance().displayImage(url, ivImage, ImageLoaderOptions.forMainBanner(context),
                    new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            // On each finished load, the container height is set to the window
                            // width times a fixed factor, whatever the size of the bitmap; for
                            // example, 1080 px gives (int)365.6 = 365 px. The cast requires the
                            // context to be an Activity.
                            if (null == loadedImage)
                                return;

                            DisplayMetrics displayMetrics = new DisplayMetrics();
                            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                            int heightImage = loadedImage.getHeight();
                            int widthWindow = displayMetrics.widthPixels;

                            ViewGroup.LayoutParams params = container.getLayoutParams();

                            double fixedHeight = 0.3385416666666667;

                            params.height = (int) ((double) widthWindow * fixedHeight);
                            container.setLayoutParams(params);
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                        }
                    }
            );
        } else {
            ivImage.setImageResource(ImageLoaderOptions.getDefaultBannerImage(context));
        }
        return ivImage;
    }

    /**
     * Same construction as getRoundedImageView, but with square corners.
     */
    private ImageView getImageView(ArrayList<String> imageUrls, final Context context, int index, final View container, View.OnClickListener oclListener) {
        String url = imageUrls.get(index);
        final ImageView ivImage = new ImageView(context);
        ivImage.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        ivImage.setScaleType(ImageView.ScaleType.FIT_XY);
        ivImage.setTag(index);
        ivImage.setOnClickListener(oclListener);
        if (url != null) {
            ImageLoader.getInstance().displayImage(url, ivImage, ImageLoaderOptions.forMainBanner(context),
              new ImageLoadingListener() {
                  @Override
                  public void onLoadingStarted(String imageUri, View view) {
                  }

                  @Override
                  public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                  }

                  @Override
                  public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                      if (null == loadedImage)
                          return;

                      DisplayMetrics displayMetrics = new DisplayMetrics();
                      ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                      int heightImage = loadedImage.getHeight();
                      int widthWindow = displayMetrics.widthPixels;

                      ViewGroup.LayoutParams params = container.getLayoutParams();

                      double fixedHeight = 0.3385416666666667;

                      params.height = (int) ((double) widthWindow * fixedHeight);
                      container.setLayoutParams(params);
                  }

                  @Override
                  public void onLoadingCancelled(String imageUri, View view) {
                  }
              }
            );
        } else {
            ivImage.setImageResource(ImageLoaderOptions.getDefaultBannerImage(context));
        }
        return ivImage;
    }
    /**
     * Compares the real display height with its width and picks the width and height pair for that
     * ratio band. Example: a 1080x2340 display gives a ratio of 2.1667, which falls in the third
     * band, so 345 and 144 are chosen. Ratios below 2 or at 2.3333 and above get 384 and 160.28.
     */
    private void setupAspectRatio(Context context){
        Point size = new Point();
        WindowManager w = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
        w.getDefaultDisplay().getRealSize(size);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        double ratio = (double) size.y / (double) size.x;
        if(ratio < 2.000000000000000000000000){
            widthR = 384;
            heightR = 160.28;
        } else if(ratio >= 2.000000000000000000000000 && ratio < 2.111111111111111111111111){
            //18.5:9
            widthR = 384;
            heightR = 160.28;
        } else if(ratio >= 2.111111111111111111111111 && ratio < 2.222222222222222222222222){
            //19:9
            widthR = 345;
            heightR = 144;
        } else if(ratio >= 2.222222222222222222222222 && ratio < 2.333333333333333333333334){
            widthR = 345;
            heightR = 144;
        } else {
            widthR = 384;
            heightR = 160.28;
        }
    }

    public int getPageCount() {
        return customInfinViewPager == null ? 0 : customInfinViewPager.getPageCount();
    }

    public int getPageIndex() {
        // Subtracts 1 to turn a pager position into a real index, so the leading copy reports -1
        // and the trailing copy reports the real count.
        return customInfinViewPager == null ? 0 : customInfinViewPager.getCurrentItem() - 1;
    }

    public int getPageRank() {
        return customInfinViewPager == null ? 0 : customInfinViewPager.getCurrentItem();
    }

    private class PagerTimerTask extends TimerTask {
        @Override
        public void run() {
            switchPage();
        }
    }

    /**
     * Cancels any running timer first, so only one timer is ever scheduled. The first tick fires
     * immediately and later ticks come every seconds*1000 ms.
     */
    private void pageSwitcher(int seconds) {
        stopAutoPaging();
        pagingStop = false;
        PagerTimerTask pagerTimerTask = new PagerTimerTask();
        pagingTimer = new Timer();
        pagingTimer.scheduleAtFixedRate(pagerTimerTask, 0, seconds * 1000);
    }

    /**
     * Runs on the Timer thread, so the page change is posted to the pager to happen on the UI
     * thread.
     */
    private void switchPage() {
        if (customInfinViewPager == null) {
            return;
        }
        customInfinViewPager.post(() -> {
            int pageCount = getPageCount();
            if (!pagingStop && pageCount > 0) {
                // Example with 3 real pages: position 1 goes to 2, position 3 wraps to 3%3+1 = 1,
                // and the trailing copy at 4 goes to 2. The jump is not animated.
                int nextItem = (getPageRank() % pageCount) + 1;
                customInfinViewPager.setCurrentItem(nextItem, false);
            }
        });
    }

    public void startAutoPaging (int seconds) {
        if (customInfinViewPager != null) {
            pageSwitcher(seconds);
        }
    }

    public void stopAutoPaging() {
        try {
            // The flag is set before cancelling, so a step that is already posted also does
            // nothing; the finally block always clears the reference.
            pagingStop = true;
            if (pagingTimer != null) {
                pagingTimer.cancel();
            }
        } catch (Exception e) {

        } finally {
            pagingTimer = null;
        }
    }

    public void pauseAutoPaging() {
        // The timer keeps running; its ticks still post but do nothing until resumeAutoPaging
        // clears the flag.
        pagingStop = true;
    }

    public void resumeAutoPaging() {
        pagingStop = false;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
