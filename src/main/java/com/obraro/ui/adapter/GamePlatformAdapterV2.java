/*
 * Shows game platforms as a vertical list of category rows, each holding a horizontal list of
 * platform or child-game tiles. The outer adapter binds each KZGamePlatformContainer to a row: it
 * sets the category title and icon, then builds a GamePlatformInnerAdapterV2 on the row's own
 * RecyclerView from a copy of the container's platform list. The inner adapter picks a big or
 * small tile from how many items the row has, sizes the tile, shows maintenance dates and
 * promotion flags, and loads the image through Universal Image Loader. The outer field layout_type
 * is shared by every inner adapter and is overwritten on each tile bind, and parentWidth is filled
 * only after the one-shot layout callback in setRecyclerViewSize has run. Taps on a tile are
 * wrapped in KZGamePlatform or KZGamePlatformChild and passed to the GamePlatformAdapterListener.
 */
package com.obraro.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.KZApplication;
import com.obraro.obraro.R;
import com.obraro.object.CustomGpItem;
import com.obraro.object.ImageLoaderOptions;
import com.obraro.object.MAINGAME_LAYOUT_TYPE;
import com.obraro.object.ThemeList;
import com.obraro.object.game.KZGamePlatform;
import com.obraro.object.game.KZGamePlatformChild;
import com.obraro.object.game.KZGamePlatformContainer;
import com.obraro.object.game.KZGamePlatformType;
import com.obraro.object.game.KZGameUtil;
import com.obraro.object.game.MultiLangGamePlatformTypeV2;
import com.obraro.util.DisplayUtil;
import com.obraro.util.ThemeUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.GamePlatformType;
import com.kzingsdk.entity.gameplatform.Playable;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import timber.log.Timber;

/**
 * Vertical list adapter whose rows are platform categories; every row uses view type 0 and one
 * layout, and the horizontal tiles inside a row come from a fresh GamePlatformInnerAdapterV2 on
 * each bind.
 */
public class GamePlatformAdapterV2 extends PeasyRecyclerView.VerticalList<KZGamePlatformContainer> {

    /**
     * Set to true, together with targetPosition, only by scrollToPosition.
     */
    private boolean isSmoothScroll = false;
    /**
     * Receives tile taps from the inner adapters; it may be null, and the click handler checks for
     * that before each call.
     */
    private GamePlatformAdapterListener gamePlatformAdapterListener;
    private int lastPosition = 0;
    /**
     * Holds -1 until scrollToPosition stores the requested row index.
     */
    private int targetPosition = -1;
    private int parentHeight;
    private int parentWidth;
    private DisplayUtil.MainPage mainPageDisplay;
    /**
     * Shared by all inner adapters as the current tile layout name, BIG_V2 or SMALL_V2. Each tile
     * bind overwrites it, and the later size and image choices in that same bind read it back. It
     * starts as an empty string, which matches neither name, so a bind that never reaches the
     * switch keeps whatever an earlier bind left.
     */
    protected String layout_type = "";
    private final ArrayList<KZGamePlatformContainer> kzGamePlatformContainerArrayList;
    /**
     * Maps a platform type id to a count; the getGPItemCount helpers unbox the value, so they need
     * the id to be present as a key.
     */
    HashMap<Integer, Integer> refinedGamePlatform;
    Context context;

    /**
     * Keeps the passed list itself as kzGamePlatformContainerArrayList, so getItemId sees the same
     * list the base adapter shows and changes made to it by the caller.
     */
    public GamePlatformAdapterV2(Context context, RecyclerView recyclerView, ArrayList<KZGamePlatformContainer> gamePlatformTypeList, HashMap<Integer, Integer> gamePlatform, GamePlatformAdapterListener gamePlatformAdapterListener) {
        super(context, recyclerView, gamePlatformTypeList);
        this.kzGamePlatformContainerArrayList = gamePlatformTypeList;
        this.context = context;
        setGamePlatformAdapterListener(gamePlatformAdapterListener);
        this.refinedGamePlatform = gamePlatform;
        mainPageDisplay = DisplayUtil.getMainPageDisplay(context);
        ((SimpleItemAnimator) getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations are turned off on the item animator, and the recycled pool for view
        // type 0 is set to size zero. Because getItemViewType always returns 0, no row view is
        // kept for reuse, and every row that comes on screen is inflated fresh with its own inner
        // RecyclerView.
        getRecyclerView().getRecycledViewPool().setMaxRecycledViews(0, 0);
    }

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // All rows inflate the same vertical item layout regardless of viewType, which matches
        // getItemViewType always returning 0.
        View v  = inflater.inflate(R.layout.viewholder_gameplatform_item_vertical_v2, parent, false);
        return new GamePlatformViewHolder(v);
    }

