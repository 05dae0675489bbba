/*
 * Builds the account screen: a header with the player name, balance, avatar and VIP badge,
 * shortcut buttons for deposit, withdrawal and transfer, and a menu list whose rows are filtered
 * by client settings. findViewById wires every view and starts a website-content request, and the
 * reply rebuilds the menu, adding one extra row from that content when it is present. Actions that
 * need server data first call the presenter and then wait for a View callback, which ends the
 * loading indicator and opens the next screen with extras put on the inherited intent. Guest mode
 * is checked at tap time, so the same control either redirects to login or runs the real action.
 */
package com.obraro.ui.UserDirectory;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.GsonBuilder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.LocalListItemInfo;
import com.obraro.object.RegistrationParameters;
import com.obraro.object.ThemeList;
import com.obraro.object.WebsiteConfig;
import com.obraro.object.game.KZGameCache;
import com.obraro.object.game.KZGameUtil;
import com.obraro.ui.AccountTransferActivity;
import com.obraro.ui.BankCardManagement.BankCardManagementActivity;
import com.obraro.ui.BetHistoryRecord.BetHistoryRecordActivity;
import com.obraro.ui.BonusReturnListActivity;
import com.obraro.ui.ChangeWalletPassword.ChangeWalletPasswordActivity;
import com.obraro.ui.Deposit.DepositActivity;
import com.obraro.ui.FriendReferralActivity;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.MainV2.MainActivityV2;
import com.obraro.ui.MessageList.MessageListActivity;
import com.obraro.ui.Partnership.CustomPartnershipActivityForB51;
import com.obraro.ui.ReferrerReport.ReferrerReportActivity;
import com.obraro.ui.SettingActivity;
import com.obraro.ui.SocialMedia.SocialMediaActivity;
import com.obraro.ui.TransactionRecord.TransactionRecordActivity;
import com.obraro.ui.UserProfile.UserProfileActivity;
import com.obraro.ui.VipPriviledge.VipPrivilegeActivity;
import com.obraro.ui.VipPriviledge.VipPrivilegeLegacyActivity;
import com.obraro.ui.Wallet.WalletActivity;
import com.obraro.ui.dialogfragment.profileImage.IProfileImageListener;
import com.obraro.ui.dialogfragment.profileImage.ProfileImagesBottomDialog;
import com.obraro.ui.faqs.FaqDetailActivity;
import com.obraro.ui.faqs.FaqsActivity;
import com.obraro.ui.kyc.KycActivity;
import com.obraro.ui.login.LoginActivity;
import com.obraro.ui.publicagent.PublicAgentActivity;
import com.obraro.ui.redeemrakeback.RedeemRakeBackActivity;
import com.obraro.ui.referralOverview.ReferralOverviewActivity;
import com.obraro.ui.setting.LanguageDialogActivity;
import com.obraro.ui.webviewbased.BetTutorialActivity;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.ImageUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.ActivityItem;
import com.kzingsdk.entity.ClientInstantInfo;
import com.kzingsdk.entity.ContactInfo;
import com.kzingsdk.entity.CryptoDepositOption;
import com.kzingsdk.entity.CurrencyBalance;
import com.kzingsdk.entity.GetWithdrawCryptoListResult;
import com.kzingsdk.entity.ProfileImage;
import com.kzingsdk.entity.WebsiteContentConfig;
import com.kzingsdk.entity.WithdrawInfo;
import com.kzingsdk.entity.deposit.DepositOption;
import com.kzingsdk.entity.gameplatform.GamePlatformAccount;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;

import timber.log.Timber;

