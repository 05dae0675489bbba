/*
 * Shows the signed-in member's account details as a scrolling list and lets the member pick gender
 * and birthday in place, open other edit screens, change passwords or social binding, and switch
 * biometric login on or off. setupDetails builds the rows from LocalListItemInfo, filters them by
 * the registration parameters passed in the intent, fills them from KZApplication's MainPageInfo
 * and hands them to the inner adapter, whose onItemClick routes taps to pickers, prompts or other
 * activities. Presenter calls report back through the UserProfileContract.View callbacks. Each
 * member-info response replaces MainPageInfo and rebuilds the rows, and onResume starts such a
 * fetch, so the list follows changes made on other screens. The gender and birthCalendar fields
 * hold picker choices that requestEditMemberInfoRx sends together, and passwordForBioAuth carries
 * a password verified by login into the biometric setup prompt.
 */
package com.obraro.ui.UserProfile;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyHeaderViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkEditMemberInfoApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityUserProfileBinding;
import com.obraro.object.LocalListItemInfo;
import com.obraro.object.MainPageInfo;
import com.obraro.object.RegistrationParameters;
import com.obraro.object.game.KZGameCache;
import com.obraro.ui.ChangeLoginPassword.ChangeLoginPasswordActivity;
import com.obraro.ui.ChangeWalletPassword.ChangeWalletPasswordActivity;
import com.obraro.ui.CustomDatePicker.CustomCollapsibleDatePicker;
import com.obraro.ui.SocialBind.SocialBindActivity;
import com.obraro.ui.UpdateUserProfile.UpdateUserProfileActivity;
import com.obraro.ui.custom.ClickableWheelView;
import com.obraro.ui.custom.CustomCollapsibleWheelView;
import com.obraro.ui.custom.EditTextFragment;
import com.obraro.ui.custom.WheelItem;
import com.obraro.ui.webviewbased.CSWebViewActivity;
import com.obraro.util.BiometricUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.MemberInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import timber.log.Timber;

public class UserProfileActivity extends AbsActivity<UserProfilePresenter> implements UserProfileContract.View, CustomCollapsibleWheelView.OnCollapsibleMainWheelItemClickListener {

    /**
     * Intent extra key holding the registration parameters as JSON; it is read on creation and
     * forwarded unchanged when the profile update screen opens.
     */
    public static String EXTRA_REG_PARAMETERS = "EXTRA_REG_PARAMETERS";
    /**
     * Parsed from the extra, or null when the extra is missing or can't be parsed; it decides
     * which social rows regParamsFilter keeps.
     */
    private RegistrationParameters user_reg_parameters;
    private AccountDetailListAdapter accAdapter;
    /**
     * Rows currently shown; setupDetails replaces this list on each rebuild, and onItemClick
     * checks tapped positions against it.
     */
    private ArrayList<LocalListItemInfo> accountDetailListItemList = new ArrayList<>();

    private ActivityUserProfileBinding binding;
    /**
     * Gender chosen on the wheel; PRIVATE means nothing has been chosen, and
     * requestEditMemberInfoRx sends the gender only when it differs from PRIVATE.
     */
    private MemberInfo.Gender gender = MemberInfo.Gender.PRIVATE;
    /**
     * Birthday chosen on the date picker, null until a date passes the age check; once set, every
     * later edit request sends it again.
     */
    private Calendar birthCalendar;
    private String dateOfBirth;
    // first "part 2" row gets a larger top margin than the following ones
    boolean accountDetailPart2 = true;

