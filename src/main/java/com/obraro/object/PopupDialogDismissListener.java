/*
 * Declares a single callback that takes a popup id and a delete-date string.
 */
package com.obraro.object;

public interface PopupDialogDismissListener {
   abstract void OnMobilePopupV2DialogDismiss(int popId, String deleteDate);
}
