// Stand-in for com.netease.nis.captcha.CaptchaConfiguration (NetEase captcha SDK, not served here):
// the captcha id, language, dim amount and listener of a captcha check.
package com.netease.nis.captcha;

import android.content.Context;

public class CaptchaConfiguration {

    public enum LangType { LANG_ZH_CN, LANG_EN, LANG_ID, LANG_TH, LANG_VI }

    final Context context;
    final String captchaId;
    final LangType languageType;
    final float backgroundDimAmount;
    final CaptchaListener listener;

    private CaptchaConfiguration(Builder builder, Context context) {
        this.context = context;
        this.captchaId = builder.captchaId;
        this.languageType = builder.languageType;
        this.backgroundDimAmount = builder.backgroundDimAmount;
        this.listener = builder.listener;
    }

    public static class Builder {
        private String captchaId;
        private LangType languageType = LangType.LANG_ZH_CN;
        private float backgroundDimAmount;
        private CaptchaListener listener;

        public Builder() {
        }

        public Builder captchaId(String captchaId) {
            this.captchaId = captchaId;
            return this;
        }

        public Builder languageType(LangType languageType) {
            this.languageType = languageType;
            return this;
        }

        public Builder backgroundDimAmount(float backgroundDimAmount) {
            this.backgroundDimAmount = backgroundDimAmount;
            return this;
        }

        public Builder listener(CaptchaListener listener) {
            this.listener = listener;
            return this;
        }

        public CaptchaConfiguration build(Context context) {
            return new CaptchaConfiguration(this, context);
        }
    }
}
