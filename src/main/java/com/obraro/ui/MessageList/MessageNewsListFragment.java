/*
 * Displays the news articles of one category in a vertical list backed by an inner adapter. After
 * the view is inflated, the fragment asks its presenter for the category's news, using the tab id
 * stored in its arguments as the category id. The presenter's response callback fills the adapter
 * and toggles the empty-state text. The adapter turns a trailing null entry into a footer row
 * whose spinner and no-more text follow two flags. Item taps open the detail screen of the hosting
 * MessageListActivity, or an external browser for banners marked that way.
 */
package com.obraro.ui.MessageList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyFooterViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.baseclass.AbsFragment;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentNewsListBinding;
import com.obraro.object.CategoryNewsInfo;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.util.Util;
import com.kzingsdk.entity.GetCategoryNewsResult;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * Shows the news for one category tab. The tab id is given at construction, kept in the
 * arguments so it survives recreation, and sent as the category id.
 */
public class MessageNewsListFragment extends AbsFragment<MessageNewsListPresenter> implements MessageNewsListContract.View {

    private FragmentNewsListBinding binding;
    private NewsListAdapter newsListAdapter;
    /**
     * Filled from the arguments in onCreate. That runs before onViewCreated, where the request
     * uses this value.
     */
    private int tabIdClicked;

    /**
     * The system uses this constructor when it recreates the fragment. The tab id is then read
     * back from the restored arguments instead of being passed in.
     */
    public MessageNewsListFragment() {
    }

    public MessageNewsListFragment(int tabIdClicked) {
        Bundle args = new Bundle();
        args.putInt("tab_id_clicked", tabIdClicked);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tabIdClicked = getArguments().getInt("tab_id_clicked");
    }

    @Override
    public MessageNewsListPresenter createPresenter() {
        return new MessageNewsListPresenter();
    }

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentNewsListBinding.inflate(inflater, container, false);

