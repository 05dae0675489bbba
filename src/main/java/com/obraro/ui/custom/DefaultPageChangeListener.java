/*
 * Handles page selection for a looping pager that has one padding copy at each end. On a real page
 * it highlights the matching indicator dot, and on a padding copy it jumps, without animation, to
 * the real page that the copy stands for.
 */
package com.obraro.ui.custom;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

public class DefaultPageChangeListener implements ViewPager.OnPageChangeListener {
    private ViewPager viewpager;
    private ViewPagerLoopIndicator galleryIndicator;

    public DefaultPageChangeListener(ViewPager viewpager) {
        this.viewpager = viewpager;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Real page count, which occupies positions 1..count. Example with 3 real pages: position
        // 0 jumps to 3, position 4 jumps to 1, and positions 1–3 stay put.
        int count = viewpager.getAdapter().getCount() - 2;
        if (position == 0) {
            // the leading copy jumps to the last real page
        } else if (position == count + 1) {
            // Reuses count as the jump target: the trailing copy goes to the first real page.
            count = 1;
        } else {
            if (position >= 1 && position <= count) {
                int index = position - 1;
                if (galleryIndicator != null) {
                    // Child i must be an ImageView standing for real index i; only the selected
                    // dot gets the highlight background.
                    int children = galleryIndicator.getChildCount();
                    for (int i = 0; i < children; i++) {
                        ImageView circleImgView = (ImageView) galleryIndicator.getChildAt(i);
                        if (index == i) {
                            circleImgView.setBackground(galleryIndicator.getGdOvalHight());
                        } else {
                            circleImgView.setBackground(galleryIndicator.getGdOval());
                        }
                    }
                }
            }
            count = position;
        }

        // The jump selects a real page, which runs this method again and updates the dots there.
        if (position != count) {
            viewpager.setCurrentItem(count, false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public ViewPagerLoopIndicator getGalleryIndicator() {
        return galleryIndicator;
    }

    public void setGalleryIndicator(ViewPagerLoopIndicator galleryIndicator) {
        this.galleryIndicator = galleryIndicator;
    }
}
