/*
 * Hosts the bet history screen. It inflates its layout through view binding, supplies the
 * presenter and places a BetHistoryRecordFragment in the frame layout. On first creation it adds a
 * new fragment. After recreation it takes the fragment the fragment manager restored, so reset()
 * always forwards to the fragment actually on screen.
 */
package com.obraro.ui.BetHistoryRecord;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityBetHistoryRecordBinding;

public class BetHistoryRecordActivity extends AbsActivity<BetHistoryRecordPresenter> {
    private ActivityBetHistoryRecordBinding binding;

    @Override
    public BetHistoryRecordPresenter createPresenter() {
        return new BetHistoryRecordPresenter();
    }

    private BetHistoryRecordFragment fragment;
    /**
     * fragment is assigned in onCreate, or looked up from the fragment manager after recreation.
     */
    public void reset(){
        fragment.resetButton();
    }

    @Override
    protected void findViewByID() {
        binding = ActivityBetHistoryRecordBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
        // findViewById finds the progress bar because setContentView has just installed the
        // binding root.
        setLoadingView(findViewById(R.id.progressBar));
    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.bet_history_list_title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When state is restored, the fragment manager re-adds the old fragment itself, so adding
        // another here would stack a second copy in the same container.
        if(savedInstanceState == null){
            fragment = new BetHistoryRecordFragment();
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fm.beginTransaction();
            fragmentTransaction.add(binding.betHistoryFrameLayout.getId(), fragment);
            fragmentTransaction.commit();
        } else {
            fragment = (BetHistoryRecordFragment) getSupportFragmentManager()
                    .findFragmentById(binding.betHistoryFrameLayout.getId());
        }
    }
}