    @Override
    public void onCreate(Context context, final RecyclerView recyclerView, ArrayList<KZGamePlatformContainer> items, Bundle savedInstanceState) {
        super.onCreate(context, recyclerView, items, savedInstanceState);
        // RecyclerView throws an IllegalStateException when setHasStableIds is called while
        // observers are registered, so stable ids are switched on only before any observer is
        // attached.
        if (!recyclerView.getAdapter().hasObservers()) {
            recyclerView.getAdapter().setHasStableIds(true);
        }
    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, KZGamePlatformContainer item) {
        // Only GamePlatformViewHolder instances are bound; other holders are left untouched.
        KZGamePlatformType kzGpt;
        if (holder instanceof GamePlatformViewHolder) {
            GamePlatformViewHolder gamePlatformViewHolder = (GamePlatformViewHolder) holder;
            kzGpt = item.getGpType();
            // The title string resource and the mini icon attribute are both looked up from
            // MultiLangGamePlatformTypeV2 by the container's type id.
            gamePlatformViewHolder.gamePlatformTypeTitle.setText(context.getString(MultiLangGamePlatformTypeV2.valueOfTypeId(kzGpt.getId()).getName()));

            gamePlatformViewHolder.gamePlatformTypeIcon.setImageDrawable(Util.getAttrsDrawable(context, MultiLangGamePlatformTypeV2.valueOfTypeId(item.getGpType().getId()).getMini_icon()));
            // Copies the platform list into a new ArrayList so the inner adapter gets its own list
            // object instead of the container's. A new inner adapter is built on every bind with
            // the row's RecyclerView.
            ArrayList aL = new ArrayList<>(KZGamePlatform.asList(item.getGamePlatformList()));
            GamePlatformInnerAdapterV2 adapterInner = new GamePlatformInnerAdapterV2(context, gamePlatformViewHolder.gamePlatformRecyclerView, aL);
        }
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the container's int hashCode widened to long, so two containers with equal
        // hash codes get the same stable id.
        return kzGamePlatformContainerArrayList.get(position).hashCode();
    }

    @Override
    protected int getItemViewType(int position, KZGamePlatformContainer item) {
        return 0;
    }

    /**
     * Holds the category title, the category icon, and the horizontal RecyclerView that the inner
     * adapter fills.
     */
    private class GamePlatformViewHolder extends PeasyViewHolder {

        private TextView gamePlatformTypeTitle;
        private ImageView gamePlatformTypeIcon;
        private RecyclerView gamePlatformRecyclerView;

        public GamePlatformViewHolder(View itemView) {
            super(itemView);
            gamePlatformTypeTitle = (TextView) itemView.findViewById(R.id.gamePlatformTypeTitle);
            gamePlatformTypeIcon = itemView.findViewById(R.id.gamePlatformTypeIcon);
            gamePlatformRecyclerView = itemView.findViewById(R.id.gamePlatformRecyclerView);

        }
    }

    /**
     * Horizontal list of one row's tiles; each item is a Playable that is either a GamePlatform or
     * a GamePlatformChild, and the bind and click code handle these two cases separately.
     */
    private class GamePlatformInnerAdapterV2 extends PeasyRecyclerView.HorizontalList<Playable> {
        private ArrayList<Playable> playableArrayList = new ArrayList<>();
        /**
         * True when the BLUE_CUSTOM theme color equals "dark". Only then does onLoadingComplete
         * rescale a tile's height to the loaded bitmap.
         */
        boolean isO50;
        /**
         * HH is the 0–23 hour field, so 13:05 and 01:05 show as different times. Both formats
         * use the default locale and time zone and are only touched from
         * bind on the main thread.
         */
        DateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
        DateFormat timeFormat = new SimpleDateFormat("HH:mm");

