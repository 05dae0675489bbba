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
        // The field is null on every new instance, so this always creates a fresh fragment here;
        // the reuse branch only matters if the field was set earlier.
        promotionFragment = promotionFragment == null ? new PromotionFragment() : promotionFragment;
        promotionFragment.setOnPromotionDataListener(activityItemList -> { });

        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.flActivityList, promotionFragment)
                .commit();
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
