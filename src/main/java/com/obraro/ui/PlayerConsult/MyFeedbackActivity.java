/*
 * Shows the player's feedback threads in an expandable list and lets them post text or a picture
 * into an open thread, guarded by a verification-code image. findViewByID wires the views and asks
 * the presenter for the thread list and a code image; the presenter answers through the View
 * callbacks further down, which refresh the list or reset the form. Tapping a row records its
 * position, rebinds it expanded, marks the thread read and shows the form when its status is "1".
 * Binding that expanded row copies its id and title into feedbackId and mfTopicText, which the
 * submit and end-consult requests then send. A picked image is recompressed, Base64-encoded into
 * imageInBase64 and sent with the next submit.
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetFeedbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkReadFeedbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkSubmitFeedbackApi;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkUpdateSelfConsultStatusAPI;
import com.obraro.baseclass.AbsActivity;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.RegistrationParameters;
import com.kzingsdk.entity.Feed;
import com.kzingsdk.entity.Feedback;
import com.kzingsdk.entity.GetFeedbackResult;
import com.kzingsdk.entity.SimpleApiResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

import timber.log.Timber;

public class MyFeedbackActivity extends AbsActivity<MyFeedbackPresenter> implements MyFeedbackContract.View {

    /**
     * Built in findViewByID only after setContentView, because its field initializers look the
     * views up straight away.
     */
    private ViewBinding binding;

    /**
     * Data URI of the recompressed picked image. It is empty when no image is attached, and
     * isMfImgUploadEmpty relies on that.
     */
    private String imageInBase64 = "";
    /**
     * Filled by the isMf*Empty checks and by row binding. submitFeedbackFormAPI sends these cached
     * values, not the live text boxes.
     */
    private String mfTopicText = "";
    private String mfIssueText = "";
    private String mfVerificationCode = "";

    /**
     * Id of the expanded thread when its status is "1", otherwise empty. Submit and end-consult
     * both send it.
     */
    private String feedbackId = "";

    /**
     * offset is only read, never changed, so each list call asks for the first 20 threads.
     */
    private int pageCountFeedback = 20;
    private int offset = 0;

    /**
     * Selection bookkeeping shared by the list adapter. onItemClick sets curPosition, and binding
     * copies it into prePosition. They start at different negative values so that no row matches,
     * and the first tap counts as a change.
     */
    private int prePosition = -1;
    private int curPosition = -2;

    @Override
    protected void findViewByID() {
        // The content view must be set before ViewBinding is built, since its fields call
        // findViewById as the object is created.
        setContentView(R.layout.activity_my_feedback);
        setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        binding = new ViewBinding(this);

        getMfIssueInputTextCount();

        callGetFeedbackList();

        // Fetches the first code image. The result arrives in getVerifyCodeSuccess.
        getmPresenter().callGetVerifyCode(getApplicationContext());

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();

        // The thread list gets 30% of the screen height; for example, a 2000 px tall display gives
        // a 600 px list.
        int height =  (int) (displayMetrics.heightPixels * 0.30f);

        ViewGroup.LayoutParams params = binding.myFeedbackListRv.getLayoutParams();
        params.height = height;
        binding.myFeedbackListRv.setLayoutParams(params);

        // The form stays hidden until onItemClick selects a thread whose status is "1".
        binding.mfFormLinearLayout.setVisibility(View.GONE);

        binding.mfUploadButtonLinearLayout.setOnClickListener(v -> openGallery());

        // Cancel restores the empty upload placeholder and drops the encoded image.
        binding.mfCancelUploadButton.setOnClickListener(v -> setUploadImgLayputParamsToInitial());

        // A new code image makes any typed code stale, so the box is cleared.
        binding.mfCodeRefreshButton.setOnClickListener(v -> {
            getmPresenter().callGetVerifyCode(getApplicationContext());
            binding.mfCodeEditText.setText("");
        });

        binding.mfSubmitFeedbackButton.setOnClickListener(v -> checkFeedbackForm());
        
        // Ends the thread held in feedbackId. When the expanded row is not status "1", feedbackId
        // is empty and that empty id is sent.
        binding.mfEndConsultButton.setOnClickListener(v -> {

            GetKZSdkUpdateSelfConsultStatusAPI api = new GetKZSdkUpdateSelfConsultStatusAPI(getApplicationContext())
                    .setSelfConsultId(feedbackId)
                    .setStatus("1");

            getmPresenter().callUpdateSelfConsultStatusApi(api);

        });
    }

    @Override
    public MyFeedbackPresenter createPresenter() {
        return new MyFeedbackPresenter();
    }

    @Override
    public String getActivityTitle() {
        return getResources().getString(R.string.my_feedback_title);
    }

    /**
     * Request code 4 must match the case handled in onActivityResult.
     */
    public void openGallery(){
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(Intent.createChooser(intent, "Select Picture"), 4);
    }

    /**
     * Besides testing, this stores the current topic text in mfTopicText for
     * submitFeedbackFormAPI. It is the only check here that shows its own toast.
     */
    private boolean isMfTopicInputEmpty(){
        mfTopicText = binding.mfTopicEditText.getText().toString();
        if (TextUtils.isEmpty(mfTopicText)){
            setToast(getResources().getString(R.string.feedback_form_topic_error_msg), true);
            return true;
        }
        return false;
    }

    /**
     * Also refreshes mfIssueText, so it has to run before the issue is sent.
     */
    private boolean  isMfIssueInputEmpty(){
        mfIssueText = binding.mfIssueEditText.getText().toString();
        if (TextUtils.isEmpty(mfIssueText)){
            return true;
        }
        return false;
    }

    private boolean isMfImgUploadEmpty(){
        if (TextUtils.isEmpty(imageInBase64)){
            return true;
        }
        return false;
    }

    /**
     * Caches the typed code in mfVerificationCode for the request.
     */
    private boolean isMfVerificationCodeEmpty(){
        mfVerificationCode = binding.mfCodeEditText.getText().toString();
        if (TextUtils.isEmpty(mfVerificationCode)){
            return true;
        }
        return false;
    }

    /**
     * Keeps the counter under the issue box in step with its length; for example, 37 characters
     * show "37/200".
     */
    private void getMfIssueInputTextCount(){
        binding.mfIssueEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String textLength = String.valueOf(binding.mfIssueEditText.getText().toString().length());
                binding.mfIssueEditTextCount.setText(textLength + "/200");
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });
    }

    /**
     * Resets the issue, code and image after a post but leaves the topic and feedbackId as they
     * are, so a following post still goes to the selected thread.
     */
    private void setAllEditTextInitial(){
        binding.mfIssueEditText.setText("");
        binding.mfCodeEditText.setText("");
        mfIssueText = "";
        mfVerificationCode = "";
        setUploadImgLayputParamsToInitial();
        getmPresenter().callGetVerifyCode(getApplicationContext());
    }

    /**
     * Converts dp to px with rounding; at density 2.0 the box becomes 260*2+0.5 = 520 px wide and
     * 180*2+0.5 = 360 px high. It undoes the WRAP_CONTENT sizing set after a pick, makes the
     * placeholder tappable again and clears imageInBase64.
     */
    public void setUploadImgLayputParamsToInitial(){
        final float scale = getResources().getDisplayMetrics().density;
        ViewGroup.LayoutParams params = binding.mfUploadButtonLinearLayout.getLayoutParams();
        params.width = (int) (260 * scale + 0.5f);
        params.height = (int) (180 * scale + 0.5f);
        binding.mfUploadButtonLinearLayout.setLayoutParams(params);
        binding.mfUploadButtonIcon.setImageDrawable(getResources().getDrawable(R.drawable.img_upload_icon));
        binding.mfUploadButtonLinearLayout.setClickable(true);
        binding.mfUploadButtonText.setVisibility(View.VISIBLE);
        binding.mfCancelUploadButton.setVisibility(View.GONE);
        imageInBase64 = "";
    }

    /**
     * Each check runs only if the earlier ones passed, and each one refreshes its cached field. A
     * post needs a topic, either an issue text or an image, and a code. The image check is reached
     * only when the issue is empty, because of the && short-circuit.
     */
    public void checkFeedbackForm(){

        //check topic, issue, image, and verification code are not empty.
        if (isMfTopicInputEmpty()){
            binding.mfTopicEditText.requestFocus();

        }else if (isMfIssueInputEmpty() && isMfImgUploadEmpty()){
            setToast(getResources().getString(R.string.feedback_form_issue_error_msg), true);
            binding.mfIssueEditText.requestFocus();

        }else if (isMfVerificationCodeEmpty()){
            setToast(getResources().getString(R.string.feedback_form_verification_code_error_msg), true);

        }else{
            //Call api
            submitFeedbackFormAPI();
        }
    }

    /**
     * Shows the loading view unless it is already shown. The result comes back through
     * getFeedbackListSuccess or getFeedbackListFailed.
     */
    private void callGetFeedbackList(){

        if (!isLoading()) {
            onLoading();
        }

        GetKZSdkGetFeedbackApi api = new GetKZSdkGetFeedbackApi(getApplicationContext());
        api.setOffSet(offset);
        api.setPageCount(pageCountFeedback);

        getmPresenter().callGetFeedbackApi(api);
    }

    /**
     * Relies on checkFeedbackForm having just filled mfTopicText and mfVerificationCode. The issue
     * and image are added only when present, so a post may carry just one of them.
     */
    private void submitFeedbackFormAPI(){

        if (!isLoading()) {
            onLoading();
        }

        Log.d("SubmitFeedback", "id: " + feedbackId
                + "\ntopic: " + mfTopicText
                + "\nissue: " + mfIssueText
                + "\nimg: " + imageInBase64
                + "\nverify code: " + mfVerificationCode);

        GetKZSdkSubmitFeedbackApi api = new GetKZSdkSubmitFeedbackApi(getApplicationContext());

        api.setFeedbackId(feedbackId);
        api.setFeedbackTitle(mfTopicText);

        // This calls the check again, which re-reads the issue box before deciding whether to
        // attach the text.
        if (!isMfIssueInputEmpty()){
            api.setIssueMessage(mfIssueText);
        }

        if (!isMfImgUploadEmpty()){
            api.setUploadImg(imageInBase64);
        }

        api.setVerificationCode(mfVerificationCode);

        getmPresenter().callSubmitFeedbackApi(api);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

        onLoading();

        switch(requestCode) {
            case 4:
                if(resultCode == RESULT_OK){
                    if (imageReturnedIntent!=null){
                        Uri selectedImage = imageReturnedIntent.getData();

                        if (selectedImage != null) {
                            // Converts bytes to MB; for example, 5,242,880 bytes give 5.0 MB,
                            // which fails the 4.0 limit below. The size is measured on the
                            // original file, not on the recompressed JPEG that is actually sent.
                            double fileSize = (double) getImageFileSize(selectedImage) / (1024 * 1024);

                            Log.d("IMAGE_FILE_SIZE", "File Size: " + fileSize + " MB");

                            try {
                                // Opens the image a second time, because getImageFileSize has
                                // already read its own stream to the end.
                                InputStream imageStream = getContentResolver().openInputStream(selectedImage);

                                //Get Bitmap buffer array in byte and encode it to Base64 String
                                byte[] bitmapBuffer = getBitmapBuffer(imageStream);
                                // The prefix says JPEG because getBitmapBuffer always re-encodes
                                // as JPEG. An empty buffer means the data could not be decoded and
                                // leaves no image attached.
                                imageInBase64 = bitmapBuffer.length > 0 ? "data:image/jpeg;base64," + Base64.encodeToString(bitmapBuffer, Base64.DEFAULT) : "";

                                if (!TextUtils.isEmpty(imageInBase64)){
                                    // A file of 4 MB or more is rejected: the encoded data is
                                    // thrown away and the placeholder comes back.
                                    if (fileSize < 4.0){
                                        // The icon and its box switch to WRAP_CONTENT so the
                                        // preview shows at its own size instead of the fixed
                                        // placeholder box.
                                        ViewGroup.LayoutParams iconImageViewParams = binding.mfUploadButtonIcon.getLayoutParams();
                                        iconImageViewParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        iconImageViewParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                                        ViewGroup.LayoutParams uploadLayoutParams = binding.mfUploadButtonLinearLayout.getLayoutParams();
                                        uploadLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                                        uploadLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;

                                        binding.mfUploadButtonLinearLayout.setLayoutParams(uploadLayoutParams);
                                        binding.mfUploadButtonIcon.setLayoutParams(iconImageViewParams);
                                        binding.mfUploadButtonIcon.setImageURI(selectedImage);

                                        // While a preview is shown, tapping the picture opens the
                                        // gallery again to replace it, and the outer box stops
                                        // taking taps.
                                        binding.mfUploadButtonIcon.setClickable(true);
                                        binding.mfUploadButtonIcon.setOnClickListener(view -> openGallery());
                                        binding.mfUploadButtonLinearLayout.setClickable(false);
                                        binding.mfUploadButtonText.setVisibility(View.GONE);
                                        binding.mfCancelUploadButton.setVisibility(View.VISIBLE);
                                    }else{
                                        setUploadImgLayputParamsToInitial();
                                        Toast.makeText(this, getResources().getString(R.string.feedback_form_upload_img_error_msg), Toast.LENGTH_SHORT).show();
                                    }
                                }else{
                                    setUploadImgLayputParamsToInitial();
                                }

                                if (imageStream != null) {
                                    imageStream.close();
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    onFinishLoading();

                }else if (resultCode == RESULT_CANCELED){
                    Toast.makeText(this, "Canceled", Toast.LENGTH_SHORT).show();

                    onFinishLoading();
                }
                break;
        }
    }

    @Override
    public void getSubmitFeedbackApiResponse(boolean response) {
        onFinishLoading();
        setToast(getResources().getString(R.string.feedback_form_update_success_label), true);
        setAllEditTextInitial();
        callGetFeedbackList();
        getmPresenter().callGetVerifyCode(getApplicationContext());
    }

    @Override
    public void getSubmitFeedbackApiThrowable(Throwable e) {
        onFinishLoading();
        setToast(e.getMessage(), true);
        if (TextUtils.isEmpty(binding.mfCodeEditText.getText())){
            return;
        }
        getmPresenter().callGetVerifyCode(getApplicationContext());
        binding.mfCodeEditText.setText("");
    }

    @Override
    public void getVerifyCodeSuccess(RegistrationParameters response) {
        onFinishLoading();
        binding.mfVerificationCodeImageView.setImageBitmap(response.getVerifyCode());
        binding.mfCodeEditText.setText("");
    }

    @Override
    public void getVerifyCodeFailed(Throwable throwable) {
        onFinishLoading();
        if (TextUtils.isEmpty(binding.mfCodeEditText.getText())){
            return;
        }
        getmPresenter().callGetVerifyCode(getApplicationContext());
        binding.mfCodeEditText.setText("");
    }

    @Override
    public void getFeedbackListSuccess(GetFeedbackResult response) {
        Timber.tag("GetFeedbackResult").d(String.valueOf(response));

        new MyFeedbackListAdapter(this, binding.myFeedbackListRv, response.getFeedbackList());
    }

    @Override
    public void getFeedbackListFailed(Throwable throwable) {
        Timber.tag("GetFeedbackResultFailed").d(throwable);
    }

    @Override
    public void getReadFeedbackApiSuccess(SimpleApiResult response) {
        onFinishLoading();
    }

    @Override
    public void getReadFeedbackApiFailed(Throwable throwable) {
        onFinishLoading();
        Log.d("GETREADFEEDBACK", throwable.getMessage());
    }

    @Override
    public void updateSelfConsultStatusSuccess(SimpleApiResult response) {
        onFinishLoading();

        setToast("SUCCESS", false);

        setAllEditTextInitial();
        callGetFeedbackList();
        getmPresenter().callGetVerifyCode(getApplicationContext());
        binding.mfCodeEditText.setText("");
        binding.mfFormLinearLayout.setVisibility(View.GONE);
    }

    @Override
    public void updateSelfConsultStatusFailed(Throwable throwable) {
        onFinishLoading();
        setToast("FAILED", false);
        Log.d("UPDATECONSULTSTATUS", throwable.getMessage());

        getmPresenter().callGetVerifyCode(getApplicationContext());
        binding.mfCodeEditText.setText("");
    }

    /**
     * Returns an empty array when BitmapFactory cannot decode the stream; the caller reads that as
     * no image. Otherwise it returns the JPEG bytes of the decoded bitmap.
     */
    private byte[] getBitmapBuffer(InputStream inputStream){
        Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
        if (bitmap == null){
            return new byte[0];
        }

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        //Compress as JPEG at quality 10
        bitmap.compress(Bitmap.CompressFormat.JPEG, 10, baos);

        return baos.toByteArray();
    }

    /**
     * Counts bytes by reading the whole stream in 8 KB chunks and closes it in finally. If the
     * stream cannot be opened or is null, it returns 0, or the count so far when a read fails.
     */
    public long getImageFileSize(Uri uri) {
        InputStream inputStream = null;
        long size = 0;
        try {
            inputStream = getContentResolver().openInputStream(uri);
            if (inputStream != null) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    size += read;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return size;
    }

    public class ViewBinding extends AbsViewBindings<MyFeedbackActivity>{

        /**
         * These initializers run right after super(activity) in the constructor, so the matching
         * views must already be in the activity's layout.
         */
        TextView mfTopicTitle = findViewById(R.id.mfTopicTitle),
                mfIssueTitle = findViewById(R.id.mfIssueTitle),
                mfUploadPicTitle = findViewById(R.id.mfUploadPicTitle),
                mfVerificationTitle = findViewById(R.id.mfVerificationTitle),
                mfIssueEditTextCount = findViewById(R.id.mfIssueEditTextCount),
                mfUploadButtonText = findViewById(R.id.mfUploadButtonText);

        EditText mfTopicEditText = findViewById(R.id.mfTopicEditText),
                mfIssueEditText = findViewById(R.id.mfIssueEditText),
                mfCodeEditText = findViewById(R.id.mfCodeEditText);

        CardView mfFormLinearLayout = findViewById(R.id.mfFormLinearLayout);

        LinearLayout mfUploadButtonLinearLayout = findViewById(R.id.mfUploadButtonLinearLayout);

        ImageView mfUploadButtonIcon = findViewById(R.id.mfUploadButtonIcon),
                mfCancelUploadButton = findViewById(R.id.mfCancelUploadButton),
                mfVerificationCodeImageView = findViewById(R.id.mfVerificationCodeImageView),
                mfCodeRefreshButton = findViewById(R.id.mfCodeRefreshButton);

        Button mfSubmitFeedbackButton = findViewById(R.id.mfSubmitFeedbackButton),
                mfEndConsultButton = findViewById(R.id.mfEndConsultButton);

        RecyclerView myFeedbackListRv = findViewById(R.id.myFeedbackListRv);
        View keyboardCoverContainer = findViewById(R.id.keyboardCoverContainer);

        public ViewBinding(MyFeedbackActivity activity) {
            super(activity);
        }
    }

    /**
     * Adapter for the outer thread list. Only the row matching curPosition is drawn expanded, and
     * binding that row keeps the form fields and feedbackId in step with it.
     */
    private class MyFeedbackListAdapter extends PeasyRecyclerView.VerticalList<Feedback> {

        private MyFeedbackListViewHolder previousViewHolder;

        public MyFeedbackListAdapter(Context context, RecyclerView recyclerView, ArrayList<Feedback> feedbackArrayList) {
            super(context, recyclerView, feedbackArrayList);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            return new MyFeedbackListViewHolder(layoutInflater.inflate(R.layout.viewholder_clickable_feedback_item, viewGroup, false));
        }

        /**
         * Clears every existing decoration before adding one divider. Each reload builds a new
         * adapter on the same view, and without this step the dividers would pile up.
         */
        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            super.configureRecyclerView(recyclerView);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_divider));
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int i, Feedback feedback) {

            if (peasyViewHolder instanceof MyFeedbackListViewHolder){

                MyFeedbackListViewHolder viewHolder = (MyFeedbackListViewHolder) peasyViewHolder;

                DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

                // The fixed front part of each row takes half the screen width; for example, 1080
                // px wide gives 540 px.
                int width =  (int) (displayMetrics.widthPixels * 0.50f);

                ViewGroup.LayoutParams params = viewHolder.myFeedbackItemFront.getLayoutParams();
                params.width = width;

                viewHolder.myFeedbackItemFront.setLayoutParams(params);

                viewHolder.myFeedbackItemTitle.setText(String.format("【%s】", feedback.getTitle()));
                viewHolder.myFeedbackItemDate.setText(dateTimeFormat("yyyy-MM-dd", feedback.getUpdated()));
                viewHolder.myFeedbackItemTime.setText(dateTimeFormat("HH:mm:ss", feedback.getUpdated()));

                // Status "1" shows the consulting label; any other value shows the ended label.
                if (feedback.getMsgStatus().equals("1")){
                    viewHolder.myFeedbackItemStatus.setText(getResources().getString(R.string.feedback_message_consulting_label));
                }else {
                    viewHolder.myFeedbackItemStatus.setText(getResources().getString(R.string.feedback_message_end_consult_label));
                }

                // Selection is worked out from curPosition at every bind, never kept on the
                // holder, because recycled holders would otherwise carry another row's state.
                if (curPosition == i){
                    viewHolder.itemView.setSelected(true);
                }else{
                    viewHolder.itemView.setSelected(false);
                }

                if (viewHolder.itemView.isSelected()){
                    viewHolder.arrowIcon.setRotation(0.0f);
                    viewHolder.myFeedbackMessageRv.setVisibility(View.VISIBLE);

                    // An open thread fills the topic and id. When the selected id differs from
                    // feedbackId, the issue and image left from the other thread are cleared, and
                    // a typed code is dropped with a fresh image fetched.
                    if (feedback.getMsgStatus().equals("1")){
                        binding.mfTopicEditText.setText(feedback.getTitle());
                        if (!TextUtils.equals(feedback.getId(), feedbackId)){
                            binding.mfIssueEditText.setText("");
                            setUploadImgLayputParamsToInitial();
                            if (!String.valueOf(binding.mfCodeEditText.getText()).isEmpty()){
                                getmPresenter().callGetVerifyCode(getApplicationContext());
                                binding.mfCodeEditText.setText("");
                                mfVerificationCode = "";
                            }
                        }
                        mfTopicText = feedback.getTitle();
                        feedbackId = feedback.getId();
                    }else{
                        binding.mfTopicEditText.setText("");
                        binding.mfIssueEditText.setText("");
                        mfTopicText = "";
                        feedbackId = "";
                    }

                    // The nested message list is rebuilt on every bind of the expanded row,
                    // showing the thread's messages in reverse of their server order.
                    new FeedbackMessageListAdapter(getContext(), viewHolder.myFeedbackMessageRv, reverseFeedList(feedback.getFeedList()));
                }else{
                    viewHolder.myFeedbackMessageRv.setVisibility(View.GONE);
                    viewHolder.arrowIcon.setRotation(270.0f);
                }

                // Storing the bound selection lets the next tap on a different row see a change. A
                // second tap on the same row then changes nothing.
                prePosition = curPosition;
            }

        }

        @Override
        public void onItemClick(View itemView, int listIndex, int itemIndex, Feedback feedback, PeasyViewHolder viewHolder) {
            super.onItemClick(itemView, listIndex, itemIndex, feedback, viewHolder);

            curPosition = itemIndex;

            if (feedback.getMsgStatus().equals("1")){
                binding.mfFormLinearLayout.setVisibility(View.VISIBLE);
            }else{
                binding.mfFormLinearLayout.setVisibility(View.GONE);
            }

            // Rebinds the old and new rows so one collapses and the other expands, and marks the
            // new thread read. Tapping the already selected row skips all three.
            if (prePosition != curPosition){
                notifyItemChanged(prePosition);
                notifyItemChanged(curPosition);
                // Opening a thread marks it read on the server.
                getmPresenter().callReadFeedbackApi(new GetKZSdkReadFeedbackApi(getApplicationContext()).setFeedbackId(feedback.getId()));
            }
        }

        /**
         * A single row type, so every row uses the same layout.
         */
        @Override
        protected int getItemViewType(int i, Feedback feedback) {
            return 0;
        }

        /**
         * Copies the list in reverse order and leaves the original untouched; for example, [a, b,
         * c] becomes [c, b, a]. An empty list gives an empty copy.
         */
        private ArrayList<Feed> reverseFeedList(ArrayList<Feed> feed){
            ArrayList<Feed> reverseFeed = new ArrayList<>();

            for (int i = feed.size() - 1; i >= 0; i--){
                reverseFeed.add(feed.get(i));
            }

            return reverseFeed;
        }

        /**
         * The timestamp is in seconds and is multiplied by 1000 for Date; for example, "60"
         * becomes 60000 ms. The zone is built as "GMT+" plus the configured offset, so 8 gives
         * "GMT+8". Long.parseLong throws NumberFormatException on null or non-numeric input.
         */
        private String dateTimeFormat(String formatString, String timestamp){
            long milliseconds = Long.parseLong(timestamp) * 1000;
            Date date = new Date(milliseconds);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+" +
                    KZApplication.getClientInstantInfo().getTimeZoneConfig()));

            return simpleDateFormat.format(date);
        }

        /**
         * Holds the row views looked up once when the holder is created, so binding does not
         * search for them again.
         */
        private class MyFeedbackListViewHolder extends PeasyViewHolder{

            TextView myFeedbackItemTitle, myFeedbackItemDate, myFeedbackItemTime, myFeedbackItemStatus;

            ImageView arrowIcon;

            RecyclerView myFeedbackMessageRv;

            LinearLayout myFeedbackItemFront;

            RelativeLayout myFeedbackItem;

            MyFeedbackListViewHolder(View items) {
                super(items);
                myFeedbackItemTitle = items.findViewById(R.id.myFeedbackItemTitle);
                myFeedbackItemDate = items.findViewById(R.id.myFeedbackItemDate);
                myFeedbackItemTime = items.findViewById(R.id.myFeedbackItemTime);
                myFeedbackItemStatus = items.findViewById(R.id.myFeedbackItemStatus);
                arrowIcon = items.findViewById(R.id.arrowIcon);
                myFeedbackMessageRv = items.findViewById(R.id.myFeedbackMessageRv);
                myFeedbackItemFront = items.findViewById(R.id.myFeedbackItemFront);
                myFeedbackItem = items.findViewById(R.id.myFeedbackItem);
            }
        }
    }

    /**
     * Adapter for the messages of one expanded thread. Each row holds both an own-message bubble
     * and a reply bubble, and binding shows one of them.
     */
    private class FeedbackMessageListAdapter extends PeasyRecyclerView.VerticalList<Feed> {
        public FeedbackMessageListAdapter(Context context, RecyclerView recyclerView, ArrayList<Feed> feedArrayList) {
            super(context, recyclerView, feedArrayList);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            return new FeedbackMessageListViewHolder(layoutInflater.inflate(R.layout.viewholder_feedback_expanded_item, viewGroup, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            while (recyclerView.getItemDecorationCount() > 0) {
                recyclerView.removeItemDecorationAt(0);
            }
            super.configureRecyclerView(recyclerView);
            // This inner list sits inside a row of the outer list, so nested scrolling is switched
            // off for it.
            enableNestedScroll(false);
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.bg_divider));
            recyclerView.addItemDecoration(dividerItemDecoration);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int i, Feed feed) {

            if (peasyViewHolder instanceof FeedbackMessageListViewHolder){
                FeedbackMessageListViewHolder viewHolder = (FeedbackMessageListViewHolder) peasyViewHolder;
                // The image size is 200 dp in px, rounded; at density 3.0 that is 200*3+0.5 = 600
                // px, used for both width and height.
                int imgUrlHeight = (int) (200 * MyFeedbackActivity.this.getResources().getDisplayMetrics().density + 0.5f);

                // Messages from users with names longer than 3 characters are the player's own; others are replies
                if (feed.getMessageUser().length() > 3){

                    // Both bubbles get their visibility set on every bind, because a recycled
                    // holder may still show the other side's bubble.
                    viewHolder.replyMessageItem.setVisibility(View.GONE);
                    viewHolder.myFeedbackMessageItem.setVisibility(View.VISIBLE);

                    if (feed.getMessageType().equals("text")){
                        viewHolder.myFeedbackMessage.setVisibility(View.VISIBLE);
                        viewHolder.myFeedbackImgLayout.setVisibility(View.GONE);
                        // An empty or null text hides the whole bubble instead of showing a blank
                        // one.
                        if (feed.getMessage()!=null && !feed.getMessage().equals("") && !feed.getMessage().isEmpty()){
                            viewHolder.myFeedbackMessage.setText(feed.getMessage());
                        }else{
                            viewHolder.myFeedbackMessageItem.setVisibility(View.GONE);
                        }
                    }else{
                        // Any type other than "text" is treated as an image: the message holds a
                        // path that is appended to the resource domain.
                        viewHolder.myFeedbackMessage.setVisibility(View.GONE);
                        viewHolder.myFeedbackImgLayout.setVisibility(View.VISIBLE);

                        String imgUrl = KZApplication.getClientInstantInfo().getResourceDomain() + feed.getMessage();
                        Log.d("imgUrl", imgUrl + "::ChildImageUrl");

                        Glide.with(context)
                                .load(imgUrl)
                                .override(imgUrlHeight, imgUrlHeight)
                                .into(viewHolder.myFeedbackMessageImg);

                        // The review button hands the full image URL to any app that can view it.
                        viewHolder.myFeedbackReviewImgButton.setOnClickListener(view -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(imgUrl));
                            startActivity(intent);
                        });
                    }
                    // The date order here, day first, differs from the outer list, which uses
                    // year-month-day.
                    viewHolder.myFeedbackMessageDate.setText(dateTimeFormat("dd-MM-yyyy", feed.getMessageTime()));
                    viewHolder.myFeedbackMessageTime.setText(dateTimeFormat("HH:mm:ss", feed.getMessageTime()));

                }else{

                    // Same layout as the own-message branch, but on the reply views.
                    viewHolder.myFeedbackMessageItem.setVisibility(View.GONE);
                    viewHolder.replyMessageItem.setVisibility(View.VISIBLE);

                    if (feed.getMessageType().equals("text")){
                        viewHolder.replyMessage.setVisibility(View.VISIBLE);
                        viewHolder.replyImgLayout.setVisibility(View.GONE);
                        if (feed.getMessage()!=null && !feed.getMessage().equals("") && !feed.getMessage().isEmpty()){
                            viewHolder.replyMessage.setText(feed.getMessage());
                        }else{
                            viewHolder.replyMessageItem.setVisibility(View.GONE);
                        }
                    }else{
                        viewHolder.replyMessage.setVisibility(View.GONE);
                        viewHolder.replyImgLayout.setVisibility(View.VISIBLE);

                        String imgUrl = KZApplication.getClientInstantInfo().getResourceDomain() + feed.getMessage();
                        Log.d("imgUrl", imgUrl + "::ChildImageUrl");

                        Glide.with(context).load(imgUrl).override(imgUrlHeight, imgUrlHeight).into(viewHolder.replyMessageImg);

                        viewHolder.replyReviewImgButton.setOnClickListener(view -> {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(imgUrl));
                            startActivity(intent);
                        });
                    }
                    viewHolder.replyMessageDate.setText(dateTimeFormat("dd-MM-yyyy", feed.getMessageTime()));
                    viewHolder.replyMessageTime.setText(dateTimeFormat("HH:mm:ss", feed.getMessageTime()));
                }
            }
        }

        /**
         * Same conversion as the outer adapter's method: seconds times 1000, zone "GMT+" plus the
         * configured offset, and a parse exception on non-numeric text.
         */
        private String dateTimeFormat(String formatString, String timestamp){
            long milliseconds = Long.parseLong(timestamp) * 1000;
            Date date = new Date(milliseconds);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(formatString);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+" +
                    KZApplication.getClientInstantInfo().getTimeZoneConfig()));

            return simpleDateFormat.format(date);
        }

        /**
         * One row type; the side shown is chosen by visibility in onBindViewHolder.
         */
        @Override
        protected int getItemViewType(int i, Feed feed) {
            return 0;
        }

        /**
         * Holds both the own-message and the reply views of one row, so onBindViewHolder can
         * switch sides by visibility alone.
         */
        private class FeedbackMessageListViewHolder extends PeasyViewHolder{

            TextView myFeedbackMessageDate, myFeedbackMessageTime, myFeedbackMessage,
                    replyMessageDate, replyMessageTime, replyMessage;

            CardView myFeedbackHeader, replyMessageHeader;

            LinearLayout myFeedbackMessageItem, replyMessageItem, myFeedbackImgLayout, replyImgLayout;

            ImageView myFeedbackMessageImg, replyMessageImg;

            Button myFeedbackReviewImgButton, replyReviewImgButton;

            FeedbackMessageListViewHolder(View items) {
                super(items);
                myFeedbackMessageDate = items.findViewById(R.id.myFeedbackMessageDate);
                myFeedbackMessageTime = items.findViewById(R.id.myFeedbackMessageTime);
                myFeedbackMessage = items.findViewById(R.id.myFeedbackMessage);
                replyMessageDate = items.findViewById(R.id.replyMessageDate);
                replyMessageTime = items.findViewById(R.id.replyMessageTime);
                replyMessage = items.findViewById(R.id.replyMessage);
                myFeedbackHeader = items.findViewById(R.id.myFeedbackHeader);
                replyMessageHeader = items.findViewById(R.id.replyMessageHeader);
                myFeedbackMessageItem = items.findViewById(R.id.myFeedbackMessageItem);
                replyMessageItem = items.findViewById(R.id.replyMessageItem);
                myFeedbackImgLayout = items.findViewById(R.id.myFeedbackImgLayout);
                replyImgLayout = items.findViewById(R.id.replyImgLayout);
                myFeedbackMessageImg = items.findViewById(R.id.myFeedbackMessageImg);
                replyMessageImg = items.findViewById(R.id.replyMessageImg);
                myFeedbackReviewImgButton = items.findViewById(R.id.myFeedbackReviewImgButton);
                replyReviewImgButton = items.findViewById(R.id.replyReviewImgButton);
            }
        }
    }
}
