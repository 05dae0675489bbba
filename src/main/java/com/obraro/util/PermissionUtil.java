package com.obraro.util;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Storage permission for saving pictures. From Android 10 on, pictures go through MediaStore and
 * need no permission.
 */
public class PermissionUtil {

    // The request code FriendReferralDialogFragment.onRequestPermissionsResult handles.
    public static final int REQUEST_WRITE_FILE = 1;

    public static boolean hasWriteFilePermission(FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) return true;
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void checkWriteFilePermission(FragmentActivity activity) {
        if (hasWriteFilePermission(activity)) return;
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_FILE);
    }
}
