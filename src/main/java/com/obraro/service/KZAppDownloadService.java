/*
 * Queues app package downloads on a JobIntentService, shows their progress in a notification and
 * starts the system installer when done. The static downloadApk helpers optionally show a toast,
 * record a progress listener in a static field and enqueue an Intent carrying the URL, file name
 * and title. On the worker thread, handleIntentService reads those extras, prepares the
 * notification channel and builder, then runs the base class's download loop, which calls back
 * into onDownloadStart, onDownloadProgressing, onDownloadCompleted or onDownloadFailed. The
 * listener is static and is read when callbacks fire, so it belongs to whichever downloadApk call
 * ran last, not to the queued job.
 */
package com.obraro.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.obraro.obraro.R;
import com.obraro.ui.custom.AppDownloadProgressListener;
import com.obraro.util.Util;

import org.json.JSONObject;

import timber.log.Timber;

/**
 * A work intent service that handles (on its worker thread) downloads and install logic.
 */
public class KZAppDownloadService extends BaseDownloadService {

    /**
     * Every enqueue uses this one job id, so all downloads share a single work queue and run one
     * after another.
     */
    public static final int DOWNLOAD_JOB_ID = 1000;
    public static final String CHANNEL_NAME = "DOWNLOAD_KZ_APP";
    private static AppDownloadProgressListener appDownloadProgressListener;

    /**
     * The display name comes from the "alipay" key of the bundled app_protocol_list JSON. It falls
     * back to the built-in default when the resource or the key is missing. The URL and file name
     * are fixed.
     */
    public static void downloadAliPayApk(Context context) {
        JSONObject globalConfig = Util.readRawJsonObject(context, R.raw.app_protocol_list);
        String appName = globalConfig != null ? globalConfig.optString("alipay", "支付宝") : "支付宝";

        String alipayUrl = "https://t.alipayobjects.com/L1/71/100/and/alipay_wap_main.apk";
        String alipayFile = "alipay.apk";
        downloadApk(context, appName, alipayUrl, alipayFile);
    }

    public static void downloadApk(Context context, String downloadNotifTitle, String downloadUrl, String downloadFileName) {
        downloadApk(context, context.getString(R.string.util_downloading), downloadNotifTitle, downloadUrl, downloadFileName);
    }

    public static void downloadApk(Context context, String toastMessage, String downloadNotifTitle, String downloadUrl, String downloadFileName) {
        if (!TextUtils.isEmpty(toastMessage))
            Toast.makeText(context, toastMessage , Toast.LENGTH_SHORT).show();

        // Clears any listener left from an earlier call, so this variant reports progress only
        // through the notification.
        KZAppDownloadService.appDownloadProgressListener = null;
        final Intent intent = new Intent(context, KZAppDownloadService.class);
        intent.putExtra(DOWNLOAD_NOTI_TITLE, downloadNotifTitle);
        intent.putExtra(DOWNLOAD_URL, downloadUrl);
        intent.putExtra(DOWNLOAD_FILE_NAME, downloadFileName);
        enqueueWork(context, KZAppDownloadService.class, DOWNLOAD_JOB_ID, intent);
    }

    public static void downloadApk(Context context, String downloadNotifTitle, String downloadUrl, String downloadFileName, AppDownloadProgressListener listener) {
        downloadApk(context, context.getString(R.string.util_downloading), downloadNotifTitle, downloadUrl, downloadFileName, listener);
    }

    public static void downloadApk(Context context, String toastMessage, String downloadNotifTitle, String downloadUrl, String downloadFileName, AppDownloadProgressListener appDownloadProgressListener) {
        if (!TextUtils.isEmpty(toastMessage))
            Toast.makeText(context, toastMessage , Toast.LENGTH_SHORT).show();

        KZAppDownloadService.appDownloadProgressListener = appDownloadProgressListener;
        final Intent intent = new Intent(context, KZAppDownloadService.class);
        intent.putExtra(DOWNLOAD_NOTI_TITLE, downloadNotifTitle);
        intent.putExtra(DOWNLOAD_URL, downloadUrl);
        intent.putExtra(DOWNLOAD_FILE_NAME, downloadFileName);
        enqueueWork(context, KZAppDownloadService.class, DOWNLOAD_JOB_ID, intent);
    }

