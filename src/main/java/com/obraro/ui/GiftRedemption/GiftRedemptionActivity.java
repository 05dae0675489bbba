/*
 * Shows a gift redemption screen for one activity, which the launching intent passes as JSON: a
 * banner image, an HTML description in a WebView, and a two-column grid of gift requirements. On
 * creation it decodes the activity, loads the banner, builds the grid adapter and requests the
 * description once. On each resume, for users not in guest mode, it checks every gift's
 * redeemability in parallel and merges the results into a map that the adapter reads when binding.
 * Tapping a redeemable gift opens the detail screen; otherwise the tap shows a login prompt or the
 * server's message.
 */
package com.obraro.ui.GiftRedemption;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkActivityContentApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkCheckGiftRedeemableWebApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ActivityInfo;
import com.obraro.object.CurrencyCode;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.ui.GiftRedemptionDetail.GiftRedemptionDetailActivity;
import com.obraro.util.Util;
import com.kzingsdk.entity.ActivityContentResult;
import com.kzingsdk.entity.ActivityGift;
import com.kzingsdk.entity.ActivityGiftRequirement;
import com.kzingsdk.entity.CheckGiftRedeemableWebapiResult;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

import timber.log.Timber;

public class GiftRedemptionActivity extends AbsActivity {

    private ViewBinding binding;

    private GiftAdapter giftAdapter;

    private ActivityInfo activityInfo;

    private ActivityGift activityGift;

    /**
     * Results of the redeemable check, keyed by the requirement objects taken from the gift's
     * requirement list. The adapter reads it on every bind, and putAll merges new results, so an
     * entry from an earlier resume stays until a later check overwrites it.
     */
    private HashMap<ActivityGiftRequirement, CheckGiftRedeemableWebapiResult> requirementResult = new HashMap<>();

