package com.obraro.service;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.obraro.util.Util;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;

import timber.log.Timber;

/**
 * Base download service. Handles download logic internally; subclasses deal with UI,
 * e.g. progress bars, notifications etc.
 */
public abstract class BaseDownloadService extends JobIntentService {

    public static final String DOWNLOAD_URL = "com.obraro.extra.downloadUrl",
            DOWNLOAD_FILE_NAME = "com.obraro.extra.downloadFileName",
            DOWNLOAD_NOTI_TITLE = "com.obraro.extra.downloadNotifTitle";

    /**
     * @param intent {@code Intent} with {@code DOWNLOAD_URL}, {@code DOWNLOAD_FILE_NAME},
     *               {@code DOWNLOAD_NOTI_TITLE} as its extras. Their use are subject to implementations.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        handleIntentService(intent);
    }

    protected abstract void handleIntentService(Intent intent);

    /**
     * @return The {@code NotificationManager} from this {@code Service}'s {@code Context}
     */
    protected NotificationManager getNotificationManager() {
        return (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * @return The {@code NotificationBuilder} from this {@code Service}'s {@code Context}
     */
    protected NotificationCompat.Builder initNotificationBuilder(int downloadNotifId) {
        return new NotificationCompat.Builder(getApplicationContext(), "" + downloadNotifId);
    }

    /**
     * Start downloading {@code downloadUrl} to intended {@code Uri}.
     *
     * @param context          {@code Context} to start download from
     * @param downloadUrl      the URL to download from
     * @param downloadFileName the target file name to store downloaded content
     */
    protected void startDownload(Context context, String downloadUrl, String downloadFileName) {
        int count;
        long total;
        OutputStream fos = null;
        InputStream is = null;
        HttpURLConnection urlConnection = null;
        final Uri uri = Util.getFileProvider(context, downloadFileName);
        try {
            onDownloadStart(uri);
            final URL url = new URL(downloadUrl);
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.connect();
            final int lenghtOfFile = urlConnection.getContentLength();
            is = urlConnection.getInputStream();
            if (TextUtils.isEmpty(uri.getPath()))
                throw new IllegalStateException("File decoded path malformed::" + uri.toString());
            fos = new FileOutputStream(uri.getPath());

            int progress;
            long now = System.currentTimeMillis();
            long diff = 2000;
            final byte data[] = new byte[4096];
            total = 0;
            // report progress at most about once a second
            while ((count = is.read(data)) != -1) {
                total += count;
                fos.write(data, 0, count);
                progress = lenghtOfFile > 0 ? (int) (100 * total / lenghtOfFile) : 0;
                if (lenghtOfFile > 0 && diff > 1000) {
                    onDownloadProgressing(progress);
                    now = System.currentTimeMillis();
                    diff = 0;
                } else {
                    diff = new Date().getTime() - now;
                }
            }
            onDownloadCompleted();
        } catch (Exception e) {
            handleException(e);
        } finally {
            flushDownload(is, fos, urlConnection);
        }
    }

    private void flushDownload(InputStream is, OutputStream fos, HttpURLConnection urlConnection) {
        if (urlConnection != null) {
            try {
                urlConnection.disconnect();
            } catch (Exception e) {
                handleException(e);
            }
        }

        if (fos != null) {
            try {
                fos.close();
            } catch (Exception e) {
                handleException(e);
            }
        }

        if (is != null) {
            try {
                is.close();
            } catch (Exception e) {
                handleException(e);
            }
        }
    }

    /**
     * Logs the exception and reports the download as failed.
     *
     * @param e the Exception to be handled
     * @param <E> the Exception type
     */
    protected <E extends Exception> void handleException(E e) {
        Timber.d(e.getClass().getSimpleName() + "::" + e.getMessage());
        e.printStackTrace();
        onDownloadFailed(e);
    }

    protected abstract void onDownloadStart(Uri uri);

    protected abstract void onDownloadProgressing(int progress);

    protected abstract void onDownloadCompleted();

    protected abstract <E extends Exception> void onDownloadFailed(E e);

}
