/*
 * Shows the B51 partnership contact page: one row per contact channel, hidden when its value is
 * empty, with tap handlers that open the channel's app, an email chooser or a browser.
 * findViewByID sets the layout, builds the binding, attaches the handlers, then calls showValues
 * to decide row visibility and finally hides the join button. Handlers capture the ContactInfo
 * read during setup, except the email row, which re-reads client info when tapped. The Skype, QQ
 * and WeChat rows are shown or hidden but are given no tap handler.
 */
package com.obraro.ui.Partnership;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Toast;

import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.kzingsdk.entity.ContactInfo;

public class CustomPartnershipActivityForB51 extends AbsActivity {
    private ViewBinding binding;

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.user_directory_partnership_title);
    }

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_custom_partnership_for_b51);

        // Read before the binding so the lambdas below can capture it; this requires client info
        // to be non-null when the screen opens.
        ContactInfo contactInfo = KZApplication.getClientInstantInfo().getPartnershipContactInfo();

        binding = new ViewBinding(this);

        // Messaging rows go through app-specific openers that fall back to a plain view intent
        // after a toast; the email row goes to a chooser.
        binding.whatsappContentLayout.setOnClickListener(v -> openWhatsapp(this, contactInfo.getWhatsapp()));
        binding.telegramContentLayout.setOnClickListener(v -> openTelegram(this, contactInfo.getTelegram()));
        binding.zaloContentLayout.setOnClickListener(v -> openZalo(this, contactInfo.getZalo()));
        binding.lineContentLayout.setOnClickListener(v -> openLine(this, contactInfo.getLine()));
        binding.emailContentLayout.setOnClickListener(v -> openEmail(this));

        // These rows pass the stored value straight to toBrowser, so each value must already be a
        // complete URI.
        binding.youtubeContentLayout.setOnClickListener(v -> toBrowser(contactInfo.getYoutube()));
        binding.facebookContentLayout.setOnClickListener(v -> toBrowser(contactInfo.getFacebook()));
        binding.instaContentLayout.setOnClickListener(v -> toBrowser(contactInfo.getInstagram()));
        binding.twitterContentLayout.setOnClickListener(v -> toBrowser(contactInfo.getTwitter()));
        binding.urlContentLayout.setOnClickListener(v -> toBrowser(contactInfo.getCsUrl()));

        // Visibility is set after the listeners are attached; a row set to GONE keeps its listener
        // but cannot be tapped.
        showValues();
        // This variant never shows the join button, unlike the other partnership screens.
        binding.btnJoinUs.setVisibility(View.GONE);
    }

    private void showValues(){
        ContactInfo contactInfo = KZApplication.getClientInstantInfo().getPartnershipContactInfo();

        // Every row follows the same rule: an empty string hides it and any other value shows it.
        // For example, a Skype value of "" gives GONE, while "abc" gives VISIBLE.
        binding.skypeContentLayout.setVisibility((contactInfo.getSkype().isEmpty()) ? View.GONE: View.VISIBLE);
        binding.QQContentLayout.setVisibility((contactInfo.getQq().isEmpty()) ? View.GONE: View.VISIBLE);
        binding.weChatContentLayout.setVisibility((contactInfo.getWechat().isEmpty()) ? View.GONE: View.VISIBLE);
        binding.lineContentLayout.setVisibility((contactInfo.getLine().isEmpty()) ? View.GONE: View.VISIBLE);
        binding.zaloContentLayout.setVisibility((contactInfo.getZalo().isEmpty()) ? View.GONE: View.VISIBLE);
        binding.whatsappContentLayout.setVisibility((contactInfo.getWhatsapp().isEmpty()) ? View.GONE: View.VISIBLE);
        binding.telegramContentLayout.setVisibility((contactInfo.getTelegram().isEmpty()) ? View.GONE: View.VISIBLE);
        binding.emailContentLayout.setVisibility((contactInfo.getEmail().isEmpty()) ? View.GONE: View.VISIBLE);
        binding.urlContentLayout.setVisibility((contactInfo.getCsUrl().isEmpty()) ? View.GONE: View.VISIBLE);
        binding.youtubeContentLayout.setVisibility((contactInfo.getYoutube().isEmpty()) ? View.GONE: View.VISIBLE);
        binding.facebookContentLayout.setVisibility((contactInfo.getFacebook().isEmpty()) ? View.GONE: View.VISIBLE);
        binding.instaContentLayout.setVisibility((contactInfo.getInstagram().isEmpty()) ? View.GONE: View.VISIBLE);
        binding.twitterContentLayout.setVisibility((contactInfo.getTwitter().isEmpty()) ? View.GONE: View.VISIBLE);
    }

    /**
     * Aims the intent at the WhatsApp package with the given URL as its data. If starting it
     * throws, a toast is shown and the same URL is launched with no package set, so any handler on
     * the device may open it.
     */
    public void openWhatsapp(Context context, String url) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setType("text/plain");
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT)
                    .show();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Unlike the other openers, a null or empty URL is rejected up front with a toast, and nothing
     * is launched.
     */
    public void openLine(Context context, String url) {
        PackageManager packageManager = context.getPackageManager();
        if (url != null && !url.isEmpty()) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setType("text/plain");
                i.setData(Uri.parse(url));
                context.startActivity(i);
            } catch (Exception e) {
                Toast.makeText(context, "Line not Installed", Toast.LENGTH_SHORT)
                        .show();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            }
        } else {
            Toast.makeText(context, "URL is empty", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The recipient is the contact's configured email value, which also decides whether this row
     * is visible.
     */
    public void openEmail(Context context) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{KZApplication.getClientInstantInfo().getPartnershipContactInfo().getEmail()});
        startActivity(Intent.createChooser(intent, "Send Email"));
    }

    public void openZalo(Context context, String zaloid) {
        PackageManager packageManager = context.getPackageManager();
        try {
            String url = "https://zalo.me/" + zaloid;// zalo ID
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setType("text/plain");
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(context, "Zalo not Installed", Toast.LENGTH_SHORT)
                    .show();
            String url = "https://zalo.me/" + zaloid;// zalo ID
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    public void openTelegram(Context context, String id) {
        PackageManager packageManager = context.getPackageManager();
        try {
            String url = "http://telegram.me/" + id;// telegram handle
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setType("text/plain");
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(context, "Telegram not Installed", Toast.LENGTH_SHORT)
                    .show();
            String url = "http://telegram.me/" + id;// telegram handle
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Launches a plain view intent on the address exactly as stored in ContactInfo; rows whose
     * value is empty are hidden by showValues, so in practice it is reached only with non-empty
     * input.
     */
    private void toBrowser(String address) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        startActivity(browserIntent);
    }
    private void copyTextToClipboard(String contactInfo) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // If the clipboard service is unavailable, the copy is dropped and no toast is shown.
        if (clipboardManager == null) return;
        ClipData clipData = ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", contactInfo);
        clipboardManager.setPrimaryClip(clipData);
        setToast(getString(R.string.clipboard_copy_hint), false);
    }

    public class ViewBinding extends AbsViewBindings<CustomPartnershipActivityForB51> {
        ScrollView partnership_background = findViewById(R.id.partnership_background);
        ImageView logo_image = findViewById(R.id.logo_image);
        LinearLayout whatsappContentLayout = findViewById(R.id.whatsappContentLayout);
        LinearLayout skypeContentLayout = findViewById(R.id.skypeContentLayout);
        /**
         * Some field names differ from their layout ids, for example QQContentLayout is bound to
         * qqContentLayout and facebookContentLayout to fbContentLayout.
         */
        LinearLayout QQContentLayout = findViewById(R.id.qqContentLayout);
        LinearLayout weChatContentLayout = findViewById(R.id.wechatContentLayout);
        LinearLayout lineContentLayout = findViewById(R.id.lineContentLayout);
        LinearLayout zaloContentLayout = findViewById(R.id.zaloContentLayout);
        LinearLayout telegramContentLayout = findViewById(R.id.telegramContentLayout);
        LinearLayout emailContentLayout = findViewById(R.id.emailContentLayout);
        LinearLayout urlContentLayout = findViewById(R.id.urlContentLayout);
        LinearLayout youtubeContentLayout = findViewById(R.id.youtubeContentLayout);
        LinearLayout facebookContentLayout = findViewById(R.id.fbContentLayout);
        LinearLayout instaContentLayout = findViewById(R.id.instaContentLayout);
        LinearLayout twitterContentLayout = findViewById(R.id.twitterContentLayout);
        Button btnJoinUs = findViewById(R.id.btnJoinUs);
        ImageView emailImageIcon = findViewById(R.id.emailImageIcon);
        ImageView urlImageIcon = findViewById(R.id.urlImageIcon);
        ImageView skypeImageIcon = findViewById(R.id.skypeImageIcon);
        ImageView qqImageIcon = findViewById(R.id.qqImageIcon);
        ImageView wechatImageIcon = findViewById(R.id.wechatImageIcon);
        ImageView lineImageIcon = findViewById(R.id.lineImageIcon);
        ImageView zaloImageIcon = findViewById(R.id.zaloImageIcon);
        ImageView whatsappImageIcon = findViewById(R.id.whatsappImageIcon);
        ImageView telegramImageIcon = findViewById(R.id.telegramImageIcon);

        ViewBinding(CustomPartnershipActivityForB51 customPartnershipActivityForB51) {
            super(customPartnershipActivityForB51);
            // The progress bar in this layout becomes the activity's loading view as soon as the
            // binding exists.
            CustomPartnershipActivityForB51.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        }
    }
}
