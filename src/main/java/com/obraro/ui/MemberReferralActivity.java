/*
 * Fills the member-referral summary screen from a MemberReferralInfo passed in the launching
 * intent: a banner image, today's and total bonus, referral counts, the referral code with a
 * copy-to-clipboard button, and an HTML description. When the extra is missing, findViewByID
 * leaves every field as the layout defines it and sets no click listener. The description is
 * wrapped in a styled HTML page whose text color comes from the current theme, Base64-encoded and
 * loaded into the web view.
 */
package com.obraro.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Base64;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.ui.custom.CustomWebView;
import com.obraro.util.Util;
import com.kzingsdk.entity.MemberReferralInfo;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.text.DecimalFormat;

public class MemberReferralActivity extends AbsActivity {

    /**
     * Intent key under which the launcher must put the parcelable MemberReferralInfo.
     */
    public static final String EXTRA_REFERRAL_INFO = "EXTRA_REFERRAL_INFO";

    private ViewBinding binding;
    private MemberReferralInfo memberReferralInfo;

    @Override
    protected void findViewByID() {
        setTitle(R.string.member_referral_title);
        setContentView(R.layout.activity_member_referral);

        binding = new ViewBinding(this);

        if((memberReferralInfo = getIntent().getParcelableExtra(EXTRA_REFERRAL_INFO)) != null) {
            // Always two decimals: 12.5 shows as 12.50 and 3 as 3.00.
            DecimalFormat df = new DecimalFormat("0.00");

            ImageLoader.getInstance().displayImage(memberReferralInfo.getCover(), binding.referralBanner,
                    ImageLoaderOptions.forCustom(0));
            binding.referralTodayBonus.setText(df.format(memberReferralInfo.getTodayBonusAmount().doubleValue()));
            binding.referralTotalBonus.setText(df.format(memberReferralInfo.getBonusAmount().doubleValue()));
            binding.referralNumberOfPerson.setText(String.valueOf(memberReferralInfo.getReferCount()));
            binding.referralFirstDeposit.setText(String.valueOf(memberReferralInfo.getFirstDepositCount()));
            // The code shown comes from the application's main page info, not from the referral
            // info.
            binding.referralGPN.setText(KZApplication.getMainPageInfo().getGpn());

            binding.referralCopyGPNButton.setOnClickListener(v -> {
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Without a clipboard service the click does nothing and shows no toast.
                if (clipboard == null) return;

                // Copies whatever text the view currently shows.
                ClipData clip = ClipData.newPlainText("GPN_CLIP", binding.referralGPN.getText());
                clipboard.setPrimaryClip(clip);

                setToast(getString(R.string.clipboard_copy_hint), false);
            });

            loadContentToHTML(memberReferralInfo.getContent());
        }
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.member_referral_title);
    }

    private void loadContentToHTML(String content) {
        binding.referralWebView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding.referralWebView.getSettings().setJavaScriptEnabled(true);
        binding.referralWebView.getSettings().setUseWideViewPort(true);
        binding.referralWebView.getSettings().setLoadWithOverviewMode(true);
        binding.referralWebView.getSettings().setSupportZoom(false);
        binding.referralWebView.getSettings().setDisplayZoomControls(false);
        binding.referralWebView.getSettings().setBuiltInZoomControls(false);

        // Resolves a color from the theme attribute and masks off the alpha byte: 0xFF1A2B3C
        // becomes 0x1A2B3C, printed below as #1A2B3C.
        int textColor = getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(),
                R.attr.common_bg_main_title)) & 0x00FFFFFF;
        // The content string is inserted into the div as is, so any HTML it contains is rendered
        // inside the styled page.
        String data = "<html lang=\"en\">\n" +
                "<head>\n" +
                "<style>\n" +
                "body {\n" +
                "color: " + String.format("#%06X", textColor) + ";\n" +
                "font-family: DINPro;\n" +
                "padding: 0px;\n" +
                "margin: 0px\n" +
                "}\n" +
                ".activityContent {\n" +
                "word-break: break-all;\n" +
                "}\n" +
                ".activityContent img {\n" +
                "max-width: 100%;\n" +
                "height: auto;\n" +
                "width: auto;\n" +
                "}\n" +
                "</style>\n" +
                "<meta charset=\"utf-8\">\n" +
                "<meta http-equiv=\"X-UA-              Compatible\" content=\"IE=edge\">\n" +
                "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" name=\"viewport\">\n" +
                "</head>\n" +
                "<body>\n" +
                "<div class=\"activityContent\">\n" + content +
                "</div></body></html>";

        // Encoded because loadData is told the payload is base64; the declared charset is UTF-8.
        String base64 = Base64.encodeToString(data.getBytes(), Base64.NO_PADDING);
        binding.referralWebView.loadData(base64, "text/html; charset=UTF-8", "base64");
    }

    /**
     * Static, so it holds no reference to the activity beyond what is passed to its constructor.
     */
    private static class ViewBinding extends AbsViewBindings<MemberReferralActivity> {

        private RoundedImageView referralBanner;
        private TextView referralTodayBonus;
        private TextView referralTotalBonus;
        private TextView referralNumberOfPerson;
        private TextView referralFirstDeposit;
        private TextView referralGPN;
        private TextView referralCopyGPNButton;
        private CustomWebView referralWebView;

        public ViewBinding(MemberReferralActivity activity) {
            super(activity);
            referralBanner = (RoundedImageView) findViewById(R.id.referralBanner);
            referralTodayBonus = (TextView) findViewById(R.id.referralTodayBonus);
            referralTotalBonus = (TextView) findViewById(R.id.referralTotalBonus);
            referralNumberOfPerson = (TextView) findViewById(R.id.referralNumberOfPerson);
            referralFirstDeposit = (TextView) findViewById(R.id.referralFirstDeposit);
            referralGPN = (TextView) findViewById(R.id.referralGPN);
            referralCopyGPNButton = (TextView) findViewById(R.id.referralCopyGPNButton);
            referralWebView = (CustomWebView) findViewById(R.id.referralWebView);
        }
    }
}
