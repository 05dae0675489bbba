/*
 * Builds the customer-service page: a greeting, buttons that open support web pages, self-service
 * and player consult, a list of social-media contacts, and the player's profile image.
 * findViewById inflates the binding and must run before onViewCreated, which reads client settings
 * from KZApplication to decide which buttons are shown and wires their clicks. handleCSSocialMedia
 * turns the configured contact values into SocialContact rows, each carrying a click listener that
 * the adapter runs on tap. onResume asks the presenter for profile images, and
 * getProfileImageResponse is the callback that loads the picture.
 */
package com.obraro.ui.CS;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentNewCsBinding;
import com.obraro.obraro.databinding.ViewholderSocialContact2Binding;
import com.obraro.obraro.databinding.ViewholderSocialContactBinding;
import com.obraro.object.SocialContact;
import com.obraro.object.ThemeList;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.PlayerConsult.PlayerConsultActivity;
import com.obraro.ui.login.LoginActivity;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.ui.webviewbased.SelfServiceWebView;
import com.obraro.util.Util;
import com.kzingsdk.entity.ContactInfo;
import com.kzingsdk.entity.ProfileImage;

import java.util.ArrayList;
import java.util.Locale;

import timber.log.Timber;

public class NewCSFragment extends AbsFragment<CsPresenterImpl> implements CsView {
    FragmentNewCsBinding binding;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // The binding is created here rather than in onViewCreated, so every later method that
        // touches binding depends on this having run first.
        binding = FragmentNewCsBinding.inflate(inflater, container, false);
        setLoadingView(binding.progressBarContainer.progressBar);
        // The telephone section is hidden as soon as the view is inflated.
        v01HandleCSPhoneNumber();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String playerInfo;
        // Guests have no player name, so they get the guest greeting; signed-in players get their
        // name from the main page info, formatted into the greeting string.
        if (!KZApplication.inGuestMode()) {
            playerInfo = getResources().getString(R.string.cs_greeting, KZApplication.getMainPageInfo().getPlayerName());
        } else {
            playerInfo = getResources().getString(R.string.cs_greeting_guest);
        }

        binding.csGreetingText.setText(playerInfo);