    @Override
    protected void findViewByID() {
        setContentView(R.layout.activity_gift_redemption);
        // Built after setContentView because the binding looks up views in the inflated layout.
        binding = new ViewBinding(this);
        // Returns null when the extra is absent or empty, and the following line dereferences the
        // result, so callers must always supply the activity JSON.
        activityInfo = getExtraActivityInfo();
        activityGift = activityInfo.getActivityGift();
        // The banner URL is the resource domain, a slash and the cover path; for example domain D
        // and cover "c.png" give "D/c.png".
        ImageLoader.getInstance().displayImage(
                KZApplication.getClientInstantInfo().getResourceDomain() + "/" + activityInfo.getCover(),
                binding.giftBannerImageView, ImageLoaderOptions.forBanner(this));

        // The adapter starts while requirementResult is still empty, so every gift button first
        // binds as not activated until a check delivers results.
        giftAdapter = new GiftAdapter(this, binding.giftRecyclerView, activityGift.getGiftRequirementList());
        // The description is fetched once per creation, while the redeemable check repeats on
        // every resume.
        requestActivityContentRx();

    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.gift_redemption_activity_title);
    }

    private boolean isFirstDeposit() {
        // The calc method must be non-null; a null value here throws a NullPointerException while
        // binding.
        return activityGift.getCalcMethod().equals(ActivityGift.FIRST_DEPOSIT);
    }

    private boolean isMonthlyDeposit() {
        return activityGift.getCalcMethod().equals("MONTHLY_DEPOSIT");
    }

    private ActivityInfo getExtraActivityInfo() {
        if (getIntent().getExtras() != null) {
            String activityData = getIntent().getExtras().getString("EXTRA_ACTIVITY_ITEM");
            if (!TextUtils.isEmpty(activityData)) {
                return new Gson().fromJson(activityData, ActivityInfo.class);
            }
        } else
            return null;
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // In guest mode no check runs, the map stays empty, and a tap on any gift shows the login
        // dialog.
        if (!KZApplication.inGuestMode()) {
            checkRedeemableRx();
        }
    }

    private void checkRedeemableRx() {
        // Runs one parallel rail per requirement on the io scheduler. Math.max keeps the
        // parallelism at least 1, because parallel rejects 0 when the list is empty.
        addDisposable(
                Observable.fromIterable(activityGift.getGiftRequirementList())
                .toFlowable(BackpressureStrategy.BUFFER)
                .parallel(Math.max(1, activityGift.getGiftRequirementList().size()))
                .runOn(Schedulers.io())
                .flatMap(i ->
                    new GetKZSdkCheckGiftRedeemableWebApi(this)
                        .setActId(activityInfo.getActId())
                        .setGiftId(i.getGiftId())
                        .suppressErrorToast(true)
                        .execute()
                        .onErrorReturn(t -> {
                            // A failed request for one gift becomes a result with status -1 and
                            // the exception message, so the other gifts still finish and the
                            // button can show the reason.
                            CheckGiftRedeemableWebapiResult emptyResult =
                                    CheckGiftRedeemableWebapiResult.newInstance(new JSONObject());
                            emptyResult.setStatus(-1);
                            emptyResult.setMessage(t.getMessage());
                            return emptyResult;
                        })
                        .flatMap(r -> {
                            // Wraps each result in a single-entry map keyed by its requirement, so
                            // the results can be merged after the rails are joined back in
                            // sequence.
                            HashMap<ActivityGiftRequirement, CheckGiftRedeemableWebapiResult> m = new HashMap<>();
                            m.put(i, r);
                            return Observable.just(m);
                        })
                        .toFlowable(BackpressureStrategy.BUFFER)
                )
                .sequential()
                .collectInto(new HashMap<ActivityGiftRequirement, CheckGiftRedeemableWebapiResult>(), (i, e) -> {
                    // Merges each single-entry map into one accumulator; with 3 gifts the final
                    // map holds 3 entries.
                    for ( HashMap.Entry<ActivityGiftRequirement, CheckGiftRedeemableWebapiResult> entry: e.entrySet()) {
                        i.put(entry.getKey(), entry.getValue());
                    }
                })
                .toObservable()
                .doOnSubscribe(disposable -> onLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    // Runs on the main thread; the refresh rebinds every cell so buttons pick up
                    // the new redeemable state.
                    requirementResult.putAll(i);
                    giftAdapter.notifyDataSetChanged();
                }, t -> {onFinishLoading();;}, () -> {
                    onFinishLoading();
                })
        );
    }

    private void requestActivityContentRx() {
        // Errors here are only printed, and the WebView keeps its layout content.
        addDisposable(
            new GetKZSdkActivityContentApi(this, activityInfo.getActId())
            .execute()
            .subscribe(
                    this::loadContentToHTML,
                    Throwable::printStackTrace)
        );
    }

    private void loadContentToHTML(ActivityContentResult contentResult) {
        // With empty content the WebView is left untouched.
        if (TextUtils.isEmpty(contentResult.getWebviewContent())) { return; }

        binding.giftWebView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding.giftWebView.getSettings().setJavaScriptEnabled(true);
        binding.giftWebView.getSettings().setLoadWithOverviewMode(true);
        binding.giftWebView.getSettings().setUseWideViewPort(false);
        binding.giftWebView.getSettings().setSupportZoom(false);
        binding.giftWebView.getSettings().setDisplayZoomControls(false);
        binding.giftWebView.getSettings().setBuiltInZoomControls(false);

        final String CDN_PREFIX = "<div class=\"activityContent\">\n";
        final String CDN_SUBFIX = "</div></body></html>";
        // The body text colour comes from a theme attribute; masking with 0xFFFFFF drops the
        // alpha, so 0xFF112233 formats as "#112233".
        String myHtmlString = "<html lang=\"en\">\n" +
                "<head>\n" +
                "<style>\n" +
                "body {\n" +
                "color: " + String.format("#%06X", (0xFFFFFF & getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main_title))))+";\n" +
                "font-family: DINPro;\n" +
                "padding: 0px;\n" +
                "margin: 0px;\n" +
                "}\n"+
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
                "<body>\n" + CDN_PREFIX + contentResult.getWebviewContent() + CDN_SUBFIX;

        // The page is Base64-encoded and loaded with the "base64" encoding, so characters such as
        // # and % in the markup are not read as URL syntax by loadData.
        final String encodedHtml = Base64.encodeToString(myHtmlString.getBytes(), Base64.NO_PADDING);
        binding.giftWebView.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
    }

    private class GiftAdapter extends PeasyRecyclerView.BasicGrid<ActivityGiftRequirement> {
        /**
         * Always two decimals, so a requirement of "50" shows as "50.00".
         */
        private DecimalFormat decimalFormat = new DecimalFormat("0.00");
        /**
         * Passed to the grid base class as its column count; the spacing decoration below also
         * assumes two columns.
         */
        static final int COLUMN_SIZE = 2;

        private GiftAdapter(Context context, RecyclerView recyclerView, ArrayList<ActivityGiftRequirement> datas) {
            super(context, recyclerView, datas, COLUMN_SIZE);
        }

        @NonNull
        @Override
        protected PeasyViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup, int i) {
            return new RewardViewHolder(layoutInflater.inflate(R.layout.viewholder_reward_grid_list, viewGroup, false));
        }

        @Override
        protected int getItemViewType(int position, @NonNull ActivityGiftRequirement item) {
            // Every cell uses the same layout, so a single view type is enough.
            return 0;
        }

        @Override
        protected void onBindViewHolder(@NonNull Context context, @NonNull PeasyViewHolder peasyViewHolder, int position, @NonNull ActivityGiftRequirement requirement) {
            RewardViewHolder rewardViewHolder = (RewardViewHolder) peasyViewHolder;

            if (requirementResult == null) {
                return;
            }

            CheckGiftRedeemableWebapiResult checkGiftRedeemableWebapiResult = requirementResult.get(requirement);
            // A gift counts as redeemable only when a result exists and its status is 0; a missing
            // result or the -1 error result leaves it unredeemable.
            boolean isRedeemable = checkGiftRedeemableWebapiResult != null && checkGiftRedeemableWebapiResult.getStatus() == 0;


            rewardViewHolder.rewardName.setText(requirement.getGiftName());
            Timber.d("GiftPic:" + KZApplication.getClientInstantInfo().getResourceDomain() + "/iimg/" + requirement.getGiftPicUrl());
            // Gift images load from the "/iimg/" path under the resource domain, unlike the
            // banner, which sits directly under the domain.
            ImageLoader.getInstance().displayImage(
                    KZApplication.getClientInstantInfo().getResourceDomain() + "/iimg/" + requirement.getGiftPicUrl(),
                    rewardViewHolder.rewardImageView, ImageLoaderOptions.forCustom(0));

            // Reward Amount
            String rewardAmount = CurrencyCode.getDefaultCurrencySymbol(getContext()) +
                    decimalFormat.format(Double.parseDouble(requirement.getRequirementAmount()));

            // Reward requirement
            String rewardRequirement = isFirstDeposit() ? getResources().
                    getString(R.string.required_first_deposit_amount, Double.parseDouble(requirement.getRequirementAmount())) :
                    isMonthlyDeposit() ? getResources().getString(R.string.required_monthly_deposit_amount) :
                            getResources().getString(R.string.required_bonus_amount);

            // The requirement amount is parsed as a double, so a non-numeric value throws
            // NumberFormatException. The first-deposit text includes the amount, while the monthly
            // and default texts are fixed strings.
            rewardViewHolder.rewardRequirement.setText(rewardRequirement);
            rewardViewHolder.rewardAmount.setText(rewardAmount);

            if (!KZApplication.inGuestMode()) {
                // Dims the button when the balance is below the requirement; for example, a
                // balance of 30 against 50 gives alpha 0.5. This is separate from the activated
                // state set below.
                Double currentAmount = Double.parseDouble(KZApplication.getMainPageInfo().getCurrencyBalance(false));
                Double requirementAmount = Double.parseDouble(requirement.getRequirementAmount());
                if (currentAmount < requirementAmount) {
                    rewardViewHolder.rewardSubmitButton.setAlpha(0.5f);
                } else {
                    rewardViewHolder.rewardSubmitButton.setAlpha(1f);
                }
            }
            rewardViewHolder.rewardSubmitButton.setActivated(isRedeemable);
            // The listener captures isRedeemable and the result at bind time; a later
            // notifyDataSetChanged rebinds the cell and replaces the listener.
            rewardViewHolder.rewardSubmitButton.setOnClickListener(view -> {
                if (isRedeemable) {
                    // Passes the activity id and the gift's id, image path, name and red-packet
                    // flag to the detail screen.
                    intent.setClass(GiftRedemptionActivity.this, GiftRedemptionDetailActivity.class);
                    intent.putExtra("EXTRA_ACT_ID", activityInfo.getActId());
                    intent.putExtra("EXTRA_GIFT_ID", requirement.getGiftId());
                    intent.putExtra("EXTRA_GIFT_IMG_URL", requirement.getGiftPicUrl());
                    intent.putExtra("EXTRA_GIFT_NAME", requirement.getGiftName());
                    intent.putExtra("EXTRA_IS_RED_PACKET", requirement.isRedPacket());
                    startActivity(intent);
                } else {
                    if (KZApplication.inGuestMode()) {
                        Util.showRequestLoginDialog(GiftRedemptionActivity.this);
                    } else if (checkGiftRedeemableWebapiResult != null) {
                        // No result yet while the redeemable check is still running
                        String errorMessage = checkGiftRedeemableWebapiResult.getMessage();
                        // Shows the server's message, or the exception message carried by a -1
                        // result.
                        setToast(errorMessage, false);
                    }
                }
            });
        }

        @Override
        protected void configureRecyclerView(@NonNull RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
            enableNestedScroll(false);
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // Each item gets 5dp on the left and right, so two adjacent columns are 10dp
                    // apart, plus 10dp below every row.
                    int spacing = Util.dpToPx(10);
                    if (parent.getChildAdapterPosition(view) % 2 == 0) {
                        outRect.set(spacing/2, 0, spacing/2, spacing);
                    } else {
                        outRect.set(spacing/2, 0, spacing/2, spacing);
                    }
                }
            });
        }

        private class RewardViewHolder extends PeasyViewHolder {
            ImageView rewardImageView;
            TextView rewardName, rewardRequirement, rewardAmount, rewardSubmitButton;

            private RewardViewHolder(View itemView) {
                super(itemView);
                rewardImageView = itemView.findViewById(R.id.rewardImageView);
                rewardName = itemView.findViewById(R.id.rewardName);
                rewardRequirement = itemView.findViewById(R.id.rewardRequirement);
                rewardAmount = itemView.findViewById(R.id.rewardAmount);
                rewardSubmitButton = itemView.findViewById(R.id.rewardSubmitButton);
            }
        }
    }
    /**
     * Holds the banner, grid and WebView looked up from the activity layout.
     */
    private class ViewBinding extends AbsViewBindings<GiftRedemptionActivity> {

        private final ImageView giftBannerImageView;
        private final RecyclerView giftRecyclerView;
        private final WebView giftWebView;


        public ViewBinding(GiftRedemptionActivity activity){
            super(activity);

            giftBannerImageView = findViewById(R.id.giftBannerImageView);
            giftRecyclerView = findViewById(R.id.giftRecyclerView);
            giftWebView = findViewById(R.id.giftWebView);

            // Registers the layout's progress bar as the activity's loading view.
            GiftRedemptionActivity.this.setLoadingView(findViewById(R.id.progressBar));
        }

    }
}
