/*
 * A single wheel-picker row: a fixed 45dp horizontal LinearLayout holding an ImageView that starts
 * hidden, followed by a single-line centered TextView. Every constructor ends in onCreate, which
 * builds these children once. The text, color and gravity setters then act only on the TextView.
 * The row's gravity is read during onCreate, so only the constructor that sets it beforehand
 * changes it.
 */
package com.obraro.ui.custom;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wx.wheelview.util.WheelUtils;

public class WheelItem extends FrameLayout {
    private ImageView mImage;
    private TextView mText;
    private boolean displayImageView = false;

    /**
     * Defaults to CENTER and is applied to the inner row only while it is built. Changing it after
     * construction does not re-lay out the row.
     */
    private int wheelItemGravity = Gravity.CENTER;

    public WheelItem(Context context) {
        super(context);
        onCreate();
    }

    public WheelItem(Context context, int wheelItemLayoutGravity) {
        super(context);
        // This is set before onCreate so that the inner row picks up the requested gravity.
        setWheelItemGravity(wheelItemLayoutGravity);
        onCreate();
    }

    public WheelItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        onCreate();
    }

    public WheelItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        onCreate();
    }

    private void onCreate() {
        onCreate(null);
    }

    private void onCreate(AttributeSet attributeSet) {
        LinearLayout mItemLayout;
        FrameLayout.LayoutParams mItemLayoutParams;

        mItemLayout = new LinearLayout(getContext());
        // The height is converted from 45dp to pixels, but the padding on the next lines is 20 raw
        // pixels on each side.
        mItemLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, WheelUtils.dip2px(getContext(), 45));
        mItemLayout.setOrientation(LinearLayout.HORIZONTAL);
        mItemLayout.setPadding(20, 20, 20, 20);
        mItemLayout.setGravity(getWheelItemGravity());
        this.addView(mItemLayout, mItemLayoutParams);

        FrameLayout.LayoutParams mImageLayoutParams;
        mImage = new ImageView(getContext());
        // Tags 100 and 101 let other code locate the image and the text with findViewWithTag.
        mImage.setTag(100);
        // GONE removes the image from layout, so the text fills the row until a caller shows the
        // image through getImageView.
        mImage.setVisibility(View.GONE);
        mImageLayoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mImageLayoutParams.rightMargin = 5;
        mItemLayout.addView(mImage, mImageLayoutParams);

        FrameLayout.LayoutParams mTextLayoutParams;
        mText = new TextView(getContext());
        mText.setTag(101);
        // With a single line and an end ellipsis, long labels are truncated instead of growing
        // past the fixed row height.
        mText.setEllipsize(TextUtils.TruncateAt.END);
        mText.setSingleLine();
        mText.setIncludeFontPadding(false);
        mText.setGravity(Gravity.CENTER);
        mTextLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mItemLayout.addView(mText, mTextLayoutParams);
    }

    public void setWheelItemGravity(int wheelItemGravity) {
        this.wheelItemGravity = wheelItemGravity;
    }

    public int getWheelItemGravity() {
        return wheelItemGravity;
    }

    public TextView getmText() {
        return mText;
    }

    public void setTextLayoutParam() {
    }

    public boolean isDisplayImageView() {
        return displayImageView;
    }

    public void setDisplayImageView(boolean displayImageView) {
        this.displayImageView = displayImageView;
    }

    public void setText(CharSequence text) {
        mText.setText(text);
    }

    /**
     * The argument is a color resource id, not an ARGB value; it is resolved through getResources.
     */
    public void setTextColor(int textColor) {
        mText.setTextColor(getResources().getColor(textColor));
    }

    /**
     * This changes only the text's gravity, not the gravity of the surrounding row.
     */
    public void setLayoutGravity(int gravity) {
        mText.setGravity(gravity);
    }

    public ImageView getImageView() {
        return mImage;
    }
}
