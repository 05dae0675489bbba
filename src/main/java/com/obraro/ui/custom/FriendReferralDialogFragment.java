/*
 * Shows a full-screen dialog for referring friends: a locale-dependent banner, a QR code of the
 * user's referral link, and buttons to close, copy the link or save the QR image. The link is
 * built from values held by KZApplication, then either encoded with ZXing into a bitmap for the
 * ImageView or placed on the clipboard. Saving renders the on-screen QR container into a bitmap
 * and writes it through MediaStoreUtil. When write permission is missing, a
 * PermissionDialogFragment explains and leads to the system request, and
 * onRequestPermissionsResult retries the save once permission is held. Success is reported through
 * a NotificationDialogFragment.
 */
package com.obraro.ui.custom;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.ui.dialogfragment.PermissionDialogFragment;
import com.obraro.util.LocaleUtil;
import com.obraro.util.MediaStoreUtil;
import com.obraro.util.PermissionUtil;
import com.obraro.util.Util;

import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

public class FriendReferralDialogFragment extends DialogFragment {

    /**
     * Used as the clip's label, not its content; the content is the referral URL.
     */
    private static final String CLIPBOARD_TEXT = "REFERRAL_URL";

    private ImageView friendReferralQrImageView;
    private CardView friendReferralQrContainer;

    public static FriendReferralDialogFragment newInstance() {
        return new FriendReferralDialogFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is created, so the transparent theme is applied here
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.AppDefault_TransparentDialogTheme);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.friend_referral_bottom_sheet_dialog_fragment, container, false);

        TextView cancelButton = view.findViewById(R.id.friendReferralCancelButton);
        ImageView copyButton = view.findViewById(R.id.friendReferralCopy);
        ImageView downloadButton = view.findViewById(R.id.friendReferralDownload);
        ImageView bannerImage = view.findViewById(R.id.friendReferralBanner);
        friendReferralQrImageView = view.findViewById(R.id.friendReferralQrImageView);
        friendReferralQrContainer = view.findViewById(R.id.friendReferralQrContainer);

        // Chinese locales get a banner resolved from a theme attribute, so the current theme picks
        // the drawable; other locales get the fixed banner without text.
        bannerImage.setImageResource(
                LocaleUtil.isChinese(getContext()) ? Util.getResIdFromAttributesV2(getContext(), R.attr.drawable_img_friend_referral_banner) : R.drawable.img_friend_referral_banner_notext);

        cancelButton.setOnClickListener(v -> dismiss());
        copyButton.setOnClickListener(v -> copyToClipBoard());
        downloadButton.setOnClickListener(v -> {
            // With permission already granted the image is saved at once. Otherwise the user sees
            // an explanation whose positive button starts the system permission request, and
            // saving resumes in onRequestPermissionsResult.
            if (PermissionUtil.hasWriteFilePermission(getActivity())) {
                // already permission approved
                saveQrBitmap();
            } else {
                // request permission
                PermissionDialogFragment.getInstance()
                        .setDialogTitle(getString(R.string.util_hint))
                        .setDialogMessage(String.format(getString(R.string.friend_referral_request_write_permission), getResources().getString(R.string.app_name)))
                        .setPositiveButton(() -> PermissionUtil.checkWriteFilePermission(getActivity()))
                        .setNegativeButton(null)
                        .show(getActivity().getSupportFragmentManager());
            }
        });
        // The QR code is generated each time the view is created; if encoding fails the bitmap is
        // null and the ImageView shows nothing.
        friendReferralQrImageView.setImageBitmap(generateQrCodeBitmap(getReferralUrl()));

        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Sets the window's enter and exit animation style before the dialog is returned for
        // display.
        dialog.getWindow().getAttributes().windowAnimations = R.style.SlidingAnimation;
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Done in onResume because the dialog's window exists by then; MATCH_PARENT on both axes
        // plus FLAG_FULLSCREEN makes the dialog cover the whole screen and hides the status bar.
        if (getDialog().getWindow() != null) {
            // hide system bar

            Window window = getDialog().getWindow();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    private String getReferralUrl() {
        Timber.d("Referral URL ->>%s/home/register?state=rfc&code=%s", KZApplication.getClientInstantInfo().getAppFriendReferralDomain(), KZApplication.getMainPageInfo().getGpn());
        // Joins the referral domain and the getGpn() value into one path. For example, a domain D
        // and a code C give D/home/register?state=rfc&code=C. The Timber line above logs the same
        // formatted string.
        return String.format("%s/home/register?state=rfc&code=%s", KZApplication.getClientInstantInfo().getAppFriendReferralDomain(), KZApplication.getMainPageInfo().getGpn());
    }

    private Bitmap generateQrCodeBitmap(String content) {
        Bitmap bitmap = null;
        final int WIDTH = 200, HEIGHT = 200;

        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            // ZXing returns a 200 by 200 matrix in which true marks a dark module. Each cell is
            // copied pixel by pixel, black for true and white for false, which makes 40,000
            // setPixel calls in all.
            BitMatrix bitMatrix = multiFormatWriter.encode(content, BarcodeFormat.QR_CODE, WIDTH, HEIGHT);

            bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            for (int x = 0; x < WIDTH; x++) {
                for (int y = 0; y < HEIGHT; y++) {
                    bitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            // On an encoding failure the stack trace is printed and the method returns null.
            e.printStackTrace();
        }

        return bitmap;
    }

    private void copyToClipBoard() {
        ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service the copy is skipped and no confirmation appears.
        if (clipboardManager == null) return;

        ClipData clip = ClipData.newPlainText(CLIPBOARD_TEXT, getReferralUrl());
        clipboardManager.setPrimaryClip(clip);

        NotificationDialogFragment.getInstance(getString(R.string.friend_referral_copy_success))
                .setHalfTransparentBackground(true)
                .show((((AppCompatActivity) getContext()).getSupportFragmentManager()));
    }

    private void saveQrBitmap() {
        View v = friendReferralQrContainer;
        // Captures the container as it is currently drawn, so it must already be laid out, because
        // createBitmap rejects a zero width or height.
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        v.draw(c);

        // The confirmation appears only when MediaStoreUtil reports success; otherwise nothing is
        // shown.
        if (MediaStoreUtil.saveImage(getContext(), "referral_qr_code.jpg", b)) {
            NotificationDialogFragment.getInstance(getString(R.string.friend_referral_qr_code_saved))
                    .setHalfTransparentBackground(true)
                    .show(((AppCompatActivity) getContext()).getSupportFragmentManager());
        }
    }

    private void saveQRBitmap() {
        FileOutputStream output = null;
        String fileName = Util.generateFilename(getContext(), "referral_qr_code.jpg");

        try {
            output = new FileOutputStream(Util.getPictureFile(getContext(), fileName));
            View v = friendReferralQrContainer;
            Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas c = new Canvas(b);
            v.draw(c);
            b.compress(Bitmap.CompressFormat.PNG, 50, output);

            MediaScannerConnection.scanFile(getContext(), new String[]{Util.getPictureFile(getContext(), fileName).getAbsolutePath()}, new String[]{"image/jpeg"}, null);
            NotificationDialogFragment.getInstance(getString(R.string.friend_referral_qr_code_saved))
                    .setHalfTransparentBackground(true)
                    .show(((AppCompatActivity) getContext()).getSupportFragmentManager());
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (null != output) {
                    output.flush();
                    output.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Saves only for request code 1 and only if the permission is now held; a denial leaves
        // the dialog unchanged.
        if (requestCode == 1) {
            if (PermissionUtil.hasWriteFilePermission(getActivity())) {
                saveQrBitmap();
            }
        }
    }
}
