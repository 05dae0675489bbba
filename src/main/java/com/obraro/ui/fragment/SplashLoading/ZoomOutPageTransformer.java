/*
 * Scales and shifts the banner and the splashIntro04Layout view inside each intro page as the
 * pager scrolls, so neighbouring pages shrink toward half size. Each page must contain both views
 * by id, as pages built from the splash intro slider's layout do.
 */
package com.obraro.ui.fragment.SplashLoading;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.obraro.obraro.R;

public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.5f;

    @SuppressLint({"ResourceAsColor", "NewApi"})
    @Override
    public void transformPage(View view, float position) {

        ImageView banner = (ImageView) view.findViewById(R.id.splashIntrosBanner);
        LinearLayout splashIntro04Layout = (LinearLayout) view.findViewById(R.id.splashIntro04Layout);

        int bannerWidth = banner.getWidth();
        int splashIntro04LayoutWidth = splashIntro04Layout.getWidth();
        int pageHeight = banner.getHeight();
        int splashIntro04LayoutPageHeight = splashIntro04Layout.getHeight();

        // Pages at a position above 1 keep their last transform. Every position up to 1, including
        // pages far to the left, is transformed.
        if (position <= 1) {
            // Modify the default slide transition to shrink the page as well
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            // Example: at position 0.3 the scale is 0.7. A banner 1000 px tall and 600 px wide
            // gets a vertMargin of 150 and a horzMargin of 90, so its translation is -90 + 75 =
            // -15 px.
            float vertMargin = pageHeight * (1 - scaleFactor) / 2;
            float splashIntro04LayoutVertMargin = splashIntro04LayoutPageHeight * (1 - scaleFactor) / 2;
            float horzMargin = bannerWidth * (1 - scaleFactor) / 2;
            float splashIntro04LayoutHorzMargin = splashIntro04LayoutWidth * (1 - scaleFactor) / 2;

            if (position < 0) {
                banner.setTranslationX(horzMargin - vertMargin / 2);
                splashIntro04Layout.setTranslationX(horzMargin - splashIntro04LayoutVertMargin / 2);
            } else {
                banner.setTranslationX(-horzMargin + vertMargin / 2);
                splashIntro04Layout.setTranslationX(-horzMargin + splashIntro04LayoutVertMargin / 2);
            }

            banner.setScaleX(scaleFactor);
            splashIntro04Layout.setScaleX(scaleFactor);

            banner.setScaleY(scaleFactor);
            splashIntro04Layout.setScaleY(scaleFactor);
        }
    }
}
