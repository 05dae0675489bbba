/*
 * Shows two lists of contact channels taken from the application's client info, one for feedback
 * and one for social media, plus a button that stores a customer-service preference and closes the
 * screen. extractContactInfo turns each ContactInfo into rows for its non-empty fields, and
 * ContactInfoAdapter binds those rows into the two RecyclerViews. Tapping a row routes on the
 * row's name string id to composeEmail, openWhatsapp, openTelegram or a view intent, while each
 * row's copy label goes to copyTextToClipboard. The ViewBinding looks its views up while it is
 * being built, so findViewByID must set the layout before creating it.
 */
package com.obraro.ui.ContactUs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.CInfo;
import com.obraro.object.game.KZGameCache;
import com.kzingsdk.entity.ContactInfo;

import java.util.ArrayList;

public class ContactUsActivity extends AbsActivity {
    /**
     * Assigned in findViewByID; setupIN6 and the button wiring read it, so they must run after it
     * is set.
     */
    ViewBinding binding;

    private ContactInfoAdapter socialMediaAdapter;
    private ContactInfoAdapter feedBackAdapter;

    @Override
    protected void findViewByID() {
        // ViewBinding's fields call findViewById as it is constructed, so the layout has to be set
        // before the next line.
        setContentView(R.layout.activity_contact_us);
        binding = new ViewBinding(this);

        // Both objects go to extractContactInfo, which calls isEmpty on the result of every
        // getter, so each of those fields must be non-null.
        ContactInfo feedBackContactInfo = KZApplication.getClientInstantInfo().getFeedbackContactInfo();
        ContactInfo socialMediaContactInfo = KZApplication.getClientInstantInfo().getSocialMediaContactInfo();

        binding.contact_cs_button.setVisibility(View.VISIBLE);
        // Records "cs" through KZGameCache.AppPreference and then closes this screen.
        binding.contact_cs_button.setOnClickListener(v -> {
            KZGameCache.AppPreference.setCSPref(getApplicationContext(), "cs");
            finish();
        });

        // Each adapter gets its own list from extractContactInfo; feedback rows go to
        // feedBackRecyclerView and social media rows to socialMediaRecyclerView.
        feedBackAdapter = new ContactInfoAdapter(this, binding.feedBackRecyclerView, extractContactInfo(feedBackContactInfo));
        socialMediaAdapter = new ContactInfoAdapter(this, binding.socialMediaRecyclerView, extractContactInfo(socialMediaContactInfo));
        setupIN6();
    }

    /**
     * Hides feedbackAppsSection regardless of how many feedback entries were found.
     */
    private void setupIN6() {
        binding.feedbackAppsSection.setVisibility(View.GONE);
    }

