/*
 * Callbacks for when three kinds of dialog close, two of them passing a value back.
 */
package com.obraro.object;

import java.util.HashSet;

public interface MainDialogDismissListener {
    void OnImportantDialogDismiss(HashSet<String> activityIdList);

    void OnSpecRedPacketDialogDismiss();

    void OnMobilePopupDialogDismiss(String mobileNumber);
}
