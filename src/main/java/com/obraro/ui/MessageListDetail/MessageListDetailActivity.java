/*
 * Shows one item chosen by intent extras and lets the user delete it: a message sent as JSON, an
 * active announcement or activity picked by position, a news item, or a maintenance notice.
 * findViewByID reads the extras once into the item fields and the show flags. onResume then fills
 * the shared title, content, date, banner and WebView views from the first item present, in the
 * order message, announcement, activity, news, maintenance, and rebuilds the menu. The menu item
 * expands the collapsible container, whose delete action reaches deleteAction.
 * requestDeleteMessageRx picks one presenter call from the flags, and the presenter's callbacks
 * end loading and close the screen when a response arrives.
 */
package com.obraro.ui.MessageListDetail;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.CategoryNewsInfo;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.MessageInfo;
import com.obraro.object.PlatformMaintenanceInfo;
import com.obraro.ui.custom.CollapsibleMessageDetailsViewLayout;
import com.obraro.util.Util;
import com.kzingsdk.entity.MarqueeActivity;
import com.kzingsdk.entity.MarqueeAnnouncement;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import timber.log.Timber;

public class MessageListDetailActivity extends AbsActivity<MessageListDetailPresenter> implements MessageListDetailContract.View, CollapsibleMessageDetailsViewLayout.OnItemClickActionListener {

    public static final String EXTRA_MESSAGE_INFO = "EXTRA_MESSAGE_INFO";
    public static final String EXTRA_MARQUEE_INFO = "EXTRA_MARQUEE_INFO";
    public static final String EXTRA_ACTIVITY_INFO = "EXTRA_ACTIVITY_INFO";
    public static final String EXTRA_NEWS_INFO = "EXTRA_NEWS_INFO";
    public static final String EXTRA_MAINTENANCE_INFO  = "EXTRA_MAINTENANCE_INFO";

    private ViewBinding binding;
    private MessageInfo messageInfo;
    private MarqueeAnnouncement marqueeAnnouncement;
    private MarqueeActivity marqueeActivity;
    /**
     * These flags start from the extras in findViewByID, and onResume sets the one for the item it
     * shows; the delete routing, the menu and the title all read them.
     */
    private boolean isShowMarqueeInfo = false;
    private boolean isShowActivityInfo = false;
    private boolean isShowNewsInfo = false;
    private boolean isShowMaintenanceInfo = false;
    /**
     * Replaced in findViewByID by only the entries whose status is "1", in source order; the
     * position extras index this filtered list, not the full one.
     */
    private ArrayList<MarqueeAnnouncement> marqueeAnnouncementArrayList = new ArrayList<>();
    /**
     * Filled as a side effect of hasNewsInfo when the news extra is present.
     */
    private CategoryNewsInfo marqueeNews;
    private ArrayList<MarqueeActivity> marqueeActivityArrayList = new ArrayList<>();
    /**
     * Filled as a side effect of hasMaintenanceInfo.
     */
    private PlatformMaintenanceInfo platformMaintenanceInfo;

