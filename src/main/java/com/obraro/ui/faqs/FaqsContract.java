/*
 * MVP contract for the FAQ list: the presenter offers one call that fetches the website content
 * config, and the view receives either the resulting list or the error through its two callbacks.
 */
package com.obraro.ui.faqs;

import android.content.Context;

import com.obraro.baseclass.AbsView;
import com.kzingsdk.entity.WebsiteContentConfig;

import java.util.ArrayList;

public class FaqsContract {
    interface View extends AbsView{
        void callWebsiteContentConfigResponse(ArrayList<WebsiteContentConfig> values);
        void callWebsiteContentConfigThrowable(Throwable throwable);
    }

    interface Presenter{
        void callWebsiteContentConfigApiRx(Context context);
    }
}
