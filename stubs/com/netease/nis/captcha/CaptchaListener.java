// Stand-in for com.netease.nis.captcha.CaptchaListener (NetEase captcha SDK, not served here):
// the callbacks of a captcha check.
package com.netease.nis.captcha;

public interface CaptchaListener {

    void onReady();

    void onValidate(String result, String validate, String msg);

    void onError(int code, String msg);

    void onClose(Captcha.CloseType closeType);
}