public class UserDirectoryFragment extends AbsFragment<UserDirectoryPresenter> implements UserDirectoryContract.View
        , IProfileImageListener {

    /**
     * Holds every view looked up from the inflated layout. It is set in findViewById, so onResume
     * and all response callbacks depend on findViewById having run first.
     */
    private ViewBindings binding;

    /**
     * Created in findViewById with the locally filtered menu; callWebsiteContentConfigResponse
     * later replaces its rows once website content arrives.
     */
    private UserDirectoryListAdapter userDirectoryListAdapter;


    /**
     * Inflates the layout, attaches click handlers and fills the header, then builds the menu
     * adapter and fires the website-content request. Guest checks inside the listeners run on each
     * tap, so logging in later changes what a tap does. The header text, username and VIP
     * visibility are set only when this runs.
     */
    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBindings(this, container, R.layout.fragment_user_directory);

        // Tapping the balance passes fromWallet=true and fromWithdrawal=false, which makes
        // getGamePlatformAccountListRxResponse open WalletActivity after caching the accounts.
        binding.userDirectoryMoney.setOnClickListener(v -> {
            if (KZApplication.inGuestMode()) {
                this.intentToNextClass(LoginActivity.class);
            } else {
                requestGamePlatformAccountListRx(true, false);
            }

        });

        // The avatar opens the profile-image picker as a child dialog with this fragment as its
        // IProfileImageListener, so a chosen image comes back through onImageChanged.
        binding.userDirectoryProfile.setOnClickListener(v -> {
            if (KZApplication.inGuestMode()) {
                this.intentToNextClass(LoginActivity.class);
            } else {
                ProfileImagesBottomDialog.Companion.newInstance(this)
                        .show(getChildFragmentManager(), "ProfileImagesBottomDialog");
            }

        });

        // The deposit label is uppercased at runtime with String.toUpperCase, which uses the
        // device's default locale.
        binding.userDirectoryDeposit.setText(getContext().getResources().getString(R.string.main_fragment_deposit).toUpperCase());
        binding.llUserDirectoryDeposit.setOnClickListener(v -> {
            if (KZApplication.inGuestMode()) {
                Util.showRequestLoginDialog(getActivity());
            } else {
                intentToDeposit();
            }

        });

        // Withdrawal passes (true, true); getGamePlatformAccountListRxResponse tests
        // fromWithdrawal first, so it fetches the bank list instead of opening the wallet.
        binding.llUserDirectoryWithdrawal.setOnClickListener(v -> {
            if (KZApplication.inGuestMode()) {
                Util.showRequestLoginDialog(getActivity());
            } else {
                requestGamePlatformAccountListRx(true, true);
            }

        });

        // Transfer passes (false, false), which falls through to AccountTransferActivity once the
        // accounts are cached.
        binding.llUserDirectoryTransfer.setOnClickListener(v -> {
            if (KZApplication.inGuestMode()) {
                Util.showRequestLoginDialog(getActivity());
            } else {
                requestGamePlatformAccountListRx(false, false);
            }

        });

        // The VIP badge shows only when main page info allows it, uses the icon ImageUtil picks
        // for this context, and routes taps through intentToVIP, which repeats the guest check.
        binding.userDirectoryVipImageView.setVisibility(KZApplication.getMainPageInfo().isDisplayVipLabelImage()? View.VISIBLE: View.GONE);
        binding.userDirectoryVipImageView.setImageResource(ImageUtil.getVipDrawable(context));
        binding.userDirectoryVipImageView.setOnClickListener(v -> intentToVIP());

        // Guests see the login prompt text as their name and tapping it opens LoginActivity.
        // Logged-in users get their player name, and the listener is cleared so a guest-mode
        // listener left on the view does not fire.
        if (KZApplication.inGuestMode()) {
            String guest = getString(R.string.main_fragment_guest_login);
            binding.userDirectoryUsername.setText(guest);
            binding.userDirectoryUsername.setOnClickListener(v -> this.intentToNextClass(LoginActivity.class));
        } else {
            String username = KZApplication.getMainPageInfo().getPlayerName();
            binding.userDirectoryUsername.setText(username);
            binding.userDirectoryUsername.setOnClickListener(null);

        }
        // The welcome line fills a format string with the join-day count and the app site name;
        // guests get an empty string, and onResume hides the view for them anyway.
        binding.userDirectoryListHeaderAccountName.setText((KZApplication.inGuestMode() ? "" :
                String.format(getString(R.string.user_directory_welcome), KZApplication.getMainPageInfo().getJoinDays(), KZApplication.getClientInstantInfo().getSitenameApp())));
        // The first list shown is the local menu after checkLocalistItem drops rows that client
        // settings disable; callWebsiteContentConfigResponse rebuilds it later.
        userDirectoryListAdapter = new UserDirectoryListAdapter(getContext(), binding.userDirectoryRvPart1,
                checkLocalistItem(LocalListItemInfo.getUserDirectoryFragmentList(getContext())));

        // These run after binding and the adapter exist; callWebContentApi shows the loading view
        // before its request goes out.
        customStylingActionBar();
        setupCsString();
        callWebContentApi();

        return binding.getRootView();
    }

    /**
     * Shows the loading view unless it is already showing, then asks the presenter for the website
     * content config; callWebsiteContentConfigResponse and callWebsiteContentConfigThrowable both
     * end the loading state.
     */
    private void callWebContentApi() {
        if (!isLoading()) {
            onLoading();
        }

        getmPresenter().callWebsiteContentConfigApiRx(requireContext());
    }

    /**
     * Ignores taps while the UI is blocked. Guests get the login dialog; otherwise getShowVIP
     * selects VipPrivilegeActivity when true and VipPrivilegeLegacyActivity when false.
     */
    private void intentToVIP() {
        if (isUIBlocking()) return;

        if (KZApplication.inGuestMode()) {
            Util.showRequestLoginDialog(requireActivity());
        } else {
            if (KZApplication.getClientInstantInfo().getShowVIP()) {
                this.intentToNextClass(VipPrivilegeActivity.class);
            } else {
                this.intentToNextClass(VipPrivilegeLegacyActivity.class);
            }
        }
    }

    /**
     * Passes both flags to the presenter; getGamePlatformAccountListRxResponse receives flags with
     * the same names and uses them to choose between withdrawal, wallet and transfer.
     */
    private void requestGamePlatformAccountListRx(boolean fromWallet, boolean fromWithdrawal) {
        if (isLoading()) {
            onFinishLoading();
        } else {
            onLoading();
        }
        getmPresenter().callKZSdkGameAccountListApi(getActivity(), fromWallet, fromWithdrawal);
    }

    /**
     * Looks for the balance entry whose currency equals the player's currency and asks for crypto
     * deposit options if that entry is crypto, regular options otherwise. The loop does not stop
     * at a match, so each matching entry issues one request, and when no entry matches nothing is
     * requested.
     */
    private void intentToDeposit() {
        if(isUIBlocking()) return;

        if (KZApplication.inGuestMode()){
            Util.showRequestLoginDialog(getActivity());
        }
        else{
            for(CurrencyBalance currencyBalance : KZApplication.getMainPageInfo().getCurrencyBalanceList()){
                if(currencyBalance.getCurrency().equals(KZApplication.getMainPageInfo().getPlayerCurrency())){
                    if(currencyBalance.isCrypto()){
                        getmPresenter().callKZSdkCryptoDepositOptionApi(getContext());
                    }
                    else{
                        getmPresenter().callKZSdkDepositOptionApi(getContext());
                    }
                }
            }
        }
    }

    /**
     * A non-empty payment group list goes straight to the deposit screen. Otherwise a toast
     * explains why: a pending limit counts only when its allowance is above zero, ATM is checked
     * before PG, and the number shown is the sum of both pending counts. Example: PG pending 1,
     * ATM pending 3, ATM allowance 3 gives the max-count message with 4; with both allowances at 0
     * the empty-options message shows.
     */
    @Override
    public void getDepositOptionRxResponse(DepositOption depositOption) {
        // check whether the payment group list is empty or not
        if(!depositOption.getPaymentGroupList().isEmpty()) {
            moveToDeposit(depositOption);
        } else {
            int processingCount = depositOption.getPgProcessPendingCount() + depositOption.getAtmProcessPendingCount();
            if(depositOption.getAtmProcessPendingCount() >= depositOption.getAtmAllowPendingCount() &&depositOption.getAtmAllowPendingCount() > 0){
                setToast(getResources().getString(R.string.deposit_option_submit_max_count_message,
                        String.valueOf(processingCount)),false);
            }else if(depositOption.getPgProcessPendingCount() >= depositOption.getPgAllowPendingCount() && depositOption.getPgAllowPendingCount() > 0){
                setToast(getResources().getString(R.string.deposit_option_submit_max_count_message,
                        String.valueOf(processingCount)),false);
            }else{
                setToast(getResources().getString(R.string.deposit_option_empty_message),false);
            }
        }
    }

    /**
     * Crypto options get no empty-list check here and go straight to moveToDeposit.
     */
    @Override
    public void getCryptoDepositOptionRxResponse(ArrayList<CryptoDepositOption> listCryptoOption) {
        moveToDeposit(listCryptoOption);
    }

    /**
     * Caches the crypto options through KZGameCache and sets IS_CRYPTO true in the extras before
     * opening DepositActivity. The options themselves are not put in the bundle.
     */
    private void moveToDeposit(ArrayList<CryptoDepositOption> listCryptoOption) {
        KZGameCache.Client.putStoredCryptoDepositOption(getContext(), listCryptoOption);
        Bundle bundle = new Bundle();
        bundle.putBoolean("IS_CRYPTO", true);
        intent.putExtras(bundle);
        this.intentToNextClass(DepositActivity.class);
    }

    /**
     * Unlike the crypto path, nothing is cached here; the whole option is passed as a Parcelable
     * extra under EXTRA_DEPOSIT_OPTION.
     */
    private void moveToDeposit(DepositOption depositOption) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_DEPOSIT_OPTION", depositOption);
        intent.putExtras(bundle);
        this.intentToNextClass(DepositActivity.class);
    }

    /**
     * result.first is the list of avatars the user may choose from and result.second is the
     * current avatar path. An empty choice list hides the edit badge and disables the avatar tap.
     * An empty path shows the bundled default image. Otherwise Glide loads the resource domain
     * joined directly to the path, so path P on domain D loads D followed by P with no separator
     * added.
     */
    @Override
    public void getProfileImageResponse(Pair<ArrayList<ProfileImage>, String> result) {
        binding.editProfileImage.setVisibility(result.first.isEmpty() ? View.GONE :View.VISIBLE);
        binding.userDirectoryProfile.setEnabled(result.first.isEmpty() ? false : true );

        if (result.second.isEmpty()) {
            binding.userDirectoryProfile.setImageResource(R.drawable.img_default_user);
        } else {
            Glide.with(requireContext())
                    .load(KZApplication.getClientInstantInfo().getResourceDomain() + result.second)
                    .into(binding.userDirectoryProfile);
        }
    }

    /**
     * Callback from the profile-image dialog. It reloads the avatar from the resource domain plus
     * the chosen path and logs that path at debug level.
     */
    @Override
    public void onImageChanged(@NonNull String image) {
        Glide.with(requireContext())
                .load(KZApplication.getClientInstantInfo().getResourceDomain() + image)
                .into(binding.userDirectoryProfile);
        Timber.d(image);
    }

    /**
     * Public entry that returns at once while loading, so repeated calls make only one request. It
     * uses getKZSdkGameAccountListApi rather than the flagged call above.
     */
    public void requestGamePlatformAccountListRx() {
        if (isLoading()) {
            return;
        }
        onLoading();
        getmPresenter().getKZSdkGameAccountListApi(getContext());
    }

    /**
     * Removes rows that client settings turn off and returns the same list it was given, now
     * shorter. The loop walks a copy, so removing from the original during the loop does not throw
     * ConcurrentModificationException. Matching is by the item's name string; rows with other
     * names pass through unchanged, and so do the bonus and partnership rows.
     */
    private ArrayList<LocalListItemInfo> checkLocalistItem(ArrayList<LocalListItemInfo> localist){
        ArrayList<LocalListItemInfo> upDatedLocalList = new ArrayList<>();
        upDatedLocalList.addAll(localist);
        for(LocalListItemInfo item : upDatedLocalList){
            if(item.getName().equals("user_directory_help_center_title")){
                // showHelpCenter returns false when client info is missing, so the help-center row
                // is dropped in that case.
                if(!showHelpCenter()){
                    localist.remove(item);
                }
            } else if(item.getName().equals("user_directory_player_referral_title")){
                // When client info is null the player-referral row is kept; the same applies to
                // the share-app check below.
                if(KZApplication.getClientInstantInfo()!=null){
                    if(!KZApplication.getClientInstantInfo().getAllowPlayerReferralReport()){
                        localist.remove(item);
                    }
                }
            } else if(item.getName().equals("user_directory_bonus_title")){
                //bonus list item is always kept
            } else if(item.getName().equals("user_social_media_title")){
                // The social media row survives only when the app flavor equals "id1"; every other
                // flavor drops it.
                if(!Util.getAppFlavor().equals("id1"))
                       localist.remove(item);
            } else if(item.getName().equals("user_directory_share_app_title")){
                if(KZApplication.getClientInstantInfo()!=null){
                    if(!KZApplication.getClientInstantInfo().getHasFriendPromo())
                        localist.remove(item);
                }
            } else if(item.getName().equals("user_directory_public_agent_title")){
                localist.remove(item);
            } else if(item.getName().equals("user_directory_partnership_title")){
                //partnership list item is always kept
            } else if(item.getName().equals("user_directory_rake_back_title")){
                // The rake-back, KYC and referral-overview rows each stay only while their
                // client-info flag is true.
                if(!KZApplication.getClientInstantInfo().getPlayerSelfRedeemRakeback()){
                    localist.remove(item);
                }
            }else if(item.getName().equals("user_directory_kyc_verification")){
                if(!KZApplication.getClientInstantInfo().getKycVerification()){
                    localist.remove(item);
                }
            } else if(item.getName().equals("user_directory_referral_overview_title")){
                //checked getAllowPlayerReferralOverview status
                if(!KZApplication.getClientInstantInfo().getAllowPlayerReferralOverview()){
                    localist.remove(item);
                }
            }
        }

        return  localist;
    }

    /**
     * Returns false when client info is missing. If either the feedback contact or the
     * social-media contact has any non-empty field, the result stays true; only when both are
     * empty does it depend on FAQ content. Example: no contact data and one non-empty
     * WebsiteConfig field gives true; no contact data and no FAQ text gives false.
     */
    private boolean showHelpCenter(){
        ClientInstantInfo clientInstantInfo = KZApplication.getClientInstantInfo();
        if(clientInstantInfo == null) return false;
        boolean flag = true;
        boolean hasFaqs = false;
        // Any exception while reading the WebsiteConfig fields is printed and leaves hasFaqs
        // false, but the content-config scan below can still set it.
        try {
            if (!WebsiteConfig.getWc331().isEmpty() || !WebsiteConfig.getWc332().isEmpty() ||
                    !WebsiteConfig.getWc333().isEmpty() || !WebsiteConfig.getWc334().isEmpty() || !WebsiteConfig.getWc335().isEmpty() ||
                    !WebsiteConfig.getWc336().isEmpty() || !WebsiteConfig.getWc337().isEmpty()) {
                hasFaqs = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A single content-config item with a non-empty value is enough; null entries are skipped.
        ArrayList<WebsiteContentConfig> websiteContentConfigs = KZApplication.getWebsiteContentConfig();
        if(websiteContentConfigs != null && !websiteContentConfigs.isEmpty()) {
            for(WebsiteContentConfig item : websiteContentConfigs){
                if(item !=null && !TextUtils.isEmpty(item.getItemVal())){
                    hasFaqs = true;
                    break;
                }
            }
        }

        ContactInfo feedbackContactInfo = KZApplication.getClientInstantInfo().getFeedbackContactInfo();
        ContactInfo socialMediaContactInfo = KZApplication.getClientInstantInfo().getSocialMediaContactInfo();

        //Cs Standard 视模版：
        //help center在faq和socialmedia没有内容时隐藏
        //faq有内容时显示
        //faq没有内容，socialmedia有内容，显示。
        boolean hasIsContactInfoOfSocialMedia = isContactInfoHasData(socialMediaContactInfo);
        boolean hasIsContactInfoOfFeedBack    = isContactInfoHasData(feedbackContactInfo);
        if(!hasIsContactInfoOfFeedBack && !hasIsContactInfoOfSocialMedia){
            flag = hasFaqs;
        }

        return flag;
    }

    /**
     * 判断联系方式中是否有任意一项不为空
     */
    private  boolean  isContactInfoHasData(ContactInfo info ){
        boolean result = false;
        if(info != null) {
            if (!info.getQq().isEmpty() || !info.getWhatsapp().isEmpty() ||
                    !info.getYoutube().isEmpty() || !info.getLine().isEmpty() ||
                    !info.getFacebook().isEmpty() || !info.getWechat().isEmpty() || !info.getTelegram().isEmpty() ||
                    !info.getInstagram().isEmpty() || !info.getSkype().isEmpty() || !info.getTwitter().isEmpty()
                    || !info.getZalo().isEmpty() || !info.getCsUrl().isEmpty() || !info.getEmail().isEmpty()
                    || !info.getPhone().isEmpty()) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Refreshes on every resume, so changes made on other screens show up: the message badge, the
     * balance text and its visibility, and the avatar. Guests get the balance and welcome line
     * hidden, and no avatar request is made.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateMessageCount();
        binding.userDirectoryMoney.setVisibility(KZApplication.inGuestMode() ? View.GONE : View.VISIBLE);
        binding.userDirectoryListHeaderAccountName.setVisibility(KZApplication.inGuestMode() ? View.GONE : View.VISIBLE);
        // The balance text is the currency symbol, a space, then the balance value. It is set even
        // for guests, although their view is hidden.
        binding.userDirectoryMoney.setText(KZApplication.getMainPageInfo().getCurrencyObject().getSymbol() + " "
                + KZApplication.getMainPageInfo().getCurrencyBalance());


        if (!KZApplication.inGuestMode()) {
            mPresenter.getProfileImages(requireContext());
        }
    }

    /**
     * Starts from the host activity's message count when the host is MainActivity or
     * MainActivityV2, otherwise from zero, and adds the unread marquee announcement and activity
     * counts. Example: host count 2, announcements 1 and activities 0 show "3". The badge is
     * hidden for guests and whenever the total is 0.
     */
    private void updateMessageCount() {
        int messageCount = 0;
        if (getActivity() instanceof MainActivity) {
            messageCount = ((MainActivity) getActivity()).messageCount;
        }
        else if (getActivity() instanceof MainActivityV2) {
            messageCount = ((MainActivityV2) getActivity()).messageCount;
        }
        messageCount += (KZApplication.getClientInstantInfo().getMarqueeAnnouncementUnreadCount().intValue() + KZApplication.getClientInstantInfo().getMarqueeActivityUnreadCount().intValue());
        if (!KZApplication.inGuestMode() && messageCount != 0) {
            binding.customActionBarWithBtnMessageCount.setText(String.valueOf(messageCount));
            binding.customActionBarWithBtnMessageCount.setVisibility(View.VISIBLE);
        } else {
            binding.customActionBarWithBtnMessageCount.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up each view once. Java runs these field initializers after the AbsViewBindings
     * constructor returns, so every lookup happens after super has been called with the layout id.
     */
    private class ViewBindings extends AbsViewBindings<AbsActivity> {
        TextView userDirectoryListHeaderAccountName = findViewById(R.id.userDirectoryListHeaderAccountName);
        TextView userDirectoryUsername = findViewById(R.id.userDirectoryUsername);
        LinearLayout userDirectoryUserInfoContainer = findViewById(R.id.userDirectoryUserInfoContainer);
        RecyclerView userDirectoryRvPart1 = findViewById(R.id.userDirectoryRvPart1);
        TextView userDirectoryCsContactTv = findViewById(R.id.userDirectoryCsContactTv);
        RoundedImageView userDirectoryProfile = findViewById(R.id.userDirectoryProfile);
        ImageView editProfileImage = findViewById(R.id.editProfileImage);
        ImageView userDirectoryVipImageView = findViewById(R.id.userDirectoryVipImageView);
        LinearLayoutCompat llUserDirectoryDeposit = findViewById(R.id.llUserDirectoryDeposit);
        LinearLayoutCompat llUserDirectoryWithdrawal = findViewById(R.id.llUserDirectoryWithdrawal);
        LinearLayoutCompat llUserDirectoryTransfer = findViewById(R.id.llUserDirectoryTransfer);
        LinearLayoutCompat llUserDirectoryVip = findViewById(R.id.llUserDirectoryVip);
        LinearLayoutCompat llUserDirectoryLuxuryGift = findViewById(R.id.llUserDirectoryLuxuryGift);
        TextView userDirectoryDeposit = findViewById(R.id.userDirectoryDeposit);
        TextView userDirectoryWithdrawal = findViewById(R.id.userDirectoryWithdrawal);
        TextView userDirectoryTransfer = findViewById(R.id.userDirectoryTransfer);
        TextView userDirectoryVip = findViewById(R.id.userDirectoryVip);
        TextView userDirectoryLuxuryGift = findViewById(R.id.userDirectoryLuxuryGift);
        TextView userDirectoryMoney = findViewById(R.id.userDirectoryMoney);

        TextView customActionBarWithBtnTitle = findViewById(R.id.customActionBarWithBtnTitle);
        ImageButton customActionBarWithBtnBackButton = findViewById(R.id.customActionBarWithBtnBackButton);
        ImageView customActionBarWithBtnSetup = findViewById(R.id.customActionBarWithBtnSetup);
        ImageView customActionBarWithBtnMessage = findViewById(R.id.customActionBarWithBtnMessage);
        TextView customActionBarWithBtnMessageCount = findViewById(R.id.customActionBarWithBtnMessageCount);
        LinearLayout customActionBarWithBtnBG = findViewById(R.id.customActionBarWithBtnBG);
        LinearLayout identityLayout = findViewById(R.id.identityLayout);

        /**
         * The body runs after the field lookups above and registers the layout's progress bar with
         * the outer fragment's setLoadingView.
         */
        public ViewBindings(Fragment holderFragment, ViewGroup container, int layoutId) {
            super(holderFragment, container, layoutId);
            // loading indicator
            UserDirectoryFragment.this.setLoadingView(findViewById(R.id.progressBar));
        }
    }

    /**
     * Vertical list of menu rows. A null entry is treated as the footer; every other entry is a
     * content row whose label, icon, subtitle and margin are derived from its name.
     */
    private class UserDirectoryListAdapter extends PeasyRecyclerView.VerticalList<LocalListItemInfo> {

        private UserDirectoryListAdapter(Context context, RecyclerView recyclerView, ArrayList<LocalListItemInfo> contentList) {
            super(context, recyclerView, contentList);
        }

        /**
         * Delegates to the base class; callWebsiteContentConfigResponse calls it to replace all
         * rows at once.
         */
        @Override
        public void setContent(ArrayList<LocalListItemInfo> contentList) {
            super.setContent(contentList);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
            if (viewType == FooterViewHolder.VIEWTYPE_FOOTER) {
                return new FooterViewHolder(
                        inflater.inflate(R.layout.viewholder_user_profile_list_footer, parent, false));
            } else {
                return new ItemViewHolder(
                        inflater.inflate(R.layout.viewholder_user_directory_item, parent, false));
            }
        }

        /**
         * Null data maps to the footer type and every other row to VIEWTYPE_CONTENT;
         * onCreateViewHolder then inflates the matching layout.
         */
        @Override
        protected int getItemViewType(int position, @Nullable LocalListItemInfo data) {
            return data == null ? FooterViewHolder.VIEWTYPE_FOOTER : ItemViewHolder.VIEWTYPE_CONTENT;
        }

        /**
         * Binds content rows only. The label is the string resource whose name equals the item
         * name, falling back to the raw name; that fallback is how the web-content row shows its
         * title.
         */
        @Override
        protected void onBindViewHolder(Context context, @NonNull PeasyViewHolder holder, int position, @Nullable LocalListItemInfo data) {
            if (holder.isInstance(ItemViewHolder.class)) {
                if(data == null) return;

                String[] subtitledContents = {"user_directory_bonus_title", "user_directory_rake_back_title",
                        "user_directory_personal_info_title", "user_directory_card_management_title",
                        "user_directory_partnership_title", "user_directory_public_agent_title"};

                String[] leanContents = {"user_directory_redemption_record_title",
                        "user_directory_help_center_title", "user_directory_share_app_title", "user_social_media_title",
                        "user_directory_bonus_title", "user_directory_card_management_title", "user_directory_transaction_record_title",
                        "user_directory_kyc_verification"};

                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

                // Set back to visible first, because holders are reused and an earlier bind may
                // have hidden the icon.
                itemViewHolder.accountListIcon.setVisibility(View.VISIBLE);

                int resId = Util.getStringResId(getContext(), data.getName());
                if (resId != 0) {
                    itemViewHolder.accountListName.setText(getContext().getResources().getString(resId));
                } else {
                    itemViewHolder.accountListName.setText(data.getName());
                }

                // The row with identifier "15" carries an image URL rather than a resource name,
                // so Picasso loads it. Other rows resolve a drawable by name and hide the icon
                // when none exists.
                if(data.getIdentifier().equals("15")) {
                    Picasso.with(context).load(data.getImageName()).into(itemViewHolder.accountListIcon);
                } else {
                    int drawableResId = Util.getDrawableResId(getContext(), data.getImageName());
                    if (drawableResId!=0) {
                        itemViewHolder.accountListIcon.setImageDrawable(Util.getResDrawable(context, drawableResId));
                    } else {
                        itemViewHolder.accountListIcon.setVisibility(View.GONE);
                    }
                }

                // These rows also show a second line, read from the string resource named after
                // the item with "_sub" appended; the others clear the line a recycled holder kept.
                if (Arrays.asList(subtitledContents).contains(data.getName())) {
                    int contentResId = Util.getStringResId(getContext(), data.getName() + "_sub");
                    itemViewHolder.accountListDescription.setText(getContext().getResources().getString(contentResId));
                } else {
                    itemViewHolder.accountListDescription.setText("");
                }

                // Rows in leanContents get a 10dp bottom margin and all others get 2dp. Both
                // branches set the margin, so a recycled holder never keeps an old one. Names in
                // both arrays, such as the bonus row, get both a subtitle and the 10dp margin.
                if (Arrays.asList(leanContents).contains(data.getName())) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemViewHolder.accountListItemContainer.getLayoutParams();
                    layoutParams.setMargins(Util.dpToPx(10), 0, Util.dpToPx(10), Util.dpToPx(10));
                    itemViewHolder.accountListItemContainer.setLayoutParams(layoutParams);
                } else {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) itemViewHolder.accountListItemContainer.getLayoutParams();
                    layoutParams.setMargins(Util.dpToPx(10), 0, Util.dpToPx(10), Util.dpToPx(2));
                    itemViewHolder.accountListItemContainer.setLayoutParams(layoutParams);
                }

            }
        }

        /**
         * Display-only rows, dividers and the footer do nothing. Other rows are routed by the
         * string resource id found for their name, so a name with no matching resource gives 0 and
         * lands in default. Guests can open the tutorial, sport rules, help center and partnership
         * screens; their other taps show the login dialog, except the identifier "15" row, which
         * opens FaqDetailActivity with its title and content.
         */
        @Override
        public void onItemClick(View view, int position, int viewType, @Nullable LocalListItemInfo data, @NonNull PeasyViewHolder holder) {
            if(data == null) return;

            if(data.getType() == LocalListItemInfo.Type.ITEM_DISPLAY_ONLY) return;

            if(data.getType() == LocalListItemInfo.Type.DIVIDER) return;


            // The bundle is attached only by the tutorial cases: LIST_PAGE is true for the
            // tutorial list and false for sport rules, and both open BetTutorialActivity.
            int resId = Util.getStringResId(getContext(), data.getName());
            Bundle bundle = new Bundle();

            if (KZApplication.inGuestMode()) {
                switch (resId) {
                    case R.string.user_directory_bet_tutorial:
                        bundle.putBoolean("LIST_PAGE", true);
                        intent.putExtras(bundle);
                        intentToNextClass(BetTutorialActivity.class);
                        break;

                    case R.string.user_directory_bet_sport_rule:
                        bundle.putBoolean("LIST_PAGE", false);
                        intent.putExtras(bundle);
                        intentToNextClass(BetTutorialActivity.class);
                        break;

                    case R.string.version_checking_title:
                        break;

                    // In guest mode the login row calls requestLogout, just as the logout row does
                    // for logged-in users.
                    case R.string.util_login:
                        KZApplication.requestLogout(getActivity());
                        break;

                    case R.string.user_directory_help_center_title:
                        intentToNextClass(FaqsActivity.class);
                        break;

                    case R.string.user_directory_partnership_title:
                        intentToNextClass(CustomPartnershipActivityForB51.class);
                        break;
                    default:
                        if(data.getIdentifier().equals("15")) {
                            intent.setClass(getContext(), FaqDetailActivity.class);
                            intent.putExtra("EXTRA_TITLE", data.getName());
                            intent.putExtra("EXTRA_CONTENT", data.getContent());
                            startActivity(intent);
                        } else {
                            Util.showRequestLoginDialog(requireActivity());
                        }
                        break;
                }
            } else {
                switch (resId) {

                    case R.string.user_directory_bet_record_title:
                        intentToNextClass(BetHistoryRecordActivity.class);
                        break;

                    case R.string.user_directory_bet_tutorial:
                        bundle.putBoolean("LIST_PAGE", true);
                        intent.putExtras(bundle);
                        intentToNextClass(BetTutorialActivity.class);
                        break;

                    case R.string.user_directory_bet_sport_rule:
                        bundle.putBoolean("LIST_PAGE", false);
                        intent.putExtras(bundle);
                        intentToNextClass(BetTutorialActivity.class);
                        break;

                    case R.string.user_directory_bonus_title:
                        intentToNextClass(BonusReturnListActivity.class);
                        break;

                    // The profile row first fetches registration parameters;
                    // GetKZSdkRegistrationParamApiResponse then opens the screen.
                    case R.string.user_directory_personal_info_title:
                        intentToUserProfile();
                        break;

                    case R.string.util_logout:
                        KZApplication.requestLogout(getActivity());
                        break;

                    // Passes fromWallet=false, so the bank list response opens
                    // BankCardManagementActivity rather than the withdraw screen.
                    case R.string.user_directory_card_management_title:
                        requestGetBankCardListRx(false);
                        break;

                    case R.string.user_directory_transaction_record_title:
                        intentToNextClass(TransactionRecordActivity.class);
                        break;

                    case R.string.transaction_record_activity_title:
                        intentToNextClass(TransactionRecordActivity.class);
                        break;

                    case R.string.version_checking_title:
                        break;

                    case R.string.user_directory_help_center_title:
                        intentToNextClass(FaqsActivity.class);
                        break;

                    case R.string.user_directory_faqs_title:
                        intentToNextClass(FaqsActivity.class);
                        break;

                    case R.string.user_directory_partnership_title:
                        intentToNextClass(CustomPartnershipActivityForB51.class);
                        break;

                    case R.string.user_directory_player_referral_title:
                        intentToNextClass(ReferrerReportActivity.class);
                        break;
                    case R.string.user_directory_share_app_title:
                        intentToNextClass(FriendReferralActivity.class);
                        break;
                    case R.string.user_directory_referral_overview_title:
                        intentToNextClass(ReferralOverviewActivity.class);
                        break;
                    case R.string.account_change_wallet_title:
                        navigateToWalletPassword();
                        break;
                    case R.string.user_social_media_title:
                        intentToNextClass(SocialMediaActivity.class);
                        break;

                    case R.string.locale_activity_title:
                        intentToNextClass(LanguageDialogActivity.class);
                        break;

                    case R.string.message_list_title:
                        intentToNextClass(MessageListActivity.class);
                        break;

                    case R.string.user_directory_rake_back_title:
                        intentToNextClass(RedeemRakeBackActivity.class);
                        break;

                    case R.string.user_directory_public_agent_title:
                        intentToNextClass(PublicAgentActivity.class);
                        break;

                    case R.string.user_directory_kyc_verification:
                        intentToNextClass(KycActivity.class);
                        break;

                    // For logged-in users an unmatched row does nothing, except the identifier
                    // "15" row, which opens its detail page.
                    default:
                        if(data.getIdentifier().equals("15")) {
                            intent.setClass(getContext(), FaqDetailActivity.class);
                            intent.putExtra("EXTRA_TITLE", data.getName());
                            intent.putExtra("EXTRA_CONTENT", data.getContent());
                            startActivity(intent);
                        }
                        break;
                }
            }

        }

        /**
         * Builds the page URL by appending type to the app domain and passes title and url to
         * GeneralWebViewActivity through the extras.
         */
        private void redirectToWebView(String type, String title) {
            String url = KZApplication.getClientInstantInfo().getAppDomain() + type;
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", url);
            intent.putExtras(bundle);
            intentToNextClass(GeneralWebViewActivity.class);
        }

        /**
         * Runs the base setup first, then turns nested scrolling off and resets the item
         * decorations.
         */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);

            enableNestedScroll(false);
            resetItemDecorations();
        }

        private class ItemViewHolder extends PeasyViewHolder {

            /**
             * Value returned by getItemViewType for every non-null row.
             */
            public static final int VIEWTYPE_CONTENT = 1;
            LinearLayout accountListItemContainer;
            TextView accountListName;
            TextView accountListDescription;
            ImageView accountListIcon;

            ItemViewHolder(View itemView) {
                super(itemView);

                accountListName = itemView.findViewById(R.id.accountListName);
                accountListDescription = itemView.findViewById(R.id.accountListDescription);
                accountListIcon = itemView.findViewById(R.id.accountListIcon);
                accountListItemContainer = itemView.findViewById(R.id.accountListItemContainer);
            }
        }

        private class FooterViewHolder extends PeasyFooterViewHolder {

            private FooterViewHolder(View itemView) {
                super(itemView);
            }

        }

        /**
         * Draws the bg_divider drawable under each visible child except the last, inset 20dp from
         * the left padding and 10dp from the right padding.
         */
        private class UserDirectoryItemDecoration extends RecyclerView.ItemDecoration
        {
            private Drawable divider;

            UserDirectoryItemDecoration(Context context)
            {
                divider = ContextCompat.getDrawable(context, R.drawable.bg_divider);
            }

            @Override
            public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state)
            {

                // Without the bg_divider drawable, no dividers are drawn.
                if(divider == null)
                    return;

               final int left = parent.getPaddingLeft();
               final int right = parent.getWidth() - parent.getPaddingRight();

               final int childCount = parent.getChildCount();
               // Stopping at childCount - 1 leaves no line under the last visible child.
               for(int i = 0; i < childCount - 1; i++)
               {
                   final View child = parent.getChildAt(i);
                   final RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
                   // Example: a child whose bottom is at 100px, with a 4px bottom margin and a
                   // divider 1px high, gets a divider from y 104 to y 105.
                   final int top = child.getBottom() + layoutParams.bottomMargin;
                   final int bottom = top + divider.getIntrinsicHeight();
                   divider.setBounds(left + Util.dpToPx(20), top, right - Util.dpToPx(10), bottom);
                   divider.draw(canvas);
               }
            }

        }

    }

    @Override
    public void getKZSdkDepositOptionApiResponse(DepositOption result) {}

    @Override
    public void getKZSdkDepositOptionApiThrowable(String TAG, Throwable e) {
    }

    /**
     * Ends the loading view and opens WalletActivity without using the result.
     */
    @Override
    public void getKZSdkGameAccountListResponse(ArrayList result) {
        onFinishLoading();
        intentToNextClass(WalletActivity.class);
    }

    /**
     * Logs the tag and message and ends loading; no toast is shown.
     */
    @Override
    public void getKZSdkGameAccountListThrowable(String TAG, Throwable e) {
        Timber.d(TAG + "::" + e.getMessage());
        onFinishLoading();
    }

    /**
     * Returns while loading, so taps cannot stack requests. fromWallet goes to the presenter, and
     * getKZSdkWithdrawBankListApiResponse receives a flag with the same name that chooses the
     * screen.
     */
    private void requestGetBankCardListRx(boolean fromWallet) {
        if (isLoading()) {
            return;
        }
        onLoading();
        getmPresenter().getKZSdkWithdrawBankListAPI(getActivity(), fromWallet);
    }

    /**
     * Ends loading. fromWallet=true opens the withdraw screen with the result; false opens bank
     * card management, which gets no data from here.
     */
    @Override
    public void getKZSdkWithdrawBankListApiResponse(WithdrawInfo withdrawInfo, boolean fromWallet) {
        onFinishLoading();
        if (fromWallet) {
            navigateToWithdrawActivity(withdrawInfo);
        } else {
            intentToNextClass(BankCardManagementActivity.class);
        }

    }

    /**
     * Only caches the crypto withdraw list; there is no navigation or loading change here.
     */
    @Override
    public void getKZSdkWithdrawCryptoListApiResponse(GetWithdrawCryptoListResult cryptoListResult) {
        KZGameCache.Client.putStoredWithdrawCryptoList(getContext(), cryptoListResult);
    }

    @Override
    public void getKZSdkWithdrawBankListApiThrowable(String TAG, Throwable e) {
        Timber.d(TAG + "::" + e.getMessage());
        onFinishLoading();
    }

    /**
     * Supplies the presenter reached through getmPresenter and mPresenter in this class.
     */
    @Override
    public UserDirectoryPresenter createPresenter() {
        return new UserDirectoryPresenter();
    }

    /**
     * This and intentToUserProfile share one presenter call; the boolean only decides which screen
     * GetKZSdkRegistrationParamApiResponse opens: true for wallet password, false for profile.
     */
    private void navigateToWalletPassword() {
        getmPresenter().getKZSdkRegistrationParamApi(getActivity(),  true);
    }

    private void intentToUserProfile() {
        getmPresenter().getKZSdkRegistrationParamApi(getActivity(), false);
    }

    /**
     * The wallet-password branch copies the password format and length limits into separate
     * extras. The profile branch sends the whole response as JSON, and
     * serializeSpecialFloatingPointValues lets Gson write NaN or infinite floats instead of
     * throwing.
     */
    @Override
    public void GetKZSdkRegistrationParamApiResponse(RegistrationParameters response, boolean fromWallet) {
        onFinishLoading();
        if (fromWallet) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("IntentFromWithdrawalActivity", true);
            bundle.putInt("IS_HIGH_LEVEL", response.getRegPwdFormat());
            bundle.putInt("PASSWORD_MIN_LENGTH", response.getRegPwdMin());
            bundle.putInt("PASSWORD_MAX_LENGTH", response.getRegPwdMax());
            bundle.putInt("WITHDRAW_PASSWORD_FORMAT", response.getRegWithdrawPwdFormat());
            intent.putExtras(bundle);
            intentToNextClass(ChangeWalletPasswordActivity.class);

        } else {
            Bundle bundle = new Bundle();
            bundle.putString(UserProfileActivity.EXTRA_REG_PARAMETERS, new GsonBuilder().serializeSpecialFloatingPointValues()
                    .create().toJson(response));
            intent.putExtras(bundle);
            intentToNextClass(UserProfileActivity.class);
        }
    }

    @Override
    public void GetKZSdkRegistrationParamApiThrowable(String TAG, Throwable e) {
        Timber.d(TAG + "::" + e.getMessage());
        onFinishLoading();
    }

    /**
     * Caches a copy of the accounts, then picks the next step with fromWithdrawal checked first:
     * (true, true) fetches the bank list, (true, false) opens the wallet, and (false, false) opens
     * transfer.
     */
    @Override
    public void getGamePlatformAccountListRxResponse(ArrayList<GamePlatformAccount> gamePlatformAccounts, boolean fromWallet, boolean fromWithdrawal) {
        KZGameCache.Client.putStoredGamePlatformAccounts(getContext(), new ArrayList<GamePlatformAccount>(gamePlatformAccounts));
        if (fromWithdrawal) {
            requestGetBankCardListRx();
        } else if (fromWallet) {
            this.intentToNextClass(WalletActivity.class);
        } else {
            this.intentToNextClass(AccountTransferActivity.class);
        }
    }

    /**
     * A failure ends loading and shows the game-platform error toast.
     */
    @Override
    public void getGamePlatformAccountListRxThrowable(Throwable e) {
        onFinishLoading();
        setToast(getString(R.string.account_fragment_retrieving_gameplatform_fail), false);
    }

    /**
     * Requests the withdraw bank list for the withdrawal path; getBankCardListRxResponse handles
     * the result.
     */
    private void requestGetBankCardListRx() {
        if (isLoading()) {
            onFinishLoading();
        } else {
            onLoading();
        }
        getmPresenter().callKZSdkWithdrawBankListAPI(getActivity());
    }

    /**
     * Stores the info through KZGameCache before opening the withdraw screen with it.
     */
    @Override
    public void getBankCardListRxResponse(WithdrawInfo withdrawInfo) {
        KZGameCache.Client.putStoredWithdrawInfo(getContext(), withdrawInfo);
        navigateToWithdrawActivity(withdrawInfo);
    }

    /**
     * Reuses the game-platform error string for a bank-list failure.
     */
    @Override
    public void getBankCardListRxThrowable(Throwable e) {
        onFinishLoading();
        setToast(getString(R.string.account_fragment_retrieving_gameplatform_fail), false);
    }

    /**
     * Titles the action bar, hides the back button, and shows the settings and message buttons.
     * Settings sends guests to LoginActivity, while messages show them the login dialog instead.
     */
    public void customStylingActionBar() {
        binding.customActionBarWithBtnTitle.setText(getString(R.string.user_directory_title));
        binding.customActionBarWithBtnBG.setBackgroundResource(Util.getResIdFromAttributesV2(context, R.attr.common_bg_main));
        binding.customActionBarWithBtnBackButton.setVisibility(View.GONE);
        binding.customActionBarWithBtnSetup.setVisibility(View.VISIBLE);
        binding.customActionBarWithBtnSetup.setOnClickListener(v -> {
            if (KZApplication.inGuestMode()) {
                this.intentToNextClass(LoginActivity.class);
            } else {
                this.intentToNextClass(SettingActivity.class);
            }
        });
        binding.customActionBarWithBtnMessage.setVisibility(View.VISIBLE);
        binding.customActionBarWithBtnMessage.setOnClickListener(v -> {
            if (KZApplication.inGuestMode()) {
                Util.showRequestLoginDialog(getActivity());
            } else {
                this.intentToNextClass(MessageListActivity.class);
            }
        });
        // dark red theme uses white action bar text and icons
        if (KZGameCache.AppPreference.getThemePref(context).equals(ThemeList.DARKRED_CUSTOM.getThemeColor())) {
            binding.customActionBarWithBtnTitle.setTextColor(ContextCompat.getColor(context, R.color.white));
            binding.customActionBarWithBtnMessage.setColorFilter(ContextCompat.getColor(context, R.color.white));
            binding.customActionBarWithBtnSetup.setColorFilter(ContextCompat.getColor(context, R.color.white));
        }
    }

    /**
     * Makes the customer-support phrase inside the contact sentence tappable. Both strings are
     * lowercased before the search, so the match ignores case. For example, if the phrase
     * "customer support" starts at index 8, the span covers 8 to 24. If the phrase is absent, the
     * text shows with no link. LinkMovementMethod delivers taps to the ClickableSpan, and the
     * transparent highlight removes the press background.
     */
    public void setupCsString() {
        SpannableString csContact = new SpannableString(getResources().getString(R.string.user_directory_cs_contact_2));
        String csText = getString(R.string.general_customer_support_text).toLowerCase();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                intentToNextClass(CSWebViewActivity.class);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(ContextCompat.getColor(context, Util.getResIdFromAttributesV2(context, R.attr.common_bg_main_highlight)));
            }
        };
        int startIndexOfLink = String.valueOf(csContact).toLowerCase().indexOf(csText);
        if (startIndexOfLink >= 0) {
            csContact.setSpan(clickableSpan, startIndexOfLink, startIndexOfLink + csText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        binding.userDirectoryCsContactTv.setText(csContact);
        binding.userDirectoryCsContactTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.userDirectoryCsContactTv.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" string into year, abbreviated month and day in the default
     * locale. Input that cannot be parsed is returned unchanged after the stack trace is printed.
     */
    public String parseDatePattern(String date) {
        SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy, MMM dd");
        try {
            date = outputFormat.format(inputFormat.parse(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Rebuilds the menu from a fresh local list, filtered the same way as at start, and appends
     * one row built from the content when an item with key "15" exists. filterCommissionPolicyItem
     * runs a second time for the appended row, so the list gets a new object with the same fields
     * as the one that was checked.
     */
    @Override
    public void callWebsiteContentConfigResponse(ArrayList<WebsiteContentConfig> content) {
        onFinishLoading();
        ArrayList<LocalListItemInfo> localListItemInfos = checkLocalistItem(LocalListItemInfo.getUserDirectoryFragmentList(getContext()));
        ArrayList<LocalListItemInfo> updated = new ArrayList<>(localListItemInfos);
        LocalListItemInfo quesContent = filterCommissionPolicyItem(content);
        if(quesContent.getIdentifier().equals("15")) {
            updated.add(filterCommissionPolicyItem(content));
        }
        if(userDirectoryListAdapter!=null) userDirectoryListAdapter.setContent(updated);
    }

    @Override
    public void callWebsiteContentConfigThrowable(Throwable e) {
        // On failure the list keeps the local rows set in findViewById.
        onFinishLoading();
        e.printStackTrace();
    }

    public void updateUi(ArrayList<ActivityItem> result){
    }


    /**
     * Copies the title, key, value and image URL of the content item whose key is "15" into a new
     * LocalListItemInfo. When several items match, the last one wins; when none match, the object
     * keeps whatever the LocalListItemInfo constructor sets.
     */
    private LocalListItemInfo filterCommissionPolicyItem(ArrayList<WebsiteContentConfig> content) {
        LocalListItemInfo setupContentObj = new LocalListItemInfo();
        for (WebsiteContentConfig item : content) {
            if (item.getItemKey().equals("15")) {
                setupContentObj.setName(item.getTitle());
                setupContentObj.setIdentifier(item.getItemKey());
                setupContentObj.setContent(item.getItemVal());
                setupContentObj.setImageName(KZGameUtil.getWebSiteConfigImageUrl(requireContext(), item));
            }
        }
        return setupContentObj;
    }
}