        @Override
        public void onCreate(Context context, final RecyclerView recyclerView, ArrayList<Playable> items, Bundle savedInstanceState) {
            super.onCreate(context, recyclerView, items, savedInstanceState);
        }

        @Override
        public long getItemId(int position) {
            return playableArrayList.get(position).hashCode();
        }

        @Override
        protected int getItemViewType(int position, Playable item) {
            // A GamePlatform passes its own type to itemViewType. Any other Playable passes null,
            // which always gives VIEWTYPE_SMALL_CONTENT_V2.
            if (item instanceof GamePlatform) {
                GamePlatform gamePlatform = (GamePlatform) item;
                return itemViewType(getContents().size(), position, gamePlatform.getGamePlatformType());
            }
            return itemViewType(getContents().size(), position, null);
        }

        /**
         * The codes run from 0 to 7, but itemViewType returns only VIEWTYPE_BIG_CONTENT_V2 and
         * VIEWTYPE_SMALL_CONTENT_V2.
         */
        public static final int VIEWTYPE_LONG_CONTENT = 0;
        public static final int VIEWTYPE_BIG_CONTENT = 1;
        public static final int VIEWTYPE_DEFAULT_CONTENT = 2;
        public static final int VIEWTYPE_TALL_CONTENT = 3;
        public static final int VIEWTYPE_CUSTOM_BLUE_SMALL_CONTENT = 4;
        public static final int VIEWTYPE_CUSTOM_BLUE_BIG_CONTENT = 5;
        public static final int VIEWTYPE_BIG_CONTENT_V2 = 6;
        public static final int VIEWTYPE_SMALL_CONTENT_V2 = 7;

        public GamePlatformInnerAdapterV2(Context context, RecyclerView recyclerView, ArrayList<Playable> newGamePlatformInnerList) {
            super(context, recyclerView, newGamePlatformInnerList);
            // Calling equals on the literal keeps the test false instead of throwing when
            // getThemeColor returns null.
            isO50 = "dark".equals(ThemeList.BLUE_CUSTOM.getThemeColor());
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
            View v;
            // Every view type falls through to the default branch, so all tiles share the long
            // item layout and GamePlatformInnerHolder. The view type still decides the tile size
            // and the image loader options during bind.
            switch (viewType) {
                default:
                    v = inflater.inflate(R.layout.viewholder_long_gameplatform_item, parent, false);
                    return new GamePlatformInnerHolder(v);

            }
        }

