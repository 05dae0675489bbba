/*
 * Shows one promotion's detail screen from a promotion passed as JSON in an intent extra. View
 * setup parses that extra, fills the banner, description, join button and optional progress bar,
 * and onCreate then asks the presenter for the HTML body, which is wrapped in a styled page and
 * loaded into a WebView. The join button opens a form dialog, goes to the friend referral or
 * deposit screens, or sends an apply request whose response refreshes the button from a reloaded
 * activity list. Loading state comes from the base activity: request methods return early while
 * loading, and the callbacks end it.
 */
package com.obraro.ui.PromotionDetail;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityPromotionDetailBinding;
import com.obraro.object.ActivityFormInfo;
import com.obraro.object.ActivityInfo;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.ui.Deposit.DepositActivity;
import com.obraro.ui.FriendReferralActivity;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.ui.custom.PromoActivityFormListDialog;
import com.obraro.util.Util;
import com.kzingsdk.core.ObraroException;
import com.kzingsdk.entity.ActivityContentResult;
import com.kzingsdk.entity.ActivityForm;
import com.kzingsdk.entity.ActivityItem;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.requests.ObraroRequestException;

import java.util.ArrayList;

import timber.log.Timber;

public class PromotionDetailActivity extends AbsActivity<PromotionDetailPresenter> implements PromotionDetailContract.View, PromoActivityFormListDialog.PromoActivityFormListener {
    /**
     * Intent extra key for the promotion serialized as a JSON string; getExtraActivityInfo parses
     * it with Gson.
     */
    public static final String EXTRA_ACTIVITY_ITEM = "EXTRA_ACTIVITY_ITEM";
    private ActivityPromotionDetailBinding binding;
    private ActivityContentResult mActivityContentResult;
    /**
     * Form answers collected from PromoActivityFormListDialog through submit(). They are sent with
     * the apply request and cleared after a successful apply.
     */
    private ArrayList<ActivityForm> paramActivityForm = new ArrayList<>();
    private ActivityInfo activityInfo;
    /**
     * Device width in pixels, read during view setup and used to size the banner to the full
     * screen width.
     */
    private int screenWidth = 0;
    /**
     * Created on the first form-join click and reused afterwards, so later clicks show the dialog
     * built from the first click's bundle.
     */
    private PromoActivityFormListDialog promoActivityFormListDialog;

