/*
 * Shows a swipeable intro pager of first-launch banner images, with a row of indicator dots that
 * follows the selected page. onViewCreated loads the banner URL list from the application's client
 * info into a field that the inner adapter reads for its page count and images. A flag picks
 * between that list and the array from getHardcodeBanner, and the page count, offscreen limit and
 * dot count all follow the same choice. Tapping the container of the last page stores the
 * what's-new display as off and moves on to MainActivity.
 */
package com.obraro.ui.fragment.SplashLoading;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.obraro.KZApplication;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentSplashIntroSliderBinding;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.Main.MainActivity;
import com.obraro.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class SplashIntroSliderFragment extends AbsFragment {

    private FragmentSplashIntroSliderBinding binding;

    /**
     * Holds the banner image URLs. The adapter reads this field, so it is filled before the
     * adapter is set.
     */
    private ArrayList<String> bannerFirstLaunchList = new ArrayList<>();

    //Used to determine whether to use hardcode content or not.
    private boolean isUseHardcodeContent = false;

    //Hardcode content.
    private final  Integer[] introListKZ = new Integer[]{
            R.drawable.img_splash_intro_kz_1,
            R.drawable.img_splash_intro_kz_2,
            R.drawable.img_splash_intro_kz_3,
            R.drawable.img_splash_intro_kz_4,
    };

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentSplashIntroSliderBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        bannerFirstLaunchList = KZApplication.getClientInstantInfo().getBannerFirstLaunch();

        // With the flag false, the URL list alone decides which pages exist.
        isUseHardcodeContent = false;

        binding.splashIntroViewPager.setAdapter(new SplashPagerAdapter());
        // The offscreen limit equals the page count, so every page stays built; with 4 banners,
        // all 4 pages are kept.
        binding.splashIntroViewPager.setOffscreenPageLimit(isUseHardcodeContent ? getHardcodeBanner().length : bannerFirstLaunchList.size());
        binding.splashIntroViewPager.setPageTransformer(true,new ZoomOutPageTransformer());

        int dotCounts = isUseHardcodeContent ? getHardcodeBanner().length : bannerFirstLaunchList.size();
        ImageView[] dots = new ImageView[dotCounts];

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(getContext());
            dots[i].setImageDrawable(getResources().getDrawable(Util.getResIdFromAttributesV2(context, R.attr.splash_screen_indicator_bg)));
            // Each dot is 25 dp wide, converted to pixels for the device. Its side margins are 4
            // px, since setMargins takes pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) Util.convertDpToPixel(25, context), LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(4, 0, 4, 0);
            binding.splashIntroIndicator.addView(dots[i], params);
        }

        // The pager opens on page 0, so the first dot starts selected; this expects at least one
        // banner.
        dots[0].setSelected(true);

        binding.splashIntroViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

            @Override
            public void onPageSelected(int position) {
                // Only the dot at the new position is left selected.
                for (int i = 0; i < dotCounts; i++) {
                    dots[i].setSelected(i == position);
                }
                binding.splashIntroViewPager.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    private Integer[] getHardcodeBanner() {
        return new Integer[]{};

    }

    private class SplashPagerAdapter extends PagerAdapter{
        @Override
        public int getCount() {
            // Must agree with dotCounts, since onPageSelected indexes the dots by pager position.
            return isUseHardcodeContent ? getHardcodeBanner().length : bannerFirstLaunchList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as its key, so a page matches by
            // equality with that view.
            return view.equals(object);
        }

        private boolean isLastItem(int position){
            return position == getCount()-1;
        }

        private boolean isFirstItem(int position){
            return position == 0;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {

            // Inflated without a parent and added to the container by hand below.
            View row = LayoutInflater.from(getContext())
                    .inflate(R.layout.viewholder_splash_intro_slider, null);

            ConstraintLayout viewPagerContainer = (ConstraintLayout) row.findViewById(R.id.viewPagerContainer);
            ImageView ivSiteLogo = (ImageView) row.findViewById(R.id.ivSiteLogo);
            ImageView ivBanner = (ImageView) row.findViewById(R.id.splashIntrosBanner);
            LinearLayout splashIntro04Layout = (LinearLayout) row.findViewById(R.id.splashIntro04Layout);
            TextView splashDownloadSport = (TextView) row.findViewById(R.id.splashDownloadSport);
            TextView splashTestNow = (TextView) row.findViewById(R.id.splashTestNow);

            if(isUseHardcodeContent){
                ivBanner.setImageResource(getHardcodeBanner()[position]);
            }else{
                ImageLoader.getInstance().displayImage(bannerFirstLaunchList.get(position), ivBanner, ImageLoaderOptions.forCustom(0));
            }

            // The click captures this page's position. On the last page, or in hard-coded mode, it
            // leaves for the main page; on other pages it changes nothing.
            viewPagerContainer.setOnClickListener(v -> {
                if (isLastItem(position)) {
                    skipToMainPage(v);
                } else if (isUseHardcodeContent) {
                    skipToMainPage(v);
                } else {
                    getCount();
                }
            });
            container.addView(row);
            return row;
        }

        private void skipToMainPage(View v){
            intentToMainPage();
        }

        private void intentToMainPage(){
            // The what's-new flag is stored before navigating through the base fragment's helper.
            KZGameCache.AppPreference.setDisplayWhatsNew(getContext(), false);
            intentToNextClassAndFinishAndClear(MainActivity.class);
        }

        private void noOpClick(View v) {
            //Do nothing onClick.
        }

    }
}
