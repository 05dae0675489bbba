/*
 * Fragment inside MainActivity that lists helper sites fetched for the client's app domain and
 * opens a tapped entry in GeneralWebViewActivity. onStart restyles the custom action bar and, when
 * client info with a non-empty app domain exists, subscribes to GetHelperListRx. Each result
 * builds a new HelperListAdapter over the binding's RecyclerView. Loading callbacks go to
 * MainActivity when it hosts the fragment, and guests get a login prompt instead of a site.
 */
package com.obraro.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyContentViewHolder;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzretrofit.GetHelperListRx;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.Helper;
import com.obraro.ui.Main.MainActivity;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.Util;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import timber.log.Timber;

public class HelperFragment extends AbsFragment {

    private ViewBindings binding;
    private PeasyRecyclerView helperListAdapter;

    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup container) {
        // Creating the bindings also registers the layout's progress bar as this fragment's
        // loading view; its root view becomes the fragment's view.
        binding = new ViewBindings(this, container, R.layout.fragment_helper);
        return binding.getRootView();
    }

    @Override
    public void onStart() {
        super.onStart();
        customStylingActionBar();

        // The request runs on every onStart, and only when client info and its app domain are
        // present; otherwise the current list stays as it is.
        if (KZApplication.getClientInstantInfo() != null) {
            if (!TextUtils.isEmpty(KZApplication.getClientInstantInfo().getAppDomain())) {
                // The value Util.getHostName derives from the app domain is passed to the request,
                // and the subscription is kept through addDisposable.
                addDisposable(new GetHelperListRx(getContext(), Util.getHostName(KZApplication.getClientInstantInfo().getAppDomain()))
                        .execute().subscribe(this::loadHelperList, HelperFragment::logHelperListError));
            }
        }
    }

    /**
     * Each successful response replaces helperListAdapter with a new adapter bound to the same
     * RecyclerView; the raw list is passed straight through, and onBindViewHolder treats its
     * elements as Helper.
     */
    private void loadHelperList(ArrayList array) throws Exception {
        Timber.d(array.toString());
        helperListAdapter = new HelperListAdapter(getContext(), binding.helperFragmentRecyclerView, array);

    }

    /**
     * Errors are only printed, and the list is left as it was.
     */
    private static void logHelperListError(Throwable throwable) throws Exception {
        throwable.printStackTrace();
    }


    public void customStylingActionBar() {
        binding.customActionBarWithBtnTitle.setText(getString(R.string.i26helper_fragment_title));
        // The back button casts the host to MainActivity and switches back to the previously
        // selected tab.
        binding.customActionBarWithBtnBackButton.setOnClickListener(click -> {
            ((MainActivity) getActivity()).selectPreviousTab();

        });
    }

    @Override
    public void onLoading() {
        // With no attached activity the callback is ignored; inside MainActivity that activity's
        // indicator is used, otherwise the fragment's own loading view.
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onLoading();
        } else {
            super.onLoading();
        }
    }

    @Override
    public void onFinishLoading() {
        if (getActivity() == null) {
            return;
        }
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).onFinishLoading();
        } else {
            super.onFinishLoading();
        }
    }

    /**
     * Field initialisers run after the superclass constructor returns but before this
     * constructor's body, so each findViewById depends on the view the superclass set up; the body
     * then hands the progress bar to the fragment.
     */
    private class ViewBindings extends AbsViewBindings<MainActivity> {
        protected final RecyclerView helperFragmentRecyclerView = findViewById(R.id.helperFragmentRecyclerView);
        protected final TextView customActionBarWithBtnTitle = findViewById(R.id.customActionBarWithBtnTitle);
        protected final ImageButton customActionBarWithBtnBackButton = findViewById(R.id.customActionBarWithBtnBackButton);

        public ViewBindings(Fragment fragment, ViewGroup container, int layoutView) {
            super(fragment, container, layoutView);
            HelperFragment.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        }
    }

    /**
     * Puts the title and url into a Bundle on the inherited intent field before intentToNextClass
     * starts GeneralWebViewActivity.
     */
    private void launchSite(Helper value) {
        String url = value.getUrl();
        Bundle bundle = new Bundle();
        bundle.putString("title", value.getTitle());
        bundle.putString("url", url);
        intent.putExtras(bundle);
        intentToNextClass(GeneralWebViewActivity.class);
    }

    private class HelperListAdapter extends PeasyRecyclerView.VerticalList<Helper> {
        private final String DOMAIN = "https://m.helper-site.example";

        public HelperListAdapter(Context context, RecyclerView recyclerView, ArrayList values) {
            super(context, recyclerView, values);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.viewholder_helper_list_item, parent, false);
            return new GameSiteViewHolder(view);
        }

        @Override
        protected int getItemViewType(int position, Helper value) {
            return GameSiteViewHolder.VIEWTYPE_CONTENT;
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder peasyViewHolder, int position, Helper value) {
            // isInstance guards the cast, so a holder of any other class is left unbound.
            if (peasyViewHolder.isInstance(GameSiteViewHolder.class)) {
                GameSiteViewHolder viewHolder = (GameSiteViewHolder) peasyViewHolder;
                String name = value.getTitle();
                String content = value.getContent();

                viewHolder.helperSiteListName.setText(name);
                viewHolder.helperSiteListContent.setText(content);

                // Swaps the host part of the icon URL for the resource domain's host so the icon
                // keeps its path but is fetched from the resource domain; String.replace changes
                // every occurrence of that host text, not only the first.
                String iconUrl = value.getImage();
                String replaceHost = Util.getHostName(value.getImage());
                iconUrl = iconUrl.replace(replaceHost, Util.getHostName(KZApplication.getClientInstantInfo().getResourceDomain()));
                ImageLoader.getInstance().displayImage(iconUrl, viewHolder.helperSiteListIcon);
            }
        }

        @Override
        public void onItemClick(View view, int position, int i1, Helper value, PeasyViewHolder viewHolder) {
            // Guests get the login prompt and nothing opens; this check comes before the null
            // check, so a null row still shows the prompt in guest mode.
            if (KZApplication.inGuestMode()) {
                Util.showRequestLoginDialog(HelperFragment.this.getActivity());
                return;
            }
            if (value == null) {
                return;
            }
            launchSite(value);

        }

        private class GameSiteViewHolder extends PeasyContentViewHolder {

            private ImageView helperSiteListIcon;
            private TextView helperSiteListName;
            private TextView helperSiteListContent;

            public GameSiteViewHolder(View itemView) {
                super(itemView);
                helperSiteListIcon = itemView.findViewById(R.id.helperSiteListIcon);
                helperSiteListName = itemView.findViewById(R.id.helperSiteListName);
                helperSiteListContent = itemView.findViewById(R.id.helperSiteListContent);
            }
        }
    }

    /**
     * Scrolls the list back to its first item; before any helper list has loaded,
     * helperListAdapter is null and the resulting exception is caught, so the call has no effect.
     */
    public void resetHelperFragment(){
        try{
            helperListAdapter.setPositionToFirst();
        }catch (Exception e){

        }
    }
}