    @Override
    protected void findViewByID() {
        // The layout is set first so ViewBinding can look up its views in it.
        setContentView(R.layout.activity_message_list_detail);
        binding = new ViewBinding(MessageListDetailActivity.this);
        // Registers this activity so the container's delete action reaches deleteAction.
        binding.messageListDetailEditorContainer.setOnItemClickActionListener(this);

        // A marquee position selects an announcement; otherwise an activity position selects an activity
        messageInfo = getMessageInfo();
        marqueeAnnouncementArrayList = filterMarqueeAnnouncementList();
        marqueeActivityArrayList = filterMarqueeActivityList();
        // A flag is set only when its position is inside its filtered list, so a set flag always
        // has its item picked below.
        isShowMarqueeInfo = getMarqueeInfoPos() > -1 && getMarqueeInfoPos() < marqueeAnnouncementArrayList.size();
        isShowActivityInfo = getActivityInfoPos() > -1 && getActivityInfoPos() < marqueeActivityArrayList.size();
        // Both calls also store the parcelable item they find, so onResume can show it.
        isShowNewsInfo = hasNewsInfo();
        isShowMaintenanceInfo = hasMaintenanceInfo();

        // An announcement position inside its list wins over an activity position when both are
        // sent.
        if (isShowMarqueeInfo) {
            if ((getMarqueeInfoPos() > -1) && (getMarqueeInfoPos() < marqueeAnnouncementArrayList.size())) {
                marqueeAnnouncement = marqueeAnnouncementArrayList.get(getMarqueeInfoPos());
            }
        } else {
            if (isShowActivityInfo) {
                if ((getActivityInfoPos() > -1) && (getActivityInfoPos() < marqueeActivityArrayList.size())) {
                    marqueeActivity = marqueeActivityArrayList.get(getActivityInfoPos());
                }
            }
        }

    }


    /**
     * Runs the same steps whatever the result value is: show a toast, clear the loading state set
     * by requestDeleteMessageRx, and close the screen.
     */
    @Override
    public void getKZSdkDeleteMessageApiResponse(boolean isSuccess) {
        setToast(getString(R.string.message_activity_delete_message_success), false);
        onFinishLoading();
        finish();
    }

    @Override
    public void getKZSdkDeleteAnnouncementApiResponse(boolean isSuccess) {
        setToast(getString(R.string.message_activity_delete_message_success), false);
        onFinishLoading();
        finish();
    }

    @Override
    public void getKZSdkDeleteActivityApiResponse(boolean isSuccess) {
        setToast(getString(R.string.message_activity_delete_message_success), false);
        onFinishLoading();
        finish();
    }

    /**
     * Errors from all three delete calls land here; the screen stays open and loading is cleared,
     * so delete can be tapped again.
     */
    @Override
    public void getKZSdkDeleteMessageApiThrowable(String apiFunctionName, Throwable throwable) {
        Timber.d(apiFunctionName + "::" + throwable.getMessage());
        onFinishLoading();
    }


    @Override
    public void deleteAction() {
        requestDeleteMessageRx();
    }


    /**
     * Sends one delete request holding a single id for the item being shown.
     */
    private void requestDeleteMessageRx() {
        // Shows the loading indicator: a second tap while a call is in flight is ignored instead
        // of stacking.
        if (isLoading()) {
            return;
        } else {
            onLoading();
        }

        // The flags choose the call: marqueeAnnouncement is set whenever isShowMarqueeInfo is, and
        // marqueeActivity whenever isShowActivityInfo is set without it, so each branch reads the
        // id of an item that exists.
        if (isShowMarqueeInfo || isShowActivityInfo) {
            if (isShowMarqueeInfo) {
                ArrayList<String> messageArrayList = new ArrayList<>();
                messageArrayList.add(marqueeAnnouncement.getId());
                getmPresenter().getKZSdkDeleteAnnouncementApi(MessageListDetailActivity.this, messageArrayList);
            } else {
                ArrayList<String> messageArrayList = new ArrayList<>();
                messageArrayList.add(marqueeActivity.getId());
                getmPresenter().getKZSdkDeleteActivityApi(MessageListDetailActivity.this, messageArrayList);
            }
        } else {
            // The message extra is parsed again here rather than taken from the field set in
            // findViewByID.
            MessageInfo messageInfo = getMessageInfo();
            ArrayList<String> messageArrayList = new ArrayList<>();
            messageArrayList.add(messageInfo.getId());
            getmPresenter().getKZSdkDeleteMessageApi(MessageListDetailActivity.this, messageArrayList);
        }

    }


    @Override
    public MessageListDetailPresenter createPresenter() {
        return new MessageListDetailPresenter();
    }