        @Override
        protected void configureRecyclerView(RecyclerView recyclerView) {
            super.configureRecyclerView(recyclerView);
            // resetItemDecorations runs right after the base configuration, so it works on what
            // that configuration set up.
            resetItemDecorations();
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, Playable item) {
            // These start empty or zero and are filled only in the GamePlatform or
            // GamePlatformChild branch; a Playable of any other type reaches the image load with
            // imageUrl and gpt unchanged.
            String imageUrl = "";
            GamePlatformType gpt = null;
            Double width_ratio = 0.0;
            Double height_ratio = 0.0;

            if (holder instanceof GamePlatformInnerHolder) {
                final GamePlatformInnerHolder viewHolder = (GamePlatformInnerHolder) holder;
                // The card gets elevation 3 only under the custom blue-and-red theme, otherwise 0;
                // it is set on every bind so a recycled card does not keep the other value.
                viewHolder.gamePlatformImageContainer.setCardElevation(ThemeUtil.isCurrentCustomBlueAndRed(context) ? 3 : 0);
                // This same LayoutParams object is resized below, set back on the item view, and
                // captured by the image listener, which may resize it again after the bitmap
                // arrives.
                final ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
                if (item instanceof GamePlatform) {
                    KZGamePlatform kzGamePlatform = new KZGamePlatform((GamePlatform) item);
                    // Maintenance start and end come in seconds and are turned into milliseconds
                    // for Date; for example 3600 becomes 3,600,000 ms, which is one hour after the
                    // epoch.
                    Date startDate = new Date(kzGamePlatform.getMaintainStart() * 1000L);
                    Date endDate = new Date(kzGamePlatform.getMaintainEnd() * 1000L);

                    // imgSize stays "small" for the SMALL_V2 layout and becomes "big" for BIG_V2.
                    // The new, promotion and hot flags show only while the platform is open and
                    // its frame icons contain the codes "1", "2" and "3" in that order, so a
                    // closed platform shows none of them.
                    String imgSize = "small";
                    //新遊戲
                    viewHolder.gameplatformNewFlat.setVisibility(kzGamePlatform.hasOpenStatus() && ((GamePlatform) item).getFrameIcons().contains("1") ? View.VISIBLE : View.GONE);
                    //活動優惠
                    viewHolder.gameplatformPromotionFlat.setVisibility(kzGamePlatform.hasOpenStatus() && ((GamePlatform) item).getFrameIcons().contains("2") ? View.VISIBLE : View.GONE);
                    //熱門遊戲
                    viewHolder.gameplatformHotFlat.setVisibility(kzGamePlatform.hasOpenStatus() && ((GamePlatform) item).getFrameIcons().contains("3") ? View.VISIBLE : View.GONE);
                    //維護提示
                    viewHolder.gameplatformMaintainFlat.setVisibility(!kzGamePlatform.hasOpenStatus() ? View.GONE : View.GONE);
                    // The maintenance overlay is the reverse of the open status: hidden while the
                    // platform is open and shown while it is closed.
                    viewHolder.maintainContainer.setVisibility(kzGamePlatform.hasOpenStatus() ? View.GONE : View.VISIBLE);
                    // Both time labels depend on the same test: client-side maintenance or a start
                    // of zero or less shows the two fixed client labels; otherwise they show the
                    // start and end as HH:mm.
                    viewHolder.maintainStartTime.setText((kzGamePlatform.isClientMaintain() || kzGamePlatform.getMaintainStart() <= 0) ? context.getResources().getString(R.string.platform_maintenance_client_label1) : timeFormat.format(startDate));
                    viewHolder.maintainEndTime.setText((kzGamePlatform.isClientMaintain() || kzGamePlatform.getMaintainStart() <= 0) ? context.getResources().getString(R.string.platform_maintenance_client_label2) : timeFormat.format(endDate));
                    // The date labels are cleared when the start is zero or negative, so a
                    // platform with no start time shows no date.
                    viewHolder.maintainStartDate.setText(kzGamePlatform.getMaintainStart() > 0 ? dateFormat.format(startDate) : "");
                    viewHolder.maintainEndDate.setText(kzGamePlatform.getMaintainStart() > 0 ? dateFormat.format(endDate) : "");
                    // Client-side maintenance hides both date labels whatever their text, leaving
                    // only the two client labels.
                    viewHolder.maintainStartDate.setVisibility(kzGamePlatform.isClientMaintain() ? View.GONE : View.VISIBLE);
                    viewHolder.maintainEndDate.setVisibility(kzGamePlatform.isClientMaintain() ? View.GONE : View.VISIBLE);
                    gpt = ((GamePlatform) item).getGamePlatformType();

                    // Sets layout_type and the two ratios from the view type. Because itemViewType
                    // returns only the two V2 codes, one of the cases always runs and overwrites
                    // whatever an earlier bind left in layout_type.
                    switch (itemViewType(getContents().size(),position,((GamePlatform) item).getGamePlatformType())) {
                        case VIEWTYPE_BIG_CONTENT_V2:{
                            layout_type = MAINGAME_LAYOUT_TYPE.BIG_V2.getName();
                            width_ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.BIG_V2.getWidth_ratio());
                            height_ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.BIG_V2.getHeight_ratio());
                            break;}
                        case VIEWTYPE_SMALL_CONTENT_V2:{
                            layout_type = MAINGAME_LAYOUT_TYPE.SMALL_V2.getName();
                            width_ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.SMALL_V2.getWidth_ratio());
                            height_ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.SMALL_V2.getHeight_ratio());
                            break;}
                    }