        handleCSSocialMedia();
        binding.csView.setOnClickListener(v -> {
            Intent i = new Intent(context, CSWebViewActivity.class);
            i.putExtra("url", KZApplication.getClientInstantInfo().getSupportUrl());
            startActivity(i);
        });
        // Self-service opens only when the client setting enables it; otherwise the button is
        // removed instead of being left without a handler.
        View.OnClickListener listener = KZApplication.getClientInstantInfo().getSelfServiceActivate() ?
                this::openSelfServiceFromSocial : null;
        if (listener != null) {
            binding.selfCare.setOnClickListener(listener);
        } else {
            binding.selfCare.setVisibility(View.GONE);
        }
        // The second support button appears only when a second support URL is configured, and that
        // URL is passed under the EXTRA_CS_2 extra instead of "url".
        if (!TextUtils.isEmpty(KZApplication.getClientInstantInfo().getSupportUrl2())) {
            binding.csView2.setVisibility(View.VISIBLE);
            binding.csView2.setOnClickListener(v -> {
                Intent i = new Intent(context, CSWebViewActivity.class);
                i.putExtra("EXTRA_CS_2", KZApplication.getClientInstantInfo().getSupportUrl2());
                startActivity(i);
            });
        } else {
            binding.csView2.setVisibility(View.GONE);
        }
        // The lines below set the final visibility, whatever the branches above decided: csView is
        // shown, and csView2 and the email view are hidden.
        setupForBlueTheme();
        binding.csView.setVisibility(View.VISIBLE);
        binding.csView2.setVisibility(View.GONE);
        binding.emailView.setVisibility(View.GONE);
        if (KZApplication.getClientInstantInfo().getPlayerConsult()) {
            View.OnClickListener listener2 = v -> {
                // A guest is sent to LoginActivity with EXTRA_TAB_NO 0 placed on the inherited
                // intent; a signed-in player goes straight to PlayerConsultActivity.
                if (KZApplication.inGuestMode()) {
                    Bundle b = new Bundle();
                    b.putInt("EXTRA_TAB_NO", 0);
                    intent.putExtras(b);
                    intentToNextClass(LoginActivity.class);
                } else {
                    Intent i = new Intent(context, PlayerConsultActivity.class);
                    startActivity(i);
                }
            };

            binding.playerConsult.setOnClickListener(listener2);
        } else {
            binding.playerConsult.setVisibility(View.GONE);
        }
    }


    private void openSupportUrl2(View v) {
        Intent i;
        i = new Intent(context, CSWebViewActivity.class);
        i.putExtra("url", KZApplication.getClientInstantInfo().getSupportUrl2());
        startActivity(i);
    }

    private void composeEmailFromField(View v) {
        composeEmail(binding.emailText2.getText().toString());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guests skip the fetch, so their image view keeps whatever the layout shows; the result
        // arrives later in getProfileImageResponse.
        if (!KZApplication.inGuestMode()) {
            mPresenter.getProfileImages(requireContext());
        }
    }

    @Override
    public CsPresenterImpl createPresenter() {
        return new CsPresenterImpl();
    }

    @Override
    public void getProfileImageResponse(Pair<ArrayList<ProfileImage>, String> data) {
        // The profile view can be tapped only when the image list is non-empty. An empty path in
        // data.second shows the default user drawable; otherwise Glide loads the resource domain
        // followed by that path.
        binding.userDirectoryProfile.setEnabled(!data.first.isEmpty());
        if (data.second.isEmpty()) {
            binding.userDirectoryProfile.setImageResource(R.drawable.img_default_user);
        } else {
            Glide.with(this)
                    .load(KZApplication.getClientInstantInfo().getResourceDomain() + data.second).into(binding.userDirectoryProfile);
        }

    }

    private void setupForBlueTheme() {
        // With the dark colour on BLUE_CUSTOM, both support buttons are hidden.
        if ("dark".equals(ThemeList.BLUE_CUSTOM.getThemeColor())) {
            binding.csView.setVisibility(View.GONE);
            binding.csView2.setVisibility(View.GONE);
        }
    }

    /**
     * The rows appear in the order of the calls below: Facebook, Instagram, Twitter, Telegram.
     * Each empty value is skipped, so the list can end up empty.
     */
    private void handleCSSocialMedia() {
        ArrayList<SocialContact> socialContacts = new ArrayList<>();

        ContactInfo socMed = KZApplication.getClientInstantInfo().getSocialMediaContactInfo();
        KZApplication.getClientInstantInfo().getFeedbackContactInfo();

        // With hideValue false, each row gets empty content, and onBindViewHolder then hides the
        // content text.
        boolean hideValue = false;

        addSocialContactInfo(socialContacts, 1, socMed.getFacebook(), hideValue);
        addSocialContactInfo(socialContacts, 3, socMed.getInstagram(), hideValue);
        addSocialContactInfo(socialContacts, 9, socMed.getTwitter(), hideValue);
        addSocialContactInfo(socialContacts, 7, socMed.getTelegram(), hideValue);
        // The adapter attaches itself to rvSocialContact in its constructor, so the new instance
        // needs no reference.
        new SocialContactAdapter(requireContext(), binding.rvSocialContact, socialContacts);
    }

    /**
     * The URL is the app domain plus the self-service path, with the current language preference
     * lowercased using Locale.ROOT so device locale rules cannot change the letters. It is put on
     * the inherited intent before intentToNextClass opens SelfServiceWebView.
     */
    private void openSelfServiceFromSocial(View v){

        String url = KZApplication.getClientInstantInfo().getAppDomain() +
                    "/home/selfservice?_language_type=" + KZGameCache.AppPreference.getCurrentLanguagePref(getContext()).toLowerCase(Locale.ROOT);

        Bundle xb = new Bundle();
        xb.putString("url", url);

        intent.putExtras(xb);
        intentToNextClass(SelfServiceWebView.class);
    }

    // Types: 1 Facebook, 3 Instagram, 5 QQ, 7 Telegram, 9 Twitter, 11 WhatsApp, 14 Zalo
    private void addSocialContactInfo(ArrayList<SocialContact> socialContacts, int socialMediaType, String value, boolean hideValue) {
        // Each known type adds one row with its label, icon and a click action bound to the value.
        // An empty value adds nothing, and an unknown type number falls through the switch without
        // adding anything.
        switch (socialMediaType) {
            case 1:
                if (!value.isEmpty()) {
                    socialContacts.add(new SocialContact(
                            getString(R.string.cs_page_facebook),
                            R.drawable.ic_customer_service_facebook,
                            hideValue ? value : "",
                            v -> getOpenFacebookIntent(requireContext(), value))
                    );
                }
                break;
            case 7:
                if (!value.isEmpty()) {
                    socialContacts.add(new SocialContact(
                            getString(R.string.cs_page_telegram),
                            R.drawable.ic_customer_service_telegram,
                            hideValue ? value : "",
                            v -> openTelegram(requireContext(), value))
                    );
                }
                break;
            case 14:
                if (!value.isEmpty()) {
                    socialContacts.add(new SocialContact(
                            getString(R.string.cs_page_zalo),
                            R.drawable.ic_customer_service_zalo,
                            hideValue ? value : "",
                            v -> toBrowser(value))
                    );
                }
                break;
            case 5:
                if (!value.isEmpty()) {
                    socialContacts.add(new SocialContact(
                            getString(R.string.cs_page_qq),
                            R.drawable.ic_social_media_qq,
                            hideValue ? value : "",
                            v -> copyTextToClipboard(value))
                    );
                }
                break;
            case 11:
                if (!value.isEmpty()) {
                    socialContacts.add(new SocialContact(
                            getString(R.string.cs_page_whatsapp),
                            R.drawable.ic_social_media_whatsapp,
                            hideValue ? value : "",
                            v -> openWhatsapp(requireContext(), value))
                    );
                }
                break;
            case 3:
                if (!value.isEmpty()) {
                    socialContacts.add(new SocialContact(
                            getString(R.string.cs_page_instagram),
                            R.drawable.ic_social_media_instagram,
                            hideValue ? value : "",
                            v -> openInstagram(requireContext(), value))
                    );
                }
                break;
            case 9:
                if (!value.isEmpty()) {
                    socialContacts.add(new SocialContact(
                            getString(R.string.cs_page_twitter),
                            R.drawable.ic_social_media_twitter,
                            hideValue ? value : "",
                            v -> openTwitter(requireContext(), value))
                    );
                }
                break;
        }
    }

    /**
     * Copies the text shown in the first telephone row through copyTextToClipboard; the variants
     * below do the same for their own rows.
     */
    private void copyTelephoneNumberTV0(View v) {
        copyTextToClipboard(binding.csTelephoneNumberTV0.getText().toString());
    }

    private void copyTelephoneNumberTV1(View v) {
        copyTextToClipboard(binding.csTelephoneNumberTV1.getText().toString());
    }

    private void copyTelephoneNumberTV2(View v) {
        copyTextToClipboard(binding.csTelephoneNumberTV2.getText().toString());
    }

    private void copyTelephoneNumberTV3(View v) {
        copyTextToClipboard(binding.csTelephoneNumberTV3.getText().toString());
    }

    private void copyTelephoneNumberTV0Alt(View v) {
        copyTextToClipboard(binding.csTelephoneNumberTV0.getText().toString());
    }

    private void copyTelephoneNumberTV0Alt2(View v) {
        copyTextToClipboard(binding.csTelephoneNumberTV0.getText().toString());
    }

    private void copyTelephoneNumberTV1Alt(View v) {
        copyTextToClipboard(binding.csTelephoneNumberTV1.getText().toString());
    }

    private void v01HandleCSPhoneNumber() {
        binding.csTelephone.setVisibility(View.GONE);
    }

    private void copyTextToClipboard(String num) {
        ClipboardManager clipboard;
        clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service, the method returns quietly and shows no toast.
        if (null == clipboard) return;
        ClipData clip;
        // The clip is plain text, so pasting gives exactly the shown number or value. The toast
        // confirms the copy only after setPrimaryClip has run.
        clip = ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", num);
        clipboard.setPrimaryClip(clip);
        setToast(getString(R.string.clipboard_copy_hint), false);
    }

    private void toBrowser(String url) {
        // The value is opened as-is with ACTION_VIEW, so it must already be a full URL that some
        // app can handle.
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    private void getOpenFacebookIntent(Context context, String fbId) {
        try {
            boolean isApp = fbId.contains("http");
            String uri = isApp ? fbId : "fb://page/" + fbId;
            Uri fbUri = Uri.parse(uri);
            context.getPackageManager()
                    .getPackageInfo("com.facebook.katana", 0); //Checks if FB is installed
            Intent intent = new Intent(Intent.ACTION_VIEW, fbUri);
            startActivity(intent);
        } catch (Exception e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fbId)));
        }
    }

    public void openInstagram(Context context, String username) {
        boolean isApp = username.contains("http");
        String uri = isApp ? username : "http://instagram.com/_u/" + username;
        Uri instagramUri = Uri.parse(uri);
        Intent instagram = new Intent(Intent.ACTION_VIEW, instagramUri);

        instagram.setPackage("com.instagram.android");

        try {
            startActivity(instagram);
        } catch (ActivityNotFoundException e) {
            Timber.d(e);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(username)));
        }
    }

    public void openTwitter(Context context, String id) {
        try {
            context.getPackageManager().getPackageInfo("com.twitter.android", 0);
            boolean isApp = id.contains("http");
            String url = isApp ? id : "twitter://user?user_id=" + id;
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            Timber.d(e);
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(id));
        }
        startActivity(intent);
    }

    public void openWhatsapp(Context context, String username) {
        String url = username;
        boolean isApp = username != null && username.contains("http");
        if (!isApp) {
            url = "https://wa.me/" + username;
        }
        try {
            Intent sendIntent;
            PackageManager packageManager = context.getPackageManager();
            // The business package is tried first and the regular one second. If neither is
            // installed, the second lookup throws to the outer catch. getLaunchIntentForPackage
            // can return null, and the setData call then fails into the same catch, which opens
            // the wa.me link in any handler.
            try {
                packageManager.getPackageInfo("com.whatsapp.w4b", 0);
                sendIntent = packageManager.getLaunchIntentForPackage("com.whatsapp.w4b");
            } catch (Exception e) {
                packageManager.getPackageInfo("com.whatsapp", 0);
                sendIntent = packageManager.getLaunchIntentForPackage("com.whatsapp");
            }
            sendIntent.setData(Uri.parse(url));
            startActivity(sendIntent);
        } catch (Exception e) {
            Timber.d(e);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void openTelegram(Context context, String username) {
        try {
            String domain = "tg://resolve?domain=";
            String intentUrl = Util.getIntentUrlForSocialApp(domain, username, "t.me/", "telegram.me/");
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl)));
        } catch (Exception e) {
            Timber.d(e);
            String url = username != null && username.contains("http") ? username : "https://t.me/" + username;
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public void composeEmail(String address) {
        // Without an attached activity, startActivity cannot run, so the method stops.
        if (getActivity() == null) {
            return;
        }
        Intent sendIntent = new Intent(Intent.ACTION_SENDTO);
        // ACTION_SENDTO with a mailto URI matches only mail apps. A missing mail app shows a fixed
        // toast, and any other failure shows the exception's message.
        sendIntent.setData(Uri.parse("mailto:" + address));
        try {
            startActivity(sendIntent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Mail app not found.", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Lists SocialContact rows vertically. Rows are bound from each item's name, icon and HTML
     * content, and a tap runs that item's listener.
     */
    private class SocialContactAdapter extends PeasyRecyclerView.VerticalList<SocialContact> {

        public SocialContactAdapter(Context context, RecyclerView rv, ArrayList<SocialContact> data) {
            super(context, rv, data);
        }

        @Override
        protected int getItemViewType(int position, SocialContact data) {
            // Every row reports view type 0, so onCreateViewHolder always inflates the first row
            // layout.
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new SocialContactViewHolder(ViewholderSocialContactBinding.inflate(inflater, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, SocialContact data) {
            if (holder instanceof SocialContactViewHolder) {
                SocialContactViewHolder viewHolder = ((SocialContactViewHolder) holder);
                viewHolder.viewBinding.name.setText(data.getName());
                viewHolder.viewBinding.icon.setImageResource(data.getIcon());
                viewHolder.viewBinding.icon.setImageResource(data.getIcon());
                // The content is parsed as HTML, so markup in a value is rendered. Empty content
                // collapses the line with GONE, so no blank gap is left.
                viewHolder.viewBinding.content.setText(HtmlCompat.fromHtml(data.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.viewBinding.content.setVisibility(!TextUtils.isEmpty(data.getContent()) ? View.VISIBLE : View.GONE);
            } else if (holder instanceof SocialContactViewHolder2) {
                SocialContactViewHolder2 viewHolder = ((SocialContactViewHolder2) holder);
                viewHolder.viewBinding.tvTitle.setText(data.getName());
                viewHolder.viewBinding.ivIcon.setImageResource(data.getIcon());
                viewHolder.viewBinding.tvContent.setText(HtmlCompat.fromHtml(data.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));
                viewHolder.viewBinding.tvContent.setVisibility(!TextUtils.isEmpty(data.getContent()) ? View.VISIBLE : View.GONE);
                viewHolder.viewBinding.tvContent2.setVisibility(View.GONE);
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView rv) {
            super.configureRecyclerView(rv);
            // Nested scrolling is turned off for this list.
            enableNestedScroll(false);
        }

        @Override
        public void onItemClick(View view, int section, int position, SocialContact data, PeasyViewHolder holder) {
            super.onItemClick(view, section, position, data, holder);
            // The base handling runs first; a row with a null listener does nothing more.
            View.OnClickListener listener = data.getListener();
            if (listener != null) {
                listener.onClick(view);
            }
        }

        private class SocialContactViewHolder extends PeasyViewHolder {
            protected ViewholderSocialContactBinding viewBinding;

            public SocialContactViewHolder(ViewholderSocialContactBinding viewBinding) {
                super(viewBinding.getRoot());
                this.viewBinding = viewBinding;
            }
        }

        private class SocialContactViewHolder2 extends PeasyViewHolder {
            protected ViewholderSocialContact2Binding viewBinding;

            public SocialContactViewHolder2(ViewholderSocialContact2Binding viewBinding) {
                super(viewBinding.getRoot());
                this.viewBinding = viewBinding;
            }
        }
    }
}