    /**
     * Builds one CInfo row per non-empty field, in this fixed order: email, CS link, Facebook,
     * Instagram, Line, phone, QQ, Skype, Telegram, Twitter, WeChat, WhatsApp, YouTube, Zalo. Each
     * row carries an icon drawable id, a name string id and the raw field text. Example: with only
     * email and WhatsApp set, the list has two rows, email first. An all-empty ContactInfo gives
     * an empty list.
     */
    private ArrayList<CInfo> extractContactInfo(ContactInfo feedBackContactInfo) {
        ArrayList<CInfo> cInfo = new ArrayList<>();

        if (!feedBackContactInfo.getEmail().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_profile_email);
            // The name string id also acts as the row's kind: handleItemClick switches on it to
            // pick the tap action.
            item.setNameId(R.string.contact_us_email);
            item.setContent(feedBackContactInfo.getEmail());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getCsUrl().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_profile_email);
            // contact_us_cs_link is one of the ids handleItemClick opens as a URL.
            item.setNameId(R.string.contact_us_cs_link);
            item.setContent(feedBackContactInfo.getCsUrl());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getFacebook().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_social_media_facebook);
            item.setNameId(R.string.contact_us_facebook);
            item.setContent(feedBackContactInfo.getFacebook());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getInstagram().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_social_media_instagram);
            item.setNameId(R.string.contact_us_instagram);
            item.setContent(feedBackContactInfo.getInstagram());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getLine().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_social_media_line);
            item.setNameId(R.string.contact_us_line);
            item.setContent(feedBackContactInfo.getLine());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getPhone().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_profile_email);
            // handleItemClick has no case for contact_us_phone, so in this class only the copy
            // label acts on a phone row.
            item.setNameId(R.string.contact_us_phone);
            item.setContent(feedBackContactInfo.getPhone());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getQq().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_social_media_qq);
            item.setNameId(R.string.contact_us_qq);
            item.setContent(feedBackContactInfo.getQq());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getSkype().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_social_media_skype);
            item.setNameId(R.string.contact_us_skype);
            item.setContent(feedBackContactInfo.getSkype());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getTelegram().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_social_media_telegram);
            item.setNameId(R.string.contact_us_telegram);
            item.setContent(feedBackContactInfo.getTelegram());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getTwitter().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_social_media_twitter);
            item.setNameId(R.string.contact_us_twitter);
            item.setContent(feedBackContactInfo.getTwitter());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getWechat().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_social_media_wechat);
            item.setNameId(R.string.contact_us_wechat);
            item.setContent(feedBackContactInfo.getWechat());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getWhatsapp().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_social_media_whatsapp);
            item.setNameId(R.string.contact_us_whatsapp);
            item.setContent(feedBackContactInfo.getWhatsapp());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getYoutube().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_social_media_youtube);
            item.setNameId(R.string.contact_us_youtube);
            item.setContent(feedBackContactInfo.getYoutube());
            cInfo.add(item);
        }

        if (!feedBackContactInfo.getZalo().isEmpty()) {
            CInfo item = new CInfo();
            item.setImageId(R.drawable.ic_social_media_zalo);
            item.setNameId(R.string.contact_us_zalo);
            item.setContent(feedBackContactInfo.getZalo());
            cInfo.add(item);
        }

        // The list order is the order the rows appear on screen.
        return cInfo;
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.contact_us_title);
    }

    /**
     * Vertical list adapter used for both sections; every row uses one view holder layout, and row
     * taps and copy taps call back into the enclosing activity.
     */
    private class ContactInfoAdapter extends PeasyRecyclerView.VerticalList<CInfo> {
        int index = 0;

        private ContactInfoAdapter(Context context, RecyclerView recyclerView, ArrayList<CInfo> data) { super(context, recyclerView, data); }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new ContactInfoViewHolder(inflater.inflate(R.layout.viewholder_contact_us_vertical_list, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Runs after the base configuration, so it acts on whatever that configuration set up.
            resetItemDecorations();
        }

        @Override
        protected int getItemViewType(int position, CInfo Csuitem) {
            // A single view type, so every row is created and bound as a ContactInfoViewHolder.
            return 0;
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, CInfo cInfo) {
            if (viewHolder instanceof ContactInfoViewHolder) {
                ContactInfoViewHolder CViewHolder = (ContactInfoViewHolder) viewHolder;

                // Name and icon are resolved from the resource ids stored by extractContactInfo,
                // while the content is the raw ContactInfo text.
                CViewHolder.textViewName.setText(getResources().getString(cInfo.getNameId()));
                CViewHolder.textViewContent.setText(cInfo.getContent());
                CViewHolder.imageIcon.setImageDrawable(getResources().getDrawable(cInfo.getImageId()));
                CViewHolder.textViewCopy.setVisibility(View.VISIBLE);

                // The copy label copies the content for every row kind, including kinds that have
                // no tap action.
                CViewHolder.textViewCopy.setOnClickListener(view -> copyTextToClipboard(cInfo.getContent()));
            }
        }

        /**
         * Chooses the action from the row's name string id: email opens a mail composer, WhatsApp
         * and Telegram open their web links, and the CS link or live chat opens the content as a
         * URL. Any other kind matches no case and does nothing here; view is not used.
         */
        private void handleItemClick(CInfo cInfo, Context context, View view) {
            switch (cInfo.getNameId()) {
                case R.string.contact_us_email:
                    composeEmail(cInfo.getContent());
                    break;
                case R.string.contact_us_whatsapp:
                    openWhatsapp(context, cInfo.getContent());
                    break;
                case R.string.contact_us_telegram:
                    openTelegram(context, cInfo.getContent());
                    break;
                case R.string.contact_us_cs_link:
                case R.string.contact_us_live_chat:
                    // The content is parsed unchanged, with no scheme added.
                    Uri webpage = Uri.parse(cInfo.getContent());
                    Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
                    startActivity(intent);
                    break;
            }
        }

        @Override
        public void onItemClick(View view, int position, int groupPosition, CInfo cInfo, PeasyViewHolder viewHolder) {
            // The base handling runs first, then the activity itself is passed as the context for
            // launching intents.
            super.onItemClick(view, position, groupPosition, cInfo, viewHolder);
            handleItemClick(cInfo, ContactUsActivity.this, view);
        }

        /**
         * Holds the four views of viewholder_contact_us_vertical_list, looked up once when the row
         * view is inflated.
         */
        private class ContactInfoViewHolder extends PeasyViewHolder {
            private ImageView imageIcon;
            private TextView textViewName;
            private TextView textViewContent;
            private TextView textViewCopy;

            private ContactInfoViewHolder(View v) {
                super(v);
                imageIcon = v.findViewById(R.id.socialMediaImageIcon);
                textViewName = v.findViewById(R.id.socialMediaTextViewName);
                textViewCopy = v.findViewById(R.id.socialMediaTextViewCopy);
                textViewContent = v.findViewById(R.id.socialMediaTextViewContent);
            }
        }

    }

    //Link to email
    public void composeEmail(String emailContent) {
        // ACTION_SENDTO with a mailto: URI; for example content "abc" becomes "mailto:abc".
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:" + emailContent)); // only email apps should handle this
        // Starts only when some app resolves the intent, so with no mail app the tap does nothing.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    //Link to whatsapp
    public void openWhatsapp(Context context, String number) {
        context.getPackageManager();

        try {
            String url = "https://api.whatsapp.com/send?phone=" + number;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setType("text/plain");
            i.setPackage("com.whatsapp");
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } catch (Exception e) {
            // The fallback launches through the activity's startActivity rather than the passed
            // context.
            Toast.makeText(context, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
            String url = "https://api.whatsapp.com/send?phone=" + number;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    //Link to telegram
    public void openTelegram(Context context, String number) {
        context.getPackageManager();

        try {
            String url = "https://t.me/" + number;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setType("text/plain");
            i.setData(Uri.parse(url));
            context.startActivity(i);
        } catch (Exception e) {
            Toast.makeText(context, "Line not Installed", Toast.LENGTH_SHORT).show();
            String url = "https://t.me/" + number;
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        }
    }

    //Copy button
    private void copyTextToClipboard(String text) {
        // Puts the text on the clipboard as a plain-text clip labelled CLIP_ACCOUNT_DETAILS and
        // confirms with a toast; with no clipboard service it returns with no toast.
        ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

        if (clipboard == null) {
            return;
        }

        final ClipData clip = ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", text);
        clipboard.setPrimaryClip(clip);

        setToast(getString(R.string.clipboard_copy_hint), false);
    }

    /**
     * Field initializers run after super(activity) returns, so each findViewById lookup happens
     * once, during construction.
     */
    private class ViewBinding extends AbsViewBindings<ContactUsActivity> {
        private RecyclerView socialMediaRecyclerView = findViewById(R.id.socialMediaRecyclerView);
        private RecyclerView feedBackRecyclerView = findViewById(R.id.feedBackRecyclerView);
        private Button contact_cs_button = findViewById(R.id.contact_cs_button);
        private LinearLayout feedbackAppsSection = findViewById(R.id.feedbackAppsSection);

        private ViewBinding(ContactUsActivity activity) {
            super(activity);
        }
    }
}
