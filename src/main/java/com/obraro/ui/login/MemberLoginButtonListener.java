/*
 * A single no-argument callback that signals a click on the login button.
 */
package com.obraro.ui.login;

public interface MemberLoginButtonListener {
    void loginButtonOnClicked();
}