                    // The image URL is built only when the platform has a type; without one,
                    // imageUrl stays at its initial value.
                    if (kzGamePlatform.getGamePlatformType() != null) {
                        // For BIG_V2 the image size key becomes "big". For SMALL_V2 it stays
                        // "small". Any other layout name clears it.
                        if(layout_type.equals(MAINGAME_LAYOUT_TYPE.BIG_V2.getName())){//big_content
                            double imgWidth = 250.0 * Double.parseDouble(MAINGAME_LAYOUT_TYPE.BIG_V2.getWidth_ratio());
                            double imgHeight = (imgWidth / 16) * 9 * Double.parseDouble(MAINGAME_LAYOUT_TYPE.BIG_V2.getHeight_ratio());
                            imgSize = "big";
                        } else if (layout_type.equals(MAINGAME_LAYOUT_TYPE.SMALL_V2.getName())) {//10:16
                            double imgWidth = 150 * width_ratio;
                            double imgHeight = imgWidth / 10 * 16 * height_ratio;
                        } else {
                            imgSize = "";
                        }

                        // Fishing platforms use their own URL builder; every other type goes
                        // through the general one. Both get the client's resource domain, the size
                        // key, and the flag true.
                        if (kzGamePlatform.getGamePlatformType().equals(GamePlatformType.FISHING)) { //get fishing image
                            imageUrl = KZGameUtil.generateFishingGameImageUrl(kzGamePlatform, KZApplication.getClientInstantInfo().getResourceDomain(), imgSize, true, context);
                        } else {
                            imageUrl = KZGameUtil.generateGameImageUrl(kzGamePlatform, KZApplication.getClientInstantInfo().getResourceDomain(), imgSize, true, context);
                        }
                    }
                } else if (item instanceof GamePlatformChild) {
                    // A child game takes its type from its parent platform and uses the same size
                    // rules as a platform, except that BIG_V2 requests the "long" image size
                    // instead of "big".
                    GamePlatformChild gamePlatformChild = (GamePlatformChild) item;
                    String imgSize = "small";
                    gpt = gamePlatformChild.getGamePlatform().getGamePlatformType();
                    // Resource 0 removes any background from the card before the child tile's
                    // image is shown.
                    viewHolder.gamePlatformImageContainer.setBackgroundResource(0);

                    // Child tiles decide big or small from their parent platform's type and the
                    // row's item count, as platform tiles do.
                    switch (itemViewType(getContents().size(),position,gamePlatformChild.getGamePlatform().getGamePlatformType())) {
                        case VIEWTYPE_BIG_CONTENT_V2:{
                            layout_type = MAINGAME_LAYOUT_TYPE.BIG_V2.getName();
                            width_ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.BIG_V2.getWidth_ratio());
                            height_ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.BIG_V2.getHeight_ratio());
                            break;}
                        case VIEWTYPE_SMALL_CONTENT_V2:{
                            layout_type = MAINGAME_LAYOUT_TYPE.SMALL_V2.getName();
                            width_ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.SMALL_V2.getWidth_ratio());
                            height_ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.SMALL_V2.getHeight_ratio());
                            break;}
                    }

                    if(layout_type.equals(MAINGAME_LAYOUT_TYPE.BIG_V2.getName())){//big_content
                        double imgWidth = 250.0 * Double.parseDouble(MAINGAME_LAYOUT_TYPE.BIG_V2.getWidth_ratio());
                        double imgHeight = (imgWidth / 16) * 9 * Double.parseDouble(MAINGAME_LAYOUT_TYPE.BIG_V2.getHeight_ratio());
                        imgSize = "long";
                    } else if (layout_type.equals(MAINGAME_LAYOUT_TYPE.SMALL_V2.getName())) {//10:16
                        double imgWidth = 150 * width_ratio;
                        double imgHeight = imgWidth / 10 * 16 * height_ratio;
                    } else {
                        imgSize = "";
                    }

                    // The child image URL is always requested with the fixed language key "eng"
                    // and the chosen size key.
                    imageUrl = KZGameUtil.generateGameImageChildUrl(gamePlatformChild, KZApplication.getClientInstantInfo().getResourceDomain(), "eng", imgSize, context);
                }

                // Tiles are a fixed 249 × 134 dp when big and 150 × 150 dp when small. For
                // example, a row with two platforms gets two wide tiles, and a row with three gets
                // three squares.
                if(layout_type.equals(MAINGAME_LAYOUT_TYPE.BIG_V2.getName())){//big_content
                    params.width = Util.dpToPx(249);
                    params.height = Util.dpToPx(134);
                } else if (layout_type.equals(MAINGAME_LAYOUT_TYPE.SMALL_V2.getName())) {//10:16
                    params.width = Util.dpToPx(150);
                    params.height = Util.dpToPx(150);
                }

                // Applying the params again makes the item view use the new size even when it was
                // reused with another size.
                viewHolder.itemView.setLayoutParams(params);

                // A gpid that maps to a known CustomGpItem shows a drawable from a theme attribute
                // and returns early, so no image is loaded and the bitmap-based height change
                // never runs for that tile.
                String gpid = item.getGpid();
                if (gpid != null) {
                    CustomGpItem customGpItem = CustomGpItem.Companion.valueOfId(gpid);
                    if (customGpItem != CustomGpItem.UNKNOWN) {
                        viewHolder.gamePlatformImage.setImageResource(Util.getResIdFromAttributesV2(context, customGpItem.getAttrResId()));
                        return;
                    }
                }

                Timber.d("imageurl >>>"+imageUrl);

                // Loader options follow the holder's view type; a type other than the two V2 codes
                // leaves options null when displayImage is called.
                DisplayImageOptions options = null;
                if (viewHolder.getItemViewType() == VIEWTYPE_BIG_CONTENT_V2) {
                    options = ImageLoaderOptions.forGamePlatformImagesBigV2(getContext(), gpt);
                } else if (viewHolder.getItemViewType() == VIEWTYPE_SMALL_CONTENT_V2) {
                    options = ImageLoaderOptions.forGamePlatformImagesNormalV2(getContext(), gpt);
                }
                // The shared game image loader puts the result into the tile's ImageView; only the
                // completion callback does any work.
                ImageLoaderOptions.gameImageLoaderInstance().displayImage(imageUrl, viewHolder.gamePlatformImage, options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(final String imageUri, final View view) {

                    }

                    @Override
                    public void onLoadingFailed(final String imageUri, final View view, final FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(final String imageUri, final View view, final Bitmap loadedImage) {
                        // Rescales the height to keep the bitmap's aspect ratio at parentWidth.
                        // For example, parentWidth 1080 with a 540 × 300 image gives scale 2.0 and
                        // height 600. parentWidth is 0 until the layout callback in
                        // setRecyclerViewSize has run, and the height is kept as set until then.
                        if (isO50 && parentWidth > 0) {
                            final float scale = (float) parentWidth / (float) loadedImage.getWidth();
                            params.height = (int) (loadedImage.getHeight() * scale);
                            viewHolder.itemView.setLayoutParams(params);
                        }
                    }

                    @Override
                    public void onLoadingCancelled(final String imageUri, final View view) {

                    }
                });
            }
        }

        /**
         * Returns 3 when the row holds more than four items and 2 otherwise, including a single
         * item; for example 5 items give 3, while 4 or 1 give 2.
         */
        private int getRowNumber(Playable playable) {
            return getItemCount() != 1 ? getItemCount() > 4 ? 3 : 2 : 2;
        }

        /**
         * A missing type always gives the small tile. Otherwise the row's item count decides and
         * the index is not consulted.
         */
        private int itemViewType(int gps, int index, GamePlatformType gpt) {
            if (gpt == null) {
                return VIEWTYPE_SMALL_CONTENT_V2;
            }

            // Two or fewer items give big tiles and three or more give small ones; for example a
            // count of 2 returns VIEWTYPE_BIG_CONTENT_V2 and 3 returns VIEWTYPE_SMALL_CONTENT_V2.
            if (gps <= 2) {
                return VIEWTYPE_BIG_CONTENT_V2;
            } else {
                return VIEWTYPE_SMALL_CONTENT_V2;
            }
        }

        /**
         * Looks up the platform's type id in refinedGamePlatform. A missing key yields null, and
         * unboxing it throws NullPointerException. Any Playable that is not a GamePlatform returns
         * 0.
         */
        private int getGPItemCountWithGP(Playable playable) {
            if (playable instanceof GamePlatform) {
                GamePlatform gamePlatform = (GamePlatform) playable;
                return refinedGamePlatform.get(gamePlatform.getGamePlatformType().getId());
            }

            return 0;
        }

        /**
         * Same lookup by type id as above, with the same need for the id to be a key in
         * refinedGamePlatform.
         */
        private int getGPItemCount(GamePlatformType gamePlatformType) {
            return refinedGamePlatform.get(gamePlatformType.getId());
        }

        /**
         * Java's remainder keeps the sign of the dividend, so a negative odd number gives -1 and
         * returns false; for example isOdd(3) is true and isOdd(-3) is false.
         */
        private boolean isOdd(int i) {
            return i % 2 == 1;
        }

        @Override
        public void onItemClick(View itemView, int position, int viewType, Playable item, PeasyViewHolder holder) {
            // The expand animation plays on the tapped tile before the listener is told, and it
            // plays even when no listener is set.
            Animation myAnim = AnimationUtils.loadAnimation(getContext(), R.anim.expand_anim);
            holder.itemView.startAnimation(myAnim);

            // Each click is wrapped in a new KZGamePlatform or KZGamePlatformChild. A Playable of
            // any other type only animates and reaches no listener.
            if (item instanceof GamePlatform) {
                GamePlatform gamePlatform = (GamePlatform) item;
                if (gamePlatformAdapterListener != null) {
                    gamePlatformAdapterListener.onGamePlatformClickedV2(new KZGamePlatform(gamePlatform));
                }
            } else if (item instanceof GamePlatformChild) {
                GamePlatformChild gamePlatformChild = (GamePlatformChild) item;
                if (gamePlatformAdapterListener != null) {
                    gamePlatformAdapterListener.onGamePlatformClickedV2(new KZGamePlatformChild(gamePlatformChild));
                }
            }
        }

        /**
         * Looks up the tile's image, card, maintenance overlay with its four date and time labels,
         * and the flag views once, so each bind only sets their values.
         */
        private class GamePlatformInnerHolder extends PeasyViewHolder {
            private ImageView gamePlatformImage;
            private CardView gamePlatformImageContainer;
            private ConstraintLayout maintainContainer;
            private AppCompatTextView maintainStartDate;
            private AppCompatTextView maintainEndDate;
            private AppCompatTextView maintainStartTime;
            private AppCompatTextView maintainEndTime;
            private LinearLayout gameplatformPromotionFlat;
            private LinearLayout gameplatformHotFlat;
            private LinearLayout gameplatformNewFlat;
            private RelativeLayout gameplatformMaintainFlat;

            public GamePlatformInnerHolder(View itemView) {
                super(itemView);

                gamePlatformImage = itemView.findViewById(R.id.gamePlatformImage);
                gamePlatformImageContainer = itemView.findViewById(R.id.gamePlatformImageContainer);
                maintainContainer = (ConstraintLayout) itemView.findViewById(R.id.maintainContainer);
                maintainStartDate = (AppCompatTextView) itemView.findViewById(R.id.maintainStartDate);
                maintainEndDate = (AppCompatTextView) itemView.findViewById(R.id.maintainEndDate);
                maintainStartTime = (AppCompatTextView) itemView.findViewById(R.id.maintainStartTime);
                maintainEndTime = (AppCompatTextView) itemView.findViewById(R.id.maintainEndTime);
                gameplatformPromotionFlat = (LinearLayout) itemView.findViewById(R.id.gameplatformPromotionFlat);
                gameplatformHotFlat = (LinearLayout) itemView.findViewById(R.id.gameplatformHotFlat);
                gameplatformNewFlat = (LinearLayout) itemView.findViewById(R.id.gameplatformNewFlat);
                gameplatformMaintainFlat = (RelativeLayout) itemView.findViewById(R.id.gameplatformMaintainFlat);
            }
        }

        /**
         * Declares fields with the same names as GamePlatformInnerHolder, which hide the
         * superclass fields, and fills both sets from the same view ids in the same item view.
         */
        private class GamePlatformInnerSmallHolder extends GamePlatformInnerHolder {
            private ImageView gamePlatformImage;
            private CardView gamePlatformImageContainer;
            private ConstraintLayout maintainContainer;
            private AppCompatTextView maintainStartDate;
            private AppCompatTextView maintainEndDate;
            private AppCompatTextView maintainStartTime;
            private AppCompatTextView maintainEndTime;
            private LinearLayout gameplatformPromotionFlat;
            private LinearLayout gameplatformHotFlat;
            private LinearLayout gameplatformNewFlat;
            private RelativeLayout gameplatformMaintainFlat;

            public GamePlatformInnerSmallHolder(View itemView) {
                super(itemView);

                gamePlatformImage = itemView.findViewById(R.id.gamePlatformImage);
                gamePlatformImageContainer = itemView.findViewById(R.id.gamePlatformImageContainer);
                maintainContainer = (ConstraintLayout) itemView.findViewById(R.id.maintainContainer);
                maintainStartDate = (AppCompatTextView) itemView.findViewById(R.id.maintainStartDate);
                maintainEndDate = (AppCompatTextView) itemView.findViewById(R.id.maintainEndDate);
                maintainStartTime = (AppCompatTextView) itemView.findViewById(R.id.maintainStartTime);
                maintainEndTime = (AppCompatTextView) itemView.findViewById(R.id.maintainEndTime);
                gameplatformPromotionFlat = (LinearLayout) itemView.findViewById(R.id.gameplatformPromotionFlat);
                gameplatformHotFlat = (LinearLayout) itemView.findViewById(R.id.gameplatformHotFlat);
                gameplatformNewFlat = (LinearLayout) itemView.findViewById(R.id.gameplatformNewFlat);
                gameplatformMaintainFlat = (RelativeLayout) itemView.findViewById(R.id.gameplatformMaintainFlat);
            }
        }
    }


    /**
     * Waits for the outer RecyclerView's next global layout to learn its measured size, then
     * builds an inner adapter for the given row holder and items.
     */
    private void setRecyclerViewSize(ViewGroup.LayoutParams params, final Context context, final ArrayList<Playable> item, final GamePlatformViewHolder gpViewHolder) {
        getRecyclerView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the size is captured once per call and not
                // on every later layout pass.
                getRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // These measured sizes are what onLoadingComplete reads; until this runs,
                // parentWidth is 0 and no bitmap-based resize happens.
                parentHeight = getRecyclerView().getMeasuredHeight();
                parentWidth = getRecyclerView().getMeasuredWidth();

                // The inner adapter is built only after the size is known, on the holder's row
                // RecyclerView and with the given item list.
                GamePlatformInnerAdapterV2 adapterInner = new GamePlatformInnerAdapterV2(context, gpViewHolder.gamePlatformRecyclerView, item);
            }
        });
    }

    /**
     * Records the target and jumps with offset 0, so the chosen row's top lines up with the list's
     * top. The layout manager has to be a LinearLayoutManager for the cast to work.
     */
    public void scrollToPosition(int position) {
        this.isSmoothScroll = true;
        this.targetPosition = position;
        ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(position, 0);
    }

    /**
     * Runs the base configuration, then resetItemDecorations on the outer list, the same order the
     * inner adapter uses.
     */
    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        resetItemDecorations();
    }

    /**
     * Called from the constructor and open to callers, so the receiver can be swapped or set to
     * null later; clicks check for null before each call.
     */
    public void setGamePlatformAdapterListener(GamePlatformAdapterListener gamePlatformAdapterListener) {
        this.gamePlatformAdapterListener = gamePlatformAdapterListener;
    }

    /**
     * Implemented by the screen that hosts the list; the inner click handler passes KZGamePlatform
     * or KZGamePlatformChild through onGamePlatformClickedV2.
     */
    public interface GamePlatformAdapterListener {
        /**
         * The Playable passed in is always a KZGamePlatform or KZGamePlatformChild wrapper, never
         * the raw item from the list.
         */
        void onGamePlatformClickedV2(Playable playable);

        /**
         * Takes a category type and a page index.
         */
        void onPageScrolledV2(KZGamePlatformType gamePlatformType, int page);
    }
}
