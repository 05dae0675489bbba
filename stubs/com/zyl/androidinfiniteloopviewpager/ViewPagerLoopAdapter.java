// Stand-in for com.zyl.androidinfiniteloopviewpager.ViewPagerLoopAdapter (AndroidInfiniteLoopViewPager
// library, not served here): the base of the app's looping banner adapters, which hold their pages with the
// wrap-around copies themselves. A page the subclass does not supply is an empty view.
package com.zyl.androidinfiniteloopviewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class ViewPagerLoopAdapter extends PagerAdapter {

    public ViewPagerLoopAdapter() {
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = new View(container.getContext());
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (object instanceof View) {
            container.removeView((View) object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
