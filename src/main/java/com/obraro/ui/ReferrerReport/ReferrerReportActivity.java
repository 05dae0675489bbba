/*
 * Hosts one ReferrerReportFragment inside the activity's frame layout and gives the base activity
 * a ReferrerReportPresenter. On first creation onCreate adds a new fragment. After recreation it
 * looks up the one the fragment manager restored, so in both cases fragment points at the one on
 * screen, and reset forwards to it.
 */
package com.obraro.ui.ReferrerReport;

import android.os.Bundle;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentTransaction;

import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityReferrerReportBinding;

public class ReferrerReportActivity extends AbsActivity<ReferrerReportPresenter> {

    private ReferrerReportFragment fragment;
    private ActivityReferrerReportBinding binding;

    @Override
    public ReferrerReportPresenter createPresenter() {
        return new ReferrerReportPresenter();
    }

    public void reset(){
        fragment.resetButton();
    }

    @Override
    protected void findViewByID() {
        binding = ActivityReferrerReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLoadingView((ProgressBar) findViewById(R.id.progressBar));
    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.user_directory_player_referral_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding is only assigned in findViewByID, so this relies on that having already run. A
        // non-null bundle means a fragment was added before and has been restored, so adding
        // another here would stack a duplicate.
        if(savedInstanceState == null) {
            fragment = new ReferrerReportFragment();
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(binding.referrerReportBindingFrameLayout.getId(), fragment);
            transaction.commit();
        } else {
            fragment = (ReferrerReportFragment) getSupportFragmentManager()
                    .findFragmentById(binding.referrerReportBindingFrameLayout.getId());
        }
    }
}