    /**
     * Keeps only entries with status "1", in the order the app's client info lists them. Example:
     * statuses 1, 0, 1 give a two-item list, and position 1 then selects the third original entry.
     */
    private ArrayList<MarqueeAnnouncement> filterMarqueeAnnouncementList() {
        ArrayList<MarqueeAnnouncement> result = new ArrayList<>();
        for (MarqueeAnnouncement marqueeAnnouncement : KZApplication.getClientInstantInfo().getMarqueeAnnouncementList()) {
            if (marqueeAnnouncement.getStatus().equals("1")) {
                result.add(marqueeAnnouncement);
            }
        }

        return result;
    }

    /**
     * Same filter applied to the activity list, so activity positions also count only active
     * entries.
     */
    private ArrayList<MarqueeActivity> filterMarqueeActivityList() {
        ArrayList<MarqueeActivity> result = new ArrayList<>();
        for (MarqueeActivity marqueeActivity : KZApplication.getClientInstantInfo().getMarqueeActivityList()) {
            if (marqueeActivity.getStatus().equals("1")) {
                result.add(marqueeActivity);
            }
        }
        return result;
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();

        // News and maintenance notices get no menu, so they offer no expand or delete action;
        // neither does a screen with no message, announcement or activity to delete.
        if (!isShowNewsInfo && !isShowMaintenanceInfo && (messageInfo != null || isShowMarqueeInfo || isShowActivityInfo))
            inflater.inflate(R.menu.menu_internal_message_activity, menu);
        return true;
    }

    /**
     * super runs first; its result is dropped and every item is reported as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {
            // The only item handled here opens the collapsible container that holds the delete
            // action.
            case R.id.internalMessageMore:
                binding.messageListDetailEditorContainer.expand();
                break;
        }
        return true;
    }


    /**
     * The news title applies only when a news extra was found; every other kind uses the detail
     * title.
     */
    @Override
    public String getActivityTitle() {
        return isShowNewsInfo ? getString(R.string.message_list_news_title) : getString(R.string.message_list_detail_title);
    }