    /**
     * Compared against the promotion's activity type id to decide that joining opens the deposit
     * screen instead of sending an apply request.
     */
    private final String ACT_TYPE_ID_DEPOSIT = "5002";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fetches the HTML content. The call returns without a request when activityInfo is null
        // or a load is already running.
        requestGetActivityListContentRx();
    }

    @Override
    public String getActivityTitle() {
        // Html.fromHtml turns the activity name's markup into plain text for the title. The title
        // is empty when no promotion extra was passed.
        return activityInfo != null ? String.valueOf(Html.fromHtml(activityInfo.getActName())) : "";
    }

    @Override
    protected void findViewByID() {
        binding = ActivityPromotionDetailBinding.inflate(getLayoutInflater());
        screenWidth = Util.getScreenWidth(getActivity());
        setContentView(binding.getRoot());

        setLoadingView(findViewById(R.id.progressBar));
        // Everything inside the null check below depends on this extra. Without it the screen
        // stays empty and the content request is skipped.
        activityInfo = getExtraActivityInfo();
        setupWebViewHeight();

        if (activityInfo != null) {
            binding.activityDetailName.setText(activityInfo.getActDesc());
            binding.activityDetailName.setVisibility(TextUtils.isEmpty(activityInfo.getActDesc()) ? View.GONE : View.VISIBLE);
            binding.activityDetailContent.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
            // Guests never see the join button.
            binding.activityDetailJoinButton.setVisibility(KZApplication.inGuestMode() ? View.GONE : View.VISIBLE);

            // Load banner
            Glide.with(this).asBitmap().load(KZApplication.getClientInstantInfo().getResourceDomain() + "/" + activityInfo.getCover()).addListener(new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    // Returning false leaves the failure to Glide's default handling, so the
                    // placeholder stays in the view.
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    // The banner is resized to the full screen width, with a height that keeps the
                    // bitmap's aspect ratio. For example, a 1200x400 bitmap on a 1080 px screen
                    // gives ratio 3.0 and a height of 360 px. Returning false lets Glide still set
                    // the bitmap into the view.
                    ConstraintLayout.LayoutParams imageViewLayoutParams = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    float imageRatio = (float) resource.getWidth() / resource.getHeight();
                    float imageHeight = (screenWidth / imageRatio);
                    imageViewLayoutParams.width = screenWidth;
                    imageViewLayoutParams.height = (int) imageHeight;
                    binding.activityDetailBanner.setPadding(Util.dpToPx(8), Util.dpToPx(8), Util.dpToPx(8), 0);
                    binding.activityDetailBanner.setLayoutParams(imageViewLayoutParams);
                    binding.activityDetailBanner.setAdjustViewBounds(true);
                    binding.activityDetailBanner.setScaleType(ImageView.ScaleType.FIT_XY);
                    return false;
                }
            }).placeholder(ImageLoaderOptions.getDefaultPromoBannerImage(this)).into(binding.activityDetailBanner);
            // Prefers the publish date. When that is 0, the created field is parsed as seconds and
            // converted to milliseconds, e.g. "1500" becomes 1500000.
            Long dateLong = activityInfo.getPublishDate() == 0L ? (Long.parseLong(activityInfo.getCreated()) * 1000L) : activityInfo.getPublishDate();

            // The label uses the server-provided show text when present, otherwise the default
            // apply string. The content response may replace it later.
            binding.activityDetailJoinButtonText.setText(!TextUtils.isEmpty(activityInfo.getShow()) ? activityInfo.getShow() : getResources().getString(R.string.activity_detail_login_apply));
            // Friend-referral promotions start disabled even when the promotion says it can be
            // joined.
            updateButtonState(activityInfo.canJoin() && !isFriendPromo());
            binding.activityDetailJoinButton.setOnClickListener(view -> {
                if (KZApplication.inGuestMode()) {
                    Util.showRequestLoginDialog(getActivity());
                } else {
                    // A form id other than null or "0" means the promotion needs form input. The
                    // dialog collects it and calls submit(), which sends the apply request.
                    // Content without HTML never sets mActivityContentResult, so that case skips
                    // the dialog.
                    if (mActivityContentResult != null && mActivityContentResult.getFormId() != null && !mActivityContentResult.getFormId().equals("0")) {
                        Bundle bundle = new Bundle();
                        bundle.putParcelableArrayList(PromoActivityFormListDialog.PARAM_ACT_FORMLIST, ActivityFormInfo.asList(mActivityContentResult.getActivityFormList()));
                        bundle.putString(PromoActivityFormListDialog.PARAM_ACT_TITLE, mActivityContentResult.getFormTitle());
                        bundle.putString(PromoActivityFormListDialog.PARAM_ACT_TITLE_TEXT_COLOR, mActivityContentResult.getFormTitleColor());
                        bundle.putString(PromoActivityFormListDialog.PARAM_ACT_HEADER_TITLE, mActivityContentResult.getFormHeader());
                        // Bundle contents only take effect when the dialog is first created here.
                        if (promoActivityFormListDialog == null) {
                            promoActivityFormListDialog = PromoActivityFormListDialog.newInstance(bundle);
                        }
                        promoActivityFormListDialog.setPromoActivityFormListener(this);

                        promoActivityFormListDialog.show(getActivity().getSupportFragmentManager(), "dialog");
                    } else {
                        // Without show text the promotion is treated as not joinable, and only a
                        // toast appears.
                        if (TextUtils.isEmpty(activityInfo.getShow())) {
                            if (!KZApplication.inGuestMode()) { // guest mode not show
                                setToast(getResources().getString(R.string.promotion_not_eligible), false);
                            }
                        } else {
                            // Friend-referral promotions open the referral screen instead of
                            // applying.
                            if (isFriendPromo()) {
                                intentToNextClass(FriendReferralActivity.class);
                                return;
                            }

                            if (activityInfo.canJoin()) {
                                // Deposit-type promotions fetch deposit options first and then
                                // open the deposit screen.
                                if (activityInfo.getActivityType().getActTypeId().equals(ACT_TYPE_ID_DEPOSIT)) {
                                    callDepositApi();
                                } else {
                                    // Disabled immediately to block repeat taps; the apply
                                    // callbacks set the button state again.
                                    binding.activityDetailJoinButton.setEnabled(false);
                                    requestActivityApplyRx();
                                }
                            }
                        }
                    }
                }
            });
            // The progress bar is managed only under this development flag. The guest-mode
            // visibility set first is always replaced by one of the two branches below.
            if (Util.isOnDevelopmentPhase2()) {
                binding.activityDetailProgressBarContainer.setVisibility(KZApplication.inGuestMode() ? View.GONE : View.VISIBLE);
                if (activityInfo.isShowProgressBar()) {
                    binding.activityDetailProgressBarContainer.setVisibility(View.VISIBLE);
                    // Shows the available deposit amount as a percentage of the required deposit,
                    // capped at 100. For example, 250 of 1000 gives 25, while 1500 of 1000 gives
                    // 150 and is shown as 100.
                    double percent = (activityInfo.getAvailableDptAmt().doubleValue() / activityInfo.getDepositAmount().doubleValue()) * 100;
                    double finalPercent = percent > 100 ? 100 : percent;
                    binding.activityDetailProgressBarText.setText(getString(R.string.promotion_progress_label, String.valueOf((int) finalPercent)));
                    binding.activityDetailProgressBar.setProgress((int) finalPercent);
                } else {
                    binding.activityDetailProgressBarContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Dims a disabled button to 40% opacity, so its state is visible as well as enforced.
     */
    private void updateButtonState(boolean isEnabled) {
        binding.activityDetailJoinButton.setAlpha(isEnabled ? 1f : 0.4f);
        binding.activityDetailJoinButton.setEnabled(isEnabled);
    }

    private void setupWebViewHeight() {
    }

    /**
     * Marks friend-referral promotions by their original activity type id. The result is used both
     * to disable the button and to send clicks to the referral screen.
     */
    private boolean isFriendPromo() {
        return activityInfo.getOriginalActTypeId().equals("5009");
    }

    @Override
    public PromotionDetailPresenter createPresenter() {
        return new PromotionDetailPresenter();
    }

    /**
     * Returns null when the intent has no extras or the extra is missing or empty. Otherwise Gson
     * maps the JSON to ActivityInfo.
     */
    private ActivityInfo getExtraActivityInfo() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) return null;
        String data = (String) getIntent().getExtras().getString(EXTRA_ACTIVITY_ITEM);
        return !TextUtils.isEmpty(data) ? new Gson().fromJson(data, ActivityInfo.class) : null;
    }

    /**
     * Wraps the server HTML in a page whose stylesheet takes its text color from the theme and
     * keeps images and tables within the screen width. The page is then loaded base64-encoded.
     */
    private void loadContentToHTML(String data) {
        binding.activityDetailContent.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        binding.activityDetailContent.getSettings().setJavaScriptEnabled(true); // 啟用 JavaScript
        binding.activityDetailContent.getSettings().setUseWideViewPort(true); // 啟用 wide viewport
        binding.activityDetailContent.getSettings().setSupportZoom(true); // 支援縮放
        binding.activityDetailContent.getSettings().setDomStorageEnabled(true); // 支援 LocalStorage
        binding.activityDetailContent.getSettings().setDisplayZoomControls(true);
        //支持缩放
        binding.activityDetailContent.getSettings().setBuiltInZoomControls(true);

        // Removes inline black border declarations from the server HTML before it is wrapped.
        data = data.replace("border-color: rgb(0, 0, 0);", "");

        // The theme color is masked to its RGB bits, dropping alpha, and formatted as six
        // lowercase hex digits, e.g. 0xFF336699 becomes #336699.
        String contentStyle = "<html lang=\"en\">\n" + "<head>\n" + "<style>\n" + "body {\n" + "color: "
                + (String.format("#%06X",
                (0xFFFFFF & getResources().getColor(Util.getResIdFromAttributesV2(getApplicationContext(), R.attr.common_bg_main_title))))).toLowerCase() + ";\n" + "font-family: DINPro;\n" + "padding: 0px;\n" + "margin: 0px;\n" + "}\n" + ".activityContent {\n"
                + "word-break: break-all;\n" + "word-break: break-word;\n" + "}\n" + ".activityContent img, table {\n" + "max-width: 100%;\n" + "height: auto !important;\n" + "width: auto !important;\n" + "}\n" + "</style>\n"
                + "<meta charset=\"utf-8\">\n" + "<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\">\n"
                + "<meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=no\" name=\"viewport\">\n" + "</head>\n" + "<body>\n" + "<div class=\"activityContent\">\n";

        String contentEnd = "</div></body></html>";
        String dataForWebView = contentStyle + data + contentEnd;
        // With base64 encoding, loadData does not treat characters such as # or % in the raw HTML
        // as URL syntax.
        String encodedHtml = Base64.encodeToString(dataForWebView.getBytes(), Base64.NO_PADDING);
        // Queues the load on the WebView's UI message queue, after work already pending there.
        binding.activityDetailContent.post(() -> {
            binding.activityDetailContent.loadData(encodedHtml, "text/html; charset=UTF-8", "base64");
        });
    }

    private void requestGetActivityListContentRx() {
        // Guards against a second content request while one is in flight.
        if (isLoading()) return;
        if (activityInfo == null) return;
        onLoading();

        getmPresenter().getKZSdkActivityContentApi(getApplicationContext(), activityInfo);
    }

    private void requestActivityApplyRx() {
        if (isLoading()) return;
        onLoading();
        getmPresenter().getKZSdkApplyActivityApi(this, activityInfo, paramActivityForm);
    }

    @Override
    public void getKZSdkActivityContentApiResponse(@Nullable ActivityContentResult result) {
        // Content is stored and rendered only when it has HTML. Otherwise mActivityContentResult
        // stays null and the join button uses the non-form path.
        if (!TextUtils.isEmpty(result.getWebviewContent())) {
            mActivityContentResult = result;
            binding.activityDetailJoinButtonText.setText(!TextUtils.isEmpty(mActivityContentResult.getShow()) ? mActivityContentResult.getShow() : getResources().getString(R.string.activity_detail_login_apply));
            binding.activityDetailContent.setVisibility(View.VISIBLE);
            Timber.d("data >>>" + new Gson().toJson(result));

            loadContentToHTML(result.getWebviewContent());
        }

        // Loading ends whether or not any content was shown.
        onFinishLoading();
    }


    @Override
    public void getKZSdkActivityContentApiThrowable(String tag, Throwable throwable) {
        // Failures are only logged. The screen keeps the data from the extra and shows no message.
        Timber.d(tag + "::" + throwable.getMessage());
        onFinishLoading();
    }

    @Override
    public void getKZSdkApplyActivityApiResponse(ArrayList<ActivityItem> activityItemList) {
        // Closes the form dialog if one was used. The state-loss-tolerant dismissal does not throw
        // if the activity's state was already saved.
        if (promoActivityFormListDialog != null) promoActivityFormListDialog.dismissAllowingStateLoss();

        // Replaces activityInfo with the refreshed entry for the same act id from the reloaded
        // list. When the entry is no longer listed, the result is null: the verifying label is
        // shown and the button stays disabled.
        activityInfo = getActivityInfo(activityItemList);
        binding.activityDetailJoinButtonText.setText(activityInfo != null ? activityInfo.getShow() : getString(R.string.activity_detail_cs_verifying));

        updateButtonState(activityInfo != null && activityInfo.canJoin());
        setToast(getString(R.string.activity_detail_apply_success_msg), true);
        // Cleared so that a later apply does not resend these answers.
        paramActivityForm.clear();
        // Tells the calling screen that the promotion state changed.
        setResult(Activity.RESULT_OK);
        onFinishLoading();
    }

    @Override
    public void getKZSdkApplyActivityApiThrowable(String tag, Throwable throwable) {
        if (throwable instanceof ObraroRequestException) {
            int status = ((ObraroRequestException) throwable).getObraroStatusCode();
            // These server status codes open a dialog whose positive button sets a GO_PROFILE
            // extra, returns RESULT_OK and closes this screen. Every other error shows the server
            // message as a toast.
            if (status == 1935 || status == 1936 || status == 1937 || status == 1938 || status == 1939 || status == 1940) {
                CustomGeneralDialogFragment.getInstance().setDialogMessage(throwable.getMessage()).removeBackGroundColor(true).setNeutralButton(getResources().getString(R.string.util_close), null).setPositiveButton(getResources().getString(R.string.util_set_it_now), () -> {
                    intent.putExtra("GO_PROFILE", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }).show(getActivity().getSupportFragmentManager());
            } else {
                setToast(throwable.getMessage(), false);
            }
        } else {
            setToast(throwable.getMessage(), false);
        }

        Timber.d(tag + "::" + throwable.getMessage());
        // Re-enabled so the user can try again after any failure.
        binding.activityDetailJoinButton.setEnabled(true);
        onFinishLoading();
    }

    /**
     * Linear search by act id against the current activityInfo. It runs before the caller assigns
     * the field, so it still compares with the old entry.
     */
    private ActivityInfo getActivityInfo(ArrayList<ActivityItem> activityItemList) {
        ArrayList<ActivityInfo> activityInfoList = ActivityInfo.asList(activityItemList);
        for (ActivityInfo data : activityInfoList) {
            if (data.getActId().equals(activityInfo.getActId())) {
                return data;
            }
        }
        return null;
    }

    @Override
    public void submit(ArrayList<ActivityForm> activityForms) {
        // Keeps the dialog's answers for the apply request and triggers it. Nothing is sent if a
        // load is already in progress.
        paramActivityForm = activityForms;
        requestActivityApplyRx();
    }

    private void callDepositApi() {
        // Starts loading only if it is not already running; the presenter also calls onLoading
        // when it subscribes.
        if (!isLoading()) {
            onLoading();
        }
        getmPresenter().callKZSdkDepositOptionApi(this);
    }

    @Override
    public void getDepositOptionRxResponse(@Nullable DepositOption depositOption) {
        // The deposit option is passed on unchanged, including null.
        moveToDeposit(depositOption);
    }

    /**
     * Puts the option and a non-crypto flag into the inherited intent, then navigates to
     * DepositActivity.
     */
    private void moveToDeposit(DepositOption depositOption) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DEPOSIT_OPTION", depositOption);
        bundle.putBoolean("IS_CRYPTO", false);
        intent.putExtras(bundle);
        intentToNextClass(DepositActivity.class);
    }
}
