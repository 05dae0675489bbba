/*
 * Lists help-centre FAQ entries from the website content config and opens the chosen one in
 * FaqDetailActivity. findViewByID inflates the binding, wires the contact-us button and creates
 * the adapter with an empty list. Each onResume asks FaqsPresenter for the config, and a
 * successful response replaces the adapter's contents. Tapping a row passes the entry's title and
 * item value as extras, and the detail screen renders that value as HTML.
 */
package com.obraro.ui.faqs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.baseclass.AbsActivity;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.ActivityFaqsBinding;
import com.obraro.object.game.KZGameCache;
import com.obraro.object.game.KZGameUtil;
import com.obraro.ui.ContactUs.ContactUsActivity;
import com.obraro.util.Util;
import com.kzingsdk.entity.WebsiteContentConfig;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class FaqsActivity extends AbsActivity<FaqsPresenter> implements FaqsContract.View {

    private ActivityFaqsBinding binding;
    private FaqAdapter faqAdapter;

    @Override
    public FaqsPresenter createPresenter() {
        return new FaqsPresenter();
    }

    @Override
    protected void findViewByID() {
        binding = ActivityFaqsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        helpCenterAction();


        // The adapter must exist before a response arrives, because
        // callWebsiteContentConfigResponse drops data while faqAdapter is null.
        RecyclerView recyclerView = findViewById(R.id.faqRecyclerView);
        faqAdapter = new FaqAdapter(this, recyclerView, new ArrayList<>());
    }


    private void helpCenterAction() {

        binding.helpCenterContactUs.setOnClickListener(view -> intentToNextClass(ContactUsActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The config is requested again on every resume, so coming back from a detail screen
        // reloads the list.
        getmPresenter().callWebsiteContentConfigApiRx(this);
        // When getCSPref returns a non-empty string the activity finishes; the request above has
        // already been issued by then.
        if (!KZGameCache.AppPreference.getCSPref(getApplicationContext()).isEmpty()) {
            finish();
        }
    }

    @Override
    public String getActivityTitle() {
        return getString(R.string.user_directory_help_center_title);
    }

    @Override
    public void callWebsiteContentConfigResponse(ArrayList<WebsiteContentConfig> values) {
        if (faqAdapter != null) {
            // The adapter gets its own copy rather than the list the presenter delivered.
            ArrayList<WebsiteContentConfig> contentConfigs = new ArrayList<>(values);
            faqAdapter.setContent(contentConfigs);
        }
    }

    /**
     * Builds a new list without any entry whose item key equals "15", keeping the others in their
     * original order; the input list is not modified.
     */
    private ArrayList<WebsiteContentConfig> removeCommissionPolicyItemForV35(ArrayList<WebsiteContentConfig> values){
        ArrayList<WebsiteContentConfig> arrayList = new ArrayList<>();
        for(WebsiteContentConfig websiteContentConfig : values){
            String temp = websiteContentConfig.getItemKey();
            if(temp.equals("15"))
                continue;
            arrayList.add(websiteContentConfig);
        }
        return arrayList;
    }

    @Override
    public void callWebsiteContentConfigThrowable(Throwable throwable) {
        // The error is only printed, so the list keeps whatever content it already showed.
        throwable.printStackTrace();
    }

    /**
     * Vertical list over WebsiteContentConfig entries built on PeasyRecyclerView; each row shows
     * an uppercased title and an image loaded by Picasso.
     */
    private class FaqAdapter extends PeasyRecyclerView.VerticalList<WebsiteContentConfig> {

        private FaqAdapter(Context context, RecyclerView recyclerView, ArrayList<WebsiteContentConfig> values) {
            super(context, recyclerView, values);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.viewholder_faqs, parent, false);
            return new FaqsActivity.FaqAdapter.FaqViewHolder(view);
        }

        @Override
        protected int getItemViewType(int position, WebsiteContentConfig value) {
            // Every row uses the same layout, so a single view type is enough.
            return 0;
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int position, WebsiteContentConfig value) {
            final FaqsActivity.FaqAdapter.FaqViewHolder viewHolder = (FaqsActivity.FaqAdapter.FaqViewHolder) peasyViewHolder;
            // The image URL comes from KZGameUtil; Picasso loads it asynchronously and cancels an
            // earlier request on the same ImageView when the row is rebound.
            String imageUrl = KZGameUtil.getWebSiteConfigImageUrl(context, value);
            viewHolder.faqTitle.setText(Util.convertV42TextToUppercase(value.getTitle()));
            Picasso.with(context).load(imageUrl).into(viewHolder.faqImage);

        }

        private class FaqViewHolder extends PeasyViewHolder {
            TextView faqTitle;
            ImageView faqImage;

            private FaqViewHolder(View itemView) {
                super(itemView);
                faqTitle = itemView.findViewById(R.id.faqTitle);
                faqImage = itemView.findViewById(R.id.faqImage);
            }

        }

        @Override
        public void onItemClick(View view, int position, int i1, WebsiteContentConfig value, PeasyViewHolder viewHolder) {
            intentToFAQDetail(value);
        }

        /**
         * Uses the inherited intent field; the title and item value are stored under the keys
         * FaqDetailActivity reads in its getters.
         */
        private void intentToFAQDetail(WebsiteContentConfig websiteContentConfig) {
            intent.setClass(FaqsActivity.this, FaqDetailActivity.class);
            intent.putExtra(FaqDetailActivity.EXTRA_TITLE, websiteContentConfig.getTitle());
            intent.putExtra(FaqDetailActivity.EXTRA_CONTENT, websiteContentConfig.getItemVal());
            startActivity(intent);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // The decoration reset runs after the superclass has configured the RecyclerView, so
            // it applies to that finished setup.
            resetItemDecorations();
        }

        /**
         * Draws the given drawable as a horizontal line under each visible child except the last,
         * spanning the parent's width inside its left and right padding.
         */
        class DividerItemDecoration extends RecyclerView.ItemDecoration {

            private Drawable mDivider;

            public DividerItemDecoration(Drawable divider) {
                mDivider = divider;
            }

            @Override
            public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();

                int childCount = parent.getChildCount();
                // The bound childCount - 2 skips the last visible child, e.g. with 5 children,
                // dividers go under children 0 to 3; with zero or one child the loop does not run.
                for (int i = 0; i <= childCount - 2; i++) {
                    View child = parent.getChildAt(i);

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    // Each divider starts just below the child's bottom margin and is as tall as
                    // the drawable's intrinsic height.
                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(canvas);
                }

            }
        }

    }
}
