/*
 * Shows a partnership contact screen with a site logo header, three contact rows and a join
 * button. When AbsActivity calls findViewByID, the layout is inflated, ViewBinding resolves its
 * views, the logo is requested and the row actions are wired. The general row opens
 * CSWebViewActivity, the Telegram row opens a fixed Telegram link, and the messenger row copies
 * its displayed text to the clipboard. The join button leads to AgentRegistrationActivity, while
 * theme and title come from the overrides AbsActivity asks for.
 */
package com.obraro.ui.Partnership;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ThemeList;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.AgentRegistration.AgentRegistrationActivity;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.util.ImageUtil;
import com.obraro.util.ThemeUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

public class CustomPartnershipActivityForV25 extends AbsActivity {

    @Override
    protected void setAppTheme() {
        ThemeUtil.setThemeForCustomPartnership(this);
    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.user_directory_partnership_title);
    }

    @Override
    protected void findViewByID() {
        // The layout goes in first because ViewBinding looks up its views in field initializers
        // when it is constructed. binding then has to be assigned before loadHeaderLogo and
        // showValues, since both read its fields.
        setContentView(R.layout.activity_custom_partnership_v25);
        binding = new ViewBinding(this);
        loadHeaderLogo();
        showValues();
        binding.btnJoinUs.setAlpha(1.0f);
        binding.btnJoinUs.setClickable(true);
        binding.btnJoinUs.setOnClickListener(v -> intentToNextClass(AgentRegistrationActivity.class));
    }

    /**
     * Holds the views of the inflated layout; it is null until findViewByID assigns it, and every
     * listener reads it.
     */
    private ViewBinding binding;

    private void loadHeaderLogo() {
        // Without client info there is no logo to request, so the header keeps whatever the layout
        // shows.
        if (KZApplication.getClientInstantInfo() == null) {
            return;
        }
        final String iconUrl = ImageUtil.getSiteLogo();
        // If the first load fails, the listener retries once with the same URL. The retry passes
        // no listener, so a second failure ends there instead of looping.
        ImageLoader.getInstance().displayImage(iconUrl, binding.logo_image, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ImageLoader.getInstance().displayImage(iconUrl, binding.logo_image);
            }
        });
    }

    /**
     * Joins the client's resource domain with the light logo path when the stored theme preference
     * equals ThemeList.WHITE's color, and with the dark logo path otherwise.
     */
    private String specialImageLink() {
        return KZApplication.getClientInstantInfo().getResourceDomain() +
                ((KZGameCache.AppPreference.getThemePref(getApplicationContext()).equals(ThemeList.WHITE.getThemeColor()))
                        ? "/images/mobile/b51_logo.png"
                        : "/images/mobile/b51_logo_dark.png");
    }

    private void showValues() {
        KZApplication.getClientInstantInfo().getPartnershipContactInfo();
        binding.generalClipper.setOnClickListener(v -> intentToNextClass(CSWebViewActivity.class));
        binding.telegramClipper.setOnClickListener(v -> openTelegramV25(this));
        // The messenger row copies whatever its info view shows at tap time. This class sets no
        // text on that view, so the value comes from the layout.
        binding.messengerClipper.setOnClickListener(v -> copyTextToClipboard(binding.textPartnershipMessengerInfo.getText().toString()));
    }

    public class ViewBinding extends AbsViewBindings<CustomPartnershipActivityForV25> {
        ImageView logo_image = findViewById(R.id.logo_image);
        Button btnJoinUs = findViewById(R.id.btnJoinUs);
        RelativeLayout customPartnershipForegroundContainer = findViewById(R.id.customPartnershipForegroundContainer);

        TextView textPartnershipGeneral = findViewById(R.id.textPartnershipGeneral);
        TextView textPartnershipGeneralInfo = findViewById(R.id.textPartnershipGeneralInfo);
        TextView textPartnershipTelegram = findViewById(R.id.textPartnershipTelegram);
        TextView textPartnershipTelegramInfo = findViewById(R.id.textPartnershipTelegramInfo);
        TextView textPartnershipMessenger = findViewById(R.id.textPartnershipMessenger);
        TextView textPartnershipMessengerInfo = findViewById(R.id.textPartnershipMessengerInfo);

        TextView generalClipper = findViewById(R.id.generalClipper);
        TextView telegramClipper = findViewById(R.id.telegramClipper);
        TextView messengerClipper = findViewById(R.id.messengerClipper);

        ViewBinding(CustomPartnershipActivityForV25 customPartnership25Activity) {
            super(customPartnership25Activity);
            // Field initializers run right after super returns, so every view above is already
            // resolved when the progress bar is handed to the activity as its loading view.
            CustomPartnershipActivityForV25.this.setLoadingView(findViewById(R.id.progressBar));
        }
    }

    private void copyTextToClipboard(String text) {
        // getSystemService can return null; in that case the copy is skipped and no toast appears.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard == null) {
            return;
        }
        // The label only describes the clip, and the copied content is text. The confirmation
        // toast follows setPrimaryClip.
        ClipData clip = ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", text);
        clipboard.setPrimaryClip(clip);
        setToast(getString(R.string.clipboard_copy_hint), false);
    }

    /**
     * Opens a fixed Telegram link with a view intent started from the given context.
     * Intent.setData clears the type set just before it, so the intent resolves by its URI alone.
     * If starting throws, a short toast is shown and a second view intent for the same link is
     * started from this activity instead of the context.
     */
    public void openTelegramV25(Context context) {
        context.getPackageManager();
        try {
            String lineUrl = "https://t.me/examplepartner";

            Intent whatsapp = new Intent(Intent.ACTION_VIEW);
            whatsapp.setType("text/plain");
            whatsapp.setData(Uri.parse(lineUrl));
            context.startActivity(whatsapp);
        } catch (Exception e) {
            Toast.makeText(context, "Line not Installed", Toast.LENGTH_SHORT).show();
            String url = "https://t.me/examplepartner";
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }
}
