/*
 * Collects a recipient's name, mobile, area and address for redeeming a gift and submits them
 * through the apply-gift API. The launching intent supplies the activity id, gift id, image name,
 * gift name and red-packet flag. One shared TextWatcher re-checks all four fields after every edit
 * and marks the submit button activated or not. A click submits only while the button is
 * activated. In red-packet mode the address hint and middle card are hidden, and submit stays
 * activated even with empty fields.
 */
package com.obraro.ui.GiftRedemptionDetail;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkApplyGiftApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ImageLoaderOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GiftRedemptionDetailActivity extends AbsActivity {

    private ViewBinding binding;

    public static final String EXTRA_IS_RED_PACKET = "EXTRA_IS_RED_PACKET";
    public static final String EXTRA_GIFT_IMG_URL = "EXTRA_GIFT_IMG_URL";
    public static final String EXTRA_GIFT_ID = "EXTRA_GIFT_ID";
    public static final String EXTRA_ACT_ID = "EXTRA_ACT_ID";
    public static final String EXTRA_GIFT_NAME = "EXTRA_GIFT_NAME";

    String actId, giftId, giftImg;
    String giftName = "";
    Boolean isRedPacket = false;

    @Override
    protected void findViewByID() {
        setTitle(getString(R.string.activity_detail_title));

        // The layout must be inflated before the ViewBinding is built, because its constructor
        // looks up every view in this layout.
        setContentView(R.layout.activity_gift_redemption_detail);
        binding = new ViewBinding(this);
        // With no extras, the ids and image name stay null, giftName stays "" and isRedPacket
        // stays false.
        if (getIntent().getExtras() != null) {
            actId = getIntent().getExtras().getString(EXTRA_ACT_ID);
            giftId = getIntent().getExtras().getString(EXTRA_GIFT_ID);
            giftImg = getIntent().getExtras().getString(EXTRA_GIFT_IMG_URL);
            // Bundle.getString returns null for a missing key, so the "" default is replaced
            // whenever extras exist but lack the name.
            giftName = getIntent().getExtras().getString(EXTRA_GIFT_NAME);
            isRedPacket = getIntent().getExtras().getBoolean(EXTRA_IS_RED_PACKET);
        }

        handleKeyboardCover();

        // The image URL is the client's resource domain, then "/iimg/", then the image name from
        // the intent.
        ImageLoader.getInstance().displayImage(
                KZApplication.getClientInstantInfo().getResourceDomain() + "/iimg/" + giftImg,
                binding.giftIVSmall,
                ImageLoaderOptions.forCustom(0));
        binding.giftNameforSmallIV.setText(giftName);

        //Attaches TextWatcher for the text input fields
        binding.receiverNameEditText.addTextChangedListener(textWatcher);
        binding.receiverMobileEditText.addTextChangedListener(textWatcher);
        binding.receiverAreaEditText.addTextChangedListener(textWatcher);
        binding.receiverAddressEditText.addTextChangedListener(textWatcher);

        // Red-packet mode shows its own hint and hides the second hint and the middle card.
        binding.rewardDetailHint.setText(getString(isRedPacket ? R.string.reward_detail_hint_3 : R.string.gift_receive_description));
        binding.rewardDetailHint2.setVisibility(isRedPacket ? View.GONE : View.VISIBLE);
        binding.rewardDetailContainerMiddle.setVisibility(isRedPacket ? View.GONE : View.VISIBLE);

        //Click Listener for [Submit] Button
        binding.submitGiftRedemption.setOnClickListener(view -> {
            // The activated state, set by checkSubmitButtonState, decides whether to submit. The
            // enabled state is used separately to block clicks while a request is running.
            if (view.isActivated()) {
                applyActivityGiftRx();
            }
        });

        // Sets the initial look before any typing: the button is dimmed and inactive unless in
        // red-packet mode.
        checkSubmitButtonState();
    }

    /**
     * Only afterTextChanged does any work. The same instance is attached to all four inputs, so
     * any edit re-checks every field.
     */
    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkSubmitButtonState();
        }
    };

    private void checkSubmitButtonState() {
        String receiverName = binding.receiverNameEditText.getText().toString().trim();
        String receiverMobile = binding.receiverMobileEditText.getText().toString().trim();
        String receiverArea = binding.receiverAreaEditText.getText().toString().trim();
        String receiverAddress = binding.receiverAddressEditText.getText().toString().trim();
        // Each field is trimmed first. For example, name "Ann", area and address filled but mobile
        // "  " gives an empty mobile, so the button stays inactive unless isRedPacket is true.
        final boolean isEnable = (!TextUtils.isEmpty(receiverName) && !TextUtils.isEmpty(receiverMobile) && !TextUtils.isEmpty(receiverArea) && !TextUtils.isEmpty(receiverAddress)) || isRedPacket;
        // At 0.6 alpha the button looks disabled, but it can still be clicked; the click handler
        // ignores it because it is not activated.
        binding.submitGiftRedemption.setAlpha(isEnable ? 1f : 0.6f);
        binding.submitGiftRedemption.setActivated(isEnable);
    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.gift_redemption_activity_title);
    }

    /**
     * Values are trimmed again here, so what is sent matches what checkSubmitButtonState
     * validated. In red-packet mode they may be empty.
     */
    private void applyActivityGiftRx() {
        String receiverName = binding.receiverNameEditText.getText().toString().trim();
        String receiverMobile = binding.receiverMobileEditText.getText().toString().trim();
        String receiverArea = binding.receiverAreaEditText.getText().toString().trim();
        String receiverAddress = binding.receiverAddressEditText.getText().toString().trim();

        // The activity and gift ids are read from the intent again rather than from the actId and
        // giftId fields.
        GetKZSdkApplyGiftApi api = new GetKZSdkApplyGiftApi(GiftRedemptionDetailActivity.this)
                .setParamActId(getIntent().getStringExtra(EXTRA_ACT_ID))
                .setGiftId(getIntent().getStringExtra(EXTRA_GIFT_ID))
                .setRecipient(receiverName)
                .setPhone(receiverMobile)
                .setArea(receiverArea)
                .setAddress(receiverAddress);

        // Loading is shown on subscribe. Success shows a toast and closes the screen. Error and
        // completion hide the loading view and enable submit again.
        binding.submitGiftRedemption.setEnabled(false);
        addDisposable(api.execute()
                .doOnSubscribe(disposable -> onLoading())
                .subscribe(aBoolean -> {
                    // On success the screen closes, so submit is not re-enabled on this path.
                    setToast(getString(R.string.gift_redemption_success), false);
                    finish();
                }, throwable -> {
                    binding.submitGiftRedemption.setEnabled(true);
                    onFinishLoading();
                }, () -> {
                    binding.submitGiftRedemption.setEnabled(true);
                    onFinishLoading();
                }));
    }

    private void handleKeyboardCover() {
        binding.keyboardCover.setOnClickListener(v -> {
            // The click is acted on only while the cover is visible, that is, while the keyboard
            // is shown.
            if (binding != null && binding.keyboardCover != null && binding.keyboardCover.getVisibility() == View.VISIBLE) {
                hideKeyboard();
            }
        });
    }

    /**
     * Shows the cover view while the keyboard is open, so a tap outside the inputs reaches
     * handleKeyboardCover and hides the keyboard.
     */
    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding != null && binding.keyboardCover != null) {
            binding.keyboardCover.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every view this screen uses, once, from the inflated layout.
     */
    private class ViewBinding extends AbsViewBindings<GiftRedemptionDetailActivity> {
        private final ImageView giftIVSmall;
        private final TextView giftNameforSmallIV;

        private final AppCompatEditText receiverNameEditText, receiverMobileEditText, receiverAreaEditText, receiverAddressEditText;
        private final LinearLayout submitGiftRedemption;
        private final TextView rewardDetailHint,rewardDetailHint2;
        private final CardView rewardDetailContainerMiddle;
        private final View keyboardCover;

        public ViewBinding(GiftRedemptionDetailActivity view) {
            super(view);
            giftIVSmall = findViewById(R.id.giftIVSmall);
            giftNameforSmallIV = findViewById(R.id.giftNameforSmallIV);
            receiverNameEditText = findViewById(R.id.receiverNameEditText);
            receiverMobileEditText = findViewById(R.id.receiverMobileEditText);
            receiverAreaEditText = findViewById(R.id.receiverAreaEditText);
            receiverAddressEditText = findViewById(R.id.receiverAddressEditText);
            submitGiftRedemption = findViewById(R.id.submitGiftRedemption);
            rewardDetailHint = findViewById(R.id.rewardDetailHint);
            rewardDetailHint2 = findViewById(R.id.rewardDetailHint2);
            rewardDetailContainerMiddle = findViewById(R.id.rewardDetailContainerMiddle);
            keyboardCover = findViewById(R.id.keyboardCover);

            // Registers the layout's progress bar with the activity as its loading view, for use
            // by onLoading and onFinishLoading.
            GiftRedemptionDetailActivity.this.setLoadingView(findViewById(R.id.progressBar));
        }

    }
}
