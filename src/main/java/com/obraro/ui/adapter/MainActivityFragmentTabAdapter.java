/*
 * Serves a list of fragments as pager pages, page i being fragment i.
 */
package com.obraro.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obraro.baseclass.AbsFragment;

import java.util.ArrayList;

public class MainActivityFragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * Null until setFragments runs; getItem and getCount need it set first.
     */
    ArrayList<AbsFragment> absFragments;

    public MainActivityFragmentTabAdapter(@NonNull FragmentManager fm) {
        // Only the visible page is resumed; the others stay at most started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(ArrayList<AbsFragment> fragments) {
        // Copies the list, so later edits to the caller's list do not reach the pager.
        absFragments = new ArrayList<>(fragments);
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return absFragments.get(position);
    }

    @Override
    public int getCount() {
        return absFragments.size();
    }
}