    /**
     * Runs on each resume, so the views are refilled from the stored item every time the screen
     * comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A parsed message wins over every other kind; clearing the announcement flag keeps
        // requestDeleteMessageRx out of the announcement branch while a message is shown.
        if (messageInfo != null) {
            isShowMarqueeInfo = false;
            binding.cardViewBanner.setVisibility(View.GONE);
            binding.messageIcon.setVisibility(View.VISIBLE);
            binding.messageListDetailTitle.setText(messageInfo.getTitle());
            binding.messageListDetailContent.setText(messageInfo.getContent());
            binding.messageListDetailDate.setText(messageInfo.getCreated());
            binding.messageListDetailDate.setVisibility(View.VISIBLE);
            binding.messageListDetailDateForNewsOnly.setVisibility(View.GONE);
            binding.webView.setVisibility(View.GONE);
        } else {
            // Each branch below sets the flag for the item it shows, so the menu and the delete
            // routing match the screen.
            if (marqueeAnnouncement != null) {
                isShowMarqueeInfo = true;
                binding.cardViewBanner.setVisibility(View.GONE);
                binding.messageIcon.setVisibility(View.VISIBLE);
                binding.messageListDetailTitle.setText(marqueeAnnouncement.getTitle());
                binding.messageListDetailContent.setText(marqueeAnnouncement.getContent());
                binding.messageListDetailDate.setText(marqueeAnnouncement.getCreated());
                binding.messageListDetailDate.setVisibility(View.VISIBLE);
                binding.messageListDetailDateForNewsOnly.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
            } else if (marqueeActivity != null) {
                isShowActivityInfo = true;
                binding.cardViewBanner.setVisibility(View.GONE);
                binding.messageIcon.setVisibility(View.VISIBLE);
                binding.messageListDetailTitle.setText(marqueeActivity.getTitle());
                binding.messageListDetailContent.setText(marqueeActivity.getContent());
                binding.messageListDetailDate.setText(marqueeActivity.getCreated());
                binding.messageListDetailDate.setVisibility(View.VISIBLE);
                binding.messageListDetailDateForNewsOnly.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
            } else if (marqueeNews != null) {
                isShowNewsInfo = true;
                final String mobileFName = marqueeNews.getMobileFName();
                // The banner shows only when Util.isValidImage accepts the file name; the image
                // URL is the resource domain followed by that name.
                if (Util.isValidImage(mobileFName)) {
                    binding.cardViewBanner.setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + mobileFName, binding.imageViewBanner, ImageLoaderOptions.forPromoBanner(getApplicationContext()), new NewsImageLoadingListener());
                } else {
                    binding.cardViewBanner.setVisibility(View.GONE);
                }
                binding.messageIcon.setVisibility(View.GONE);
                // News body text goes to the WebView as HTML instead of this plain text view.
                binding.messageListDetailContent.setVisibility(View.GONE);
                binding.messageListDetailTitle.setText(marqueeNews.getTitle());
                binding.messageListDetailDateForNewsOnly.setText(marqueeNews.getDatetime());
                binding.messageListDetailDateForNewsOnly.setVisibility(View.VISIBLE);
                binding.messageListDetailDate.setVisibility(View.GONE);

                loadHtmlContent(marqueeNews.getContent());
            } else if (platformMaintenanceInfo != null) {
                isShowMaintenanceInfo = true;
                binding.cardViewBanner.setVisibility(View.GONE);
                binding.messageIcon.setVisibility(View.VISIBLE);
                binding.messageListDetailTitle.setText(platformMaintenanceInfo.getTitleForDisplay());
                binding.messageListDetailContent.setText(platformMaintenanceInfo.getDescForDisplay());
                binding.messageListDetailDate.setVisibility(View.GONE);
                binding.messageListDetailDateForNewsOnly.setVisibility(View.GONE);
                binding.webView.setVisibility(View.GONE);
            }
        }

        // The flags above may have changed since the menu was built, so it is rebuilt to apply the
        // rule in onCreateOptionsMenu.
        invalidateOptionsMenu();
    }

    /**
     * Returns -1 when there are no extras or the key is missing, which the range checks in
     * findViewByID treat as nothing chosen. Example: position 2 with three active announcements
     * picks the third; with only two, no flag is set.
     */
    private int getMarqueeInfoPos() {
        if (getIntent().getExtras() == null) {
            return -1;
        }

        return getIntent().getExtras().getInt(EXTRA_MARQUEE_INFO, -1);
    }

    private int getActivityInfoPos() {
        if (getIntent().getExtras() == null) {
            return -1;
        }

        return getIntent().getExtras().getInt(EXTRA_ACTIVITY_INFO, -1);
    }

    /**
     * Besides answering, stores the news item in marqueeNews; a missing extra leaves the field
     * untouched and returns false.
     */
    private boolean hasNewsInfo() {
        if (getIntent().getExtras() == null) {
            return false;
        }

        CategoryNewsInfo categoryNewsInfo = getIntent().getParcelableExtra(EXTRA_NEWS_INFO);

        if (categoryNewsInfo != null) {
            marqueeNews = categoryNewsInfo;
        } else {
            return false;
        }

        return true;
    }

    /**
     * Works like hasNewsInfo for the maintenance extra, storing it in platformMaintenanceInfo.
     */
    private boolean hasMaintenanceInfo() {
        if (getIntent().getExtras() == null) {
            return false;
        }

        PlatformMaintenanceInfo maintenanceInfo = getIntent().getParcelableExtra(EXTRA_MAINTENANCE_INFO);

        if (maintenanceInfo != null) {
            platformMaintenanceInfo = maintenanceInfo;
        } else {
            return false;
        }

        return true;
    }

