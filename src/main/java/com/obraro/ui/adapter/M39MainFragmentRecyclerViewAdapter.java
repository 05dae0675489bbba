/*
 * Lays out playable entries in a three-column grid, each entry being either a game platform or a
 * platform child. Binding wraps the entry in its KZ type, shows its name and loads an image URL
 * built from the client's resource domain. It shows the new, promotion and hot badges for frame
 * icon codes "1", "2" and "3", but only while the platform is open. Platform entries also fill a
 * maintenance panel with start and end times, while child entries take their badges from their
 * parent platform. A click wraps the entry the same way and hands it to the listener, if one is
 * set.
 */
package com.obraro.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.object.game.KZGamePlatformChild;
import com.obraro.object.game.KZGameUtil;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.Playable;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class M39MainFragmentRecyclerViewAdapter extends PeasyRecyclerView.BasicGrid<Playable> {

    /**
     * Null until setOnGamePlatformClickListener runs; clicks before that are ignored.
     */
    private OnGamePlatformClickListener onGamePlatformClickListener;
    /**
     * "HH" is the 24-hour clock, so 13:05 reads "13:05" and 01:05 reads "01:05". Both
     * formats use the default locale and time zone.
     */
    DateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
    DateFormat timeFormat = new SimpleDateFormat("HH:mm");

    public M39MainFragmentRecyclerViewAdapter(Context context, RecyclerView recyclerView, ArrayList<Playable> gamePlatforms) {
        // The 3 is the grid's column count.
        super(context, recyclerView, gamePlatforms, 3);
    }

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        resetItemDecorations();
    }

    @Override
    protected int getItemViewType(int position, Playable item) {
        // Every entry gets VIEWTYPE_CONTENT, whichever subtype it is, so all rows share one
        // layout.
        if (item instanceof KZGamePlatform){
            KZGamePlatform platform = (KZGamePlatform) item;
        }
        else if (item instanceof KZGamePlatformChild){
        }
        return GamePlatformListViewHolder.VIEWTYPE_CONTENT;
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // Both paths inflate the same layout, so any view type yields the same holder.
        if (viewType == GamePlatformListViewHolder.VIEWTYPE_CONTENT){
            return new GamePlatformListViewHolder(inflater.inflate(R.layout.viewholder_gameplatform_horizontal_list, parent, false));
        }
        return new GamePlatformListViewHolder(inflater.inflate(R.layout.viewholder_gameplatform_horizontal_list, parent, false));
    }

    @Override
    public void onItemClick(View view, int type, int position, Playable item, PeasyViewHolder holder) {
        // Entries of any other Playable type produce no callback.
        if (item instanceof GamePlatform) {
            GamePlatform gamePlatform = (GamePlatform) item;
            if (onGamePlatformClickListener != null) onGamePlatformClickListener.onGameClicked(new KZGamePlatform(gamePlatform));
        }
        else if (item instanceof GamePlatformChild) {
            GamePlatformChild gamePlatform = (GamePlatformChild) item;
            if (onGamePlatformClickListener != null) onGamePlatformClickListener.onGameClicked(new KZGamePlatformChild(gamePlatform));
        }

    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, Playable item) {
        if (holder instanceof GamePlatformListViewHolder) {
            GamePlatformListViewHolder GPHolder = (GamePlatformListViewHolder) holder;

            // Set by whichever branch matches the entry, then handed to the image loader after the
            // branches.
            String imgUrl = "";

            if(item instanceof GamePlatform) {
                GamePlatform gamePlatform = (GamePlatform) item;
                KZGamePlatform kzGamePlatform = new KZGamePlatform(gamePlatform);

                GPHolder.gamePlatformName.setText(kzGamePlatform.getDisplayName());
                // Resource 0 clears any background.
                GPHolder.gpContainer.setBackgroundResource(0);

                // Image Part
                imgUrl = KZGameUtil.generateM39GameImageUrl(kzGamePlatform, KZApplication.getClientInstantInfo().getResourceDomain(), "chs");

                // Bottom Flag Part
                GPHolder.maintainContainer.setVisibility(kzGamePlatform.hasOpenStatus() ? View.GONE : View.VISIBLE);
                // While the platform is open, each badge shows only if the frame icons contain its
                // code. While it is closed, all badges hide and the maintenance panel shows.
                if (kzGamePlatform.hasOpenStatus()){
                    GPHolder.gameplatformNewFlat.setVisibility(gamePlatform.getFrameIcons().contains("1") ? View.VISIBLE : View.GONE);
                    GPHolder.gameplatformPromotionFlat.setVisibility(gamePlatform.getFrameIcons().contains("2") ? View.VISIBLE : View.GONE);
                    GPHolder.gameplatformHotFlat.setVisibility(gamePlatform.getFrameIcons().contains("3") ? View.VISIBLE : View.GONE);
                    GPHolder.maintainContainer.setVisibility(View.GONE);
                }
                else{
                    GPHolder.gameplatformNewFlat.setVisibility(View.GONE);
                    GPHolder.gameplatformPromotionFlat.setVisibility(View.GONE);
                    GPHolder.gameplatformHotFlat.setVisibility(View.GONE);
                    GPHolder.maintainContainer.setVisibility(View.VISIBLE);
                }

                // Maintenance bounds are in seconds. The long 1000L keeps the product from
                // overflowing int: 3,000,000 s gives 3,000,000,000 ms, which is above int's limit
                // of 2,147,483,647.
                Date ds = new Date(kzGamePlatform.getMaintainStart() * 1000L);
                Date de = new Date(kzGamePlatform.getMaintainEnd() * 1000L);

                // date + time
                GPHolder.maintainStartTime.setText( kzGamePlatform.isClientMaintain() || kzGamePlatform.getMaintainStart() <= 0 ? context.getResources().getString(R.string.platform_maintenance_client_label1) : timeFormat.format(ds));
                // This row also tests the start value, so an end time is shown only when a start
                // is set.
                GPHolder.maintainEndTime.setText(kzGamePlatform.isClientMaintain() || kzGamePlatform.getMaintainStart() <= 0 ? context.getResources().getString(R.string.platform_maintenance_client_label2) : timeFormat.format(de));
                // Dates are blank when no start is set, and hidden entirely during client-side
                // maintenance.
                GPHolder.maintainStartDate.setText(kzGamePlatform.getMaintainStart() > 0 ? dateFormat.format(ds) : "");
                GPHolder.maintainEndDate.setText(kzGamePlatform.getMaintainStart() > 0 ? dateFormat.format(de) : "");

                GPHolder.maintainStartDate.setVisibility(kzGamePlatform.isClientMaintain() ? View.GONE : View.VISIBLE);
                GPHolder.maintainEndDate.setVisibility(kzGamePlatform.isClientMaintain() ? View.GONE : View.VISIBLE);
            }
            else if (item instanceof GamePlatformChild){
                GamePlatformChild gamePlatformChild = (GamePlatformChild) item;
                // A child shows its own name and image but does not touch the maintenance panel.
                KZGamePlatformChild kzGamePlatform = new KZGamePlatformChild(gamePlatformChild);

                GPHolder.gamePlatformName.setText(kzGamePlatform.getChildName());
                GPHolder.gpContainer.setBackgroundResource(0);

                // Image Part
                imgUrl = KZGameUtil.generateM39GameImageChildUrl(gamePlatformChild, KZApplication.getClientInstantInfo().getResourceDomain(), "chs");

                // Bottom Flag Part
                KZGamePlatform platform = new KZGamePlatform(kzGamePlatform.getGamePlatform());
                // A child's badges come from its parent platform's open status and frame icons.
                if (platform.hasOpenStatus()){
                    GPHolder.gameplatformNewFlat.setVisibility(platform.getFrameIcons().contains("1") ? View.VISIBLE : View.GONE);
                    GPHolder.gameplatformPromotionFlat.setVisibility(platform.getFrameIcons().contains("2") ? View.VISIBLE : View.GONE);
                    GPHolder.gameplatformHotFlat.setVisibility(platform.getFrameIcons().contains("3") ? View.VISIBLE : View.GONE);
                }
                else{
                    GPHolder.gameplatformNewFlat.setVisibility(View.GONE);
                    GPHolder.gameplatformPromotionFlat.setVisibility(View.GONE);
                    GPHolder.gameplatformHotFlat.setVisibility(View.GONE);
                }
            }
            // A non-recyclable holder is not returned to the shared pool. As a result, view state
            // set for one entry, such as maintenance fields a child leaves untouched, never
            // carries over to another entry.
            holder.setIsRecyclable(false);
            // Loads the URL with the game image loader and the platform image options; both
            // branches build the URL in the "chs" form.
            ImageLoaderOptions.gameImageLoaderInstance().displayImage(imgUrl, GPHolder.gamePlatformImageView, ImageLoaderOptions.forGamePlatformImages(getContext()));
        }
    }

    public void setOnGamePlatformClickListener(OnGamePlatformClickListener listener){
        this.onGamePlatformClickListener = listener;
    }

    // =======================================================================
    // 游戏内容 ViewHolder
    private class GamePlatformListViewHolder extends PeasyViewHolder {
        /**
         * The single view type, shared by getItemViewType and onCreateViewHolder.
         */
        public static final int VIEWTYPE_CONTENT = 0;

        private ImageView gamePlatformImageView;
        private TextView gamePlatformName;
        private LinearLayout gameplatformNewFlat, gameplatformHotFlat, gameplatformPromotionFlat, gpContainer;
        private RelativeLayout gameplatformMaintainFlat;

        // Maintain
        private ConstraintLayout maintainContainer;
        private AppCompatTextView maintainStartDate, maintainEndDate, maintainStartTime, maintainEndTime;

        private GamePlatformListViewHolder(View itemView) {
            super(itemView);

            gamePlatformName = itemView.findViewById(R.id.gamePlatformName);
            gamePlatformImageView = itemView.findViewById(R.id.gamePlatformImageView);
            gameplatformNewFlat = itemView.findViewById(R.id.gameplatformNewFlat);
            gameplatformHotFlat = itemView.findViewById(R.id.gameplatformHotFlat);
            gameplatformPromotionFlat = itemView.findViewById(R.id.gameplatformPromotionFlat);
            gameplatformMaintainFlat = itemView.findViewById(R.id.gameplatformMaintainFlat);

            maintainContainer = itemView.findViewById(R.id.maintainContainer);
            maintainStartDate = itemView.findViewById(R.id.maintainStartDate);
            maintainEndDate = itemView.findViewById(R.id.maintainEndDate);
            maintainStartTime = itemView.findViewById(R.id.maintainStartTime);
            maintainEndTime = itemView.findViewById(R.id.maintainEndTime);
            gpContainer = itemView.findViewById(R.id.gpContainer);

            // Name text auto-sizes between 10 and 12 sp in 1 sp steps, so longer names shrink to
            // fit.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(gamePlatformName, 10, 12, 1, TypedValue.COMPLEX_UNIT_SP);
        }
    }

    // listeners
    public interface OnGamePlatformClickListener{
        /**
         * Receives a new KZGamePlatform or KZGamePlatformChild that wraps the clicked entry.
         */
        void onGameClicked(Playable playableGame);
    }
}
