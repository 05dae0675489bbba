/*
 * Shows one kind of game list at a time in a grid: a platform's games, platforms standing in as
 * games, a custom platform's games, recently played ones or favourites. Each setter updates the
 * platform and the custom and historical flags it owns, then passes the games through showGames,
 * which replaces the content and tells the subclass. Binding takes the name and image from
 * whichever game type an item is and loads the picture from the resource domain. Taps go to the
 * base class first and then to the subclass.
 */
package com.obraro.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.obraro.KZApplication;
import com.obraro.obraro.databinding.ViewholderGamePlatformChildGridItemBinding;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.game.KZGamePlatform;

import java.util.ArrayList;

/**
 * Grid of the games (platforms or their children) of the selected game platform. The subclass is
 * told when the list changes and when a game is tapped.
 */
public abstract class GameFragmentPlayableAdapter extends PeasyRecyclerView.BasicGrid<Playable> {

    /**
     * The platform the list belongs to; only setGameList and setCustomGameList change it, so the
     * historical and favourite lists keep the last one.
     */
    private KZGamePlatform gamePlatform;
    private boolean custom = false;
    private boolean historical = false;

    public GameFragmentPlayableAdapter(Context context, RecyclerView recyclerView, int columnSize) {
        super(context, recyclerView, new ArrayList<>(), columnSize);
    }

    protected abstract void onGameListChanged(ArrayList<Playable> playables);

    protected abstract void onGameGridClicked(int position, Playable playable);

    /**
     * The games (usually children) of the platform.
     */
    public void setGameList(KZGamePlatform gamePlatform, ArrayList<? extends Playable> games) {
        this.gamePlatform = gamePlatform;
        custom = false;
        historical = false;
        showGames(games);
    }

    /**
     * Platforms shown as games themselves (e.g. the platform when it has no games to list).
     */
    public void setGameListFish(KZGamePlatform gamePlatform, ArrayList<KZGamePlatform> platforms) {
        // Goes through setGameList, so it also clears the custom and historical flags.
        setGameList(gamePlatform, platforms);
    }

    /**
     * The games a custom platform groups together.
     */
    public void setCustomGameList(KZGamePlatform gamePlatform, ArrayList<? extends Playable> games) {
        this.gamePlatform = gamePlatform;
        custom = true;
        historical = false;
        showGames(games);
    }

    /**
     * The recently played games; the platform stays selected.
     */
    public void setHistoricalGameList(ArrayList<? extends Playable> games) {
        // Leaves gamePlatform and custom as they were, so isCustom and isBig still describe the
        // last platform list.
        historical = true;
        showGames(games);
    }

    /**
     * The player's favourites among the current platform's games; the platform stays selected.
     */
    public void setFavoriteGameList(ArrayList<? extends Playable> games) {
        // Only clears historical; gamePlatform and custom are left as the last setter set them.
        historical = false;
        showGames(games);
    }

    public KZGamePlatform getGamePlatform() {
        return gamePlatform;
    }

    public boolean isCustom() {
        return custom;
    }

    public boolean isBig() {
        // True only for a custom list whose platform is set and reports itself big; the null check
        // also covers calls made before any list was set.
        return custom && gamePlatform != null && gamePlatform.isBig();
    }

    public boolean isHistorical() {
        return historical;
    }

    private void showGames(ArrayList<? extends Playable> games) {
        // Copies into a list typed as Playable so lists of any Playable subtype can be shown; the
        // same new list object goes to setContent and to the subclass.
        ArrayList<Playable> playables = new ArrayList<>(games);
        setContent(playables);
        onGameListChanged(playables);
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new PlayableViewHolder(ViewholderGamePlatformChildGridItemBinding.inflate(inflater, parent, false));
    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, Playable playable) {
        if (viewHolder instanceof PlayableViewHolder) {
            ViewholderGamePlatformChildGridItemBinding binding = ((PlayableViewHolder) viewHolder).binding;
            String name = "";
            String image = "";
            // KZGamePlatform is checked first, so its display name and image win even if it is
            // also one of the later types; any other type keeps the empty name and image.
            if (playable instanceof KZGamePlatform) {
                name = ((KZGamePlatform) playable).getDisplayName();
                image = ((KZGamePlatform) playable).getImage();
            } else if (playable instanceof GamePlatform) {
                name = ((GamePlatform) playable).getGpname();
                image = ((GamePlatform) playable).getImage();
            } else if (playable instanceof GamePlatformChild) {
                name = ((GamePlatformChild) playable).getChildName();
                image = ((GamePlatformChild) playable).getImage();
            }
            binding.gameSiteListName.setText(name);
            // Hidden on every bind, so a recycled holder never shows the icon.
            binding.iconDownloaded.setVisibility(View.GONE);
            // The image path is appended directly to the resource domain with no separator added,
            // so the stored path must fit onto the domain as it is.
            ImageLoader.getInstance().displayImage(KZApplication.getClientInstantInfo().getResourceDomain() + image,
                    binding.gameSiteListIcon, ImageLoaderOptions.forGamePlatform());
        }
    }

    @Override
    protected int getItemViewType(int position, Playable playable) {
        return 0;
    }

    @Override
    public void onItemClick(View view, int viewType, int position, Playable playable, PeasyViewHolder viewHolder) {
        // The base class handles the click first; the subclass callback then gets the same
        // position and item.
        super.onItemClick(view, viewType, position, playable, viewHolder);
        onGameGridClicked(position, playable);
    }

    private static class PlayableViewHolder extends PeasyViewHolder {
        private final ViewholderGamePlatformChildGridItemBinding binding;

        PlayableViewHolder(ViewholderGamePlatformChildGridItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
