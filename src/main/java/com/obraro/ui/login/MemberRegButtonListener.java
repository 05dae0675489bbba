/*
 * A single no-argument callback that signals a click on the registration button.
 */
package com.obraro.ui.login;

public interface MemberRegButtonListener {
    void regButtonOnClicked();
}
