/*
 * Supplies pager pages from a copied fragment list, one page per fragment in list order.
 */
package com.obraro.ui.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.obraro.baseclass.AbsFragment;

import java.util.ArrayList;

public class PasswordRecoveryFragmentTabAdapter extends FragmentPagerAdapter {

    /**
     * Must be set through setFragments before the pager asks for items or a count.
     */
    ArrayList<AbsFragment> absFragments;

    public PasswordRecoveryFragmentTabAdapter(@NonNull FragmentManager fm) {
        // Only the current page reaches the resumed state.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setFragments(ArrayList<AbsFragment> fragments) {
        // Takes a copy, so edits to the passed list are not seen; the pager is not notified here.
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