    @Override
    protected void findViewByID() {
        // The binding must be inflated and set as content before any helper below runs, because
        // each of them reaches its views through it.
        binding = ActivityUserProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Hands the progress bar to the base activity's loading display, which the onLoading and
        // onFinishLoading calls in this class rely on.
        setLoadingView(binding.progressBarContainer.progressBar);

        // Parsed before setupDetails, which filters the rows by these parameters.
        user_reg_parameters = getExtraRegistrationParameters();
        handleKeyboardCover();
        setupDetails();
        setupGenderWheelItem();
        // Makes the customer support phrase inside the contact sentence a link. Both strings are
        // lowercased for the search, so the match ignores case, and a tap opens the support web
        // view.
        SpannableString content = new SpannableString(getResources().getString(R.string.user_directory_cs_contact_2));
        String actionKey = getString(R.string.general_customer_support_text).toLowerCase();

        ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    intentToNextClass(CSWebViewActivity.class);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    // Colours the link with the theme's highlight attribute instead of the default
                    // link colour; the underline is turned off just above.
                    ds.setColor(getResources().getColor(Util.getResIdFromAttributesV2(UserProfileActivity.this.getApplicationContext(), R.attr.common_bg_main_highlight)));
                }
            };
            // Example: if the phrase starts at index 12 and is 16 characters long, the span covers
            // characters 12 to 28. When the phrase isn't found, index is -1 and the sentence stays
            // plain text.
            int index = String.valueOf(content).toLowerCase().indexOf(actionKey);
            if(index >=0) {
                content.setSpan(clickableSpan, index, index + actionKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        binding.userProfileContactCs.setText(content);
        // LinkMovementMethod is what delivers taps to the ClickableSpan, and the transparent
        // highlight hides the press colour on the link.
        binding.userProfileContactCs.setMovementMethod(LinkMovementMethod.getInstance());
        binding.userProfileContactCs.setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Reads the registration parameters extra as JSON with Gson. Any exception during parsing is
     * swallowed and yields null, as does a missing extra, so every user of the result must accept
     * null.
     */
    @Nullable
    private RegistrationParameters getExtraRegistrationParameters() {
        RegistrationParameters parameters = null;
        try {
            parameters = new GsonBuilder().serializeSpecialFloatingPointValues().create().fromJson(getIntent().getStringExtra(EXTRA_REG_PARAMETERS), RegistrationParameters.class);
        } catch (Exception e) {
        }
        return parameters;
    }

    /**
     * The keyboard cover is a view shown only while the soft keyboard is up; tapping it while it
     * is visible dismisses the keyboard.
     */
    private void handleKeyboardCover() {
        binding.keyboardCoverContainer.keyboardCover.setOnClickListener(v -> {
            if (binding.keyboardCoverContainer.keyboardCover == null) {
                return;

            }
            if (binding.keyboardCoverContainer.keyboardCover.getVisibility() == View.VISIBLE) {
                hideKeyboard();
            }
        });
    }

    /**
     * Shows the cover when the base activity reports the keyboard opening; the null checks cover
     * calls that arrive before findViewByID has inflated the binding.
     */
    @Override
    protected void onKeyboardShow() {
        super.onKeyboardShow();
        if (binding == null || binding.keyboardCoverContainer.keyboardCover == null) {
            return;
        }
        binding.keyboardCoverContainer.keyboardCover.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the cover again once the keyboard is gone so it no longer sits over the list.
     */
    @Override
    protected void onKeyboardDismiss() {
        super.onKeyboardDismiss();
        if (binding == null || binding.keyboardCoverContainer.keyboardCover == null) {
            return;
        }
        binding.keyboardCoverContainer.keyboardCover.setVisibility(View.GONE);
    }

    /**
     * Any touch anywhere hides the soft keyboard when a view has focus; the event is then
     * dispatched normally, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (this.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.account_detail_title);
    }

    @Override
    public UserProfilePresenter createPresenter() {
        return new UserProfilePresenter();
    }

    /**
     * Adapter for the details list. Header and footer positions arrive with a null item, and every
     * other view type is the ordinal of the item's LocalListItemInfo.Type.
     */
    private class AccountDetailListAdapter extends PeasyRecyclerView.VerticalList<LocalListItemInfo> {

        AccountDetailListAdapter(Context context, RecyclerView recyclerView, ArrayList<LocalListItemInfo> content) {
            super(context, recyclerView, content);
        }

        @Override
        public void setContent(ArrayList<LocalListItemInfo> content) {
            super.setContent(content);
        }

        /**
         * Routes a row tap by the item's type and name key. Taps beyond the current list or on
         * null items are ignored, and guests get a login request instead of any action.
         */
        @Override
        public void onItemClick(View itemView, int section, int position, LocalListItemInfo item, PeasyViewHolder viewHolder) {
            if (position >= accountDetailListItemList.size()) {
                return;
            } else if (item == null) {
                return;
            } else if (KZApplication.inGuestMode()) {
                Util.showRequestLoginDialog(UserProfileActivity.this.getActivity());
                return;
            }


            // Plain clickable rows: birthday and gender open in-place pickers, the referral row
            // does nothing, and every other name opens the update screen for that field.
            if (item.getType() == LocalListItemInfo.Type.ITEM_CLICKABLE) {
                switch (item.getName()) {
                    case "userprofile_label_dob":
                        // The birthday can be picked when none is set yet or when the client
                        // allows profile editing. Example: with a stored birthday and editing
                        // disabled, the tap opens nothing.
                        if (KZApplication.getMainPageInfo().getBirthday().equals("") || KZApplication.getClientInstantInfo().getAllowUserEditProfile()) {
                            showCustomDatePicker();
                        }
                        break;

                    case "userprofile_label_gender":
                        // Same rule for gender, where PRIVATE counts as unset.
                        if (KZApplication.getMainPageInfo().getGender() == MemberInfo.Gender.PRIVATE ||
                                KZApplication.getClientInstantInfo().getAllowUserEditProfile()) {
                            showGenderPicker();
                        }
                        break;

                    case "userprofile_label_friend_referral":
                        break;
                    default:
                        intentToUpdateUserProfile(item.getName(), item.getImageName());
                        break;
                }
            } else if (item.getType() == LocalListItemInfo.Type.ITEM_CLICKABLE_PART2) {
                switch (item.getName()) {
                    case "userprofile_label_media_binding":
                        intentToChangeSocialBinding();
                        break;
                    case "userprofile_label_login_pwd":
                        intentToChangeloginPassword();
                        break;
                    case "userprofile_label_withdraw_pwd":
                        intentToChangeWalletPassword();
                        break;
                    case "userprofile_label_biometric":
                        // Biometric switch: when it is on, a successful prompt turns it off. When
                        // it is off and no password is stored, the password is first verified by
                        // login so it can be stored for auto login; with a stored password the
                        // setup prompt shows at once.
                        if (KZGameCache.AppPreference.useBiometric(UserProfileActivity.this)) {
                            showCancelBiometricPrompt();
                        } else {
                            if (TextUtils.isEmpty(KZGameCache.User.getStoredPassword(UserProfileActivity.this))) {
                                requestPasswordForBioAuth();
                            } else {
                                // go to setup biometric first
                                showSetupBiometricPrompt();
                            }
                        }
                        break;
                }
            }
        }

        /**
         * Picks a layout for each view type. ITEM_CLICKABLE, ITEM_DISPLAY_ONLY and
         * ITEM_CLICKABLE_PART2 share one row layout with different holders, while ITEM_EDITABLE
         * gets its own layout and a display-only holder subclass.
         */
        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            if (viewType == HeaderViewHolder.VIEWTYPE_HEADER) {
                View view = inflater.inflate(R.layout.viewholder_user_profile_list_header, parent, false);
                return new HeaderViewHolder(view);
            } else if (viewType == FooterViewHolder.VIEWTYPE_FOOTER) {
                View view = inflater.inflate(R.layout.viewholder_user_profile_list_footer, parent, false);
                return new FooterViewHolder(view);
            } else if (viewType == LocalListItemInfo.Type.ITEM_CLICKABLE.ordinal()) {
                View view = inflater.inflate(R.layout.viewholder_user_profile_list_item, parent, false);
                return new ClickableActionViewHolder(viewType, view);
            } else if (viewType == LocalListItemInfo.Type.ITEM_EDITABLE.ordinal()) {
                View view = inflater.inflate(R.layout.viewholder_user_profile_editable_list_item, parent, false);
                return new ItemViewHolder(view);
            } else if (viewType == LocalListItemInfo.Type.ITEM_DISPLAY_ONLY.ordinal()) {
                View view = inflater.inflate(R.layout.viewholder_user_profile_list_item, parent, false);
                return new NoActionViewHolder(view);
            } else if (viewType == LocalListItemInfo.Type.ITEM_CLICKABLE_PART2.ordinal()) {
                View view = inflater.inflate(R.layout.viewholder_user_profile_list_item, parent, false);
                return new ClickableActionViewHolder(viewType, view);
            } else {
                // any remaining view type is shown as a divider
                View view = inflater.inflate(R.layout.viewholder_fragment_account_list_divider, parent, false);
                return new DividerViewHolder(view);
            }
        }

        /**
         * A null item at position 0 is the header and a null item anywhere else is the footer;
         * real items use their type's ordinal, which onCreateViewHolder matches against.
         */
        @Override
        protected int getItemViewType(int position, LocalListItemInfo item) {
            if (item == null) {
                if (position == 0) {
                    return HeaderViewHolder.VIEWTYPE_HEADER;
                } else {
                    return FooterViewHolder.VIEWTYPE_FOOTER;
                }
            }
            return item.getType().ordinal();
        }

        /**
         * Turns off nested scrolling and clears the item decorations after the default setup.
         */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(false);
            resetItemDecorations();
        }

        /**
         * Fills a reused holder. Labels and icons are looked up as string and drawable resources
         * named by the item's name and image name; clickable rows take their shown value from
         * MainPageInfo, display-only rows from the item's own content.
         */
        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, LocalListItemInfo content) {
            int nameResId = Util.getStringResId(context, content.getName());
            int contentResId = Util.getDrawableResId(context, content.getImageName());
            if (viewHolder.isInstance(ClickableActionViewHolder.class)) {
                ClickableActionViewHolder clickableActionViewHolder = (ClickableActionViewHolder) viewHolder;
                clickableActionViewHolder.userProfileContentIcon.setImageDrawable(Util.getResDrawable(context, contentResId));
                // Unlike display-only rows, there is no fallback to the raw name here, so every
                // clickable row name has to match a string resource.
                clickableActionViewHolder.accountDetailListName.setText(UserProfileActivity.this.getResources().getString(nameResId));

                // Visibilities are reset to visible on every bind because holders are reused;
                // without this, a row hidden once would stay hidden at its next position.
                clickableActionViewHolder.itemView.setVisibility(View.VISIBLE);
                clickableActionViewHolder.accountDetailListContent.setVisibility(View.VISIBLE);
                clickableActionViewHolder.accountDetailListArrow.setVisibility(View.VISIBLE);

                // The media binding row is bound but kept hidden.
                if (content.getName().equals("userprofile_label_media_binding")) {
                    clickableActionViewHolder.itemView.setVisibility(View.GONE);
                }

                // Password and biometric rows show only a label and an arrow, no value.
                if (content.getName().equals("userprofile_label_biometric") || content.getName().equals("userprofile_label_login_pwd") || content.getName().equals("userprofile_label_withdraw_pwd")) {
                    clickableActionViewHolder.accountDetailListContent.setVisibility(View.GONE);
                }

                // Hint text shown in place of any empty value below.
                int contentDefaultTextResId = Util.getStringResId(context, "userprofile_hint_text");
                switch (content.getName()) {
                    case "userprofile_label_gender":
                        // PRIVATE shows the hint; otherwise MALE shows the male label and any
                        // other value the female label.
                        if (KZApplication.getMainPageInfo().getGender() == MemberInfo.Gender.PRIVATE) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);
                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getGender() == MemberInfo.Gender.MALE ? UserProfileActivity.this.getString(R.string.userprofile_label_gender_male) : UserProfileActivity.this.getString(R.string.userprofile_label_gender_female));
                        }
                        break;
                    case "userprofile_label_dob":
                        // An empty birthday shows the hint. A set birthday hides the arrow when
                        // editing is disabled, matching onItemClick, which then ignores the tap.
                        if (KZApplication.getMainPageInfo().getBirthday().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);
                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getBirthday());
                            if (!KZApplication.getClientInstantInfo().getAllowUserEditProfile()) {
                                clickableActionViewHolder.accountDetailListArrow.setVisibility(View.GONE);
                            }
                        }
                        break;

						// Each contact field below shows its stored value, or the hint text when
						// that value is empty.
						case "userprofile_label_telegram":
                            if (KZApplication.getMainPageInfo().getTelegram().equals("")) {
                                clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                            } else {
                                clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getTelegram());
                            }
                            break;

					case "userprofile_label_mobile":
                        if (KZApplication.getMainPageInfo().getPhone().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getPhone());
                        }
                        break;
                    case "userprofile_label_zalo":
                        if (KZApplication.getMainPageInfo().getZalo().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getZalo());
                        }
                        break;

                    case "userprofile_label_email":
                        if (KZApplication.getMainPageInfo().getEmail().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getEmail());
                        }
                        break;
                    case "userprofile_label_line":
                        if (KZApplication.getMainPageInfo().getLine().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getLine());
                        }
                        break;

                    case "userprofile_label_wechat":
                        if (KZApplication.getMainPageInfo().getWeiXin().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getWeiXin());
                        }
                        break;
                    case "userprofile_label_tiktok":
                        if (KZApplication.getMainPageInfo().getTiktok().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getTiktok());
                        }
                        break;

                    case "userprofile_label_realname":
                        if (KZApplication.getMainPageInfo().getRealName().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getRealName());
                        }
                        break;
                    case "userprofile_label_address":
                        // The address counts as missing when it is null, empty or the literal text
                        // null, and then a required-address message appears instead of the hint.
                        if (KZApplication.getMainPageInfo().getAddress() == null || KZApplication.getMainPageInfo().getAddress().equals("") || KZApplication.getMainPageInfo().getAddress().equals("null")) {
                            clickableActionViewHolder.accountDetailListContent.setText(UserProfileActivity.this.getString(R.string.user_profile_address_required));

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getAddress());
                        }
                        break;
                    case "userprofile_label_google":
                        if (KZApplication.getMainPageInfo().getGoogle().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getGoogle());
                        }
                        break;
                    case "userprofile_label_whatsapp":
                        if (KZApplication.getMainPageInfo().getWhatsapp().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getWhatsapp());
                        }
                        break;
                    case "userprofile_label_qq":
                        if (KZApplication.getMainPageInfo().getQq().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getQq());
                        }
                        break;
                    case "userprofile_label_facebook":
                        if (KZApplication.getMainPageInfo().getFacebook().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getFacebook());
                        }
                        break;
                    case "userprofile_label_skype":
                        if (KZApplication.getMainPageInfo().getSkype().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getSkype());
                        }
                        break;
                    case "userprofile_label_X":
                        if (KZApplication.getMainPageInfo().getX().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText(contentDefaultTextResId);

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getX());
                        }
                        break;

                    case "userprofile_label_friend_referral":
                        // An empty referral code shows a fixed English text rather than a resource
                        // string.
                        if (KZApplication.getMainPageInfo().getGpn().equals("")) {
                            clickableActionViewHolder.accountDetailListContent.setText("Empty friend Referral");

                        } else {
                            clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getGpn());
                        }
                        break;
                    case "userprofile_label_vip":
                        // An empty group name is shown as vip0.
                        clickableActionViewHolder.accountDetailListContent.setText(KZApplication.getMainPageInfo().getDisplayGroupName().isEmpty() ? "vip0":KZApplication.getMainPageInfo().getDisplayGroupName());
                        break;

                    default:
                        break;
                }
            } else if (viewHolder.isInstance(NoActionViewHolder.class)) {
                NoActionViewHolder noActionViewHolder = (NoActionViewHolder) viewHolder;
                // The icon is set by resource id here, whereas clickable rows load their drawable
                // through Util.getResDrawable.
                int nameResId1 = Util.getDrawableResId(getContext(), content.getImageName());
                noActionViewHolder.userProfileContentIcon.setImageResource(nameResId1);

                // A 0 id means no string resource matched the name, so the raw name key is shown
                // instead.
                if (nameResId != 0) {
                    noActionViewHolder.accountDetailListName.setText(nameResId);
                } else {
                    noActionViewHolder.accountDetailListName.setText(content.getName());
                }

                // The registration date is parsed as year-month-day and formatted back the same
                // way, so any text after the date part is dropped. On a ParseException the stack
                // trace is printed and the content text is not set.
                if (content.getName().equals("userprofile_label_reg_date")) {
                    try {
                        Date date = new SimpleDateFormat("yyyy-MM-dd").parse(content.getContent());
                        String unifiedFormat = new SimpleDateFormat("yyyy-MM-dd").format(date);
                        noActionViewHolder.accountDetailListContent.setText(unifiedFormat);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                } else {
                    noActionViewHolder.accountDetailListContent.setText(content.getContent());
                }
                noActionViewHolder.disableClick();
            } else if (viewHolder.isInstance(HeaderViewHolder.class)) {
                // header text is set when the holder is created
            } else if (viewHolder.isInstance(FooterViewHolder.class)) {
                // logout button is wired when the holder is created
            }
        }

        /**
         * Holder for ITEM_EDITABLE rows; it adds nothing to NoActionViewHolder, so those rows bind
         * exactly like display-only ones.
         */
        private class ItemViewHolder extends NoActionViewHolder {

            ItemViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Looks up every view the row layouts may hold; views absent from the inflated layout come
         * back null, and the bind code uses only the name, content and icon views.
         */
        private class NoActionViewHolder extends PeasyViewHolder {

            final TextView accountDetailListName;
            final TextView accountDetailListContent;
            final ImageView accountDetailListArrow;
            final ImageView userProfileContentIcon;
            final TextView accountDetailListCountryCode;
            final LinearLayout btnVerify;
            final LinearLayout btnVerified;
            final EditText accountDetailListEditText;
            final LinearLayout accountDetailListEditTextContainer;

            NoActionViewHolder(View itemView) {
                super(itemView);
                accountDetailListName = itemView.findViewById(R.id.accountDetailListName);
                accountDetailListContent = itemView.findViewById(R.id.accountDetailListContent);
                accountDetailListArrow = itemView.findViewById(R.id.accountDetailListArrow);
                accountDetailListCountryCode = itemView.findViewById(R.id.accountDetailListCountryCode);
                btnVerify = itemView.findViewById(R.id.btnVerify);
                btnVerified = itemView.findViewById(R.id.btnVerified);
                accountDetailListEditText = itemView.findViewById(R.id.accountDetailListEditText);
                accountDetailListEditTextContainer = itemView.findViewById(R.id.accountDetailListEditTextContainer);
                userProfileContentIcon = itemView.findViewById(R.id.userProfileContentIcon);
            }

            /**
             * Disables the whole row view.
             */
            private void disableClick() {
                itemView.setEnabled(false);
            }
        }

        /**
         * Holder for tappable rows. For second-group rows it also clears the value text and
         * replaces the container's layout params with full width and side margins.
         */
        private class ClickableActionViewHolder extends PeasyViewHolder {

            final TextView accountDetailListName;
            TextView accountDetailListContent;
            ImageView userProfileContentIcon;
            LinearLayout userProfileContainer;
            final ImageView accountDetailListArrow;

            ClickableActionViewHolder(int viewType, View itemView) {
                super(itemView);
                accountDetailListName = itemView.findViewById(R.id.accountDetailListName);
                accountDetailListContent = itemView.findViewById(R.id.accountDetailListContent);
                accountDetailListArrow = itemView.findViewById(R.id.accountDetailListArrow);
                userProfileContainer = itemView.findViewById(R.id.userProfileContainer);
                userProfileContentIcon = itemView.findViewById(R.id.userProfileContentIcon);

                if (viewType == LocalListItemInfo.Type.ITEM_CLICKABLE_PART2.ordinal()) {
                    accountDetailListContent.setText("");
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Only the first second-group holder ever created gets the extra-large top
                    // margin, after which the shared flag is cleared and later holders get the
                    // smaller one. The margin follows holder creation, not list position, and
                    // nothing in this class sets the flag back to true.
                    if (accountDetailPart2) {
                        int topMargin = (int) UserProfileActivity.this.getResources().getDimension(R.dimen.margin_xlarge);
                        int leftRightMargin = (int) UserProfileActivity.this.getResources().getDimension(R.dimen.margin_large);
                        layoutParams.setMargins(leftRightMargin, topMargin, leftRightMargin, 0);
                        accountDetailPart2 = false;
                    } else {
                        int leftRightMargin = (int) UserProfileActivity.this.getResources().getDimension(R.dimen.margin_large);
                        int topMargin = (int) UserProfileActivity.this.getResources().getDimension(R.dimen.margin_smaller);
                        layoutParams.setMargins(leftRightMargin, topMargin, leftRightMargin, 0);
                    }

                    userProfileContainer.setLayoutParams(layoutParams);
                }
            }
        }

        /**
         * Holder for any view type not matched above, shown as a disabled divider.
         */
        private class DividerViewHolder extends PeasyViewHolder {

            DividerViewHolder(View itemView) {
                super(itemView);
                itemView.setEnabled(false);
            }
        }

        /**
         * The player name is written once when the header is created, so later binds don't refresh
         * it.
         */
        private class HeaderViewHolder extends PeasyHeaderViewHolder {

            HeaderViewHolder(View itemView) {
                super(itemView);
                ((TextView) itemView.findViewById(R.id.accountDetailListHeaderAccountName)).setText(KZApplication.getMainPageInfo().getPlayerName());
            }
        }

        /**
         * The footer button asks the application to log the member out.
         */
        private class FooterViewHolder extends PeasyFooterViewHolder {

            FooterViewHolder(View itemView) {
                super(itemView);
                final View accountDetailListFooterButton = itemView.findViewById(R.id.accountDetailListFooterButton);
                accountDetailListFooterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        KZApplication.requestLogout(UserProfileActivity.this.getActivity());
                    }
                });
            }
        }
    }

    /**
     * Keeps a social contact row only when Util.isDisplaySocialField allows that field for the
     * current registration parameters or the member already has a value for it; rows with any
     * other name are always kept. Order follows LocalListItemInfo.getAccountDetailsList.
     */
    private ArrayList<LocalListItemInfo> regParamsFilter() {
        ArrayList<LocalListItemInfo> localListItemInfos = new ArrayList<>();
        ArrayList<LocalListItemInfo> accountDetailsList = LocalListItemInfo.getAccountDetailsList(getActivity());

        for (LocalListItemInfo localListItemInfo : accountDetailsList) {
            switch (localListItemInfo.getName()) {
                case "userprofile_label_line":
                    // Each social case passes its own numeric field code to
                    // Util.isDisplaySocialField; a stored non-empty value keeps the row even when
                    // the parameters don't, and TextUtils.isEmpty treats null as empty.
                    if (Util.isDisplaySocialField(4,user_reg_parameters) || !TextUtils.isEmpty(KZApplication.getMainPageInfo().getLine()))
                        localListItemInfos.add(localListItemInfo);
                    break;
                case "userprofile_label_zalo":
                    if (Util.isDisplaySocialField(14,user_reg_parameters) || !TextUtils.isEmpty(KZApplication.getMainPageInfo().getZalo()))
                        localListItemInfos.add(localListItemInfo);
                    break;

                case "userprofile_label_skype":
                    if (Util.isDisplaySocialField(6,user_reg_parameters) || !TextUtils.isEmpty(KZApplication.getMainPageInfo().getSkype()))
                        localListItemInfos.add(localListItemInfo);
                    break;
                case "userprofile_label_qq":
                    if (Util.isDisplaySocialField(5,user_reg_parameters) || !TextUtils.isEmpty(KZApplication.getMainPageInfo().getQq()))
                        localListItemInfos.add(localListItemInfo);
                    break;
                case "userprofile_label_facebook":
                    if (Util.isDisplaySocialField(1,user_reg_parameters) || !TextUtils.isEmpty(KZApplication.getMainPageInfo().getFacebook()))
                        localListItemInfos.add(localListItemInfo);
                    break;
				case "userprofile_label_X":
                    if (Util.isDisplaySocialField(13,user_reg_parameters) || !TextUtils.isEmpty(KZApplication.getMainPageInfo().getX()))
                        localListItemInfos.add(localListItemInfo);
                    break;
                case "userprofile_label_tiktok":
                    if (Util.isDisplaySocialField(8,user_reg_parameters) || !TextUtils.isEmpty(KZApplication.getMainPageInfo().getTiktok()))
                        localListItemInfos.add(localListItemInfo);
                    break;
                case "userprofile_label_google":
                    if (Util.isDisplaySocialField(2,user_reg_parameters) || !TextUtils.isEmpty(KZApplication.getMainPageInfo().getGoogle()))
                        localListItemInfos.add(localListItemInfo);
                    break;
                case "userprofile_label_wechat":
                    if (Util.isDisplaySocialField(10,user_reg_parameters) || !TextUtils.isEmpty(KZApplication.getMainPageInfo().getWeiXin()))
                        localListItemInfos.add(localListItemInfo);
                    break;
                case "userprofile_label_whatsapp":
                    if (Util.isDisplaySocialField(11,user_reg_parameters) || !TextUtils.isEmpty(KZApplication.getMainPageInfo().getWhatsapp()))
                        localListItemInfos.add(localListItemInfo);
                    break;

                case "userprofile_label_telegram":
                    if (Util.isDisplaySocialField(7,user_reg_parameters) || !TextUtils.isEmpty(KZApplication.getMainPageInfo().getTelegram()))
                        localListItemInfos.add(localListItemInfo);

                    break;

                default:
                    localListItemInfos.add(localListItemInfo);
            }
        }

        return localListItemInfos;
    }

    /**
     * Rebuilds the rows, fills their content from MainPageInfo and pushes them into the adapter.
     * It runs at creation, after each member-info response and after each biometric switch.
     */
    private void setupDetails() {

        // The filtered list is a new ArrayList on each call, replacing the one the adapter held.
        accountDetailListItemList = regParamsFilter();


        // Without biometric support the final row is dropped, so the list from
        // getAccountDetailsList has to end with the biometric row for this to remove the right
        // one.
        if (!BiometricUtil.canUseBiometric(this)) {
            accountDetailListItemList.remove(accountDetailListItemList.size() - 1);
        }

        // Copies values from MainPageInfo into each row's content, which display-only rows show;
        // names without a case keep whatever content they already had.
        for (int i = 0; i < accountDetailListItemList.size(); i++) {
            final LocalListItemInfo localListItemInfo = accountDetailListItemList.get(i);
            switch (localListItemInfo.getName()) {
                case "userprofile_label_realname":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getRealName());
                    break;
                case "userprofile_label_username":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getPlayerName());
                    break;
                case "userprofile_label_email":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getEmail());
                    break;
                case "userprofile_label_mobile":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getPhone());
                    break;
                case "userprofile_label_dob":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getBirthday());
                    break;
                case "userprofile_label_facebook":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getFacebook());
                    break;
				case "userprofile_label_X":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getX());
                    break;
                case "userprofile_label_telegram":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getTelegram());

                    break;
                case "userprofile_label_skype":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getSkype());
                    break;
                case "userprofile_label_wechat":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getWeiXin());
                    break;
                case "userprofile_label_google":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getGoogle());
                    break;
                case "userprofile_label_reg_date":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getRegDate());
                    break;
                case "userprofile_label_line":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getLine());
                    break;
                case "userprofile_label_qq":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getQq());
                    break;
                case "userprofile_label_whatsapp":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getWhatsapp());
                    break;
                case "userprofile_label_address":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getAddress());
                    break;
                case "userprofile_label_zalo":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getZalo());
                    break;
                case "userprofile_label_tiktok":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getTiktok());
                    break;
                case "userprofile_label_friend_referral":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getGpn());
                    break;
                case "userprofile_label_rank":
                    localListItemInfo.setContent(KZApplication.getMainPageInfo().getDisplayGroupName());
                    break;
                // The userprofile_label_bio row is renamed to a turn-off or turn-on label key
                // depending on whether biometric login is in use; the new name becomes its label
                // key when bound.
                case "userprofile_label_bio":
                    if (KZGameCache.AppPreference.useBiometric(this)) {
                        localListItemInfo.setName("userprofile_turnoff_biometric");
                    } else {
                        localListItemInfo.setName("userprofile_turnon_biometric");
                    }
                    break;
            }
        }

        // The adapter is created on the first call only; later calls hand it the new list and
        // refresh every row.
        if (accAdapter == null) {
            accAdapter = new AccountDetailListAdapter(getApplicationContext(), binding.accountDetailRecyclerView, accountDetailListItemList);
        } else {
            accAdapter.setContent(accountDetailListItemList);
            accAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Asks the presenter for fresh member info; the answer arrives in getKZSdkMemberInfoResponse
     * or getKZSdkMemberInfoThrowable.
     */
    private void requestMemberInfoRx() {
        getmPresenter().getKZSdkMemberInfoApi(this);
    }

    /**
     * Prompts for biometrics to turn the feature off; only a successful match changes the
     * preference, while errors and failed attempts leave it as it was.
     */
    private void showCancelBiometricPrompt() {
        BiometricUtil.showBiometricPrompt(getActivity(), getString(R.string.biometric_login_title), getString(R.string.biometric_close), getString(R.string.util_cancel), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);

            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                KZGameCache.AppPreference.setUseBiometric(getActivity(), false);
                // Rebuilds the rows so the biometric row shows its new label.
                setupDetails();
                accAdapter.notifyDataSetChanged();
                setToast(getString(R.string.biometric_success_deactivate), true);
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();

            }
        });
    }

    /**
     * Prompts for biometrics to turn the feature on; a successful match enables it and refreshes
     * the list.
     */
    private void showSetupBiometricPrompt() {
        BiometricUtil.showBiometricPrompt(getActivity(), getString(R.string.biometric_login_title), getString(R.string.biometric_set), getString(R.string.util_cancel), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
            }

            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                KZGameCache.AppPreference.setUseBiometric(getActivity(), true);

                // passwordForBioAuth is non-empty only when the password dialog path verified one
                // by login; it is then stored and auto login is enabled. When the prompt was
                // reached with a password already stored, nothing is stored here.
                if (!TextUtils.isEmpty(passwordForBioAuth)) {
                    KZGameCache.User.putStoredPassword(UserProfileActivity.this, passwordForBioAuth);
                    KZGameCache.AppPreference.setAutoLogin(UserProfileActivity.this, true);
                }
                setToast(getString(R.string.biometric_success_activate), true);
                setupDetails();
                accAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
            }
        });
    }

    /**
     * Password verified by login during biometric setup; cleared before each verification and set
     * only after a successful login.
     */
    private String passwordForBioAuth = "";

    /**
     * Asks for the login password in a masked dialog; the entered text goes to
     * requestLoginToVerifyPassword.
     */
    private void requestPasswordForBioAuth() {
        EditTextFragment fragment = new EditTextFragment();
        fragment.setTitle(getString(R.string.biometric_request_password));
        fragment.setHint(getString(R.string.biometric_password));
        fragment.setEditTextToPassword(true);
        fragment.setOnClickListener(this::requestLoginToVerifyPassword);
        fragment.show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Verifies the password by logging in with the current member's name. The field is cleared
     * first so a failed login can't leave an older password for the setup prompt.
     */
    private void requestLoginToVerifyPassword(String password) {
        onLoading();
        passwordForBioAuth = "";
        getmPresenter().getKZSdkLoginApi(this, KZApplication.getMainPageInfo().getMemberInfo().getName(), password);
    }


    /**
     * Opens the update screen for one field, passing the row's name key, its image name and the
     * registration parameters serialized to JSON, which Gson also does when they are null.
     */
    private void intentToUpdateUserProfile(String requestName,String imageName) {
        Bundle bundle = new Bundle();

        bundle.putString("extra_user_info_type", requestName);
        bundle.putString("extra_user_info_image", imageName);
        bundle.putString(EXTRA_REG_PARAMETERS, new Gson().toJson(user_reg_parameters));


        intent.putExtras(bundle);
        intentToNextClass(UpdateUserProfileActivity.class);

    }

    /**
     * Replaces the app-wide MainPageInfo with the new member info, then rebuilds the rows so every
     * bound value reflects it.
     */
    @Override
    public void getKZSdkMemberInfoResponse(MemberInfo response) {
        KZApplication.setMainPageInfo(MainPageInfo.newInstance(response));
        setupDetails();
        onFinishLoading();

    }

    /**
     * On failure the rows keep their old values; only the loading state ends.
     */
    @Override
    public void getKZSdkMemberInfoThrowable(Throwable t) {
        Timber.d("getMemberInfo::" + t.getMessage());
        onFinishLoading();
    }

    /**
     * The login succeeded, so the password is valid: the setup prompt opens and the password is
     * kept for it. The prompt's success callback reads the field when it fires, not when the
     * prompt is shown, so assigning it after the call still reaches that callback.
     */
    @Override
    public void getKZSdkLoginApiResponse(MemberInfo response, String password) {
        onFinishLoading();
        showSetupBiometricPrompt();
        passwordForBioAuth = password;
        onFinishLoading();

    }

    /**
     * A failed login leaves passwordForBioAuth empty and opens no prompt, so biometrics stay off.
     */
    @Override
    public void getKZSdkLoginApiThrowable(String requestName, Throwable t) {
        Timber.d(requestName + "::" + t.getMessage());
        onFinishLoading();

    }

    /**
     * Fetching member info on every resume refreshes the list after returning from the edit,
     * password or binding screens.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestMemberInfoRx();
    }

    /**
     * Wheel adapter for the gender picker; it reuses the convert view as a WheelItem and labels
     * FEMALE as female and any other item as male.
     */
    private class GenderWheelAdapter extends ClickableWheelView.BaseClickableWheelViewAdapter {

        private Context context;

        public GenderWheelAdapter(Context context) {
            super();
            this.context = context;
        }

        @Override
        public View bindView(final int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = new WheelItem(context);
            }

            WheelItem wheelItem = (WheelItem) convertView;

            // A null item leaves the reused view's text unchanged.
            if (getItem(position) == null) return convertView;

            wheelItem.setText(((MemberInfo.Gender) getItem(position)) == MemberInfo.Gender.FEMALE ? getString(R.string.userprofile_label_gender_female) : getString(R.string.userprofile_label_gender_male));
            wheelItem.setTextColor(R.color.black);

            return convertView;
        }
    }

    /**
     * The wheel offers MALE then FEMALE only, so PRIVATE can't be chosen here; picks come back to
     * onMainWheelItemClick on this activity.
     */
    private void setupGenderWheelItem() {
        ArrayList genders = new ArrayList();
        genders.add(MemberInfo.Gender.MALE);
        genders.add(MemberInfo.Gender.FEMALE);

        binding.userProfileCustomCollapsibleWheelView.setMainWheelAdapter(new GenderWheelAdapter(this));
        binding.userProfileCustomCollapsibleWheelView.setOnMainWheelItemClickListener(this);
        binding.userProfileCustomCollapsibleWheelView.setMainWheelData(genders);
    }

    /**
     * Expands the collapsible wheel; choosing an item sends an edit request at once.
     */
    public void showGenderPicker() {
        binding.userProfileCustomCollapsibleWheelView.expand();
    }

    /**
     * Returns today at 23:59:59 in the default time zone; the millisecond field keeps its current
     * value because set doesn't touch it.
     */
    private Calendar getDefaultEndDate() {
        Calendar today = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(today.get(Calendar.YEAR),
                today.get(Calendar.MONTH),
                today.get(Calendar.DATE),
                23, 59, 59);
        return endDate;
    }

    /**
     * Sets a fresh date listener before each expansion, then opens the picker.
     */
    public void showCustomDatePicker() {
        binding.customCollapsibleDatePicker.setOnDateSelectedListener(new CustomCollapsibleDatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(Calendar userProfileDate) {
                // The date is stored before the age check, and the edit request is sent only if
                // the check passes; otherwise the previous date is restored.
                Calendar previousBirthCalendar = birthCalendar;
                birthCalendar = userProfileDate;
                if (!hasMinimumAgeRequirement()) {
                    birthCalendar = previousBirthCalendar;
                    setToast(getString(R.string.updateuserprofile_dob_fail), false);
                } else {
                    requestEditMemberInfoRx();
                }

            }
        });
        binding.customCollapsibleDatePicker.expandEndlessDatePicker(true, null);
    }

    /**
     * Stores the picked gender and sends it at once, together with any birthday picked earlier.
     */
    @Override
    public void onMainWheelItemClick(Object content) {
        gender = (MemberInfo.Gender) content;
        requestEditMemberInfoRx();
    }

    /**
     * True when the birthday, taken as midnight of its year, month and day, falls strictly before
     * today at 23:59:59 moved back 18 years. Example: on day D, someone born on D exactly 18 years
     * earlier is before 23:59:59 of that day and passes, while a birthday one day later fails. A
     * null birthday returns false.
     */
    private boolean hasMinimumAgeRequirement() {
        boolean flag = false;

        if (birthCalendar != null) {
            Calendar cal = Calendar.getInstance();
            Calendar userBirthDate = new GregorianCalendar(birthCalendar.get(Calendar.YEAR), birthCalendar.get(Calendar.MONTH), birthCalendar.get(Calendar.DATE));
            Calendar minAdultAge = new GregorianCalendar(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE), 23, 59, 59);
            minAdultAge.add(Calendar.YEAR, -18);
            return userBirthDate.before(minAdultAge);
        }

        return flag;
    }

    /**
     * Builds one edit request carrying whichever of gender and birthday are set; with neither,
     * nothing is sent. Because both fields persist, picking a gender after a birthday sends both.
     */
    private void requestEditMemberInfoRx() {
        GetKZSdkEditMemberInfoApi editMemberInfoApi = new GetKZSdkEditMemberInfoApi(this);

        boolean isUserProfileChanged = false;

        if (gender != MemberInfo.Gender.PRIVATE) {
            editMemberInfoApi.setGender(gender);
            isUserProfileChanged = true;
        }
        if (birthCalendar != null) {
            editMemberInfoApi.setBirthday(birthCalendar);
            isUserProfileChanged = true;
        }

        if (isUserProfileChanged) {
            // Loading is started only if it isn't already showing.
            if (!isLoading()) onLoading();
            getmPresenter().getKZSdkEditMemberInfoApi(this, editMemberInfoApi);
        }
    }

    /**
     * A toast appears only on success, but member info is fetched again either way, so the rows
     * end up matching the server after any answer.
     */
    @Override
    public void getKZSdkEditMemberInfoApiResponse(boolean isSuccess) {
        if (isSuccess) {
            setToast(getResources().getString(R.string.util_edit_success), false);
        }
        onFinishLoading();
        getmPresenter().getKZSdkMemberInfoApi(this);
    }

    /**
     * On error only the loading state ends; the picked values stay in their fields and go out
     * again with the next edit.
     */
    @Override
    public void getKZSdkEditMemberInfoApiThrowable(String requestName, Throwable t) {
        Timber.d(requestName + "::" + t.getMessage());
        onFinishLoading();
    }

    /**
     * Tags passed through the presenter's registration-parameter request and returned as
     * requestName, so onRequestRegParamSuccess knows which screen to open.
     */
    private final String INTENT_TO_CHANGE_WALLET_PASSWORD = "INTENT_TO_CHANGE_WALLET_PASSWORD";
    private final String INTENT_TO_CHANGE_LOGIN_PASSWORD = "INTENT_TO_CHANGE_LOGIN_PASSWORD";
    private static String INTENT_TO_CHANGE_SOCIAL_BIND = "INTENT_TO_CHANGE_SOCIAL_BIND";

    public void intentToChangeWalletPassword() {
        requestRegParamRx(INTENT_TO_CHANGE_WALLET_PASSWORD);
    }

    public void intentToChangeloginPassword() {
        requestRegParamRx(INTENT_TO_CHANGE_LOGIN_PASSWORD);
    }

    public void intentToChangeSocialBinding() {
        requestRegParamRx(INTENT_TO_CHANGE_SOCIAL_BIND);
    }

    /**
     * Shows loading and fetches fresh registration parameters; the target screen opens only after
     * they arrive.
     */
    public void requestRegParamRx(String type) {
        onLoading();
        getmPresenter().requestRegParamRx(this, type);
    }

    /**
     * Opens the screen matching the tag. Both password screens get the password format and length
     * limits from the fresh parameters, the wallet screen also gets the withdraw-password format,
     * and social binding gets no extras; an unknown tag only ends loading.
     */
    @Override
    public void onRequestRegParamSuccess(RegistrationParameters registrationParameters, final String requestName) {
        onFinishLoading();

        Bundle bundle = new Bundle();

        if (requestName.equals(INTENT_TO_CHANGE_LOGIN_PASSWORD)) {
            bundle.putInt("IS_HIGH_LEVEL", registrationParameters.getRegPwdFormat());
            bundle.putInt("PASSWORD_MIN_LENGTH", registrationParameters.getRegPwdMin());
            bundle.putInt("PASSWORD_MAX_LENGTH", registrationParameters.getRegPwdMax());
            intent.putExtras(bundle);
            intentToNextClass(ChangeLoginPasswordActivity.class);
        } else if (requestName.equals(INTENT_TO_CHANGE_WALLET_PASSWORD)) {
            bundle.putInt("IS_HIGH_LEVEL", registrationParameters.getRegPwdFormat());
            bundle.putInt("PASSWORD_MIN_LENGTH", registrationParameters.getRegPwdMin());
            bundle.putInt("PASSWORD_MAX_LENGTH", registrationParameters.getRegPwdMax());
            bundle.putInt("WITHDRAW_PASSWORD_FORMAT", registrationParameters.getRegWithdrawPwdFormat());
            intent.putExtras(bundle);
            intentToNextClass(ChangeWalletPasswordActivity.class);
        }else if (requestName.equals(INTENT_TO_CHANGE_SOCIAL_BIND)){
            intentToNextClass(SocialBindActivity.class);
        }
    }



    /**
     * No screen opens on failure; the error is logged and loading ends.
     */
    @Override
    public void onRequestRegParamFailed(final String requestName, Throwable t) {

        Timber.d(requestName + "::" + t.getMessage());
        onFinishLoading();
    }
}