        // The adapter exists only once the view has been inflated. This is why setNewsList and
        // getAdapterNotifyDataSetChanged check it for null first.
        newsListAdapter = new NewsListAdapter(getContext(), binding.newsRecyclerView, new ArrayList<>());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        requestGetCategoryNews();
    }

    @Override
    public void getKZSdkGetCategoryNewsApiResponse(GetCategoryNewsResult getCategoryNewsResult) {
        onFinishLoading();
        // setContentList appends the footer null to this same list. The empty check below still
        // gives the right answer: an empty list gets no footer, and a list of three articles
        // becomes four entries, which is still non-empty. Both footer flags are off, so the footer
        // row shows neither the spinner nor the text.
        ArrayList<CategoryNewsInfo> categoryNewsInfos = CategoryNewsInfo.asList(getCategoryNewsResult.getNewsCategoryList());
        newsListAdapter.setContentList(categoryNewsInfos, false, false);
        binding.messageListEmptyMessage.setVisibility(categoryNewsInfos.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getKZSdkGetCategoryNewsApiThrowable(String apiMethod,Throwable throwable) {
        // On failure the loading indicator ends, but the list and the empty message keep their
        // previous state.
        Timber.d(apiMethod + "::" + throwable.getMessage());
        onFinishLoading();
    }

    public void requestGetCategoryNews() {
        // The loading state is toggled rather than set. If a load is already showing it is ended,
        // otherwise a new one starts. The request is sent in either case.
        if (isLoading())
            onFinishLoading();
        else
            onLoading();
        // The numeric tab id is sent as its decimal string, so tab 12 requests category "12".
        getmPresenter().getKZSdkGetCategoryNewsApi(getContext(), String.valueOf(tabIdClicked));
    }

    public void setNewsList(ArrayList<CategoryNewsInfo> newsList, boolean showLoadMore, boolean showNoMore) {
        if (newsListAdapter != null) {
            // A copy is passed because setContentList adds the footer null to the list it
            // receives. The caller's list stays unchanged and is the one checked for emptiness.
            newsListAdapter.setContentList(new ArrayList<>(newsList), showLoadMore, showNoMore);
            binding.messageListEmptyMessage.setVisibility(newsList.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    public NewsListAdapter getNewsListAdapter() {
        return newsListAdapter;
    }

    public void getAdapterNotifyDataSetChanged() {
        if (newsListAdapter != null) {
            newsListAdapter.notifyDataSetChanged();
        }
    }

    private class NewsListAdapter extends PeasyRecyclerView.VerticalList<CategoryNewsInfo> {

        /**
         * Read by the footer row when it binds, and set together with each new content list.
         */
        private boolean showLoadMore = false;
        private boolean showNoMore = false;

        private NewsListAdapter(Context context, RecyclerView recyclerView, ArrayList<CategoryNewsInfo> contentList) {
            super(context, recyclerView, contentList);
        }

        private void setContentList(ArrayList<CategoryNewsInfo> contentList, boolean showLoadMore, boolean showNoMore) {
            // a trailing null item becomes the footer row
            if (!contentList.isEmpty()) {
                contentList.add(null);
            }
            super.setContent(contentList);
            this.showLoadMore = showLoadMore;
            this.showNoMore = showNoMore;
        }

        @Override
        protected void configureRecyclerView(androidx.recyclerview.widget.RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup container, int viewType) {
            // Any view type other than content gets the footer layout; here that is the footer
            // type from getItemViewType.
            if (viewType == NewsItemViewHolder.VIEWTYPE_CONTENT) {
                return new NewsItemViewHolder(inflater.inflate(R.layout.viewholder_message_list_news_item, container, false));
            } else {
                return new ProgressViewHolder(inflater.inflate(R.layout.viewholder_load_more_footer, container, false));
            }
        }

        @Override
        protected int getItemViewType(int position, CategoryNewsInfo content) {
            return content != null ? NewsItemViewHolder.VIEWTYPE_CONTENT : ProgressViewHolder.VIEWTYPE_FOOTER;
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, CategoryNewsInfo content) {
            if (viewHolder.isInstance(NewsItemViewHolder.class)) {
                if (content != null) {
                    NewsItemViewHolder newsHolder = (NewsItemViewHolder) viewHolder;
                    String title = content.getTitle();
                    String svalue = content.getMobileFName();
                    // The banner card shows only when the image name passes Util.isValidImage. The
                    // image address is the client's resource domain with the file name appended
                    // directly, with no separator added.
                    if (Util.isValidImage(svalue)) {
                        newsHolder.cardViewBanner.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + svalue, newsHolder.imageViewBanner, ImageLoaderOptions.forPromoBanner(getContext()), new NewsImageLoadingListener());
                    } else {
                        newsHolder.cardViewBanner.setVisibility(View.GONE);
                    }
                    // The banner's click listener is set on every bind in both branches, so a
                    // recycled row never keeps the listener of the article it showed before.
                    // Browser articles open their redirect URL through an ACTION_VIEW intent; the
                    // others go to the detail screen with the row position.
                    if (content.isOpenInBrowser()) {
                        newsHolder.imageViewBanner.setOnClickListener(view -> {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(content.getRedirectUrl()));
                            startActivity(i);
                        });
                    } else {
                        newsHolder.imageViewBanner.setOnClickListener(view -> getParentActivity().intentToNewsListDetail(position, content));
                    }
                    newsHolder.messageListDateTime.setText(content.getDatetime());
                    newsHolder.messageListTitle.setText(title);

                }
            } else if (viewHolder.isInstance(ProgressViewHolder.class)) {
                ProgressViewHolder progressHolder = (ProgressViewHolder) viewHolder;
                Timber.d("LOAD PROGRESS :%s", showLoadMore);
                Timber.d("SHOW NO MORE : %s", showNoMore);
                // The two flags are independent. With both off the footer row is blank, and with
                // both on the spinner and the no-more text show together.
                progressHolder.pbLoadMore.setVisibility(showLoadMore ? View.VISIBLE : View.GONE);
                progressHolder.tvLoadMore.setVisibility(showNoMore ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        public void onItemClick(View view, int type, int position, CategoryNewsInfo content, PeasyViewHolder viewHolder) {
            // Taps delivered here by the list library open the detail screen for the row's
            // article.
            getParentActivity().intentToNewsListDetail(position, content);
        }

        private class NewsItemViewHolder extends PeasyContentViewHolder {
            private TextView messageListDateTime;
            private TextView messageListTitle;
            private ImageView imageViewBanner;
            private CardView cardViewBanner;

            NewsItemViewHolder(View itemView) {
                super(itemView);
                messageListDateTime = itemView.findViewById(R.id.messageListDateTime);
                messageListTitle = itemView.findViewById(R.id.messageListTitle);
                imageViewBanner = itemView.findViewById(R.id.imageViewBanner);
                cardViewBanner = itemView.findViewById(R.id.cardViewBanner);
            }
        }

        private class ProgressViewHolder extends PeasyFooterViewHolder {
            private ProgressBar pbLoadMore;
            private TextView tvLoadMore;

            private ProgressViewHolder(View itemView) {
                super(itemView);
                pbLoadMore = itemView.findViewById(R.id.pbLoadMore);
                tvLoadMore = itemView.findViewById(R.id.tvLoadMore);
                // The footer text is fixed when the holder is created; binding only changes its
                // visibility.
                tvLoadMore.setText(R.string.util_no_more_record);
            }
        }
    }

    /**
     * Every load outcome except cancellation stretches the image to fill its view. The type check
     * on the view guards the cast.
     */
    private class NewsImageLoadingListener implements ImageLoadingListener {

        @Override
        public void onLoadingStarted(String imageUri, View view) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        @Override
        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            }
        }

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;

                if (imageUri.isEmpty()) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                } else {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
            }
        }

        @Override
        public void onLoadingCancelled(String imageUri, View view) {
        }
    }

    /**
     * The fragment assumes it is hosted in MessageListActivity; in any other host this cast throws
     * ClassCastException.
     */
    private MessageListActivity getParentActivity() {
        return (MessageListActivity) getActivity();
    }
}
