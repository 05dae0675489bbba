/*
 * Callbacks reporting an app download's start, its progress updates and its completion.
 */
package com.obraro.ui.custom;

public interface AppDownloadProgressListener {
    void onDownloadStart();
    void onDownloadProgressing(int progress);
    void onDownloadCompleted();
}
