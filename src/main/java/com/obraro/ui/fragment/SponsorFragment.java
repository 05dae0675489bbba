/*
 * Shows sponsors either as a list of banners or as a single web page, depending on how many
 * sponsor URLs the build config supplies. The layout is inflated through the ViewBindings helper,
 * and onViewCreated picks which of the two views to show. The adapter binds each URL to a banner
 * image and a title, both taken by position from two fixed resource arrays. Tapping a banner opens
 * that URL in GeneralWebViewActivity. Loading indicator calls go to MainActivity when it is the
 * host.
 */
package com.obraro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.BuildConfig;
import com.obraro.obraro.R;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class SponsorFragment extends AbsFragment {

    private ViewBindings binding;

    private PeasyRecyclerView SponsorListAdapter_2;

    /**
     * Banner images indexed by adapter position, so position 0 gets the first banner. The URL list
     * must not hold more entries than this array.
     */
    private Integer[] sponsorList = {

            R.drawable.img_sponsor_banner_1,
            R.drawable.img_sponsor_banner_2,
            R.drawable.img_sponsor_banner_3,
            R.drawable.img_sponsor_banner_4

    };

    /**
     * Titles for the web view screen, indexed by position in step with the banner array.
     */
    private Integer[] sponsorListString = {

            R.string.sponsor_1,
            R.string.sponsor_2,
            R.string.sponsor_3,
            R.string.sponsor_4,

    };

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        binding = new ViewBindings(this, container, R.layout.fragment_sponsor);
        return binding.getRootView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The inner adapter reads the sponsorList field, not this local list of URLs.
        ArrayList<String> sponsorList = new ArrayList<>(Arrays.asList(BuildConfig.SPONSOR_URL));

        // Two or more URLs show the recycler list and hide the web view. One URL or none falls
        // back to loading a single fixed sponsor page in the web view.
        if (sponsorList.size() > 1) {
            binding.sponsorView.setVisibility(View.GONE);
            binding.sponsorRView.setVisibility(View.VISIBLE);
            // The adapter object is not kept; its constructor is handed the recycler view.
            new SponsorListAdapter(context, binding.sponsorRView, sponsorList);
        } else {
            binding.sponsorView.setVisibility(View.VISIBLE);
            binding.sponsorRView.setVisibility(View.GONE);
            binding.sponsorView.loadUrl("https://demo.example/all/app/sponsor.html");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    private class ViewBindings extends AbsViewBindings<MainActivity> {

        protected final WebView sponsorView = findViewById(R.id.sponsorView);
        protected final RecyclerView sponsorRView = findViewById(R.id.sponsorRView);

        /**
         * Field initializers run after this super call returns, so sponsorView and sponsorRView
         * are looked up after the base class has the layout id. The progress bar becomes the
         * loading view.
         */
        public ViewBindings(Fragment fragment, ViewGroup viewGroup, int resId) {
            super(fragment, viewGroup, resId);
            setLoadingView(findViewById(R.id.progressBar));
        }

    }

    private class SponsorListAdapter extends PeasyRecyclerView.VerticalList<String> {

        public SponsorListAdapter(Context context, RecyclerView recyclerView, ArrayList<String> items) {
            super(context, recyclerView, items);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            return new GameSiteViewHolder(inflater.inflate(R.layout.viewholder_sponsor_list_item, parent, false));
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // just remove all the decorations
            resetItemDecorations();
        }

        @Override
        protected int getItemViewType(int position, String sampleItem) {
            // There is only one view type, so onCreateViewHolder always builds a
            // GameSiteViewHolder.
            return 0;
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, String sampleItem) {

            if (holder.isInstance(GameSiteViewHolder.class)) {
                ((GameSiteViewHolder) holder).sponsorBanner.setImageResource(sponsorList[position]);
            }

        }

        @Override
        public void onItemClick(View itemView, int section, int position, String sampleItem, PeasyViewHolder peasyViewHolder) {
            // The title comes from sponsorListString at the tapped position, and the URL is the
            // item itself. Both go into the inherited intent before intentToNextClass starts
            // GeneralWebViewActivity.
            String title = getResources().getString(sponsorListString[position]);
            Bundle bundle = new Bundle();
            bundle.putString("title", title);
            bundle.putString("url", sampleItem);
            intent.putExtras(bundle);
            intentToNextClass(GeneralWebViewActivity.class);
        }

        private class GameSiteViewHolder extends PeasyContentViewHolder {

            private ImageView sponsorBanner;

            public GameSiteViewHolder(View itemView) {
                super(itemView);
                sponsorBanner = itemView.findViewById(R.id.sponsorBanner);
            }

        }

    }

    @Override
    public void onLoading() {
        // A detached fragment ignores loading calls. A MainActivity host shows its own indicator,
        // and any other host falls back to the base implementation.
        if(getActivity() == null) {
            return;
        } else if(getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onLoading();
        } else {
            super.onLoading();
        }
    }

    @Override
    public void onFinishLoading() {
        // Mirrors onLoading, so the same owner hides the indicator it showed.
        if(getActivity() == null) {
            return;
        } else if(getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onFinishLoading();
        } else {
            super.onFinishLoading();
        }
    }

}
