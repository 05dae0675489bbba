/*
 * Shows a partnership screen with the site logo, the partnership Skype and Telegram contacts, a
 * tap-to-copy control for each contact, and a join button that opens agent registration. The base
 * activity's findViewByID hook sets the layout, builds the binding, then loads the logo and fills
 * the contacts, in that order, because both helpers read views from the binding. Contact values
 * come from the application's client info, and when that is null neither the logo nor the contacts
 * are set, though the join button is still wired.
 */
package com.obraro.ui.Partnership;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ThemeList;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AgentRegistration.AgentRegistrationActivity;
import com.obraro.util.ImageUtil;
import com.obraro.util.ThemeUtil;
import com.kzingsdk.entity.ContactInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class CustomPartnershipActivity extends AbsActivity {
    /**
     * Created in findViewByID; every helper dereferences it, so none of them may run before that
     * method.
     */
    private ViewBinding binding;

    @Override
    protected void setAppTheme() {
        // Only this variant overrides the theme hook; the B51 and O50 screens in this package do
        // not.
        ThemeUtil.setThemeForCustomPartnership(this);
    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.user_directory_partnership_title);
    }

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_custom_partnership);
        // The layout must already be set here, since the binding's fields look up their views
        // while it is being constructed.
        binding = new ViewBinding(this);
        loadHeaderLogo();
        showValues();

        // The join button is forced to full opacity and made clickable, so it is usable whatever
        // state the layout declares for it.
        binding.btnJoinUs.setAlpha(1f);
        binding.btnJoinUs.setClickable(true);
        binding.btnJoinUs.setOnClickListener(v -> intentToNextClass(AgentRegistrationActivity.class));
    }

    private void loadHeaderLogo() {
        // The logo is only requested when client info exists; showValues, called next, applies the
        // same guard.
        if(KZApplication.getClientInstantInfo() != null){
            String iconUrl = ImageUtil.getSiteLogo();
            ImageLoader.getInstance().displayImage(iconUrl, binding.logo_image, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    // A failed load is retried once with the same URL and no listener, so a second
                    // failure does not trigger another retry.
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
        if (KZApplication.getClientInstantInfo() == null) return;
        ContactInfo contactInfo = KZApplication.getClientInstantInfo().getPartnershipContactInfo();

        // The copy listeners below capture this same ContactInfo, so a tap copies the value read
        // here rather than re-reading client info.
        binding.textPartnershipSkypeId.setText(contactInfo.getSkype());
        binding.textPartnershipTelegramId.setText(contactInfo.getTelegram());

        binding.skypeClipper.setOnClickListener(v -> copyTextToClipboard(contactInfo.getSkype()));
        binding.tgClipper.setOnClickListener(v -> copyTextToClipboard(contactInfo.getTelegram()));

    }

    private void copyTextToClipboard(String contactInfo) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, the copy is dropped and no toast is shown.
        if (clipboardManager == null) return;
        // The label is only metadata for the clip; the pasted text is the contact value.
        ClipData clipData = ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", contactInfo);
        clipboardManager.setPrimaryClip(clipData);
        setToast(getString(R.string.clipboard_copy_hint), false);
    }

    public class ViewBinding extends AbsViewBindings<CustomPartnershipActivity> {
        ImageView logo_image = findViewById(R.id.logo_image);
        Button btnJoinUs = findViewById(R.id.btnJoinUs);
        RelativeLayout customPartnershipForegroundContainer = findViewById(R.id.customPartnershipForegroundContainer);
        TextView textPartnershipSkypeId = findViewById(R.id.textPartnershipSkypeId);
        TextView textPartnershipTelegramId = findViewById(R.id.textPartnershipTelegramId);
        TextView tgClipper = findViewById(R.id.tgClipper);
        TextView skypeClipper = findViewById(R.id.skypeClipper);

        ViewBinding(CustomPartnershipActivity customPartnershipActivity) {
            super(customPartnershipActivity);
            // The progress bar in this layout becomes the activity's loading view as soon as the
            // binding exists.
            CustomPartnershipActivity.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        }
    }
}
