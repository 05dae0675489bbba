/*
 * Shows the O50 partnership screen: the site logo, the partnership Skype and Telegram contacts
 * with tap-to-copy controls, two buttons that copy fixed desk names, and a join button that opens
 * agent registration. findViewByID sets the layout and builds the binding first, then loads the
 * logo and fills the contacts from client info before wiring the buttons. Every copy goes through
 * one helper that writes a plain-text clip and shows a toast.
 */
package com.obraro.ui.Partnership;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ThemeList;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AgentRegistration.AgentRegistrationActivity;
import com.obraro.util.ImageUtil;
import com.kzingsdk.entity.ContactInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class CustomPartnershipActivityForO50 extends AbsActivity {
    private ViewBinding binding;

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.user_directory_partnership_title);
    }

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_custom_partnership_for_o50);
        // The layout must be set before this, since the binding's fields look up their views
        // during construction.
        binding = new ViewBinding(this);
        loadHeaderLogo();
        showValues();
        binding.btnJoinUs.setAlpha(1f);
        binding.btnJoinUs.setClickable(true);
        // These buttons copy the literal strings partnerdesk01 and partnerdesk02, not values from
        // ContactInfo.
        binding.partnership_btn_copy1.setOnClickListener(v -> copyTextToClipboard("partnerdesk01"));
        binding.partnership_btn_copy2.setOnClickListener(v -> copyTextToClipboard("partnerdesk02"));
        binding.btnJoinUs.setOnClickListener(v -> intentToNextClass(AgentRegistrationActivity.class));
    }

    private void loadHeaderLogo() {
        // The logo is requested only when client info exists; a failed load is retried once with
        // the same URL and no listener, so a second failure does not trigger another retry.
        if(KZApplication.getClientInstantInfo() != null){
            String iconUrl = ImageUtil.getSiteLogo();
            ImageLoader.getInstance().displayImage(iconUrl, binding.logo_image, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    ImageLoader.getInstance().displayImage(iconUrl, binding.logo_image);
                }
            });
        }
    }

    private String specialImageLink(){
        String specialResource;
        specialResource = KZGameCache.AppPreference.getThemePref(getApplicationContext())
                .equals(ThemeList.WHITE.getThemeColor()) ? "/images/mobile/b51_logo.png" : "/images/mobile/b51_logo_dark.png";
        return KZApplication.getClientInstantInfo().getResourceDomain() + specialResource;
    }

    private void showValues(){
        // This method requires client info to be present, since it dereferences it directly.
        ContactInfo contactInfo = KZApplication.getClientInstantInfo().getPartnershipContactInfo();

        binding.textPartnershipSkypeId.setText(contactInfo.getSkype());
        binding.textPartnershipTelegramId.setText(contactInfo.getTelegram());

        // The listeners capture this same ContactInfo, so a tap copies the value read here.
        binding.skypeClipper.setOnClickListener(v -> copyTextToClipboard(contactInfo.getSkype()));
        binding.tgClipper.setOnClickListener(v -> copyTextToClipboard(contactInfo.getTelegram()));
    }

    private void copyTextToClipboard(String contactInfo) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, the copy is dropped and no toast is shown.
        if (clipboardManager == null) return;
        ClipData clipData = ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", contactInfo);
        clipboardManager.setPrimaryClip(clipData);
        setToast(getString(R.string.clipboard_copy_hint), false);
    }

    public class ViewBinding extends AbsViewBindings<CustomPartnershipActivityForO50> {
        ImageView logo_image = findViewById(R.id.logo_image);
        Button btnJoinUs = findViewById(R.id.btnJoinUs);
        Button partnership_btn_copy1 = findViewById(R.id.partnership_btn_copy1);
        Button partnership_btn_copy2 = findViewById(R.id.partnership_btn_copy2);
        TextView textPartnershipSkypeId = findViewById(R.id.textPartnershipSkypeId);
        TextView textPartnershipTelegramId = findViewById(R.id.textPartnershipTelegramId);
        TextView tgClipper = findViewById(R.id.tgClipper);
        TextView skypeClipper = findViewById(R.id.skypeClipper);

        ViewBinding(CustomPartnershipActivityForO50 customPartnershipActivityForO50) {
            super(customPartnershipActivityForO50);
            // The progress bar in this layout becomes the activity's loading view as soon as the
            // binding exists.
            CustomPartnershipActivityForO50.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        }
    }
}
