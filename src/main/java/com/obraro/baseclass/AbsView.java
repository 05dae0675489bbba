/*
 * View contract for loading state, its start and finish callbacks, and toasts with optional
 * gravity.
 */
package com.obraro.baseclass;

public interface AbsView {

    boolean isLoading();

    void onLoading();

    void showToast(String message, Boolean isLong);

    void showToast(String message, Boolean isLong, Integer gravity);

    void onFinishLoading();
}
