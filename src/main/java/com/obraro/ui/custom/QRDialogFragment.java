/*
 * Shows a deposit amount and a QR image in an undecorated dialog. The caller sets both values
 * through the chained setters before showing it, and onViewCreated reads them into the layout.
 * onResume then narrows the window to half the screen width, aligned to the start edge.
 */
package com.obraro.ui.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obraro.obraro.R;
import com.obraro.util.Util;

public class QRDialogFragment extends DialogFragment {

    /**
     * Set only by the setters and not put into the arguments, so a recreated fragment has both
     * fields null.
     */
    private String amount, qrcode;

    public static QRDialogFragment newInstance() {
        Bundle args = new Bundle();
        QRDialogFragment fragment = new QRDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog frame and applies the custom dialog theme; this must be called before
        // the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.custom_dialog2);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_qr, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView qrAmount = view.findViewById(R.id.depositAmount);
        ImageView qrImageView = view.findViewById(R.id.depositQrImageView);
        qrAmount.setText(getString(R.string.deposit_qr_amount, amount));
        // The QR string is decoded from Base64 into a Bitmap. A null result leaves the image view
        // empty.
        qrImageView.setImageBitmap(stringToBitmap(qrcode));
    }

    // method for base64 to bitmap
    public Bitmap stringToBitmap(String encodedString) {
        // Returns null when Base64.decode rejects the input or BitmapFactory cannot read the
        // bytes, because any thrown exception is caught and only printed.
        Bitmap bitmap = null;
        try {
            byte[] encodeByte = Base64.decode(encodedString, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(encodeByte, 0, encodeByte.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Returns this so calls can be chained, as in newInstance().setAmount(a).setQrCode(q).
     */
    public QRDialogFragment setAmount(String amount) {
        this.amount = amount;
        return this;
    }

    public QRDialogFragment setQrCode(String qrcode) {
        this.qrcode = qrcode;
        return this;
    }

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Half the screen width. For example, 1080 px gives 540 px, with the fraction cut off by
        // the int cast.
        params.width = (int)(Util.getScreenWidth(getContext()) * 0.50);
        params.gravity = Gravity.START;
        window.setAttributes(params);
    }
}
