/*
 * Shows a single promotion-list fragment in the container flActivityList. After the activity is
 * recreated it reuses the fragment instance the fragment manager restored, and it adds a new one
 * only when none is attached. findViewByID supplies the layout that holds that container, and the
 * title comes from a string resource.
 */
package com.obraro.ui;

import android.os.Bundle;

import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.ui.fragment.PromotionFragment.PromotionFragment;

public class PromotionListActivity extends AbsActivity {

    private PromotionFragment promotionFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuse the fragment restored by the fragment manager after recreation;
        // otherwise create a fresh one.
        if (savedInstanceState != null) {
            promotionFragment = (PromotionFragment) getSupportFragmentManager().findFragmentById(R.id.flActivityList);
        }
        promotionFragment = promotionFragment == null ? new PromotionFragment() : promotionFragment;
        // The data callback is registered with an empty body, so promotion data reported by the
        // fragment is not acted on here.
        promotionFragment.setOnPromotionDataListener(activityItemList -> { });

        // A restored fragment is already attached, and adding it again would throw or duplicate it
        // in the container, so the add transaction runs only for a new instance.
        if (!promotionFragment.isAdded()) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.flActivityList, promotionFragment)
                    .commit();
        }
    }

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_promotion);
    }


    @Override
    public String getActivityTitle() {
        return getString(R.string.activity_list_title);
    }
}
