/*
 * Shows a slide-in panel with a three-part flow: a grid of favourite games, a grid of recommended
 * games, and an edit mode in which favourites can be dragged to reorder or removed. Callers push
 * data in through updateData and updateRecommendedData, and through setGamePlatform, which
 * supplies the platform list used to build each icon URL. They open and close the panel with
 * expand and collapse. Taps and edit results go back out through OnCollapsibleFavoriteListener.
 * Edit mode is a toggle shared by both adapters: it shows the remove icons, attaches the drag
 * helper, and collects removed items in removedPlayables until edit mode is finished with the edit
 * button.
 */
package com.obraro.ui.custom;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.game.KZGamePlatformContainer;
import com.obraro.util.LocaleUtil;
import com.obraro.util.ThemeUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;

import timber.log.Timber;

public class CollapsibleFavouriteGameList extends RelativeLayout implements View.OnClickListener {
    /**
     * Animation duration passed to CustomCollapsibleLayout for both expand and collapse.
     */
    private static int DURATION = 200;
    private CustomCollapsibleLayout collapsibleFavoriteContainer;
    private FrameLayout collapsibleWindowOverlay;
    private LinearLayout collapsibleFavoriteContentContainer;
    private RecyclerView collapsibleFavouriteListRv;
    private RecyclerView collapsibleRecommendedListRv;
    private Context context;
    /**
     * Last favourite tapped outside edit mode; only written here.
     */
    private Playable playable;
    /**
     * Set by expand(Playable) before the panel opens.
     */
    private Playable hotGame;
    private TextView textBtnEdit;
    private TextView textFavoriteTitleAndHint;
    private TextView textFavoriteTitleAndHint2;
    private ArrayList<KZGamePlatformContainer> gamePlatformContainerList;
    private FavouriteGameListAdapter favouriteGameList;
    private RecommendedGameListAdapter recommendedGameList;
    private OnCollapsibleFavoriteListener onCollapsibleFavoriteListener;
    private LinearLayout noResultContainer;
    private ImageView noFavoriteImg;
    private ItemTouchHelper.Callback _ithCallback;
    private ItemTouchHelper ith;
    /**
     * Toggled by the edit button; while true, favourite taps are ignored and dragging is enabled.
     */
    private boolean onEditMode = false;
    /**
     * Items removed during the current edit session; the list is handed to the listener and
     * replaced with a new one when the session ends.
     */
    private ArrayList<Playable> removedPlayables = new ArrayList<>();

    public CollapsibleFavouriteGameList(Context context) {
        super(context);
        initiateView(context);
    }

    public CollapsibleFavouriteGameList(Context context, AttributeSet attrs) {
        super(context, attrs);
        initiateView(context);
    }

