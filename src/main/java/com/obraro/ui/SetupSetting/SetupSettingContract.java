/*
 * Declares the setup screen's contract: a registration-parameter request whose success returns the
 * parameters with a caller string, and whose failure returns a tag and error.
 */
package com.obraro.ui.SetupSetting;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.obraro.object.RegistrationParameters;

public class SetupSettingContract {
    interface View extends AbsView {

        void onRequestRegParamSuccess(RegistrationParameters params, String parmas);
        void onRequestRegParamFailed(String tag, Throwable t);
    }

    interface Presenter {
        void requestRegParamRx(Context context, String text);
    }
}
