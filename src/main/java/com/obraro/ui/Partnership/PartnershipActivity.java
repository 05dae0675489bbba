/*
 * Shows the partnership contact screen: a logo header, one row per contact channel taken from the
 * client's partnership ContactInfo, and two buttons that lead to AgentRegistrationActivity.
 * findViewByID inflates the layout, builds ViewBinding, wires a copy action for every row, then
 * loads the logo and fills the rows through showValues. Rows whose ContactInfo value is empty are
 * hidden. Each copy action reads its row's TextView when tapped, so it copies exactly what
 * showValues displayed. The open methods build a web link from a contact id and start a view
 * intent, with a fallback intent when the first start throws.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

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

public class PartnershipActivity extends AbsActivity {
    /**
     * Assigned once in findViewByID, before any listener is attached; all listeners and helpers
     * read views through it.
     */
    private ViewBinding binding;

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.user_directory_partnership_title);
    }

    @Override
    protected void findViewByID() {
        // ViewBinding resolves its views in field initializers, so setContentView has to run
        // before it is constructed.
        setContentView(R.layout.activity_partnership);
        KZApplication.getClientInstantInfo().getPartnershipContactInfo();
        binding = new ViewBinding(this);

        // Each copy listener reads the TextView text at tap time rather than ContactInfo, so the
        // copied value is whatever showValues wrote into that view.
        binding.textViewCopySkype.setOnClickListener(v -> copyTextToClipboard(binding.textSkype.getText().toString()));
        binding.textViewCopyQQ.setOnClickListener(v -> copyTextToClipboard(binding.textQQ.getText().toString()));
        binding.textViewCopyWeChat.setOnClickListener(v -> copyTextToClipboard(binding.textWeChat.getText().toString()));
        binding.textViewCopyLine.setOnClickListener(v -> copyTextToClipboard(binding.textLine.getText().toString()));
        binding.textViewCopyZalo.setOnClickListener(v -> copyTextToClipboard(binding.textZalo.getText().toString()));
        binding.textViewCopyWhatsapp.setOnClickListener(v -> copyTextToClipboard(binding.textWhatsapp.getText().toString()));
        binding.textViewCopyTelegram.setOnClickListener(v -> copyTextToClipboard(binding.textTelegram.getText().toString()));
        binding.textViewCopyEmail.setOnClickListener(v -> copyTextToClipboard(binding.textEmail.getText().toString()));
        binding.textViewCopyUrl.setOnClickListener(v -> copyTextToClipboard(binding.textUrl.getText().toString()));

        // These calls run after binding is set because both read its fields. showValues also fills
        // the TextViews that the copy listeners read later.
        loadHeaderLogo();
        showValues();
        binding.btnJoinUs.setAlpha(1.0f);
        binding.btnJoinUs.setClickable(true);
        binding.btnJoinNowAndEarn.setAlpha(1.0f);
        binding.btnJoinNowAndEarn.setClickable(true);
        // Both buttons open the same registration screen. btnJoinNowAndEarn sits inside the
        // joinVenturePartnerDetails section.
        binding.btnJoinUs.setOnClickListener(v -> intentToNextClass(AgentRegistrationActivity.class));
        binding.btnJoinNowAndEarn.setOnClickListener(v -> intentToNextClass(AgentRegistrationActivity.class));
    }

    /**
     * These three handlers each take one field of the contact info and pass it, with this activity
     * as context, to the matching open method. The View argument is not read.
     */
    private void onZaloClicked(ContactInfo info, View v) {
        openZalo(this, info.getZalo());
    }

    private void onWhatsappClicked(ContactInfo info, View v) {
        openWhatsapp(this, info.getWhatsapp());
    }

    private void onTelegramClicked(ContactInfo info, View v) {
        openTelegram(this, info.getTelegram());
    }

    private void loadHeaderLogo() {
        // With no client info there is nothing to load, and the layout's own image stays.
        if (KZApplication.getClientInstantInfo() == null) {
            return;
        }
        final String iconUrl = ImageUtil.getSiteLogo();
        // A failed load triggers one retry with the same URL and no listener, which keeps failures
        // from chaining.
        ImageLoader.getInstance().displayImage(iconUrl, binding.logo_image, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                ImageLoader.getInstance().displayImage(iconUrl, binding.logo_image);
            }
        });
    }

    /**
     * Returns the resource domain plus the light logo path, whatever the stored theme preference
     * is.
     */
    private String specialImageLink() {
        String resourceDomain = KZApplication.getClientInstantInfo().getResourceDomain();
        KZGameCache.AppPreference.getThemePref(getApplicationContext()).equals(ThemeList.WHITE.getThemeColor());
        return resourceDomain + "/images/mobile/b51_logo.png";
    }

    private void showValues() {
        // Each getter is expected to return a non-null string, since isEmpty is called on every
        // result directly.
        ContactInfo info = KZApplication.getClientInstantInfo().getPartnershipContactInfo();
        // An empty value collapses its whole row with GONE, so no space is left. For example, a
        // Telegram value of "" hides telegramContentLayout, while "abc" shows it and puts "abc"
        // into textTelegram below.
        binding.skypeContentLayout.setVisibility(info.getSkype().isEmpty()?View.GONE:View.VISIBLE);
        binding.QQContentLayout.setVisibility(info.getQq().isEmpty()?View.GONE:View.VISIBLE);
        binding.weChatContentLayout.setVisibility(info.getWechat().isEmpty()?View.GONE:View.VISIBLE);
        binding.lineContentLayout.setVisibility(info.getLine().isEmpty()?View.GONE:View.VISIBLE);
        binding.zaloContentLayout.setVisibility(info.getZalo().isEmpty()?View.GONE:View.VISIBLE);
        binding.whatsappContentLayout.setVisibility(info.getWhatsapp().isEmpty()?View.GONE:View.VISIBLE);
        binding.telegramContentLayout.setVisibility(info.getTelegram().isEmpty()?View.GONE:View.VISIBLE);
        binding.emailContentLayout.setVisibility(info.getEmail().isEmpty()?View.GONE:View.VISIBLE);
        binding.urlContentLayout.setVisibility(info.getCsUrl().isEmpty()?View.GONE:View.VISIBLE);

        // Text is set even for hidden rows, so every TextView holds its ContactInfo value, empty
        // or not.
        binding.textSkype.setText(info.getSkype());
        binding.textQQ.setText(info.getQq());
        binding.textWeChat.setText(info.getWechat());
        binding.textLine.setText(info.getLine());
        binding.textZalo.setText(info.getZalo());
        binding.textWhatsapp.setText(info.getWhatsapp());
        binding.textTelegram.setText(info.getTelegram());
        binding.textEmail.setText(info.getEmail());
        binding.textUrl.setText(info.getCsUrl());
    }

    public class ViewBinding extends AbsViewBindings<PartnershipActivity> {
        ScrollView partnership_background = findViewById(R.id.partnership_background);
        RelativeLayout p40_custom_logo_container = findViewById(R.id.p40_custom_logo_container);
        ImageView logo_image = findViewById(R.id.logo_image);

        TextView textViewCopySkype = findViewById(R.id.textViewCopySkype);
        TextView textViewCopyQQ = findViewById(R.id.textViewCopyQQ);
        TextView textViewCopyWeChat = findViewById(R.id.textViewCopyWeChat);
        TextView textViewCopyLine = findViewById(R.id.textViewCopyLine);
        TextView textViewCopyZalo = findViewById(R.id.textViewCopyZalo);
        TextView textViewCopyWhatsapp = findViewById(R.id.textViewCopyWhatsapp);
        TextView textViewCopyTelegram = findViewById(R.id.textViewCopyTelegram);
        TextView textViewCopyEmail = findViewById(R.id.textViewCopyEmail);
        TextView textViewCopyUrl = findViewById(R.id.textViewCopyUrl);
        TextView textSkype = findViewById(R.id.textSkype);
        TextView textQQ = findViewById(R.id.textQQ);
        TextView textWeChat = findViewById(R.id.textWeChat);
        TextView textLine = findViewById(R.id.textLine);
        TextView textZalo = findViewById(R.id.textZalo);
        TextView textWhatsapp = findViewById(R.id.textWhatsapp);
        TextView textTelegram = findViewById(R.id.textTelegram);
        TextView textEmail = findViewById(R.id.textEmail);
        TextView textUrl = findViewById(R.id.textUrl);
        LinearLayout whatsappContentLayout = findViewById(R.id.whatsappContentLayout);
        LinearLayout skypeContentLayout = findViewById(R.id.skypeContentLayout);
        /**
         * The QQ and WeChat rows bind to the ids qqContentLayout and wechatContentLayout, whose
         * spelling differs from these field names.
         */
        LinearLayout QQContentLayout = findViewById(R.id.qqContentLayout);
        LinearLayout weChatContentLayout = findViewById(R.id.wechatContentLayout);
        LinearLayout lineContentLayout = findViewById(R.id.lineContentLayout);
        LinearLayout zaloContentLayout = findViewById(R.id.zaloContentLayout);
        LinearLayout telegramContentLayout = findViewById(R.id.telegramContentLayout);
        LinearLayout emailContentLayout = findViewById(R.id.emailContentLayout);
        LinearLayout urlContentLayout = findViewById(R.id.urlContentLayout);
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
        View joinVenturePartnerDetails = findViewById(R.id.joinVenturePartnerDetails);
        /**
         * Initializers run top to bottom, so this lookup inside joinVenturePartnerDetails relies
         * on that field being resolved on the line above.
         */
        Button btnJoinNowAndEarn = joinVenturePartnerDetails.findViewById(R.id.btnJoinNowAndEarn);

        ViewBinding(PartnershipActivity partnershipActivity) {
            super(partnershipActivity);
            // Runs after every field initializer, so the progress bar becomes the loading view
            // only once all rows are bound.
            PartnershipActivity.this.setLoadingView(findViewById(R.id.progressBar));
        }
    }

    /**
     * setPackage restricts the first intent to the WhatsApp app. When no matching activity exists,
     * startActivity throws. The catch then shows a toast and opens the same link with a view
     * intent that has no package, so any app able to view it can take it.
     */
    public void openWhatsapp(Context context, String contact) {
        context.getPackageManager();
        try {
            // The contact is appended to the link path as is, without encoding. setData further
            // down also clears the text/plain type.
            String lineUrl = "https://wa.me/" + contact;

            Intent whatsapp = new Intent(Intent.ACTION_VIEW);
            whatsapp.setType("text/plain");
            whatsapp.setPackage("com.whatsapp");
            whatsapp.setData(Uri.parse(lineUrl));

            context.startActivity(whatsapp);
        } catch (Exception e) {
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            String url = "https://wa.me/" + contact;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Builds a Zalo link from the contact and starts a view intent. With no package set, the catch
     * runs only when no app at all resolves the first intent. It then retries with a plain view
     * intent for the same link, started from this activity.
     */
    public void openZalo(Context context, String contact) {
        context.getPackageManager();
        try {
            String lineUrl = "https://zalo.me/" + contact;

            Intent zalo = new Intent(Intent.ACTION_VIEW);
            zalo.setType("text/plain");
            zalo.setData(Uri.parse(lineUrl));

            context.startActivity(zalo);
        } catch (Exception e) {
            Toast.makeText(context, "Zalo not Installed", Toast.LENGTH_SHORT).show();
            String url = "https://zalo.me/" + contact;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    /**
     * Follows the same flow as openZalo with a Telegram link over plain http. The fallback intent
     * differs from the first only by having no type call, and it is started from this activity
     * rather than from the given context.
     */
    public void openTelegram(Context context, String contact) {
        context.getPackageManager();
        try {
            String lineUrl = "http://telegram.me/" + contact;

            Intent whatsapp = new Intent(Intent.ACTION_VIEW);
            whatsapp.setType("text/plain");
            whatsapp.setData(Uri.parse(lineUrl));
            context.startActivity(whatsapp);
        } catch (Exception e) {
            Toast.makeText(context, "Line not Installed", Toast.LENGTH_SHORT).show();
            String url = "http://telegram.me/" + contact;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    private void copyTextToClipboard(String text) {
        // A null ClipboardManager ends the copy quietly, without the toast.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if(clipboard == null){
            return;
        }
        // The label only names the clip, and text is the copied content. The hint toast is shown
        // after setPrimaryClip returns.
        ClipData clip = ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", text);
        clipboard.setPrimaryClip(clip);
        setToast(getString(R.string.clipboard_copy_hint), false);
    }
}
