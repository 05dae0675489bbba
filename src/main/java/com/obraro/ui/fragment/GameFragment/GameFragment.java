/*
 * Shows game platforms as a vertical tab list, a row of category tabs, an optional row of group
 * tabs, a searchable three-column game grid and a collapsible favourites panel. findViewById
 * builds the views and asks the presenter for the "game" list; that reply requests "latest", and
 * the second reply or a failure runs checkIfShouldShowHotAndLatest. That method builds the
 * adapters, puts synthetic hot and latest platforms first, and fills mappingGPAtTabs and the
 * displayedPlayable id map. A platform click flows through onGameGroupPlatformChange to
 * addGameTabContainer, which runs onCategorySelected and fills the grid. Favourites and history
 * are stored as id strings in KZGameCache and turned back into games through the id maps.
 */
package com.obraro.ui.fragment.GameFragment;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.asynchttpclient.kzsdk.GetKZSdkGetHotGamesApi;
import com.obraro.baseclass.AbsFragment;
import com.obraro.baseclass.AbsViewBindings;
import com.obraro.obraro.R;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.game.KZGameCache;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.object.game.KZGamePlatformCategory;
import com.obraro.object.game.KZGamePlatformChild;
import com.obraro.object.game.KZGamePlatformContainer;
import com.obraro.object.game.KZGamePlatformGroup;
import com.obraro.object.game.KZGameUtil;
import com.obraro.ui.GameList.GameListActivity;
import com.obraro.ui.adapter.GameFragmentPlayableAdapter;
import com.obraro.ui.custom.CollapsibleFavouriteGameList;
import com.obraro.ui.custom.CustomGeneralDialogFragment;
import com.obraro.util.CrashAnalyticUtil;
import com.obraro.util.ThemeUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformCategory;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.GamePlatformGroup;
import com.kzingsdk.entity.gameplatform.GamePlatformType;
import com.kzingsdk.entity.gameplatform.HotGame;
import com.kzingsdk.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class GameFragment extends AbsFragment<GamePresenter> implements GameContract.View, View.OnTouchListener,CollapsibleFavouriteGameList.OnCollapsibleFavoriteListener {

    /**
     * Maps a tab position to its platform, with positions counted in the order addGamesAndMainTab
     * gives the tabs to gameListGroupTabAdapter, so the hot and latest entries take the lowest
     * positions. onGamePlatformMainItemSelected and onGamePlatformSubItemSelected look platforms
     * up here by tab index.
     */
    private SparseArray<KZGamePlatform> mappingGPAtTabs = new SparseArray<>();
    /**
     * Id-to-game lookup for every game of the loaded platforms, filled only by addGamesAndMainTab.
     * The favourite and history loaders drop stored ids that are missing here, so they return
     * empty lists until the hot-game replies have built the tabs.
     */
    private HashMap<String, Playable> displayedPlayable = new HashMap<>();
    /**
     * Written by onGamePlatformMainItemSelected and read back by onGamePlatformSubItemSelected,
     * which acts on the platform at this tab.
     */
    private int lastMainTabPosition = 0;
    /**
     * getSelectedGamePlatformGroup uses this as an index into a platform's group list. It is
     * written by the platform tab click and reset to 0 by onGamePlatformMainItemSelected.
     */
    private int groupGpTabSelectedPosition = 0;
    /**
     * Index into the current platform's group list that onCategorySelected uses to pick the group
     * whose games are shown. It is set by group tab clicks and reset to 0 on each platform change.
     */
    private int specialGroupingSelectedPosition = 0;
    private ViewBindings binding;
    /**
     * Current category tabs, replaced as a whole by addGameTabContainer; onCategorySelected
     * indexes into this list.
     */
    ArrayList<KZGamePlatformCategory> categories = new ArrayList<>();
    /**
     * Applied to every category label in GamePlatformCategoryRvAdapter when it binds.
     */
    private Typeface custom_font = null;
    /**
     * Unfiltered base list that the search filter reads on each query. Setters replace the
     * reference rather than mutate it, so a filter already running keeps the list it started with.
     */
    private ArrayList<Playable> selectedCategoryTab = new ArrayList<>();
    private int categorySelected = 0;
    /**
     * Hot games from the "game" reply and latest games from the "latest" reply; both are appended
     * to, never cleared, in the shown code.
     */
    private ArrayList<HotGame> hotGames = new ArrayList<>();
    /**
     * Children of the platform chosen last, minus the ones already in favourites; this feeds the
     * recommended part of the favourites panel.
     */
    private ArrayList<Playable> officialGames = new ArrayList<>();
    private ArrayList<HotGame> latestGames = new ArrayList<>();
    private GamePlatformCategoryRvAdapter gamePlatformCategoryRvAdapter;
    private SpecialGroupingTabAdapter specialGroupingTabAdapter;
    /**
     * Stays true until a platform is picked by click or by the game_id preselection. While it is
     * true, tab binding applies the selected style only to the preselected tab and leaves other
     * tabs in their layout style.
     */
    private boolean firstTime = true;

    /**
     * Any touch outside the search box moves focus from the search field to its container.
     * Returning false leaves the event to the touched view, so scrolling and clicks still work.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            binding.gameSearchText.clearFocus();
            binding.searchBarContainer.requestFocus();
        }
        return false;
    }

    /**
     * Order matters here: the bindings must exist before any listener is set. The hot-game request
     * only starts the async chain, and the platform tab adapter is created empty so
     * addGamesAndMainTab can later fill it with setContent.
     */
    @Override
    public View findViewById(LayoutInflater inflater, ViewGroup parent) {
        binding = new ViewBindings(GameFragment.this, parent, R.layout.fragment_game2);
        getHotGames("game");
        setupEditTextFocus(binding);
        setupEditFavoriteButton();
        gameListGroupTabAdapter = new GameListGroupTabAdapter(getContext(), binding.gameGroupListRv, new ArrayList<>());
        binding.collapsibleFavouriteGameList.setGamePlatform(loadGamePlatformContainerList());
        // Scrolls the platform tabs one item past the last fully visible one. For example, with
        // tabs 0 to 4 fully shown it scrolls to 5. When none is fully visible the position is -1,
        // so it scrolls to 0.
        binding.groupGameScrollToRight.setOnClickListener((view) -> {
            LinearLayoutManager layoutManager = (LinearLayoutManager) binding.gameGroupListRv.getLayoutManager();
            int lastItemAdapter = layoutManager.findLastCompletelyVisibleItemPosition();
            GameListGroupTabAdapter adapter = gameListGroupTabAdapter;
            if (null != adapter) {
                adapter.getLinearLayoutManager().scrollToPosition(lastItemAdapter + 1);
            }
        });

        binding.backPress.setOnClickListener((view)-> getActivity().onBackPressed());
        // Replaces the grid with the user's history. This does nothing until the grid adapter has
        // been created after the hot-game replies.
        binding.btnGameHistory.setOnClickListener((view)-> {
            if (gameFragmentGridViewAdapter != null) {
                gameFragmentGridViewAdapter.setHistoricalGameList(loadHistoricalGames());
            }
        });

        return binding.getRootView();
    }

    /**
     * Runs once both hot-game requests have ended or failed. The layout listener is registered
     * first so it sees the tabs being filled. The category, grid and group adapters must exist
     * before addGamesAndMainTab, whose tab binding can call moveToGame and use them. Tabs are
     * filled only when the fragment has arguments; a missing "game_type_id" key reads as 0.
     */
    private void checkIfShouldShowHotAndLatest() {
        readjustGroup();
        setupCategoriesDropDown();
        setupGamePlatformAndTabs();
        setupSpecialGroupingList();
        if (getArguments() != null) {
            addGamesAndMainTab(getExtraGameTypeId());
        }
    }

    private void readjustGroup() {
        // On every layout pass this scrolls to getLastItemIndex. The listener removes itself once
        // buttonTag is positive or the last tab is visible, and then scrolls to the selected tab.
        binding.gameGroupListRv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Errors thrown inside the layout callback are caught here so layout goes on. The
                // report carries the member info and the size of the last tab list.
                try {
                    if (gameListGroupTabAdapter != null) {
                        binding.gameGroupListRv.smoothScrollToPosition(gameListGroupTabAdapter.getLastItemIndex());
                        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.gameGroupListRv.getLayoutManager();
                        // buttonTag above 0 means the preselection in tab binding has already
                        // chosen a later tab. Either that or reaching the last tab ends the
                        // repeated scrolling, and the list then scrolls to the selected tab.
                        if (gameListGroupTabAdapter.buttonTag > 0 || (gameListGroupTabAdapter.getItemCount() > 0
                                && layoutManager.findLastVisibleItemPosition() == gameListGroupTabAdapter.getLastItemIndex())) {
                            binding.gameGroupListRv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            binding.gameGroupListRv.smoothScrollToPosition(gameListGroupTabAdapter.buttonTag);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    HashMap<String, String> cresExtraData = new HashMap<>();
                    cresExtraData.put("MEMBER_INFO", new Gson().toJson(KZApplication.getMainPageInfo().getMemberInfo()));
                    cresExtraData.put("GP_SIZE", String.valueOf(gpLogs.size()));
                    CrashAnalyticUtil.trackError(e, "GAME_FRAGMENT", cresExtraData);
                }
            }
        });
    }

    /**
     * Created with no content; onCategorySelected fills it with the current platform's groups when
     * that platform has any.
     */
    private void setupSpecialGroupingList() {
        specialGroupingTabAdapter = new SpecialGroupingTabAdapter(getContext(), binding.gameListGroupingRv, new ArrayList<>());
    }

    /**
     * Favourites are removed from officialGames first, so the recommended list never repeats a
     * game the user has already favourited.
     */
    private void setupRecommendedGames() {
        checkFavoriteGame();
        binding.collapsibleFavouriteGameList.updateRecommendedData(officialGames);
    }

    /**
     * Keeps only the official games that are not favourites of the first game's platform,
     * comparing GamePlatformChild entries by child id; other Playable kinds are always kept. For
     * example, official [A, B, C] with favourite B gives [A, C]. With no favourites, or an empty
     * list, officialGames is left unchanged.
     */
    private void checkFavoriteGame() {
        if (officialGames != null && !officialGames.isEmpty()) {
            ArrayList<Playable> playables = loadMyFavouriteGames(officialGames.get(0).getGpid());
            ArrayList<Playable> games = new ArrayList<>();
            if (!playables.isEmpty()) {
                for (Playable playable : officialGames) {
                    if (playable instanceof GamePlatformChild) {
                        KZGamePlatformChild co = new KZGamePlatformChild((GamePlatformChild) playable);
                        boolean same = false;
                        for (Playable playable2 : playables) {
                            if (playable2 instanceof GamePlatformChild) {
                                KZGamePlatformChild co2 = new KZGamePlatformChild((GamePlatformChild) playable2);
                                if (co.getChildId().equals(co2.getChildId())) {
                                    same = true;
                                    break;
                                }
                            }
                        }
                        if (!same) {
                            games.add(playable);
                        }
                    }else {
                        games.add(playable);
                    }
                }
                // The field is pointed at a new list rather than edited in place.
                officialGames = games;
            }
        }
    }

    /**
     * Each press reloads favourites for the platform of the first official game, or for an empty
     * gpid when there are none, before toggling the panel.
     */
    private void setupEditFavoriteButton() {
        binding.gameControlBtn.setOnClickListener(v -> {
            // The panel is refreshed before it opens, so favourites added elsewhere since the last
            // refresh appear.
            binding.collapsibleFavouriteGameList.updateData(loadMyFavouriteGames(officialGames.isEmpty() ? "" : officialGames.get(0).getGpid()));
            if (binding.collapsibleFavouriteGameList.isExpanded()) {
                binding.collapsibleFavouriteGameList.collapse();
            }else {
                binding.collapsibleFavouriteGameList.expand();
            }

        });
        // The fragment receives the panel's recommended-click, favourite-click and edit-finish
        // callbacks below.
        binding.collapsibleFavouriteGameList.setOnCollapsibleFavoriteListener(this);
    }

    /**
     * Touching the root, the platform tabs or the category tabs runs onTouch and so takes focus
     * from the search box. Each text edit runs the grid filter; the null check covers edits made
     * before the grid adapter exists.
     */
    private void setupEditTextFocus(final ViewBindings binding) {
        binding.getRootView().setOnTouchListener(this);
        binding.gameGroupListRv.setOnTouchListener(this);
        binding.gameCategoriesTabRv.setOnTouchListener(this);
        binding.gameSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (gameFragmentGridViewAdapter != null) {
                    gameFragmentGridViewAdapter.getFilter().filter(s.toString());
                }
            }
        });
    }

    /**
     * Horizontal tabs for the groups of the current platform; buttonTag holds the index drawn as
     * selected.
     */
    class SpecialGroupingTabAdapter extends PeasyRecyclerView.HorizontalList<GamePlatformGroup> {

        private int buttonTag = 0;

        public SpecialGroupingTabAdapter(Context context, RecyclerView recyclerView, ArrayList<GamePlatformGroup> contentList) {
            super(context, recyclerView, contentList);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.viewholder_special_game_grouping, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, final int position, GamePlatformGroup item) {
            if (holder instanceof ItemViewHolder) {
                ItemViewHolder vh = (ItemViewHolder) holder;
                // Icons are chosen by child group id, and an id not listed sets no drawable in
                // this method.
                switch (item.getChildGroupId()) {
                    case "1":
                        vh.gameSpecialCategoryIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_game_group_spade_gaming));
                        break;
                    case "14":
                        vh.gameSpecialCategoryIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_game_group_play_n_go));
                        break;
                    case "3":
                        vh.gameSpecialCategoryIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_game_group_pragmatic_play));
                        break;
                    case "19":
                        vh.gameSpecialCategoryIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.img_game_group_netent));
                        break;
                }

                // Theme attributes are resolved to colour resources, so the selected and normal
                // tints follow the active theme.
                if (buttonTag == position) {
                    int color = Util.getResIdFromAttributesV2(context, R.attr.game_list_type_selected_text_color);
                    ColorStateList stateList = ColorStateList.valueOf(ContextCompat.getColor(context, color));
                    vh.gameSpecialCategoryIcon.setImageTintList(stateList);
                    vh.gameTypeBtn.setBackgroundResource(R.drawable.bg_btn_game_type_selected);
                } else {
                    int color = Util.getResIdFromAttributesV2(context, R.attr.game_list_type_text_color);
                    ColorStateList stateList = ColorStateList.valueOf(ContextCompat.getColor(context, color));
                    vh.gameSpecialCategoryIcon.setImageTintList(stateList);
                    vh.gameTypeBtn.setBackgroundResource(R.drawable.bg_btn_game_type);
                }
            }
        }

        @Override
        protected int getItemViewType(final int position, GamePlatformGroup item) {
            return 0;
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        /**
         * The selection must be stored before addGameTabContainer runs, because that call can
         * reach onCategorySelected, which reads getSpecialGroupingSelectedPosition to pick the
         * group. The group's own categories are used when it has any, otherwise the platform's,
         * and getGamePlatformCategories adds the favourite tab at the end.
         */
        @Override
        public void onItemClick(View view, int id, final int position, GamePlatformGroup item, PeasyViewHolder viewHolder) {
            super.onItemClick(view, id, position, item, viewHolder);
            if (viewHolder instanceof ItemViewHolder) {
                setSpecialGroupingSelected(position);

                ArrayList<GamePlatformCategory> categories = item.getCategoryArrayList();
                if (categories.isEmpty()) {
                    categories = item.getGamePlatform().getCategoryArrayList();
                }
                addGameTabContainer(getGamePlatformCategories(KZGamePlatformCategory.asList(categories)));
                // buttonTag is set after the category rebuild, and the redraw then moves the
                // highlight to the clicked group.
                buttonTag = position;
                notifyDataSetChanged();
            }
        }

        class ItemViewHolder extends PeasyViewHolder {

            private LinearLayout gameTypeBtn;
            private ImageView gameSpecialCategoryIcon;

            ItemViewHolder(View itemView) {
                super(itemView);
                gameSpecialCategoryIcon = itemView.findViewById(R.id.gameSpecialCategoryIcon);
                gameTypeBtn = itemView.findViewById(R.id.gameTypeBtn);
            }
        }
    }

    /**
     * Created in setupGamePlatformAndTabs and null before that, which is why listeners check it
     * first.
     */
    public GamePlatformGridAdapter gameFragmentGridViewAdapter;
    private GameListGroupTabAdapter gameListGroupTabAdapter;
    /**
     * Platform recorded whenever a platform or its first group is chosen.
     */
    private KZGamePlatform kzGamePlatformStatus;

    /**
     * Three-column game grid. Every list change passes through onGameListChanged to choose which
     * container is visible, and a tapped tile starts the game through the host activity.
     */
    public class GamePlatformGridAdapter extends GameFragmentPlayableAdapter implements Filterable {

        private static final int COLUMN_SIZE = 3;

        GamePlatformGridAdapter(Context context, RecyclerView recyclerView, int columnSize) {
            super(context, recyclerView, columnSize);
        }

        @Override
        protected void onGameListChanged(ArrayList<Playable> playables) {
            // A big custom platform shows only its banner container. Otherwise an empty list shows
            // the no-record container in place of the grid.
            if (isCustom() && isBig()) {
                binding.gameFragmentBigGameContainer.setVisibility(View.VISIBLE);
                binding.gameFragmentGridView.setVisibility(View.GONE);
                binding.gameFragmentNoRecordContainer.setVisibility(View.GONE);
            } else {
                binding.gameFragmentBigGameContainer.setVisibility(View.GONE);
                binding.gameFragmentGridView.setVisibility(playables.isEmpty() ? View.GONE : View.VISIBLE);
                binding.gameFragmentNoRecordContainer.setVisibility(playables.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

        @Override
        protected void onGameGridClicked(int position, Playable playable) {
            onGameSelected(playable);
        }

        private Filter filter;

        /**
         * performFiltering runs on a worker thread and publishResults on the UI thread. One Filter
         * is reused so a newer query replaces a pending one; each search reads the
         * selectedCategoryTab current at that time.
         */
        @Override
        public Filter getFilter() {
            if (filter == null) filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    // Matching is a case-insensitive substring test on the display name of a
                    // GamePlatform or the child name of a GamePlatformChild. For example, "Ba"
                    // matches "Baccarat". With a non-empty query, other Playable kinds never
                    // match; an empty query returns the whole base list.
                    ArrayList<Playable> gamePlatformList = getSelectedCategoryTab();
                    List<Playable> filteredList = new ArrayList<>();
                    String charString = constraint.toString();

                    if (!charString.isEmpty()) {
                        String actualStringPattern;
                        for (Playable row : gamePlatformList) {
                            if (row instanceof GamePlatform) {
                                GamePlatform gamePlatform = (GamePlatform) row;
                                KZGamePlatform kzGamePlatform = new KZGamePlatform(gamePlatform);
                                actualStringPattern = kzGamePlatform.getDisplayName().toLowerCase();
                                if (actualStringPattern.contains(charString.toLowerCase())) {
                                    if (!TextUtils.isEmpty(charString)) {
                                        filteredList.add(row);
                                    }
                                }
                            } else if (row instanceof GamePlatformChild) {
                                GamePlatformChild gamePlatform = (GamePlatformChild) row;
                                KZGamePlatformChild kzGamePlatform = new KZGamePlatformChild(gamePlatform);
                                actualStringPattern = kzGamePlatform.getChildName().toLowerCase();
                                if (actualStringPattern.contains(charString.toLowerCase())) {
                                    if (!TextUtils.isEmpty(charString)) {
                                        filteredList.add(row);
                                    }
                                }
                            }
                        }
                    } else {
                        filteredList.clear();
                        filteredList.addAll(gamePlatformList);
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = filteredList;
                    return filterResults;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // Calls the parent adapter's setContent directly and then updates the visible
                    // containers for the filtered list.
                    ArrayList<Playable> pMaidUserList = (ArrayList<Playable>) results.values;
                    GamePlatformGridAdapter.super.setContent(pMaidUserList);
                    onGameListChanged(pMaidUserList);
                }
            };
            return filter;
        }
    }

    /**
     * Returns 0 when the arguments or the key are absent: a null Bundle throws and is caught, and
     * getInt defaults to 0.
     */
    private int getExtraGameTypeId() {
        try {
            return getArguments().getInt("game_type_id");
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Returns "" only when the arguments are null; a missing key gives getString's null, which no
     * gpid equals.
     */
    private String getExtraGameId() {
        try {
            return getArguments().getString("game_id");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Linear search across every container that returns the first platform whose gpid equals the
     * id. It returns null for an empty id or when nothing matches.
     */
    private KZGamePlatform getGamePlatformFromIntent(String id) {
        if (TextUtils.isEmpty(id)) {
            return null;
        }

        for (KZGamePlatformContainer container : loadGamePlatformContainerList()) {
            if (container.getGamePlatformList().isEmpty()) {
                continue;
            }
            ArrayList<KZGamePlatform> gamePlatformList = KZGamePlatform.asList(container.getGamePlatformList());
            for (KZGamePlatform kzGamePlatform : gamePlatformList) {
                if (kzGamePlatform.getGpid().equals(id)) {
                    return kzGamePlatform;
                }
            }
        }

        return null;
    }

    /**
     * Picks the games for one platform in three cases: a custom platform's own playables wrapped
     * in KZ types, the selected group's games when the platform has groups, or its filtered
     * children otherwise. A null platform gives an empty list.
     */
    public ArrayList<Playable> getGamePlatformPlayable(KZGamePlatform gamePlatform) {
        ArrayList<Playable> games = new ArrayList<>();

        if (gamePlatform == null) {
            return games;
        }

        if (gamePlatform.isCustom() && !gamePlatform.getPlayableArrayList().isEmpty()) {
            for (Playable playable : gamePlatform.getPlayableArrayList()) {
                if (playable instanceof GamePlatformChild) {
                    games.add(new KZGamePlatformChild((GamePlatformChild) playable));
                } else {
                    games.add(new KZGamePlatform((GamePlatform) playable));
                }
            }
        } else if (!gamePlatform.getGroupArrayList().isEmpty()) {
            KZGamePlatformGroup selectedGamePlatform = getSelectedGamePlatformGroup(gamePlatform.getGroupArrayList());
            games.addAll(KZGameUtil.filterGamePlatformGroup(selectedGamePlatform));
        } else {
            games.addAll(KZGameUtil.filterGamePlatformChild(gamePlatform));
        }

        return games;
    }

    /**
     * The stored index must be smaller than the group count, or get throws
     * IndexOutOfBoundsException.
     */
    private KZGamePlatformGroup getSelectedGamePlatformGroup(ArrayList<GamePlatformGroup> gamePlatformList) {
        ArrayList<KZGamePlatformGroup> kzGamePlatformList = KZGamePlatformGroup.asList(gamePlatformList);
        int groupGpTabSelectedPosition = getGroupGpTabSelectedPosition();

        return kzGamePlatformList.get(groupGpTabSelectedPosition);
    }

    /**
     * Both lookup maps are emptied before addGamesAndMainTab refills them, so entries from an
     * earlier build do not remain.
     */
    private void setupGamePlatformAndTabs() {
        displayedPlayable.clear();
        mappingGPAtTabs.clear();

        gameFragmentGridViewAdapter = new GamePlatformGridAdapter(getContext(), binding.gameFragmentGridView, GamePlatformGridAdapter.COLUMN_SIZE);
        RecyclerView.ItemAnimator itemAnimator = binding.gameFragmentGridView.getItemAnimator();
        // Turning off change animations stops item updates from cross-fading the tiles on each
        // refresh.
        if (itemAnimator instanceof SimpleItemAnimator) {
            SimpleItemAnimator simpleItemAnimator = (SimpleItemAnimator) itemAnimator;
            simpleItemAnimator.setSupportsChangeAnimations(false);
        }

        ArrayList<KZGamePlatformCategory> categories;
        if (mappingGPAtTabs.get(0) == null) {
            categories = new ArrayList<>();
        } else {
            KZGamePlatform kzGamePlatform = mappingGPAtTabs.get(0);
            categories = getGamePlatformCategories(KZGamePlatformCategory.asList(kzGamePlatform.getCategoryArrayList()));
        }

        addGameTabContainer(categories);
    }

    /**
     * Appends a dummy favourite category to the list passed in and returns that same list. For
     * example, [Slots, Table] becomes [Slots, Table, My Favourite], and an empty list becomes one
     * favourite tab.
     */
    private ArrayList<KZGamePlatformCategory> getGamePlatformCategories(ArrayList<KZGamePlatformCategory> localCategories) {
        /*
         * Add My Favourite category
         */
        localCategories.add(KZGamePlatformCategory.createDummyInstance(getString(R.string.game_fragment_my_favourite)));

        return localCategories;
    }

    /**
     * The first addGameTabContainer call creates the category adapter; the list is empty, so no
     * category is selected.
     */
    private void setupCategoriesDropDown() {
        addGameTabContainer(new ArrayList<>());
    }

    /**
     * Builds the platform tabs for one game type. Each container's platforms get the hot and
     * latest platforms put in front, then go to the tab adapter and gpLogs. Every playable is
     * indexed into displayedPlayable and every platform into mappingGPAtTabs under a counter that
     * runs across all containers in the loop.
     */
    private void addGamesAndMainTab(int gameType) {
        ArrayList<KZGamePlatformContainer> platformContainerList = loadGamePlatformContainerList();
        ArrayList<KZGamePlatformContainer> containerList = KZGameUtil.filterGameFragmentGamesType(platformContainerList, gameType);

        int count = 0;
        for (KZGamePlatformContainer container : containerList) {
            ArrayList<KZGamePlatform> gamePlatformList;
            // For type 7234, the id getFish looks for, the platforms come from mapSlotToFish
            // rather than from the container itself.
            if (gameType == 7234) {
                KZGamePlatformContainer fish = mapSlotToFish();
                gamePlatformList = KZGamePlatform.asList(fish.getGamePlatformList());
            } else {
                gamePlatformList = KZGamePlatform.asList(container.getGamePlatformList());
            }

            gamePlatformList = addHotAndLatestIntoGP(gamePlatformList);
            gpLogs.clear();
            gpLogs.addAll(gamePlatformList);
            if (gameListGroupTabAdapter != null) {
                gameListGroupTabAdapter.setContent(gamePlatformList);
            }

            // Tells the RecyclerView that content changes do not resize it, so it can skip a full
            // layout on updates.
            binding.gameListGroupingRv.setHasFixedSize(true);

            for (KZGamePlatform kzGamePlatform : gamePlatformList) {
//               Add game displayed which is use later when adding favorite game
                if (kzGamePlatform.isCustom()) {
                    for (Playable playable : kzGamePlatform.getPlayableArrayList()) {
                        displayedPlayable.put(KZGameUtil.getPlayableId(playable), playable);
                    }
                }else {
                    for (GamePlatformChild child : kzGamePlatform.getChildArrayList())
                        displayedPlayable.put(new KZGamePlatformChild(child).getChildId(), child);

                    for (GamePlatformGroup group : kzGamePlatform.getGroupArrayList())
                        for (GamePlatformChild child : group.getChildArrayList())
                            displayedPlayable.put(new KZGamePlatformChild(child).getChildId(), child);

                    if (kzGamePlatform.getChildArrayList().isEmpty() && kzGamePlatform.getGroupArrayList().isEmpty())
                        displayedPlayable.put(kzGamePlatform.getGpid(), kzGamePlatform);
                }

                mappingGPAtTabs.put(count, kzGamePlatform);
                count++;
            }
        }
    }

    /**
     * Last tab list set in addGamesAndMainTab; its size goes into crash reports from
     * readjustGroup.
     */
    private ArrayList<KZGamePlatform> gpLogs = new ArrayList<>();

    /**
     * Preselection path from tab binding: official games are set before the tab is selected, so
     * the favourites refresh at the end of onGamePlatformMainItemSelected uses this platform's
     * gpid. Clearing firstTime then lets later binds draw the highlight from buttonTag.
     */
    private void moveToGame(int pos, KZGamePlatform kzGamePlatform) {
        setOfficialGames(kzGamePlatform);
        onGamePlatformMainItemSelected(pos);
        firstTime = false;
    }

    /**
     * Reloads official games from the platform's direct children; group children are not included.
     */
    private void setOfficialGames(GamePlatform gamePlatform) {
        officialGames.clear();
        officialGames.addAll(gamePlatform.getChildArrayList());
        setupRecommendedGames();
    }

    /**
     * Returns the hot platform (gpid "1"), then the latest platform (gpid "2"), then the given
     * platforms, and leaves out any synthetic platform whose source list is empty. For example, 3
     * platforms with hot games but no latest give 4 tabs with hot at position 0. The image field
     * holds a drawable id as a string, which tab binding reads back with parseInt.
     */
    private ArrayList<KZGamePlatform> addHotAndLatestIntoGP(ArrayList<KZGamePlatform> gamePlatformList) {
        ArrayList<KZGamePlatform> hotNewGamePlatforms = new ArrayList<>();

        if (!hotGames.isEmpty()) {
            KZGamePlatform kzGamePlatform = turnHotGamesIntoGP(gamePlatformList,hotGames);
            kzGamePlatform.setGpname(getResources().getString(R.string.hot_child_game_gpname));
            kzGamePlatform.setImage(String.valueOf(R.drawable.img_game_child_hot_icon));
            kzGamePlatform.setGpid("1");
            hotNewGamePlatforms.add(kzGamePlatform);
        }

        if (!latestGames.isEmpty()) {
            KZGamePlatform kzGamePlatform = turnHotGamesIntoGP(gamePlatformList,latestGames);
            kzGamePlatform.setGpname(getResources().getString(R.string.latest_child_game_gpname));
            kzGamePlatform.setImage(String.valueOf(R.drawable.img_game_child_new_icon));
            kzGamePlatform.setGpid("2");
            hotNewGamePlatforms.add(kzGamePlatform);
        }

        hotNewGamePlatforms.addAll(gamePlatformList);

        return hotNewGamePlatforms;
    }

    /**
     * Gathers the children of the given platforms whose getUniqueChildId of gpid and url suffix
     * equals that of some listed game's gpid and code. The order follows the platform list, not
     * the game list, and a child is added once per matching listed game. A single "All" category
     * is added only when something matched.
     */
    private KZGamePlatform turnHotGamesIntoGP(ArrayList<KZGamePlatform> gamePlatformList, ArrayList<HotGame> gameList) {
        KZGamePlatform kzGamePlatform = new KZGamePlatform(new GamePlatform());
        ArrayList<GamePlatformCategory> gamePlatformCategories = new ArrayList<>();
        ArrayList<GamePlatformChild> gamePlatformChildren = new ArrayList<>();

        for (KZGamePlatform gamePlatform : gamePlatformList) {
            for (GamePlatformChild child : gamePlatform.getChildArrayList()) {
                String gpId = gamePlatform.getGpid();
                String urlSuffix = child.getUrlSuffix();
                String p1 = KZGameUtil.getUniqueChildId(gpId, urlSuffix);
                for (HotGame hotGame : gameList) {
                    String p2 = KZGameUtil.getUniqueChildId(hotGame.getGpid(), hotGame.getCode());
                    if (p2.equals(p1)) {
                        gamePlatformChildren.add(child);
                    }
                }
            }
        }

        if (!gamePlatformChildren.isEmpty()) {
            gamePlatformCategories.add(KZGamePlatformCategory.createDummyInstance(getString(R.string.game_fragment_all)));
            kzGamePlatform.setCategoryArrayList(gamePlatformCategories);
        }


        kzGamePlatform.setChildArrayList(gamePlatformChildren);
        return kzGamePlatform;
    }

    /**
     * Copies the name and image from each slot platform onto the fish platform with the same
     * gpAccountId. When there is no slot container the fish container is returned as found.
     */
    private KZGamePlatformContainer mapSlotToFish() {
        KZGamePlatformContainer slot = getSlot();
        KZGamePlatformContainer fish = getFish();
        if (slot == null) {
            return fish;
        }

        ArrayList<KZGamePlatform> fishes = KZGamePlatform.asList(fish.getGamePlatformList());
        ArrayList<KZGamePlatform> slots = KZGamePlatform.asList(slot.getGamePlatformList());

        for (KZGamePlatform f : fishes) {
            for (KZGamePlatform p : slots) {
                if (f.getGpAccountId().equals(p.getGpAccountId())) {
                    f.setGpname(p.getGpname());
                    f.setImage(p.getImage());
                }
            }
        }

        return fish;
    }

    /**
     * Returns the first container whose type id is 3234, or null. The container list is reloaded
     * on each call.
     */
    private KZGamePlatformContainer getSlot() {
        ArrayList<KZGamePlatformContainer> platformContainerList = loadGamePlatformContainerList();
        for (KZGamePlatformContainer container : platformContainerList) {
            if (container.getGpType().getId() == 3234) {
                return container;
            }
        }
        return null;
    }

    /**
     * Returns the first container whose type id is 7234, or null.
     */
    private KZGamePlatformContainer getFish() {
        ArrayList<KZGamePlatformContainer> platformContainerList = loadGamePlatformContainerList();
        for (KZGamePlatformContainer container : platformContainerList) {
            if (container.getGpType().getId() == 7234) {
                return container;
            }
        }
        return null;
    }

    /**
     * Acts on the platform at lastMainTabPosition and always takes its first group. The grid is
     * cleared and the categories rebuilt, which can select category 0 and fill the grid.
     * Afterwards the filter base is set to all of the group's children, or the platform's children
     * when the group has none, replacing what the category selection stored.
     */
    private void onGamePlatformSubItemSelected(int subPosition) {
        KZGamePlatform GamePlatform = mappingGPAtTabs.get(lastMainTabPosition);
        if (GamePlatform == null) {
            return;
        }

        if (GamePlatform.getGroupArrayList().isEmpty()) {
            return;
        }

        GamePlatformGroup GamePlatformGroup = GamePlatform.getGroupArrayList().get(0);
        setGamePlatformStatus(GamePlatform);
        gameFragmentGridViewAdapter.setGameList(GamePlatform, new ArrayList<>());

        ArrayList<GamePlatformCategory> gamePlatformCategories = GamePlatformGroup.getCategoryArrayList();
        if (gamePlatformCategories.isEmpty()) {
            gamePlatformCategories = GamePlatform.getCategoryArrayList();
        }
        addGameTabContainer(getGamePlatformCategories(KZGamePlatformCategory.asList(gamePlatformCategories)));
        if (GamePlatformGroup.getChildArrayList().isEmpty()) {
            setSelectedCategoryTab(new ArrayList<>(GamePlatform.getChildArrayList()));
        } else {
            setSelectedCategoryTab(new ArrayList<>(GamePlatformGroup.getChildArrayList()));
        }
    }

    /**
     * Takes one of three paths. A custom platform shows its own playables (and banner when big)
     * with no category tabs. A platform without groups shows its children and categories. A
     * platform with groups resets the group index and goes through onGamePlatformSubItemSelected.
     * The favourites panel is then refreshed for the first official game's gpid.
     */
    private void onGamePlatformMainItemSelected(int mainTabGpPosition) {
        lastMainTabPosition = mainTabGpPosition;
        binding.gameFragmentBigGameContainer.setVisibility(View.GONE);
        KZGamePlatform GamePlatform = mappingGPAtTabs.get(mainTabGpPosition);
        if (GamePlatform == null) {
            return;
        }

        if (GamePlatform.isCustom()) {
            if (GamePlatform.isBig()) {
                ImageLoader.getInstance().displayImage(GamePlatform.getBanner(), binding.gameFragmentBigGameImageView);
            }

            gameFragmentGridViewAdapter.setCustomGameList(GamePlatform, GamePlatform.getPlayableArrayList());
            addGameTabContainer(new ArrayList<>());

        } else if (GamePlatform.getGroupArrayList().isEmpty()) {
            setGamePlatformStatus(GamePlatform);
            gameFragmentGridViewAdapter.setGameList(GamePlatform, GamePlatform.getChildArrayList());
            ArrayList<KZGamePlatformCategory> gamePlatformCategories = KZGamePlatformCategory.asList(GamePlatform.getCategoryArrayList());
            addGameTabContainer(getGamePlatformCategories(gamePlatformCategories));
            setSelectedCategoryTab(new ArrayList<>(GamePlatform.getChildArrayList()));

        } else {
            setGroupGpTabSelectedPosition(0);
            onGamePlatformSubItemSelected(0);
        }

        if (officialGames.isEmpty()) {
            binding.collapsibleFavouriteGameList.updateData(loadMyFavouriteGames(""));
        }else {
            binding.collapsibleFavouriteGameList.updateData(loadMyFavouriteGames(officialGames.get(0).getGpid()));
        }
    }

    /**
     * The category adapter reads this on each bind to highlight the tab selected last, including
     * selections made in code.
     */
    private int selectedCategoryPos;

    /**
     * A position past the end falls back to 0. For example, 2 categories and position 5 select
     * category 0. addGameTabContainer only calls this with more than one category, and clicks pass
     * a bound position, so index 0 exists.
     */
    private void onCategorySelected(int pos1) {
        if (pos1 >= categories.size()) {
            pos1 = 0;
        }
        selectedCategoryPos = pos1;

        KZGamePlatformCategory category = categories.get(pos1);
        if (category == null) {
            return;
        }

        KZGamePlatform gamePlatform = gameFragmentGridViewAdapter.getGamePlatform();
        if (gamePlatform == null) {
            return;
        }

        ArrayList<Playable> gameList = new ArrayList<>();



        // The favourite tab is recognised by its localized name. For the synthetic hot and latest
        // platforms, favourites are matched against each listed child; for other platforms they
        // are matched by gpid.
        if(categories.get(pos1).getCategoryName().equals(getString(R.string.game_fragment_my_favourite))){
            switch (gamePlatform.getGpid()){
                case "1":
                case "2":gameFragmentGridViewAdapter.setFavoriteGameList(loadMyFavouriteGamesForHotAndNew(gamePlatform.getChildArrayList()));
                    break;
                default: gameFragmentGridViewAdapter.setFavoriteGameList(loadMyFavouriteGames(gamePlatform.getGpid()));
                    break;
            }
        }else {

             // Custom and historical grids keep their own list and ignore category changes.
             if (gameFragmentGridViewAdapter.isCustom() || gameFragmentGridViewAdapter.isHistorical()) {
                return;
            }

            if (gamePlatform.getGroupArrayList().isEmpty()) {

                // Fishing-type platforms and the hot and latest platforms show all children; other
                // platforms filter their children by the category.
                if (gamePlatform.getGamePlatformType() != null && gamePlatform.getGamePlatformType().equals(GamePlatformType.FISHING)) {
                    gameList.addAll(gamePlatform.getChildArrayList());
                } else {
                    switch (gamePlatform.getGpid()) {
                        case "1":
                        case "2":
                            gameList.addAll(gamePlatform.getChildArrayList());
                            break;
                        default:
                        gameList.addAll(gamePlatform.getChildListByCategory(category));
                    }
                }
                binding.gameListGroupingRv.setVisibility(View.GONE);
            } else {
                // The group tab row is shown only when a platform has two or more groups. The
                // group whose games are shown is chosen by specialGroupingSelectedPosition.
                if (gamePlatform.getGroupArrayList().size() == 1) {
                    binding.gameListGroupingRv.setVisibility(View.GONE);
                } else {
                    binding.gameListGroupingRv.setVisibility(View.VISIBLE);
                }
                specialGroupingTabAdapter.setContent(gamePlatform.getGroupArrayList());
                specialGroupingTabAdapter.notifyDataSetChanged();
                int pos = getSpecialGroupingSelectedPosition();
                GamePlatformGroup gpg = gamePlatform.getGroupArrayList().get(pos);
                if (gpg.getGamePlatform().getGamePlatformType().equals(GamePlatformType.FISHING)) {
                    gameList.addAll(gpg.getChildArrayList());
                } else {
                    gameList.addAll(gpg.getChildListByCategory(category));
                }
            }

            // When a category yields no games, the platform itself becomes the only tile, which
            // allows a platform without child games to be opened from the grid.
            if (gameList.isEmpty()) {
                ArrayList<KZGamePlatform> temp = new ArrayList<>();
                temp.add(gamePlatform);
                setSelectedCategoryTab(new ArrayList<>(temp));
                gameFragmentGridViewAdapter.setGameListFish(gamePlatform, new ArrayList<>(temp));
                gameFragmentGridViewAdapter.notifyDataSetChanged();
                gameFragmentGridViewAdapter.smoothScrollToFirst();
            } else {
                setSelectedCategoryTab(new ArrayList<>(gameList));
                gameFragmentGridViewAdapter.setGameList(gamePlatform, new ArrayList<>(gameList));
                gameFragmentGridViewAdapter.notifyDataSetChanged();
                gameFragmentGridViewAdapter.smoothScrollToFirst();
            }
            binding.collapsibleFavouriteGameList.updateData(loadMyFavouriteGames(gamePlatform.getGpid()));
        }
    }

    /**
     * For each listed child, scans the stored favourites and keeps the resolved games that have
     * the child's platform gpid and the same url. The result follows the child order and can hold
     * a game once per matching child.
     */
    private ArrayList<Playable> loadMyFavouriteGamesForHotAndNew(ArrayList<GamePlatformChild> childArrayList) {
        List<String> prevStoredGames = KZGameCache.User.getFavoriteGames(getContext());
        List<Playable> games = new ArrayList<>();

        for(GamePlatformChild child: childArrayList){
            for (String id : prevStoredGames) {
                if (displayedPlayable.get(id) != null) {
                    if (displayedPlayable.get(id).getGpid().equals(child.getGamePlatform().getGpid()) &&
                            displayedPlayable.get(id).getUrl().equals(child.getUrl())) {
                        games.add(displayedPlayable.get(id));
                    }
                }
            }
        }

        ArrayList<Playable> newList = new ArrayList<>(games);
        return newList;
    }

    /**
     * Keeps the stored order and drops ids not present in displayedPlayable.
     */
    public ArrayList<Playable> loadHistoricalGames() {
        List<String> userGames = KZGameCache.User.getStoredUserGames(getContext());
        List<Playable> games = new ArrayList<>();

        for (String id : userGames) {
            if (displayedPlayable.get(id) != null) {
                games.add(displayedPlayable.get(id));
            }
        }

        ArrayList<Playable> newList = new ArrayList<>(games);
        return newList;
    }

    /**
     * Keeps stored ids that resolve through displayedPlayable and belong to gpid, in stored order.
     * For example, stored [a, b, c] where b is unknown and c is on another platform gives [a].
     */
    public ArrayList<Playable> loadMyFavouriteGames(String gpid) {
        List<String> prevStoredGames = KZGameCache.User.getFavoriteGames(getContext());
        List<Playable> games = new ArrayList<>();

        for (String id : prevStoredGames) {
            if (displayedPlayable.get(id) != null && displayedPlayable.get(id).getGpid().equals(gpid)) {
                games.add(displayedPlayable.get(id));
            }
        }

        ArrayList<Playable> newList = new ArrayList<>(games);
        return newList;
    }

    /**
     * Resolves ids through a fresh map over every container instead of displayedPlayable, so
     * favourites from platforms outside the shown game type are found too; the synthetic hot and
     * latest platforms are not included.
     */
    public ArrayList<Playable> loadMyFavouriteGamesFromAllPlatform() {
        List<String> prevStoredGames = KZGameCache.User.getFavoriteGames(getContext());
        List<Playable> games = new ArrayList<>();

        ArrayList<KZGamePlatformContainer> platformContainerList = loadGamePlatformContainerList();
        HashMap<String, Playable> displayedPlayable = getAllPlatformsPlayable(platformContainerList);

        for (String id : prevStoredGames) {
            if (displayedPlayable.get(id) != null) {
                games.add(displayedPlayable.get(id));
            }
        }

        ArrayList<Playable> newList = new ArrayList<>(games);
        return newList;
    }

    /**
     * Uses the same keys as addGamesAndMainTab, so ids stored from either map resolve in the
     * other.
     */
    private HashMap<String, Playable> getAllPlatformsPlayable(ArrayList<KZGamePlatformContainer> containerList) {
        HashMap<String, Playable> displayedPlayable = new HashMap<>();

        for (KZGamePlatformContainer container : containerList) {
            ArrayList<KZGamePlatform> gamePlatformList = KZGamePlatform.asList(container.getGamePlatformList());
            for (KZGamePlatform kzGamePlatform : gamePlatformList) {
//               Add game displayed which is use later when adding favorite game
                if (kzGamePlatform.isCustom()) {
                    for (Playable playable : kzGamePlatform.getPlayableArrayList()) {
                        displayedPlayable.put(KZGameUtil.getPlayableId(playable), playable);
                    }
                }else {
                    for (GamePlatformChild child : kzGamePlatform.getChildArrayList())
                        displayedPlayable.put(new KZGamePlatformChild(child).getChildId(), child);

                    for (GamePlatformGroup group : kzGamePlatform.getGroupArrayList())
                        for (GamePlatformChild child : group.getChildArrayList())
                            displayedPlayable.put(new KZGamePlatformChild(child).getChildId(), child);

                    if (kzGamePlatform.getChildArrayList().isEmpty() && kzGamePlatform.getGroupArrayList().isEmpty())
                        displayedPlayable.put(kzGamePlatform.getGpid(), kzGamePlatform);
                }
            }
        }
        return displayedPlayable;
    }

    /**
     * Returns a new list holding the stored favourite ids.
     */
    public ArrayList<String> loadMyFavouriteGamesFromAll() {
        List<String> prevStoredGames = KZGameCache.User.getFavoriteGames(getContext());
        ArrayList<String> games = new ArrayList<>(prevStoredGames);
        return games;
    }

    private void setSelectedCategoryTab(ArrayList<Playable> selectedCategoryTab) {
        this.selectedCategoryTab = selectedCategoryTab;
    }

    private ArrayList<Playable> getSelectedCategoryTab() {
        return selectedCategoryTab;
    }

    /**
     * The host must be a GameListActivity; any other activity makes this cast throw
     * ClassCastException.
     */
    private void onGameSelected(Playable playable) {
        GameListActivity activity = (GameListActivity) getActivity();
        activity.doPlayGameProcess(playable);
    }

    /**
     * Horizontal category tabs. Each tab's position is stored as its view tag and parsed back on
     * bind and click.
     */
    private class GamePlatformCategoryRvAdapter extends PeasyRecyclerView.HorizontalList<KZGamePlatformCategory> {

        private int buttonTag = 0;

        GamePlatformCategoryRvAdapter(Context context, RecyclerView recyclerView, ArrayList<KZGamePlatformCategory> contentList) {
            super(context, recyclerView, contentList);
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.customview_game_type_button, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            enableNestedScroll(true);
            resetItemDecorations();
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, final int position, KZGamePlatformCategory item) {
            if (holder instanceof ItemViewHolder) {
                // Syncing to selectedCategoryPos lets a selection made in code, such as
                // addGameTabContainer choosing 0, be highlighted without a click.
                if (selectedCategoryPos != buttonTag) {
                    buttonTag = selectedCategoryPos;
                }
                ItemViewHolder vh = (ItemViewHolder) holder;
                vh.textViewCategory.setText(item.getCategoryName());
                vh.gameTypeBtn.setTag(position);

                if (buttonTag == Integer.parseInt(vh.gameTypeBtn.getTag().toString())) {
                    int color = Util.getResIdFromAttributesV2(context, R.attr.game_list_type_selected_text_color);
                    vh.textViewCategory.setTextColor(ContextCompat.getColor(context, color));
                    vh.gameTypeBtn.setBackgroundResource(R.drawable.bg_btn_game_type_selected);
                } else {
                    int color = Util.getResIdFromAttributesV2(context, R.attr.game_list_type_text_color);
                    vh.textViewCategory.setTextColor(ContextCompat.getColor(context, color));
                    vh.gameTypeBtn.setBackgroundResource(R.drawable.bg_btn_game_type);
                }

                // The clicked tab is restyled at once. onCategorySelected then fills the grid and
                // updates selectedCategoryPos, and the full rebind moves the highlight from the
                // old tab.
                vh.gameTypeBtn.setOnClickListener((v) -> {
                    buttonTag = Integer.parseInt(v.getTag().toString());

                    int color = Util.getResIdFromAttributesV2(context, R.attr.game_list_type_selected_text_color);
                    vh.textViewCategory.setTextColor(ContextCompat.getColor(context, color));
                    vh.gameTypeBtn.setBackgroundResource(R.drawable.bg_btn_game_type_selected);

                    onCategorySelected(position);
                    setCategorySelected(position);
                    notifyDataSetChanged();
                });

                vh.textViewCategory.setTypeface(custom_font);
            }
        }

        @Override
        protected int getItemViewType(final int position, KZGamePlatformCategory item) {
            return 0;
        }

        class ItemViewHolder extends PeasyViewHolder {

            private LinearLayout gameTypeBtn;
            private TextView textViewCategory;

            ItemViewHolder(View itemView) {
                super(itemView);
                gameTypeBtn = itemView.findViewById(R.id.gameTypeBtn);
                textViewCategory = itemView.findViewById(R.id.textViewCategory);
            }
        }
    }

    /**
     * Records the clicked category position; onCategorySelected separately updates
     * selectedCategoryPos, which binding uses.
     */
    private void setCategorySelected(int pos) {
        categorySelected = pos;
    }

    private int getCategorySelected() {
        return categorySelected;
    }

    /**
     * Set to the clicked platform's tab position by the tab click and to 0 by
     * onGamePlatformMainItemSelected.
     */
    private void setGroupGpTabSelectedPosition(int mainPos) {
        groupGpTabSelectedPosition = mainPos;
    }

    private int getGroupGpTabSelectedPosition() {
        return groupGpTabSelectedPosition;
    }

    private void setSpecialGroupingSelected(int pos) {
        specialGroupingSelectedPosition = pos;
    }

    public int getSpecialGroupingSelectedPosition() {
        return specialGroupingSelectedPosition;
    }

    private void setGamePlatformStatus(KZGamePlatform kzGamePlatform) {
        this.kzGamePlatformStatus = kzGamePlatform;
    }

    private KZGamePlatform getKzGamePlatformStatus() {
        return kzGamePlatformStatus;
    }

    /**
     * Replaces the category list, creating the adapter on the first call and refreshing it later.
     * Because the favourite tab is always appended, more than one entry means the platform has
     * categories of its own, and only then is category 0 selected. For example, [Slots, My
     * Favourite] selects Slots, while [My Favourite] alone selects nothing.
     */
    private void addGameTabContainer(ArrayList<KZGamePlatformCategory> categories) {
        this.categories = categories;

        if (gamePlatformCategoryRvAdapter == null) {
            gamePlatformCategoryRvAdapter = new GamePlatformCategoryRvAdapter(getContext(), binding.gameCategoriesTabRv, categories);
        } else {
            gamePlatformCategoryRvAdapter.setContent(categories);
            gamePlatformCategoryRvAdapter.notifyDataSetChanged();
        }

        if (categories.size() > 1) {
            onCategorySelected(0);
        }
    }

    /**
     * Asks for confirmation before opening the platform; the confirm button passes the platform to
     * onGameSelected.
     */
    private void popupEnterMessage(final KZGamePlatform kzGamePlatform) {
        CustomGeneralDialogFragment.getInstance()
                .setDialogTitle(null)
                .setDialogMessage(getResources().getString(R.string.game_fragment_enter_game_msg))
                .setPositiveButton(getResources().getString(R.string.util_confirm), () -> onGameSelected(kzGamePlatform))
                .isMessage(true)
                .removeBackGroundColor(true)
                .setNeutralButton(getResources().getString(R.string.util_think_again), null)
                .show(getActivity().getSupportFragmentManager());
    }

    /**
     * The field initializers run after the super constructor returns, so each lookup happens once
     * the base constructor has run with the layout id.
     */
    private class ViewBindings extends AbsViewBindings<GameListActivity> {

        protected final RecyclerView gameFragmentGridView = findViewById(R.id.gameFragmentGridView);
        protected final ScrollView gameFragmentBigGameContainer = findViewById(R.id.gameFragmentBigGameContainer);
        protected final ImageView gameFragmentBigGameImageView = findViewById(R.id.gameFragmentBigGameImageView);
        protected final LinearLayout gameFragmentNoRecordContainer = findViewById(R.id.gameFragmentNoRecordContainer);
        protected final RecyclerView gameCategoriesTabRv = findViewById(R.id.gameCategoriesTabRv);
        protected final LinearLayout backPress = findViewById(R.id.backPress);
        protected final LinearLayout btnGameHistory = findViewById(R.id.btnGameHistory);
        protected final EditText gameSearchText = findViewById(R.id.gameSearchText);
        protected final LinearLayout searchBarContainer = findViewById(R.id.searchBarContainer);
        protected final ImageView gameControlBtn = findViewById(R.id.gameControlBtn);
        protected final CollapsibleFavouriteGameList collapsibleFavouriteGameList = findViewById(R.id.collapsibleFavouriteGameList);
        protected final RecyclerView gameListGroupingRv = findViewById(R.id.gameListGroupingRv);
        protected final RecyclerView gameGroupListRv = findViewById(R.id.gameGroupListRv);
        protected final ImageView groupGameScrollToRight = findViewById(R.id.groupGameScrollToRight);
        protected final TextView gameTitle = findViewById(R.id.gameTitle);
        protected final LinearLayout gameContentContainer = findViewById(R.id.gameContentContainer);

        public ViewBindings(Fragment fragment, ViewGroup parent, int layoutId) {
            super(fragment, parent, layoutId);
            // Hands the progress bar to the fragment so setOnLoading in getHotGames has a view to
            // show.
            GameFragment.this.setLoadingView((ProgressBar) findViewById(R.id.progressBar));
        }
    }

    /**
     * Vertical list of platform tabs; buttonTag holds the position drawn as selected.
     */
    class GameListGroupTabAdapter extends PeasyRecyclerView.VerticalList<KZGamePlatform> {

        private int buttonTag = 0;

        GameListGroupTabAdapter(Context context, RecyclerView recyclerView, ArrayList<KZGamePlatform> contentList) {
            super(context, recyclerView, contentList);
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            resetItemDecorations();
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View v = inflater.inflate(R.layout.viewholder_fragment_group_game_tab_item, parent, false);
            return new GameListGroupTabAdapter.ItemViewHolder(v);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, final int position, KZGamePlatform item) {
            if (holder instanceof GameListGroupTabAdapter.ItemViewHolder) {
                GameListGroupTabAdapter.ItemViewHolder vh = (GameListGroupTabAdapter.ItemViewHolder) holder;

                // Platforms with a type load a remote icon: the resource domain plus the image
                // path, with "_normal" replaced by the theme's suffix. The synthetic hot and
                // latest platforms reach the parseInt branch, which reads a drawable resource id
                // from the image string.
                if (item.getGamePlatformType() != null) {
                    String linkResource = KZApplication.getClientInstantInfo().getResourceDomain() + item.getImage().replace("_normal", ThemeUtil.getChildGameCategoryImageTheme(context));
                    Timber.d("Child link >>>" + linkResource);
                    ImageLoader.getInstance().displayImage(linkResource, vh.gameFragmentTabIcon, ImageLoaderOptions.forGamePlatform());
                } else {
                    vh.gameFragmentTabIcon.setImageResource(Integer.parseInt(item.getImage()));
                }

                // Platforms that are not open are dimmed to an icon alpha of 80 out of 255 and
                // text alpha 0.4, and tab clicks ignore them.
                if (item.hasOpenStatus() == false) {
                    vh.gameFragmentTabIcon.setImageAlpha(80);
                    vh.gameFragmentTabName.setAlpha(0.4f);
                } else {
                    vh.gameFragmentTabIcon.setImageAlpha(255);
                    vh.gameFragmentTabName.setAlpha(1f);
                }

                vh.gameFragmentTabName.setText(item.getDisplayName());
                vh.groupGameTabContainer.setTag(position);

                // On the first bind of the tab whose gpid equals the game_id argument, moveToGame
                // opens it and buttonTag records its position. Once firstTime is false, every bind
                // draws the highlight from buttonTag.
                if (item.getGpid().equals(getExtraGameId()) && firstTime) {
                    moveToGame(position, item);
                    buttonTag = position;
                    vh.groupGameTabContainer.setBackgroundResource(R.drawable.bg_game_platform_child_category_selected);
                    int color = Util.getResIdFromAttributesV2(context, R.attr.game_list_category_selected_text_color);
                    vh.gameFragmentTabName.setTextColor(ContextCompat.getColor(context, color));
                } else if (!firstTime) {
                    if (buttonTag == Integer.parseInt(vh.groupGameTabContainer.getTag().toString())) {
                        vh.groupGameTabContainer.setBackgroundResource(R.drawable.bg_game_platform_child_category_selected);
                        int color = Util.getResIdFromAttributesV2(context, R.attr.game_list_category_selected_text_color);
                        vh.gameFragmentTabName.setTextColor(ContextCompat.getColor(context, color));
                    } else {
                        vh.groupGameTabContainer.setBackgroundResource(0);
                        int color = Util.getResIdFromAttributesV2(context, R.attr.game_list_category_text_color);
                        vh.gameFragmentTabName.setTextColor(ContextCompat.getColor(context, color));
                    }
                }
            }
        }

        @Override
        protected int getItemViewType(final int position, KZGamePlatform item) {
            return 0;
        }

        @Override
        public void onItemClick(View view, int id, final int position, KZGamePlatform item, PeasyViewHolder viewHolder) {
            super.onItemClick(view, id, position, item, viewHolder);
            if (viewHolder instanceof GameListGroupTabAdapter.ItemViewHolder) {
                // The game control button is hidden for the hot and latest platforms. Other
                // platforms without children open at once, and the listed types are confirmed
                // first through popupEnterMessage.
                if (item.hasOpenStatus()) {
                    binding.gameControlBtn.setVisibility(
                            item.getGpid().equals("1") || item.getGpid().equals("2") ? View.GONE : View.VISIBLE);
                    if (item.getChildArrayList().isEmpty() && !item.getGpid().equals("1")
                            && !item.getGpid().equals("2")) {
                        if (item.getGamePlatformType().equals(GamePlatformType.CHESS)
                                || item.getGamePlatformType().equals(GamePlatformType.LOTTERY)
                                || item.getGamePlatformType().equals(GamePlatformType.FISHING)
                                || item.getGamePlatformType().equals(GamePlatformType.GAME)) {
                            popupEnterMessage(item);
                        } else {
                            onGameSelected(item);
                        }
                    } else {
                        // Otherwise the old highlight is refreshed, the group index is set to this
                        // position, and the platform is switched. buttonTag is then read from the
                        // clicked view's tag so later binds highlight this tab.
                        ItemViewHolder vh = (ItemViewHolder) viewHolder;
                        if (buttonTag != Integer.parseInt(vh.groupGameTabContainer.getTag().toString())) {
                            notifyItemChanged(buttonTag);
                        }
                        notifyDataSetChanged();
                        setGroupGpTabSelectedPosition(position);
                        onGameGroupPlatformChange(item);
                        buttonTag = Integer.parseInt(view.getTag().toString());
                        firstTime = false;
                    }
                }
            }
        }

        /**
         * Uses the first group's categories when it has any, otherwise the platform's. The group
         * selection is reset to 0 before addGameTabContainer because that call can reach
         * onCategorySelected, which reads it.
         */
        private void onGameGroupPlatformChange(final KZGamePlatform KZGamePlatform) {
            ArrayList<GamePlatformCategory> categoryList = KZGamePlatform.getCategoryArrayList();
            if (!KZGamePlatform.getGroupArrayList().isEmpty()) {
                ArrayList<GamePlatformCategory> categories = KZGamePlatform.getGroupArrayList().get(0).getCategoryArrayList();
                if (!categories.isEmpty()) {
                    categoryList = categories;
                }
            }

            setGamePlatformStatus(KZGamePlatform);
            setSpecialGroupingSelected(0);
            gameFragmentGridViewAdapter.setGameList(KZGamePlatform, new ArrayList<>());
            addGameTabContainer(getGamePlatformCategories(KZGamePlatformCategory.asList(categoryList)));

            // A platform without children becomes the filter's only entry, so searching can still
            // find the platform itself.
            if (KZGamePlatform.getChildArrayList().isEmpty()) {
                ArrayList<KZGamePlatform> temp = new ArrayList<>();
                temp.add(KZGamePlatform);
                setSelectedCategoryTab(new ArrayList<>(temp));

            } else {
                setSelectedCategoryTab(new ArrayList<>(KZGamePlatform.getChildArrayList()));
            }

            // Runs last and reloads the recommended list for the new platform, removing its
            // favourites.
            setOfficialGames(KZGamePlatform);
        }

        class ItemViewHolder extends PeasyViewHolder {

            private ImageView gameFragmentTabIcon;
            private LinearLayout groupGameTabContainer;
            private TextView gameFragmentTabName;

            ItemViewHolder(View itemView) {
                super(itemView);
                gameFragmentTabIcon = itemView.findViewById(R.id.gameFragmentTabIcon);
                groupGameTabContainer = itemView.findViewById(R.id.groupGameTabContainer);
                gameFragmentTabName = itemView.findViewById(R.id.gameFragmentTabName);
            }
        }

        // Not used
        private class DividerItemDecorator extends RecyclerView.ItemDecoration {
            private Drawable mDivider;

            DividerItemDecorator(Drawable divider) {
                mDivider = divider;
            }

            @Override
            public void onDraw(Canvas c, RecyclerView recyclerView, RecyclerView.State state) {
                // Draws the divider below each visible child, inset 30 pixels from each padded
                // edge and as tall as the drawable's intrinsic height.
                int left = recyclerView.getPaddingLeft() + 30;
                int right = recyclerView.getWidth() - recyclerView.getPaddingRight() - 30;

                int childCount = recyclerView.getChildCount();
                for (int i = 0; i <= childCount - 1; i++) {
                    View child = recyclerView.getChildAt(i);

                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

                    int top = child.getBottom() + params.bottomMargin;
                    int bottom = top + mDivider.getIntrinsicHeight();

                    mDivider.setBounds(left, top, right, bottom);
                    mDivider.draw(c);
                }
            }
        }
    }

    @Override
    public GamePresenter createPresenter() {
        return new GamePresenter();
    }

    /**
     * Shows the loading state and sends the request for the given list type; the reply comes back
     * to requestHotGamesApiResponse carrying the same type as its tab value.
     */
    private void getHotGames(final String key) {
        setOnLoading(true, true);
        GetKZSdkGetHotGamesApi api = new GetKZSdkGetHotGamesApi(context);
        api.setType(key);
        getmPresenter().requestHotGamesApi(api);
    }

    /**
     * The platform list is built from two chained requests. The "game" reply fills hotGames and
     * then asks for "latest". The "latest" reply, or a failed request, runs
     * checkIfShouldShowHotAndLatest and clears the loading state. Any other tab value is ignored.
     */
    @Override
    public void requestHotGamesApiResponse(ArrayList<HotGame> hotGames2, String tab) {
        switch (tab) {
            case "game": {
                // The hot list is appended, then the second request is started; the tabs are built
                // only after that one ends.
                hotGames.addAll(hotGames2);
                getHotGames("latest");
                break;
            }
            case "latest": {
                latestGames.addAll(hotGames2);
                checkIfShouldShowHotAndLatest();
                setOnLoading(false,false);
                break;
            }
        }
    }

    /**
     * A failure at either stage still builds the tabs, with whatever hot list has arrived. For
     * example, a failed "latest" request still gives a hot tab but no latest tab.
     */
    @Override
    public void requestHotGamesApiThrowable(Throwable th) {
        Timber.d("Throwable >>>" + th);
        checkIfShouldShowHotAndLatest();
        setOnLoading(false,false);
    }

    /**
     * Adds the child to favourites only when its id is not stored yet, then refreshes the
     * favourites for its platform and removes it from the recommended list.
     */
    @Override
    public void onRecommendedGameClicked(GamePlatformChild child) {
        KZGamePlatformChild kzsdk = new KZGamePlatformChild(child);
        Timber.d("Child id >>>%s",kzsdk.getChildId());
        ArrayList<String> id = loadMyFavouriteGamesFromAll();
        if (!id.contains(kzsdk.getChildId())) {
            KZGameCache.User.addFavoriteGame(context,kzsdk.getChildId());
            binding.collapsibleFavouriteGameList.updateData(loadMyFavouriteGames(child.getGpid()));
            officialGames.remove(child);
            binding.collapsibleFavouriteGameList.updateRecommendedData(officialGames);
        }
    }

    @Override
    public void onFavoriteGameClicked(Playable playable) {
        onGameSelected(playable);
    }

    /**
     * For each selected game, scans the stored favourite ids and collects those whose resolved
     * game has the same gpid and url. The collected ids are passed to addFavoriteGames, and the
     * stored list is read again for each selected game.
     */
    @Override
    public void finishEditMode(ArrayList<Playable> selectedPlayables,ArrayList<Playable> bothPlayable) {
        ArrayList<String> playableIds = new ArrayList<>();
        ArrayList<KZGamePlatformContainer> platformContainerList = loadGamePlatformContainerList();
        HashMap<String, Playable> displayedPlayable = getAllPlatformsPlayable(platformContainerList);

        for (Playable playable : selectedPlayables) {
            List<String> prevStoredGames = KZGameCache.User.getFavoriteGames(getContext());
            for (String id : prevStoredGames) {
                if (displayedPlayable.get(id) != null) {
                    if (displayedPlayable.get(id).getGpid().equals(playable.getGpid())
                            && displayedPlayable.get(id).getUrl().equals(playable.getUrl())) {
                        playableIds.add(id);
                    }
                }
            }
        }
        Timber.d("contents size >>>" + selectedPlayables.size());
        Timber.d("playable ids >>>" + playableIds.size());
        KZGameCache.User.addFavoriteGames(context, playableIds);
    }
}
