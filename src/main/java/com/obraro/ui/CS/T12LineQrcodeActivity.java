/*
 * Screen whose only own work is setting the activity_t12_line_qrcode layout in findViewByID;
 * onCreate passes straight to AbsActivity.
 */
package com.obraro.ui.CS;

import android.os.Bundle;

import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;

public class T12LineQrcodeActivity extends AbsActivity {
    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_t12_line_qrcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
