/*
 * Shows the site's contact channels from WebsiteConfig: phone and email in two fixed rows at the
 * top, and every other channel with a non-empty value in a list below. findViewByID sets the
 * layout, binds views through the inner ViewBinding, narrows the WebConfigs constants to those
 * with values, fills the top rows, then builds the list adapter. WebConfigs maps each constant to
 * its config value, display title and icon, which the adapter reads for every row. Every copy
 * button goes through copyTextToClipboard.
 */
package com.obraro.ui.SocialMedia;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.WebsiteConfig;

import java.util.ArrayList;

public class SocialMediaActivity extends AbsActivity {
    /**
     * This is the activity's own inner ViewBinding class, which holds views looked up by id, not a
     * generated binding.
     */
    ViewBinding binding;
    private SocialMediaAdapter socialMediaAdapter;


    @Override
    protected void findViewByID() {
        // The layout is set before ViewBinding is created, because its constructor looks the views
        // up by id.
        setContentView(R.layout.activity_social_media);
        binding = new ViewBinding(this);

        // values() returns constants in declaration order, and the list keeps that order. With
        // only QQ, LINE and TWITTER configured, the list is [QQ, LINE, TWITTER], whatever order
        // the switch cases are written in.
        ArrayList<WebConfigs> arrayList = getWebConfigs(WebConfigs.values());

        setupFirstContainer();

        socialMediaAdapter = new SocialMediaAdapter(this, binding.socialMediaRecyclerView, arrayList);
    }

