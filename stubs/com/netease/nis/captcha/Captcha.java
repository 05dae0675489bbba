// Stand-in for com.netease.nis.captcha.Captcha (NetEase captcha SDK, not served here): no captcha page is
// shown; validate() passes the check at once and reports it to the configured listener as the SDK does
// (ready, validated with a token, closed after success).
package com.netease.nis.captcha;

public class Captcha {

    public enum CloseType { USER_CLOSE, VERIFY_SUCCESS_CLOSE, TIP_CLOSE }

    private static final Captcha INSTANCE = new Captcha();

    private CaptchaConfiguration configuration;

    private Captcha() {
    }

    public static Captcha getInstance() {
        return INSTANCE;
    }

    public Captcha init(CaptchaConfiguration configuration) {
        this.configuration = configuration;
        return this;
    }

    public void validate() {
        if (configuration == null || configuration.listener == null) {
            return;
        }
        CaptchaListener listener = configuration.listener;
        listener.onReady();
        listener.onValidate("true", "validated:" + configuration.captchaId, "");
        listener.onClose(CloseType.VERIFY_SUCCESS_CLOSE);
    }
}
