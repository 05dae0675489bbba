/*
 * Hosts a feedback form and a short list of the user's recent feedback. Setup wires the form and
 * fetches the feedback list and a verification-code image through the presenter, and both requests
 * run again on every resume. Submitting validates the form in a fixed order, builds a request from
 * cached field values and the encoded image, and on success resets the form and reloads the list.
 * Picked images arrive through onActivityResult, where they are size-checked, recompressed to JPEG
 * and kept as a Base64 data URI until submit or cancel.
 */
package com.obraro.ui.PlayerConsult;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetFeedbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitFeedbackApi;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.RegistrationParameters;
import com.kzingsdk.entity.Feedback;
import com.kzingsdk.entity.GetFeedbackResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import timber.log.Timber;

public class PlayerConsultActivity extends AbsActivity<PlayerConsultPresenter> implements
        PlayerConsultContract.View {

    private ViewBinding binding;
    /**
     * Holds the data URI of the attached image; it is empty when no image is attached, and
     * isImgUploadEmpty checks only this string.
     */
    private String imageInBase64 = "";
    /**
     * These cached copies of the form fields are refreshed by the is...Empty checks and read by
     * submitFeedbackFormAPI.
     */
    private String topicText = "";
    private String issueText = "";
    private String verificationCode = "";

    /**
     * Feedback list paging parameters
     */
    private int pageCountFeedback = 3;
    /**
     * Never changes in this class, so every list request asks for the first page of
     * pageCountFeedback (3) items.
     */
    private int offset = 0;
    private FeedbackListAdapter adapter;


    @Override
    protected void findViewByID() {
        // The layout must be set before ViewBinding is constructed, because its field initializers
        // look up views during construction.
        setContentView(R.layout.activity_player_consult);
        setLoadingView(findViewById(R.id.progressBar));

        binding = new ViewBinding(this);
        // Installs the live character counter on the issue field.
        getIssueInputTextCount();
        callGetFeedbackList();
        getmPresenter().callGetVerifyCode(getApplicationContext());
        adapter = new FeedbackListAdapter(this, binding.feedbackListRv,
                new ArrayList<>());
        // Tapping the upload area opens the image picker; the cancel button drops the attached
        // image and restores the placeholder.
        binding.uploadButtonLinearLayout.setOnClickListener(view -> openGallery());
        binding.cancelUploadButton.setOnClickListener(view -> setUploadImgLayoutParamToInitial());
        // A new code image invalidates any typed answer, so the field is cleared together with the
        // refresh.
        binding.vcRefreshButton.setOnClickListener(view -> {
            getmPresenter().callGetVerifyCode(getApplicationContext());
            binding.codeEditText.setText("");
        });
        // All validation happens in checkFeedbackForm; the request is sent only if every check
        // passes.
        binding.submitFeedbackButton.setOnClickListener(view -> checkFeedbackForm());
        binding.viewMoreButton.setOnClickListener(view -> startActivity(
                new Intent(PlayerConsultActivity.this, MyFeedbackActivity.class)));
    }

    @Override
    public PlayerConsultPresenter createPresenter() {
        return new PlayerConsultPresenter();
    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.player_consult_title);
    }

    @Override
    protected void onResume() {
        // On every return to the screen, this reloads the list and requests a fresh code image,
        // whose arrival also clears the code field.
        super.onResume();
        callGetFeedbackList();
        getmPresenter().callGetVerifyCode(getApplicationContext());
    }

    public void openGallery() {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 10 is the value onActivityResult matches to treat the result as a picked
        // image.
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 10);
    }

    /**
     * Unlike the other checks, this one shows its own error toast; checkFeedbackForm chooses the
     * message for the rest.
     */
    private boolean isTopicInputEmpty() {
        topicText = binding.topicEditText.getText().toString();
        if (TextUtils.isEmpty(topicText)) {
            setToast(getResources().getString(R.string.feedback_form_topic_error_msg), true);
            return true;
        } else {
            return false;
        }
    }

    /**
     * As a side effect, stores the field text into issueText, which the submit request later
     * reads.
     */
    private boolean isIssueInputEmpty() {
        issueText = binding.issueEditText.getText().toString();
        if (TextUtils.isEmpty(issueText)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isImgUploadEmpty() {
        if (TextUtils.isEmpty(imageInBase64)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * As a side effect, stores the field text into verificationCode for the submit request.
     */
    private boolean isVerificationCodeEmpty() {
        verificationCode = binding.codeEditText.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
            return true;
        } else {
            return false;
        }
    }

    private void getIssueInputTextCount() {
        binding.issueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The counter reports the length against 200, e.g. 57 typed characters show
                // "57/200"; nothing here limits input.
                String inputText = binding.issueEditText.getText().toString();
                String inputTextCount = String.valueOf(inputText.length());
                binding.issueEditTextCount.setText(inputTextCount + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Besides clearing text and the image, this also fetches a new verification code, since the
     * code field is emptied.
     */
    private void setAllEditTextInitial() {
        binding.topicEditText.setText("");
        binding.issueEditText.setText("");
        binding.codeEditText.setText("");
        topicText = "";
        issueText = "";
        verificationCode = "";
        setUploadImgLayoutParamToInitial();
        getmPresenter().callGetVerifyCode(getApplicationContext());
    }


    private void setUploadImgLayoutParamToInitial() {
        // Converts dp to pixels with rounding: at density 2.0, 260 dp gives (int)(520.5) = 520 px,
        // and 180 dp gives 360 px.
        final float scale = getResources().getDisplayMetrics().density;
        int width260 = (int) (260 * scale + 0.5f);
        int height180 = (int) (180 * scale + 0.5f);
        ViewGroup.LayoutParams params = (ViewGroup.LayoutParams) binding.uploadButtonLinearLayout.getLayoutParams();
        params.width = width260;
        params.height = height180;
        binding.uploadButtonLinearLayout.setLayoutParams(params);
        binding.uploadButtonIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_upload_icon));
        binding.uploadButtonLinearLayout.setClickable(true);
        binding.uploadButtonText.setVisibility(View.VISIBLE);
        binding.cancelUploadButton.setVisibility(View.GONE);
        // Emptying this string is what makes isImgUploadEmpty true again.
        imageInBase64 = "";
    }


    public void checkFeedbackForm() {
        // The checks run in order: topic, then issue-or-image, then code, and the first failure
        // stops the chain with focus or a toast.
        if (isTopicInputEmpty()) {
            binding.topicEditText.requestFocus();
        } else if (isIssueInputEmpty() && isImgUploadEmpty()) {
            setToast(getResources().getString(R.string.feedback_form_issue_error_msg), true);
            binding.issueEditText.requestFocus();
        } else if (isVerificationCodeEmpty()) {
            setToast(getResources().getString(R.string.feedback_form_verification_code_error_msg), true);
        } else {
            submitFeedbackFormAPI();
        }
    }


    private void callGetFeedbackList() {
        // Loading is shown only if it is not already showing; the presenter ends it when the list
        // request completes.
        if (!isLoading()) {
            onLoading();
        }
        GetKZSdkGetFeedbackApi apiCaller = new GetKZSdkGetFeedbackApi(getApplicationContext());
        apiCaller.setOffSet(offset);
        apiCaller.setPageCount(pageCountFeedback);
        getmPresenter().callGetFeedbackApi(apiCaller);
    }


    private void submitFeedbackFormAPI() {
        if (!isLoading()) {
            onLoading();
        }

        GetKZSdkSubmitFeedbackApi apiCaller = new GetKZSdkSubmitFeedbackApi(
                getApplicationContext());
        // Title and verification code are always sent, while issue text and image are added only
        // when present.
        apiCaller.setFeedbackTitle(topicText);

        if (!isIssueInputEmpty() && issueText != "") {
            apiCaller.setIssueMessage(issueText);
        }

        if (!isImgUploadEmpty()) {
            apiCaller.setUploadImg(imageInBase64);
        }

        apiCaller.setVerificationCode(verificationCode);

        getmPresenter().callSubmitFeedbackApi(apiCaller);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Loading is shown for every result, but it is ended below only inside the request-code-10
        // branch.
        onLoading();
        if (requestCode == 10) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // The size is measured on the original file by reading it in full,
                        // separately from the decode stream opened below.
                        double image_size_byte = getImageFileSize(uri);
                        double image_size_mb = image_size_byte / (1024.0 * 1024);
                        Log.d("IMAGE_FILE_SIZE", "File Size: " + image_size_mb + " MB");
                        InputStream imageStream = null;
                        try {
                            imageStream = getContentResolver().openInputStream(uri);
                            byte[] imageBuffer = getBitmapBuffer(imageStream);
                            // A stream that cannot be decoded gives an empty buffer and so an
                            // empty string, which skips both the accept branch and the size-error
                            // toast.
                            String encodedImage = imageBuffer.length == 0 ? "" : "data:image/jpeg;base64," + Base64.encodeToString(imageBuffer, Base64.DEFAULT);
                            if (!TextUtils.isEmpty(encodedImage)) {
                                // The limit is strict and applies to the original file, not the
                                // recompressed bytes: 3,145,728 bytes (3.0 MB) is accepted, while
                                // 4,194,304 bytes (4.0 MB) is rejected.
                                if (image_size_mb < 4) {
                                    // Only accept the image when it is within the size limit
                                    imageInBase64 = encodedImage;
                                    // Both the icon and its container switch to wrap_content so
                                    // the preview takes the image's own size;
                                    // setUploadImgLayoutParamToInitial restores the fixed
                                    // container size.
                                    ViewGroup.LayoutParams uploadIconParams = binding.uploadButtonIcon.getLayoutParams();
                                    uploadIconParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    uploadIconParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    ViewGroup.LayoutParams uploadLayoutParams = (ViewGroup.LayoutParams) binding.uploadButtonLinearLayout.getLayoutParams();
                                    uploadLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    uploadLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                                    binding.uploadButtonLinearLayout.setLayoutParams(uploadLayoutParams);
                                    binding.uploadButtonIcon.setLayoutParams(uploadIconParams);
                                    binding.uploadButtonIcon.setImageURI(uri);
                                    binding.uploadButtonIcon.setClickable(true);
                                    // Once a preview is shown, tapping the image reopens the
                                    // picker, while the outer layout stops taking clicks.
                                    binding.uploadButtonIcon.setOnClickListener(view -> openGallery());
                                    binding.uploadButtonLinearLayout.setClickable(false);
                                    binding.uploadButtonText.setVisibility(View.GONE);
                                    binding.cancelUploadButton.setVisibility(View.VISIBLE);
                                } else {
                                    Toast.makeText(this, getResources().getString(
                                            R.string.feedback_form_upload_img_error_msg),
                                            Toast.LENGTH_SHORT).show();
                                }
                            }
                            if (imageStream != null) {
                                imageStream.close();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (resultCode == RESULT_CANCELED) {
                // When the picker is dismissed, the existing attachment, if any, is kept
                // unchanged.
                Toast.makeText(this, "Canceled", Toast.LENGTH_SHORT).show();
            }
            onFinishLoading();
        }
    }

    private byte[] getBitmapBuffer(InputStream rawBitmap) {
        // Decodes the stream and re-encodes it as JPEG at quality 10, so the stored bytes differ
        // from the file. If decoding fails, an empty array is returned, which the caller treats as
        // no image.
        Bitmap bitmap = BitmapFactory.decodeStream(rawBitmap);
        if (bitmap == null) {
            return new byte[0];
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, stream);
        return stream.toByteArray();
    }


    /**
     * Counts the bytes by reading the whole stream. Returns 0 when the stream cannot be opened or
     * read.
     */
    public long getImageFileSize(Uri uri) {
        InputStream input = null;
        try {
            input = getContentResolver().openInputStream(uri);
            if (input != null) {
                long size = 0;
                byte[] buffer = new byte[8192];
                int read;
                // The bytes are summed per read, e.g. a 20,000-byte file reads as 8192 + 8192 +
                // 3616.
                while ((read = input.read(buffer)) != -1) {
                    size += read;
                }
                return size;
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return 0;
    }

    @Override
    public void getSubmitFeedbackApiResponse(boolean success) {
        onFinishLoading();
        setToast(getResources().getString(R.string.feedback_form_submit_success_label), true);
        setAllEditTextInitial();
        callGetFeedbackList();
    }

    @Override
    public void getSubmitFeedbackApiThrowable(Throwable throwable) {
        onFinishLoading();
        // The server's error message is shown as-is. A non-empty code field means the typed code
        // was sent, so a new image is requested and the field is cleared.
        setToast(throwable.getMessage(), true);
        if (TextUtils.isEmpty(binding.codeEditText.getText())) {
            onFinishLoading();
        } else {
            getmPresenter().callGetVerifyCode(getApplicationContext());
            binding.codeEditText.setText("");
        }

    }

    @Override
    public void getVerifyCodeSuccess(RegistrationParameters response) {
        onFinishLoading();
        // A fresh image always clears the code field, so no typed answer carries over to a new
        // image.
        binding.verificationCodeImageView.setImageBitmap(response.getVerifyCode());
        binding.codeEditText.setText("");
    }

    @Override
    public void getVerifyCodeFailed(Throwable throwable) {
        // If the field has text, this retries once and clears the field; a second failure then
        // finds it empty and just ends loading. For example: text entered, fail, retry and clear,
        // fail, stop.
        if (TextUtils.isEmpty(binding.codeEditText.getText())) {
            onFinishLoading();
        } else {
            getmPresenter().callGetVerifyCode(getApplicationContext());
            binding.codeEditText.setText("");
        }
    }

    @Override
    public void getFeedbackListSuccess(GetFeedbackResult response) {
        Timber.tag("GetFeedbackResult").d(String.valueOf(response));
        // The second argument is true only for a non-empty list; it controls whether the
        // empty-list text is hidden.
        adapter.setContentList(response.getFeedbackList(), !response.getFeedbackList().isEmpty());
    }

    @Override
    public void getFeedbackListFailed(Throwable throwable) {

    }

    /**
     * Shows at most three feedback entries, each with title, date, time and status, separated by
     * dividers.
     */
    private class FeedbackListAdapter extends PeasyRecyclerView.VerticalList<Feedback> {

        public FeedbackListAdapter(@NonNull Context context,
                @NonNull RecyclerView recyclerView,
                @androidx.annotation.Nullable ArrayList<Feedback> contentList) {
            super(context, recyclerView, contentList);
        }

        public void setContentList(ArrayList<Feedback> contentList, boolean hasTopup) {
            super.setContent(contentList);
            // The empty-list text is only ever hidden here, never made visible again.
            if (hasTopup) {
                binding.feedbackListEmptyText.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            // Caps the display at three rows whatever the list holds, e.g. a list of 5 shows 3.
            return Math.min(super.getItemCount(), 3);
        }

        @Override
        protected int getItemViewType(int position, @Nullable Feedback element) {
            // A null element gets type 1 and anything else type 0, but onCreateViewHolder inflates
            // the same layout for either type.
            if (element == null) {
                return 1;
            }
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent,
                int typeView) {
            return new FeedbackListAdapter.FeedbackListViewHolder(
                    inflater.inflate(R.layout.viewholder_feedback_list_item, parent, false));
        }

        private class FeedbackListViewHolder extends PeasyViewHolder {
            TextView feedbackTopic;
            TextView feedbackDate;
            TextView feedbackTime;
            TextView feedbackStatus;


            FeedbackListViewHolder(View itemView) {
                super(itemView);
                feedbackTopic = itemView.findViewById(R.id.feedbackTopic);
                feedbackDate = itemView.findViewById(R.id.feedbackDate);
                feedbackTime = itemView.findViewById(R.id.feedbackTime);
                feedbackStatus = itemView.findViewById(R.id.feedbackStatus);
            }
        }

        private String dateTimeFormat(String pattern, String timestamp) {
            // The timestamp string is seconds since the epoch, multiplied to milliseconds, e.g.
            // "60" becomes 60000 ms. The zone is built as "GMT+" plus the configured offset, e.g.
            // 8 gives "GMT+8".
            long timestamps = Long.parseLong(timestamp);
            Date msgDate = new Date(timestamps * 1000);
            SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
            dateFormat.setTimeZone(TimeZone.getTimeZone(
                    "GMT+" + KZApplication.getClientInstantInfo().getTimeZoneConfig()));
            return dateFormat.format(msgDate);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position,
                Feedback element) {
            int feedbackList = 0;
            if (holder.isInstance(FeedbackListAdapter.FeedbackListViewHolder.class)) {
                FeedbackListAdapter.FeedbackListViewHolder viewHolder = (FeedbackListAdapter.FeedbackListViewHolder) holder;
                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                int screenWidth = displayMetrics.widthPixels;
                // The topic column is set to 65% of the screen width, e.g. a 1080 px screen gives
                // (int)(702.0) = 702 px.
                feedbackList = (int) (screenWidth * 0.65f);
                ViewGroup.LayoutParams feedbackTopicParams = viewHolder.feedbackTopic.getLayoutParams();
                feedbackTopicParams.width = feedbackList;
                viewHolder.feedbackTopic.setLayoutParams(feedbackTopicParams);
                viewHolder.feedbackTopic.setText(element.getTitle());
                viewHolder.feedbackDate.setText(dateTimeFormat("yyyy-MM-dd", element.getUpdated()));
                viewHolder.feedbackTime.setText(dateTimeFormat("HH:mm:ss", element.getUpdated()));
                // Status "1" shows the consulting label; every other value shows the end-consult
                // label.
                if (element.getMsgStatus().equals("1")) {
                    viewHolder.feedbackStatus.setText(PlayerConsultActivity.this.getResources().getString(
                            R.string.feedback_message_consulting_label));
                } else {
                    viewHolder.feedbackStatus.setText(PlayerConsultActivity.this.getResources().getString(
                            R.string.feedback_form_end_consult_button_label));
                }
            }

        }

        @Override
        protected void configureRecyclerView(@NonNull RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // Adds a vertical divider, drawn with bg_divider, between list rows.
            DividerItemDecoration divider = new DividerItemDecoration(getContext(),
                    DividerItemDecoration.VERTICAL);
            divider.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_divider));
            recyclerView.addItemDecoration(divider);
        }
    }

    /**
     * Each field is looked up once, during construction, so views replaced later are not reflected
     * here.
     */
    public class ViewBinding extends AbsViewBindings<PlayerConsultActivity> {
        TextView topicTitle = (TextView) findViewById(R.id.topicTitle);
        TextView issueTitle = (TextView) findViewById(R.id.issueTitle);
        TextView uploadPicTitle = (TextView) findViewById(R.id.uploadPicTitle);
        TextView verificationTitle = (TextView) findViewById(R.id.verificationTitle);
        TextView issueEditTextCount = (TextView) findViewById(R.id.issueEditTextCount);
        TextView feedbackListEmptyText = (TextView) findViewById(R.id.feedbackListEmptyText);
        TextView uploadButtonText = (TextView) findViewById(R.id.uploadButtonText);
        EditText topicEditText = (EditText) findViewById(R.id.topicEditText);
        EditText issueEditText = (EditText) findViewById(R.id.issueEditText);
        EditText codeEditText = (EditText) findViewById(R.id.codeEditText);
        LinearLayout uploadButtonLinearLayout = (LinearLayout) findViewById(R.id.uploadButtonLinearLayout);
        ImageView uploadButtonIcon = (ImageView) findViewById(R.id.uploadButtonIcon);
        ImageView cancelUploadButton = (ImageView) findViewById(R.id.cancelUploadButton);
        ImageView verificationCodeImageView = (ImageView) findViewById(R.id.verificationCodeImageView);
        ImageView vcRefreshButton = (ImageView) findViewById(R.id.vcRefreshButton);
        Button submitFeedbackButton = (Button) findViewById(R.id.submitFeedbackButton);
        Button viewMoreButton = (Button) findViewById(R.id.viewMoreButton);
        RecyclerView feedbackListRv = (RecyclerView) findViewById(R.id.feedbackListRv);
        View keyboardCoverContainer = findViewById(R.id.keyboardCoverContainer);

        public ViewBinding(PlayerConsultActivity activity) {
            super(activity);
        }
    }
}
