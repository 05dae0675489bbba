/*
 * Shows the friend-referral screen: a locale-dependent banner, either the member's referral code
 * with a copy button or a button that opens the referral dialog, a list of deposit tiers with
 * their rewards, and server-supplied HTML content. findViewByID chooses the code layout by whether
 * the client info carries a referral domain. It fills the list by scanning cached activities for
 * the one whose type id is "5009", which also sets activityInfo and activityReferDpt. onCreate
 * finishes the screen when activityInfo is still null and otherwise requests the activity's
 * content. The content is wrapped in a styled HTML page and loaded into a WebView as base64.
 */
package com.obraro.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivityContentApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ActivityInfo;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.custom.DividerItemDecoration;
import com.obraro.ui.custom.FriendReferralDialogFragment;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.ActivityContentResult;
import com.kzingsdk.entity.ActivityReferDpt;
import com.kzingsdk.entity.ActivityReferDptRequirement;

import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class FriendReferralActivity extends AbsActivity {
    /**
     * Set by filterReferrerDptRequirement; its criteria type decides how each reward row is
     * formatted.
     */
    private ActivityReferDpt activityReferDpt;
    /**
     * Stays null unless a cached activity with the matching type id is found, which ends the
     * screen in onCreate and skips the content request.
     */
    private ActivityInfo activityInfo = null;
    // criteria types whose reward is a percentage of the deposit
    private final ArrayList<Integer> criteriaType = new ArrayList<>(Arrays.asList(1, 3, 5));

    private ViewBinding binding;

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.user_directory_share_app_title);
    }

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_friend_referral);
        binding = new ViewBinding(this);

        // With no referral domain the member's own code is shown for copying; otherwise the code
        // card is hidden and a submit button opens the referral dialog.
        if (TextUtils.isEmpty(KZApplication.getClientInstantInfo().getAppFriendReferralDomain()) || KZApplication.getClientInstantInfo().getAppFriendReferralDomain().equals("")) {
            setupReferralCodeContainer();
        } else {
            setupReferralCodeContainerWithURL();
        }

        // The adapter attaches itself to the RecyclerView on construction, so no reference to it
        // is kept.
        new ReferRequirementAdapter(this, binding.friendReferralReferrerRV, filterReferrerDptRequirement());
        // Chinese locales get a banner resolved from a theme attribute; all other locales use the
        // fixed banner resource without text.
        binding.friendReferralTopBanner.setImageResource(LocaleUtil.isChinese(getApplicationContext())
                ? Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.drawable_img_friend_referral_banner)
                : R.drawable.img_friend_referral_banner_notext
        );
    }

    private void setupReferralCodeContainerWithURL() {
        // In this mode the code card is hidden; only the first submit button is shown, though both
        // buttons get the same click action.
        binding.friendReferralCodeContainer.setVisibility(View.GONE);

        if (KZApplication.getClientInstantInfo() != null) {
            binding.friendReferralSubmitButton.setVisibility(View.VISIBLE);
            binding.friendReferralSubmitButtonB54.setVisibility(View.GONE);
            binding.friendReferralSubmitButton.setOnClickListener(v -> FriendReferralDialogFragment.newInstance().show(getSupportFragmentManager(), "FriendReferralActivity"));
            binding.friendReferralSubmitButtonB54.setOnClickListener(v -> FriendReferralDialogFragment.newInstance().show(getSupportFragmentManager(), "FriendReferralActivity"));
        }
    }

    private void setupReferralCodeContainer() {
        binding.friendReferralSubmitButton.setVisibility(View.GONE);
        binding.friendReferralSubmitButtonB54.setVisibility(View.GONE);

        // The displayed code is read from the cached member info, and the copy button copies
        // whatever text the view currently holds.
        binding.friendReferralCode.setText(KZApplication.getMainPageInfo().getMemberInfo().getGpn());
        binding.friendReferralCodeCopy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) FriendReferralActivity.this.getSystemService(Context.CLIPBOARD_SERVICE);
            // Without a clipboard service the tap does nothing and no toast is shown.
            if (null == clipboard) return;

            clipboard.setPrimaryClip(ClipData.newPlainText("CLIP_ACCOUNT_DETAILS", binding.friendReferralCode.getText()));
            setToast(getString(R.string.clipboard_copy_hint), false);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Finishes when no matching referral activity was recorded; getActivityContentRx checks
        // the same field again before making any request.
        if (activityInfo == null) {
            getActivity().finish();
        }

        getActivityContentRx();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_friend_referral, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.friend_referral_referral_record) {
            intentToNextClass(FriendReferralRecordActivity.class);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Returns the referrer deposit requirements of the first cached activity whose type id equals
     * "5009", and records that activity as a side effect. It returns an empty list when no
     * activity matches or the match has no referral deposit data, leaving activityReferDpt unset
     * in either case.
     */
    private ArrayList<ActivityReferDptRequirement> filterReferrerDptRequirement() {
        for (ActivityInfo info : ActivityInfo.asList(KZGameCache.Client.getStoredActivities(this))) {
            if (info.getOriginalActTypeId().equals("5009")) {
                activityInfo = info;
                if (info.getActivityReferDpt() != null) {
                    // get ActivityReferDpt to extract the referral & referrer content
                    activityReferDpt = info.getActivityReferDpt();
                    return activityReferDpt.getReferrerDptRequirement();
                } else {
                    return new ArrayList<>();
                }
            }
        }
        return new ArrayList<>();
    }

    private class ReferRequirementAdapter extends PeasyRecyclerView.VerticalList<ActivityReferDptRequirement> {
        public ReferRequirementAdapter(Context context, RecyclerView recyclerView, ArrayList<ActivityReferDptRequirement> listItems) {
            super(context, recyclerView, listItems);
        }

        @Override
        public void setContent(ArrayList<ActivityReferDptRequirement> content) {
            // A null is inserted at position 0 as the header row, which getItemViewType maps to
            // the header view type. An empty list gets no header, and the insertion changes the
            // caller's list in place.
            if (!content.isEmpty()) {
                content.add(0, null);
            }
            super.setContent(content);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            if (viewType == 0) {
                return new ReferRequirementAdapter.ReferRequirementHeaderVH(inflater.inflate(R.layout.viewholder_refer_requirement_header, parent, false));
            }
            return new ReferRequirementAdapter.ReferRequirementContentVH(inflater.inflate(R.layout.viewholder_refer_requirement_list, parent, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, ActivityReferDptRequirement referDptRequirement) {
            // Header rows carry a null item and are skipped; only content rows are filled.
            if (holder instanceof ReferRequirementAdapter.ReferRequirementContentVH) {
                ReferRequirementAdapter.ReferRequirementContentVH vh = (ReferRequirementAdapter.ReferRequirementContentVH) holder;
                String rewardContent;
                // Percentage-type criteria show the money percentage, plus any extra bonus: for
                // example 10 and 50 give "10% + 50", while 10 and 0 give "10%". Other criteria
                // show the fixed bonus through a string resource. All amounts are truncated to
                // whole numbers by intValue.
                if (criteriaType.contains(activityReferDpt.getCriteriaType())) {
                    rewardContent = String.format("%s%%", referDptRequirement.getMoneyPercentage());
                    rewardContent += referDptRequirement.getExtraBonusAmount().intValue() == 0? "" : (" + " + referDptRequirement.getExtraBonusAmount().intValue());
                } else {
                    rewardContent = context.getString(R.string.friend_referral_requirement_2, referDptRequirement.getFixBonusAmount().intValue());
                }

                vh.referRequirement.setText(
                        String.format(context.getString(R.string.friend_referral_requirement_3), referDptRequirement.getDepositAmount().intValue()));
                vh.referReward.setText(rewardContent);
            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Existing decorations are cleared before adding the divider, so reconfiguring does
            // not stack dividers.
            resetItemDecorations();
            recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1, 0));
        }

        @Override
        protected int getItemViewType(int position, ActivityReferDptRequirement referDptRequirement) {
            return referDptRequirement == null ? 0 : 1;
        }

        private class ReferRequirementHeaderVH extends PeasyViewHolder {
            public ReferRequirementHeaderVH(@NonNull View itemView) {
                super(itemView);
            }
        }

        private class ReferRequirementContentVH extends PeasyViewHolder {
            protected TextView referReward, referRequirement;
            public ReferRequirementContentVH(@NonNull View itemView) {
                super(itemView);
                referReward = itemView.findViewById(R.id.referReward);
                referRequirement = itemView.findViewById(R.id.referRequirement);
            }
        }
    }

    /**
     * The content request is bound to this activity's disposables, and a failure is only printed.
     */
    private void getActivityContentRx() {
        if (activityInfo == null) return;

        addDisposable(new GetKZSdkActivityContentApi(this, activityInfo.getActId())
                .execute()
                .subscribe(this::loadContentToHTML, Throwable::printStackTrace));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadContentToHTML(ActivityContentResult result) {
        // An empty or missing HTML body leaves the WebView untouched.
        if (TextUtils.isEmpty(result.getWebviewContent())) return;

        binding.friendReferralWebView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent) );
        binding.friendReferralWebView.getSettings().setJavaScriptEnabled(true);
        binding.friendReferralWebView.getSettings().setLoadWithOverviewMode(true);
        binding.friendReferralWebView.getSettings().setUseWideViewPort(false);
        binding.friendReferralWebView.getSettings().setSupportZoom(false);
        binding.friendReferralWebView.getSettings().setDisplayZoomControls(false);
        binding.friendReferralWebView.getSettings().setBuiltInZoomControls(false);

        // Masking with 0xFFFFFF drops the alpha byte and %06X pads to six hex digits, so a theme
        // colour 0xFF336699 becomes "#336699" for the CSS body colour.
        String textColor = "#" + String.format("%06X", (0xFFFFFF & getResources().getColor(Util.getResIdFromAttributesV2(this.getApplicationContext(),R.attr.common_bg_main_title))));
        Timber.d("Color >>> " + textColor);

        // Wraps the server HTML in a page with the theme text colour, no body margins, word
        // breaking, images and tables limited to the view width, and a fixed, non-scalable
        // viewport.
        String head = "<html lang=\"en\">\n"
                        + "<head>\n"
                        + "<style>\n"
                        + "body {\n"
                        + "color: " + textColor + ";\n"
                        + "font-family: DINPro;\n"
                        + "padding: 0px;\n"
                        + "margin: 0px;\n"
                        + "}\n"
                        + ".activityContent {\n"
                        + "word-break: break-all;\n"
                        + "word-break: break-word;\n"
                        + "}\n"
                        + ".activityContent img, table {\n"
                        + "max-width: 100%;\n"
                        + "height: auto !important;\n"
                        + "width: auto !important;\n"
                        + "}\n"
                        + "</style>\n"
                        + "<meta charset=\"utf-8\">\n"
                        + "<meta http-equiv=\"X-UA-              Compatible\" content=\"IE=edge\">\n"
                        + "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" name=\"viewport\">\n"
                        + "</head>\n"
                        + "<body>\n"
                        + "<div class=\"activityContent\">\n";

        String content = head + result.getWebviewContent() + "</div></body></html>";

        // getBytes uses the platform default charset, UTF-8 on Android, matching the charset
        // declared in the MIME type passed to loadData.
        byte[] byte_result = content.getBytes();

        String base64_result = Base64.encodeToString(byte_result, Base64.NO_PADDING);

        // Passing "base64" as the encoding makes the WebView decode the data.
        binding.friendReferralWebView.loadData(base64_result, "text/html; charset=UTF-8", "base64");

        // Returning true consumes long presses, so the WebView's own long-press handling such as
        // text selection does not start.
        binding.friendReferralWebView.setOnLongClickListener(v -> true);
    }

    private class ViewBinding extends AbsViewBindings<FriendReferralActivity> {

        /**
         * All views are looked up once when the binding is built, right after the layout is set in
         * findViewByID.
         */
        private RecyclerView friendReferralReferrerRV = findViewById(R.id.friendReferralReferrerRV);
        private WebView friendReferralWebView = findViewById(R.id.friendReferralWebView);
        private TextView friendReferralSubmitButton = findViewById(R.id.friendReferralSubmitButton);
        private TextView friendReferralSubmitButtonB54 = findViewById(R.id.friendReferralSubmitButtonB54);
        private ImageView friendReferralTopBanner = findViewById(R.id.friendReferralTopBanner);
        private ImageView friendReferralDecoration1 = findViewById(R.id.friendReferralDecoration1);
        private ImageView friendReferralDecoration2 = findViewById(R.id.friendReferralDecoration2);
        private ImageView friendReferralDecoration3 = findViewById(R.id.friendReferralDecoration3);
        private ImageView friendReferralDecoration4 = findViewById(R.id.friendReferralDecoration4);
        private ImageView friendReferralDecoration5 = findViewById(R.id.friendReferralDecoration5);
        private ImageView friendReferralDecoration6 = findViewById(R.id.friendReferralDecoration6);
        private ImageView friendReferralShareIcon = findViewById(R.id.friendReferralShareIcon);
        private ImageView friendReferralNext1 = findViewById(R.id.friendReferralNext1);
        private ImageView friendReferralAccepted = findViewById(R.id.friendReferralAccepted);
        private ImageView friendReferralNext2 = findViewById(R.id.friendReferralNext2);
        private ImageView friendReferralReward = findViewById(R.id.friendReferralReward);
        private CardView friendReferralCodeContainer = findViewById(R.id.friendReferralCodeContainer);
        private TextView friendReferralCode = findViewById(R.id.friendReferralCode);
        private TextView friendReferralCodeCopy = findViewById(R.id.friendReferralCodeCopy);

        public ViewBinding(FriendReferralActivity activity) {
            super(activity);
        }
    }

}