    public CollapsibleFavouriteGameList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initiateView(context);
    }

    /**
     * Shared by all three constructors. It inflates the layout into this view, wires click
     * handling, creates both adapters with empty lists, starts collapsed without animation, sizes
     * the content area and prepares the drag helper.
     */
    private void initiateView(Context context) {
        this.context = context;
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // If no inflater is available the method stops early, so every view field stays null.
        if (layoutInflater == null) {
            return;
        }
        layoutInflater.inflate(R.layout.customview_game_favorite_popup, this);
        findViewById(R.id.collapsibleListCancelButton).setOnClickListener(this);
        textBtnEdit = findViewById(R.id.textBtnEdit);
        textFavoriteTitleAndHint = findViewById(R.id.textFavoriteTitleAndHint);
        textFavoriteTitleAndHint2 = findViewById(R.id.textFavoriteTitleAndHint2);
        collapsibleFavoriteContentContainer = findViewById(R.id.collapsibleFavoriteContentContainer);
        collapsibleFavoriteContainer = findViewById(R.id.collapsibleFavoriteContainer);
        collapsibleWindowOverlay = findViewById(R.id.collapsibleWindowOverlay);
        // Giving the content container a listener makes it clickable, so taps on it are consumed
        // and fall through to no case in onClick.
        collapsibleFavoriteContentContainer.setOnClickListener(this);
        collapsibleWindowOverlay.setOnClickListener(this);
        textBtnEdit.setOnClickListener(this);
        collapsibleFavouriteListRv = findViewById(R.id.collapsibleFavouriteListRv);
        collapsibleRecommendedListRv = findViewById(R.id.collapsibleRecommendedListRv);
        favouriteGameList = new FavouriteGameListAdapter(context, collapsibleFavouriteListRv, new ArrayList<>());
        recommendedGameList = new RecommendedGameListAdapter(context, collapsibleRecommendedListRv, new ArrayList<>());
        noResultContainer = findViewById(R.id.noResultContainer);
        noFavoriteImg = findViewById(R.id.noFavoriteImg);
        noFavoriteImg.setImageResource(Util.getResIdFromAttributesV2(context, R.attr.drawable_img_empty_favourite));
        // Start closed so the panel only appears after expand() is called.
        collapsibleFavoriteContainer.collapse(true);
        resizeCollapsibleLayout();
        initiateHelperForFavorite();
    }

    /**
     * Builds the drag-to-reorder helper but does not attach it; onEditModeChanges attaches it and
     * backToNormal detaches it, so dragging works only in edit mode.
     */
    private void initiateHelperForFavorite() {
        _ithCallback = new ItemTouchHelper.Callback() {
            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
                // Both adapters return view type 0 for every item, so in practice this check
                // always passes.
                if (source.getItemViewType() != target.getItemViewType()) {
                    return false;
                }
                // Move the item and notify the adapter of the move
                favouriteGameList.getContents().add(target.getAdapterPosition(), favouriteGameList.getContents().remove(source.getAdapterPosition()));
                favouriteGameList.notifyItemMoved(source.getAdapterPosition(), target.getAdapterPosition());
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
            }

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // Specify the directions of movement
                return makeMovementFlags(
                        ItemTouchHelper.DOWN | ItemTouchHelper.UP | ItemTouchHelper.START | ItemTouchHelper.RIGHT, 0);
            }
        };
        ith = new ItemTouchHelper(_ithCallback);
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.textBtnEdit:
                doEditting();
                break;
            case R.id.collapsibleListCancelButton:
                collapse();
                break;
            case R.id.collapsibleWindowOverlay:
                collapse();
                break;
        }
    }

    /**
     * Each tap on the edit button flips between entering edit mode and finishing it.
     */
    private void doEditting() {
        onEditMode = onEditMode ? false : true;
        if (onEditMode) {
            onEditModeChanges();
        } else {
            nonEditModeChanges();
        }
    }

    private void onEditModeChanges() {
        textBtnEdit.setText(R.string.edit_complete);
        textFavoriteTitleAndHint2.setText(R.string.my_game_draggable_2);
        // Rebinding after setRemovable makes each visible cell show or hide its remove icon.
        favouriteGameList.setRemovable(true);
        favouriteGameList.notifyDataSetChanged();
        ith.attachToRecyclerView(collapsibleFavouriteListRv);
    }

    /**
     * Finishing with the edit button is the only path that reports edits. The listener must
     * already be set here, because it is called without a null check. The fresh list keeps later
     * removals out of the list just handed over.
     */
    private void nonEditModeChanges() {
        backToNormal();
        onCollapsibleFavoriteListener.finishEditMode(favouriteGameList.getContents(), removedPlayables);
        removedPlayables = new ArrayList<>();
    }

    /**
     * Restores the labels, hides the remove icons and detaches the drag helper. It does not report
     * anything to the listener.
     */
    private void backToNormal() {
        textBtnEdit.setText(R.string.editGame);
        textFavoriteTitleAndHint2.setText(R.string.my_game_2);
        favouriteGameList.setRemovable(false);
        favouriteGameList.notifyDataSetChanged();
        ith.attachToRecyclerView(null);
    }

    /**
     * Sets the content container height to the screen height minus the action bar height, for
     * example 1920 − 168 = 1752 px. The cast requires this view to be created with an Activity
     * context.
     */
    private void resizeCollapsibleLayout() {
        DisplayMetrics windowDisplay = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(windowDisplay);
        int screenHeight = windowDisplay.heightPixels;

        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) collapsibleFavoriteContentContainer.getLayoutParams();

        TypedValue value = new TypedValue();
        int actionBarSize = 0;
        // If the theme has no actionBarSize attribute, the offset stays 0 and the container takes
        // the full screen height.
        if (context.getTheme().resolveAttribute(R.attr.actionBarSize, value, true)) {
            actionBarSize = TypedValue.complexToDimensionPixelSize(value.data, getResources().getDisplayMetrics());
        }

        params.height = screenHeight - actionBarSize;
        collapsibleFavoriteContentContainer.setLayoutParams(params);
    }

    /**
     * data must not be null because isEmpty is called on it. An empty list shows the no-result
     * placeholder, and a non-empty list hides it.
     */
    public void updateData(ArrayList<Playable> data) {
        if (favouriteGameList != null) {
            favouriteGameList.setContent(data);
            favouriteGameList.notifyDataSetChanged();
        }
        if (!data.isEmpty()) {
            noResultContainer.setVisibility(GONE);
        } else {
            noResultContainer.setVisibility(VISIBLE);
        }
    }

    public void updateRecommendedData(ArrayList<Playable> data) {
        // Recreates the adapter if it is missing, so recommended data can be set regardless of
        // that field's state.
        if (recommendedGameList == null) {
            recommendedGameList = new RecommendedGameListAdapter(context,
                    findViewById(R.id.collapsibleRecommendedListRv), new ArrayList<>());
        }
        recommendedGameList.setContent(data);
        recommendedGameList.notifyDataSetChanged();
    }

    public boolean isExpanded() {
        if (collapsibleFavoriteContainer != null) {
            return collapsibleFavoriteContainer.isExpanded();
        }
        return false;
    }

    /**
     * Stores the hot game and rebinds the recommended grid before opening.
     */
    public void expand(Playable hotGame) {
        this.hotGame = hotGame;
        recommendedGameList.notifyDataSetChanged();
        expand();
    }

    public void expand() {
        if (collapsibleFavoriteContainer != null) {
            // Posting defers the overlay and animation to a later pass of the view's message
            // queue, after any pending layout.
            collapsibleFavoriteContainer.post(new Runnable() {
                @Override
                public void run() {
                    collapsibleWindowOverlay.setVisibility(VISIBLE);
                    collapsibleFavoriteContainer.expand(true, DURATION);
                }
            });
        }
    }

    /**
     * Closing always leaves edit mode through setBackToNormal, which skips finishEditMode. Any
     * reorder already sits in the adapter list, and removedPlayables keeps its entries until the
     * next finish.
     */
    public void collapse() {
        if (collapsibleFavoriteContainer != null) {
            setBackToNormal();
            collapsibleWindowOverlay.setVisibility(GONE);
            collapsibleFavoriteContainer.collapse(true, DURATION);
        }
    }

    private void setBackToNormal() {
        onEditMode = false;
        backToNormal();
    }

    /**
     * Favourites grid. Its contents list is the one reordered by the drag helper and shrunk by the
     * remove icons.
     */
    private class FavouriteGameListAdapter extends PeasyRecyclerView.BasicGrid<Playable> {

        private boolean removable = false;

        public FavouriteGameListAdapter(Context context, RecyclerView recyclerView, ArrayList<Playable> list) {
            super(context, recyclerView, list, 3);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            return new FavoriteListViewHolder(layoutInflater.inflate(R.layout.viewholder_recommend_game_list, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder basicHolder, final int i, Playable model) {
            if (basicHolder instanceof FavoriteListViewHolder) {
                FavoriteListViewHolder holder = (FavoriteListViewHolder) basicHolder;
                holder.addImageView.setVisibility(View.GONE);
                // The label comes from getGpname for a GamePlatform and from getChildName for a
                // GamePlatformChild.
                if (model instanceof GamePlatform) {
                    holder.recommendedGameName.setText(((GamePlatform) model).getGpname());
                } else if (model instanceof GamePlatformChild) {
                    holder.recommendedGameName.setText(((GamePlatformChild) model).getChildName());
                }
                Timber.w("TESTEST icon name: " + model);
                // Icon URLs are built by convertGameNameToLink, so setGamePlatform must have been
                // called before any cell is bound.
                ImageLoader.getInstance().displayImage(convertGameNameToLink(model), holder.gameNameIcon,
                        ImageLoaderOptions.forCustom(0));

                holder.gameCloseIcon.setVisibility(removable ? View.VISIBLE : View.GONE);
                holder.gameCloseIcon.setOnClickListener(v -> {
                    // The position is read at click time, not taken from the bound index i,
                    // because earlier removals or drags may have shifted this cell. NO_POSITION,
                    // which occurs while the adapter is updating, is ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The item is recorded before removal so the listener can learn what was
                    // deleted.
                    removedPlayables.add(getContents().get(pos));
                    removeContent(pos);
                    notifyDataSetChanged();
                });
            }
        }

        @Override
        public void onItemClick(View v, int x, int y, Playable model, PeasyViewHolder holder) {
            // Taps are ignored in edit mode so a tap meant to drag or remove does not open a game.
            // The panel closes only when a listener is set.
            if (!onEditMode) {
                playable = model;
                notifyDataSetChanged();
                if (onCollapsibleFavoriteListener != null) {
                    onCollapsibleFavoriteListener.onFavoriteGameClicked(model);
                    collapse();
                }
            }
        }

        @Override
        protected int getItemViewType(int i, Playable model) {
            return 0;
        }

        public void setRemovable(boolean removable) {
            this.removable = removable;
        }

        private class FavoriteListViewHolder extends PeasyViewHolder {

            private TextView recommendedGameName;
            private ImageView addImageView;
            private ImageView gameNameIcon;
            private ImageView gameCloseIcon;

            private FavoriteListViewHolder(View itemView) {
                super(itemView);
                recommendedGameName = itemView.findViewById(R.id.recommendedGameName);
                addImageView = itemView.findViewById(R.id.addImageView);
                gameNameIcon = itemView.findViewById(R.id.gameNameIcon);
                gameCloseIcon = itemView.findViewById(R.id.gameCloseIcon);
            }
        }
    }

    /**
     * Recommended grid. The remove icon is always hidden, and every item is cast to
     * GamePlatformChild, so the recommended data must hold only that type.
     */
    private class RecommendedGameListAdapter extends PeasyRecyclerView.BasicGrid<Playable> {

        private RecommendedGameListAdapter(Context context, RecyclerView recyclerView, ArrayList<Playable> list) {
            super(context, recyclerView, list, 3);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int i) {
            return new RecommendedListViewHolder(layoutInflater.inflate(R.layout.viewholder_recommend_game_list, viewGroup, false));
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder basicHolder, final int i, Playable model) {
            if (basicHolder instanceof RecommendedListViewHolder) {
                RecommendedListViewHolder holder = (RecommendedListViewHolder) basicHolder;
                holder.gameCloseIcon.setVisibility(GONE);
                ImageLoader.getInstance().displayImage(convertGameNameToLink(model), holder.gameNameIcon,
                        ImageLoaderOptions.forCustom(0));
                holder.recommendedGameName.setText(((GamePlatformChild) model).getChildName());
            }
        }

        /**
         * Unlike the favourites grid, this does not collapse the panel and is not blocked by edit
         * mode.
         */
        @Override
        public void onItemClick(View v, int x, int y, Playable model, PeasyViewHolder holder) {
            notifyDataSetChanged();
            if (onCollapsibleFavoriteListener != null) {
                onCollapsibleFavoriteListener.onRecommendedGameClicked((GamePlatformChild) model);
            }
        }

        @Override
        protected int getItemViewType(int i, Playable model) {
            return 0;
        }

        private class RecommendedListViewHolder extends PeasyViewHolder {

            private TextView recommendedGameName;
            private ImageView addImageView;
            private ImageView gameNameIcon;
            private ImageView gameCloseIcon;

            private RecommendedListViewHolder(View itemView) {
                super(itemView);
                recommendedGameName = itemView.findViewById(R.id.recommendedGameName);
                addImageView = itemView.findViewById(R.id.addImageView);
                gameNameIcon = itemView.findViewById(R.id.gameNameIcon);
                gameCloseIcon = itemView.findViewById(R.id.gameCloseIcon);
            }
        }
    }

    public void setOnCollapsibleFavoriteListener(OnCollapsibleFavoriteListener onCollapsibleFavoriteListener) {
        this.onCollapsibleFavoriteListener = onCollapsibleFavoriteListener;
    }

    public void setGamePlatform(ArrayList<KZGamePlatformContainer> gamePlatformList) {
        this.gamePlatformContainerList = gamePlatformList;
    }

    public ArrayList<KZGamePlatformContainer> getGamePlatformContainerList() {
        return gamePlatformContainerList;
    }

    /**
     * Finds the platform whose gpAccountId matches the model and takes its image path; if several
     * match, the last one wins. If none match, there is no path to rewrite and the result is only
     * the resource domain. The path is then rewritten: "_logo_" becomes "_label_", "_normal"
     * becomes "_cn" or "_en" by locale, and the theme's label value is inserted before
     * "/platform". For example, "x_logo_normal" becomes "x_label_en" outside a Chinese locale.
     */
    private String convertGameNameToLink(Playable model) {
        String link = "";
        for (KZGamePlatformContainer kzGamePlatformContainer : getGamePlatformContainerList()) {
            for (GamePlatform gamePlatform : kzGamePlatformContainer.getGamePlatformList()) {
                if (model.getGpAccountId().equals(gamePlatform.getGpAccountId())) {
                    link = gamePlatform.getImage();
                }
            }
        }
        link = link.replace("_logo_", "_label_")
                .replace("_normal", LocaleUtil.isChinese(context) ? "_cn" : "_en")
                .replace("/platform", "" + ThemeUtil.getFavouriteGameLabelTheme(context) + "/platform");
        // The "/an/" to "/label/" rewrite applies only to themes that ask for it.
        if(ThemeUtil.isReplaceFavouriteGameLabelPath(context)) {
            link = link.replace("/an/", "/label/");
        }
        // The rewritten path is relative, so it is prefixed with the client's resource domain.
        link = KZApplication.getClientInstantInfo().getResourceDomain() + link;
        Timber.w("Game Link >>>" + link);
        return link;
    }

    /**
     * Receives favourite and recommended taps and the result of an edit session. finishEditMode
     * gets the adapter's own contents list in its new order, plus the items removed in that
     * session.
     */
    public interface OnCollapsibleFavoriteListener {
        void onFavoriteGameClicked(Playable model);
        void onRecommendedGameClicked(GamePlatformChild model);
        void finishEditMode(ArrayList<Playable> list, ArrayList<Playable> removedList);
    }
}