    protected String downloadUrl, downloadFileName, downloadNotifTitle;
    protected int downloadNotifId = 0;
    protected NotificationManager downloadNotifManager = null;
    protected NotificationCompat.Builder downloadNotifBuilder = null;

    @Override
    protected void handleIntentService(Intent intent) {
        downloadUrl = intent.getStringExtra(DOWNLOAD_URL);
        // The URL's hashCode serves as both the notification id and the channel id, so two
        // requests for the same URL reuse one notification. The value may be negative.
        downloadNotifId = downloadUrl.hashCode();
        downloadFileName = intent.getStringExtra(DOWNLOAD_FILE_NAME);
        downloadNotifTitle = intent.getStringExtra(DOWNLOAD_NOTI_TITLE);
        Timber.d("downloadUrl = " + downloadUrl);
        Timber.d("downloadNotifId = " + downloadNotifId);
        Timber.d("downloadFileName = " + downloadFileName);
        downloadNotifManager = getNotificationManager();

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Notification channels are required on Android 8.0
            final NotificationChannel channel = new NotificationChannel(String.valueOf(downloadNotifId), CHANNEL_NAME, NotificationManager.IMPORTANCE_LOW);
            downloadNotifManager.createNotificationChannel(channel);
        }
        // The builder has to exist before startDownload, because onDownloadStart sets its title
        // and text.
        downloadNotifBuilder = initNotificationBuilder(downloadNotifId);
        startDownload(this, downloadUrl, downloadFileName);
    }

    @Override
    protected void onDownloadStart(Uri uri) {
        if (appDownloadProgressListener != null)
            appDownloadProgressListener.onDownloadStart();

        downloadNotifBuilder
                .setContentTitle(downloadNotifTitle)
                .setContentText("0%")
                .setSmallIcon(R.mipmap.ic_launcher);
        downloadNotifBuilder.setColor(Color.TRANSPARENT);
    }

    @Override
    protected void onDownloadProgressing(int progress) {
        if (appDownloadProgressListener != null)
            appDownloadProgressListener.onDownloadProgressing(progress);

        //update notification here
        downloadNotifBuilder.setProgress(100, progress, false);
        downloadNotifBuilder.setContentText(progress + "%");
        // The base loop calls this only when the server sent a content length, and at most about
        // once a second. On an unknown-length download, the progress notification is therefore
        // never posted.
        startForeground(downloadNotifId, downloadNotifBuilder.build());
    }

    @Override
    protected void onDownloadCompleted() {
        if (appDownloadProgressListener != null)
            appDownloadProgressListener.onDownloadCompleted();
        // Cleared after notifying, so a later download started without a listener does not report
        // to this one.
        appDownloadProgressListener = null;

        //remove notification
        downloadNotifManager.cancel(downloadNotifId);
        //do installation of desired file here
        Intent intent2 = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        // The authority is the package name plus ".provider", which has to match the app's
        // declared FileProvider or getUriForFile throws. The file is looked up by downloadFileName
        // through Util.getFile.
        intent2.setData(FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".provider", Util.getFile(this, downloadFileName)));
        // The read grant lets the installer open the content URI. NEW_TASK is needed because a
        // Service has no activity task to start into.
        intent2.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent2);
    }

    @Override
    protected <E extends Exception> void onDownloadFailed(E e) {
        // The listener is dropped without being told of the failure; only the notification reports
        // it.
        appDownloadProgressListener = null;
        //show failure message
        downloadNotifBuilder
                .setContentText(getApplicationContext().getString(R.string.util_download_failed))
                .setProgress(0, 0, false);
        final Notification notification = downloadNotifBuilder.build();
        // Auto-cancel lets the user dismiss the failure notification by tapping it.
        notification.flags = notification.flags | Notification.FLAG_AUTO_CANCEL;
        startForeground(downloadNotifId, notification);
    }
}