    /**
     * Fills the phone row from getWc302 and the email row from getWc301. A null or empty value
     * hides that row with GONE; otherwise the value is shown and its copy button is wired.
     */
    private void setupFirstContainer() {
        //text view the first container
        if (WebsiteConfig.getWc302() != null) {
            if (WebsiteConfig.getWc302().isEmpty()) {
                binding.phoneContentLayout.setVisibility(View.GONE);
            } else {
                binding.textViewContent.setText(WebsiteConfig.getWc302());
                // The click handler calls the getter again when tapped, so it copies the value
                // current at that moment, not the one shown when the row was filled.
                binding.textViewCopy.setOnClickListener(view -> copyTextToClipboard(WebsiteConfig.getWc302()));
            }
        } else {
            binding.phoneContentLayout.setVisibility(View.GONE);
        }

        if (WebsiteConfig.getWc301() != null) {
            if (WebsiteConfig.getWc301().isEmpty()) {
                binding.emailContentLayout.setVisibility(View.GONE);
            } else {
                binding.textViewContentEmail.setText(WebsiteConfig.getWc301());
                binding.textViewCopyEmail.setOnClickListener(view -> copyTextToClipboard(WebsiteConfig.getWc301()));
            }
        } else {
            binding.emailContentLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Keeps only the constants whose config value is non-null and non-empty. EMAIL and PHONENUMBER
     * have no case here, so they never enter the list and appear only in the top rows.
     */
    private ArrayList<WebConfigs> getWebConfigs(WebConfigs[] webConfigsValues) {
        ArrayList<WebConfigs> arrayList = new ArrayList<>();
        //loop the ENUM WebConfig
        for (WebConfigs web : webConfigsValues) {
            // Each case checks for null before calling isEmpty, so a missing value is skipped
            // without a NullPointerException.
            switch (web) {
                case QQ: {
                    if (WebsiteConfig.getWc303() != null) {
                        if (!WebsiteConfig.getWc303().isEmpty()) {
                            arrayList.add(web);
                        }
                    }
                    break;
                }
                case ZALO: {
                    if (WebsiteConfig.getWc304() != null) {
                        if (!WebsiteConfig.getWc304().isEmpty()) {
                            arrayList.add(web);
                        }
                    }
                    break;
                }
                case TELEGRAM: {
                    if (WebsiteConfig.getWc308() != null) {
                        if (!WebsiteConfig.getWc308().isEmpty()) {
                            arrayList.add(web);
                        }
                    }
                    break;
                }
                case WHATSAPP: {
                    if (WebsiteConfig.getWc309() != null) {
                        if (!WebsiteConfig.getWc309().isEmpty()) {
                            arrayList.add(web);
                        }
                    }
                    break;
                }
                case SKYPE: {
                    if (WebsiteConfig.getWc310() != null) {
                        if (!WebsiteConfig.getWc310().isEmpty()) {
                            arrayList.add(web);
                        }
                    }
                    break;
                }
                case FACEBOOK: {
                    if (WebsiteConfig.getWc311() != null) {
                        if (!WebsiteConfig.getWc311().isEmpty()) {
                            arrayList.add(web);
                        }
                    }
                    break;
                }

                case YOUTUBE: {
                    if (WebsiteConfig.getWc312() != null) {
                        if (!WebsiteConfig.getWc312().isEmpty()) {
                            arrayList.add(web);
                        }
                    }
                    break;
                }

                case INSTAGRAM: {
                    if (WebsiteConfig.getWc313() != null) {
                        if (!WebsiteConfig.getWc313().isEmpty()) {
                            arrayList.add(web);
                        }
                    }
                    break;
                }

                case TWITTER: {
                    if (WebsiteConfig.getWc314() != null) {
                        if (!WebsiteConfig.getWc314().isEmpty()) {
                            arrayList.add(web);
                        }
                    }
                    break;
                }
                case LINE: {
                    if (WebsiteConfig.getWc315() != null) {
                        if (!WebsiteConfig.getWc315().isEmpty()) {
                            arrayList.add(web);
                        }
                    }
                    break;
                }
        }
    }
    return arrayList;
}

    @Override
    public String getActivityTitle() {
        return getString(R.string.user_social_media_title);
    }

    /**
     * Channels that can appear on the screen; declaration order is also the list order.
     */
    public enum WebConfigs {
        EMAIL, PHONENUMBER, QQ, ZALO, WHATSAPP, LINE, TELEGRAM,
        SKYPE, FACEBOOK, YOUTUBE, INSTAGRAM, TWITTER;

        int stringRes;

        public int getStringRes() {
            return stringRes;
        }

        /**
         * Returns the raw WebsiteConfig value for the channel, which may be null, as the checks
         * above allow. Each of the twelve constants has a case, so the empty-string default is not
         * reached.
         */
        public String getWebConfig() {
            switch (this) {
                case EMAIL:
                    return WebsiteConfig.getWc301();
                case PHONENUMBER:
                    return WebsiteConfig.getWc302();
                case QQ:
                    return WebsiteConfig.getWc303();
                case ZALO:
                    return WebsiteConfig.getWc304();
                case TELEGRAM:
                    return WebsiteConfig.getWc308();
                case WHATSAPP:
                    return WebsiteConfig.getWc309();
                case SKYPE:
                    return WebsiteConfig.getWc310();
                case FACEBOOK:
                    return WebsiteConfig.getWc311();
                case YOUTUBE:
                    return WebsiteConfig.getWc312();
                case INSTAGRAM:
                    return WebsiteConfig.getWc313();
                case TWITTER:
                    return WebsiteConfig.getWc314();
                case LINE:
                    return WebsiteConfig.getWc315();
                default:
                    return "";
            }
        }

        /**
         * Titles are fixed English strings, not string resources, so they do not follow the device
         * language.
         */
        public String getWebConfigTitle() {
            switch (this) {
                case EMAIL:
                    return "Email";
                case PHONENUMBER:
                    return "Phone Number";
                case QQ:
                    return "QQ";
                case ZALO:
                    return "Zalo";
                case TELEGRAM:
                    return "Telegram";
                case WHATSAPP:
                    return "Whatsapp";
                case SKYPE:
                    return "Skype";
                case FACEBOOK:
                    return "Facebook";
                case YOUTUBE:
                    return "Youtube";
                case INSTAGRAM:
                    return "Instagram";
                case TWITTER:
                    return "Twitter";
                case LINE:
                    return "Line";

                default:
                    return "";
            }
        }

        /**
         * EMAIL and PHONENUMBER fall to the default and get 0. They never reach the adapter's
         * list, so every row that is bound gets a real drawable.
         */
        public int getWebConfigImage() {
            switch (this) {
                case QQ:
                    return R.drawable.ic_social_media_qq;
                case ZALO:
                    return R.drawable.ic_social_media_zalo;
                case TELEGRAM:
                    return R.drawable.ic_social_media_telegram;
                case WHATSAPP:
                    return R.drawable.ic_social_media_whatsapp;
                case SKYPE:
                    return R.drawable.ic_social_media_skype;
                case FACEBOOK:
                    return R.drawable.ic_social_media_facebook;
                case YOUTUBE:
                    return R.drawable.ic_social_media_youtube;
                case INSTAGRAM:
                    return R.drawable.ic_social_media_instagram;
                case TWITTER:
                    return R.drawable.ic_social_media_twitter;
                case LINE:
                    return R.drawable.ic_social_media_line;

                default:
                    return 0;
            }
        }
    }

    private class ViewBinding extends AbsViewBindings<SocialMediaActivity> {
        private RecyclerView socialMediaRecyclerView;
        private ImageView imageIcon, imageIconEmail;
        private TextView textViewContent,textViewContentEmail, textViewName, textViewNameEmail, textViewCopy, textViewCopyEmail;
        private LinearLayout phoneContentLayout, emailContentLayout;

        /**
         * Each field is found by id. imageIcon through emailContentLayout belong to the two fixed
         * rows at the top.
         */
        private ViewBinding(SocialMediaActivity activity) {
            super(activity);
            this.socialMediaRecyclerView = findViewById(R.id.socialMediaRecyclerView);
            //first container
            this.imageIcon = findViewById(R.id.imageIcon);
            this.imageIconEmail = findViewById(R.id.imageIconEmail);
            this.textViewContent = findViewById(R.id.textViewContent);
            this.textViewContentEmail = findViewById(R.id.textViewContentEmail);
            this.textViewName = findViewById(R.id.textViewName);
            this.textViewNameEmail = findViewById(R.id.textViewNameEmail);
            this.textViewCopy = findViewById(R.id.textViewCopy);
            this.textViewCopyEmail = findViewById(R.id.textViewCopyEmail);
            this.phoneContentLayout = findViewById(R.id.phoneContentLayout);
            this.emailContentLayout = findViewById(R.id.emailContentLayout);
        }

    }

    /**
     * Shows one row per channel returned by getWebConfigs, each with a title, value, icon and copy
     * button.
     */
    private class SocialMediaAdapter extends PeasyRecyclerView.VerticalList<WebConfigs> {
        int index = 0;

        private SocialMediaAdapter(Context context, RecyclerView recyclerView, ArrayList<WebConfigs> list) {
            super(context, recyclerView, list);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            // Rows are inflated with attachToRoot false, because the RecyclerView adds them
            // itself.
            return new SocialMediaViewHolder(inflater.inflate(R.layout.viewholder_social_media_vertical_list, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, WebConfigs item) {
            // Every row is created as a SocialMediaViewHolder, so this check only guards the cast.
            if (holder instanceof SocialMediaViewHolder) {
                SocialMediaViewHolder ViewHolder = (SocialMediaViewHolder) holder;
                ViewHolder.textViewName.setText(item.getWebConfigTitle());
                // The value is non-empty for every listed item, because getWebConfigs dropped null
                // and empty ones.
                ViewHolder.textViewContent.setText(item.getWebConfig());
                ViewHolder.imageIcon.setImageDrawable(ContextCompat.getDrawable(SocialMediaActivity.this, item.getWebConfigImage()));
                // Copying only happens through the copy text view; tapping the row itself does
                // nothing beyond the base onItemClick.
                ViewHolder.textViewCopy.setOnClickListener(view -> {
                    copyTextToClipboard(item.getWebConfig());
                });
            }
        }

        @Override
        public void onItemClick(View view, int position, int itemPosition, WebConfigs item, PeasyViewHolder holder) {
            super.onItemClick(view, position, itemPosition, item, holder);
        }

        @Override
        protected int getItemViewType(int position, WebConfigs item) {
            return 0;
        }

        /**
         * Caches the row's icon, title, value and copy views so binding does not search the row
         * each time.
         */
        private class SocialMediaViewHolder extends PeasyViewHolder {
            private ImageView imageIcon;
            private TextView textViewName, textViewCopy, textViewContent;

            private SocialMediaViewHolder(View itemView) {
                super(itemView);

                imageIcon = itemView.findViewById(R.id.socialMediaImageIcon);
                textViewName = itemView.findViewById(R.id.socialMediaTextViewName);
                textViewCopy = itemView.findViewById(R.id.socialMediaTextViewCopy);
                textViewContent = itemView.findViewById(R.id.socialMediaTextViewContent);
            }
        }
    }

    /**
     * Copies text under the label CLIP_ACCOUNT_DETAILS and confirms with the clipboard_copy_hint
     * toast.
     */
    private void copyTextToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Without a clipboard service it returns quietly and shows no toast.
        if (clipboard == null) {
            return;
        }
        ClipData clip = ClipData.newPlainText("CLIP_ACCOUNT_DETAILS",
                text);
        // setPrimaryClip replaces whatever was on the clipboard before.
        clipboard.setPrimaryClip(clip);

        setToast(getString(R.string.clipboard_copy_hint),false);
    }
}