    /**
     * Parses the JSON string extra into a new MessageInfo on each call; no extras, or a null or
     * empty string, give null.
     */
    private MessageInfo getMessageInfo() {
        if (getIntent().getExtras() == null) {
            return null;
        }
        String extra = getIntent().getExtras().getString(EXTRA_MESSAGE_INFO);
        MessageInfo result = null;

        if (!TextUtils.isEmpty(extra)) {
            result = new Gson().fromJson(extra, MessageInfo.class);
        }

        return result;
    }

    /**
     * Wraps the HTML fragment in a page whose text color comes from the theme, then loads that
     * page into the WebView.
     */
    private void loadHtmlContent(String contentData) {
        int color = getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main_title));
        // Masks off the alpha byte and prints six hex digits. Example: color 0xFF336699 gives
        // "#336699", which is written in lowercase into the CSS.
        String hex = String.format("#%06X", (0xFFFFFF & color));


        binding.webView.setVisibility(View.VISIBLE);
        binding.webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        final WebSettings webSettings = binding.webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        // The styles keep long words wrapping and cap images and tables at the page width.
        String head = "<html lang=\"en\">\n" +
                "<head>\n" +
                "<style>\n" +
                "body {\n" +
                "color: " + hex.toLowerCase() + ";\n" +
                "font-family: DINPro;\n" +
                "padding: 0px;\n" +
                "margin: 0px;\n" +
                "}\n" +

                ".activityContent {\n" +
                "word-break: break-all;\n" +
                "word-break: break-word;\n" +
                "}\n" +

                ".activityContent img, table {\n" +
                "max-width: 100%;\n" +
                "height: auto !important;\n" +
                "width: auto !important;\n" +
                "}\n" +

                "</style>\n" +

                "<meta charset=\"utf-8\">\n" +
                "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n" +
                "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" name=\"viewport\">\n" +
                "</head>\n" +
                "<body>\n" +
                "<div class=\"activityContent\">\n";
        String fooot = "</div></body></html>";


        String test = head + contentData + fooot;

        // The page is Base64 encoded to match the "base64" encoding argument passed to loadData.
        String encodedHtml = Base64.encodeToString(test.getBytes(), Base64.NO_PADDING);
        // Loading is posted to the WebView's message queue, so it runs after the current UI work.
        binding.webView.post(() -> {
            binding.webView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
        });

    }

    /**
     * Sets the banner ImageView to stretch to its bounds when loading starts, fails or completes;
     * a cancelled load changes nothing.
     */
    private class NewsImageLoadingListener implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String s, View view) {

            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;

                if (s.isEmpty()) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }
        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
    }

    /**
     * Holds the views of the detail layout, each looked up once in the constructor.
     */
    private class ViewBinding extends AbsViewBindings<MessageListDetailActivity> {
        private CardView cardViewBanner;
        private ImageView imageViewBanner;
        private ImageView messageIcon;
        private TextView messageListDetailTitle;
        private TextView messageListDetailContent;
        private TextView messageListDetailDate;
        private TextView messageListDetailDateForNewsOnly;
        private CollapsibleMessageDetailsViewLayout messageListDetailEditorContainer;
        private WebView webView;

        ViewBinding(MessageListDetailActivity target) {
            super(target);
            cardViewBanner = findViewById(R.id.cardViewBanner);
            imageViewBanner = findViewById(R.id.imageViewBanner);
            messageIcon = findViewById(R.id.messageIcon);
            messageListDetailTitle = findViewById(R.id.messageListDetailTitle);
            messageListDetailContent = findViewById(R.id.messageListDetailContent);
            messageListDetailDate = findViewById(R.id.messageListDetailDate);
            messageListDetailDateForNewsOnly = findViewById(R.id.messageListDetailDateForNewsOnly);
            messageListDetailEditorContainer = findViewById(R.id.messageListDetailEditorContainer);
            webView = findViewById(R.id.webView);
        }
    }
}
