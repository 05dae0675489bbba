/*
 * Shows game platforms as a vertically paged list in which each page holds a nested two-column
 * grid of platform tiles. Binding a page waits for the outer RecyclerView's next global layout,
 * stores its measured width and height in shared fields, then builds a GamePlatformInnerAdapter
 * over that page's inner RecyclerView. The inner adapter picks a tile shape from the item count
 * and position, sizes each tile from the stored parent size, and loads either a remote image or a
 * themed local drawable. Tile sizing relies on position 0 being bound before the other tiles,
 * because it records firstWidth, layout_type and isLongOrShort for them. Page changes found
 * through the snap helper, and tile taps, are passed to GamePlatformAdapterListener.
 */
package com.obraro.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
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
 * Each outer item is one page built from a KZGamePlatformContainer; the page's platforms are laid
 * out by a nested grid adapter rather than by this adapter.
 */
public class GamePlatformAdapter extends PeasyRecyclerView.VerticalList<KZGamePlatformContainer> {

	/**
	 * While true, scroll callbacks do not report page changes; scrollToPosition sets it, and
	 * onViewScrolled clears it once the snapped page equals targetPosition.
	 */
	private boolean isSmoothScroll = false;
	/**
	 * Index of the last page reported to the listener; because it starts at 0, settling on page 0
	 * is not reported until some other page has been reported first.
	 */
	private int lastPosition = 0;
	private int targetPosition = -1;
	/**
	 * Written by whichever inner grid binds its position 0 last, and read by every inner grid's
	 * later tiles; true when that first tile was long or big.
	 */
	private boolean isLongOrShort = false;
	HashMap<Integer, Integer> refinedGamePlatform;
	
	/**
	 * The listener and the display settings are stored before any page is bound, because binding
	 * and scrolling read both.
	 */
	public GamePlatformAdapter(Context context,
							   RecyclerView recyclerView,
			                   ArrayList<KZGamePlatformContainer> contents,
							   HashMap<Integer, Integer> refinedGamePlatform,
							   GamePlatformAdapterListener gamePlatformAdapterListener) {
		super(context, recyclerView, contents);

		this.setGamePlatformAdapterListener(gamePlatformAdapterListener);
		this.refinedGamePlatform = refinedGamePlatform;
		this.mainPageDisplay = DisplayUtil.getMainPageDisplay(context);
	
	    ((SimpleItemAnimator) this.getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
	    // Every page uses view type 0, so a pool limit of 0 discards the holders of scrolled-off
	    // pages instead of reusing them, and each page is bound with a freshly inflated inner
	    // RecyclerView.
	    this.getRecyclerView().getRecycledViewPool().setMaxRecycledViews(0, 0);
	}

	@Override
	protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
		return new GamePlatformViewHolder(inflater.inflate(R.layout.viewholder_gameplatform_item_vertical, parent, false));
	}

	@Override
	protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, KZGamePlatformContainer content) {
		if(viewHolder instanceof GamePlatformViewHolder) {
			GamePlatformViewHolder gamePlatformViewHolder = (GamePlatformViewHolder)viewHolder;
			// The container's platforms are copied into an ArrayList<Playable> because the inner
			// grid adapter takes that list type.
			ArrayList<Playable> gamePlatformList = new ArrayList<>(KZGamePlatform.asList(content.getGamePlatformList()));
			setRecyclerViewSize(gamePlatformViewHolder.itemView.getLayoutParams(), context, gamePlatformList, gamePlatformViewHolder, position);
		}
	}

	/**
	 * Supplies the gap between tiles in dp; it is converted to pixels wherever tiles are sized or
	 * offset.
	 */
	private DisplayUtil.MainPage mainPageDisplay;
	/**
	 * Measured size of the outer RecyclerView, shared by all pages; inner tiles size themselves
	 * from these values, so they must be set before any inner adapter is created.
	 */
	private int parentHeight;
	private int parentWidth;
	private int recyclerVisiblePosition;
	/**
	 * Postpones building the inner grid until the outer list has been measured, since before that
	 * its measured width and height can still be 0.
	 */
	private void setRecyclerViewSize(ViewGroup.LayoutParams gameLayoutParams, Context context, ArrayList<Playable> gamePlatformContent, GamePlatformViewHolder gamePlatformViewHolder, int position) {
		ViewTreeObserver vto = this.getRecyclerView().getViewTreeObserver();
		vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				// The listener removes itself on its first call, so it runs once; each bind
				// registers a new one.
				getRecyclerView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
					parentHeight = getRecyclerView().getMeasuredHeight();
					parentWidth = getRecyclerView().getMeasuredWidth();
					// Span count 2 gives the two-column grid whose span lookup and decorations are
					// set up in the inner configureRecyclerView.
					new GamePlatformInnerAdapter(context, gamePlatformViewHolder.gamePlatformRecyclerView, gamePlatformContent, 2, position);
			}
		});
		
	}

	@Override
	protected int getItemViewType(int position, KZGamePlatformContainer content) {
		// Only one outer view type exists, which the recycled-view pool limit in the constructor
		// relies on.
		return 0;
	}

	private class GamePlatformViewHolder extends PeasyViewHolder {

		private RecyclerView gamePlatformRecyclerView;
		
		public GamePlatformViewHolder(View view) {
			super(view);
			gamePlatformRecyclerView = (RecyclerView) view.findViewById(R.id.gamePlatformRecyclerView);
		}

	}

	/**
	 * Width of the first tile, set when position 0 binds; later tiles derive their width from it.
	 * The field is shared by every inner grid.
	 */
	protected int firstWidth = 0;
	/**
	 * Name of the tile shape for the tile being bound; it picks the image variant in the URL and
	 * the sizing branch below, and is overwritten on every bind.
	 */
	protected String layout_type = "";
	/**
	 * Grid adapter for one page's tiles. Each tile's shape comes from itemViewType, its size from
	 * the outer list's measured size, and its image from either a CustomGpItem drawable or a URL
	 * loaded by the image loader.
	 */
	private class GamePlatformInnerAdapter extends PeasyRecyclerView.BasicGrid<Playable> {
		
		public GamePlatformInnerAdapter(Context context, RecyclerView recyclerView, ArrayList<Playable> playables, int spanCount, int position) {
			super(context, recyclerView, playables, spanCount);
			this.outsidePosition = position;
		}

		/**
		 * These values are both the grid's view types and the keys for choosing image display
		 * options during binding.
		 */
		public static final int VIEWTYPE_LONG_CONTENT = 0;
		public static final int VIEWTYPE_BIG_CONTENT = 1;
		public static final int VIEWTYPE_DEFAULT_CONTENT = 2;
		public static final int VIEWTYPE_TALL_CONTENT = 3;
		public static final int VIEWTYPE_CUSTOM_BLUE_SMALL_CONTENT = 4;
		public static final int VIEWTYPE_CUSTOM_BLUE_BIG_CONTENT = 5;

		@Override
		protected int getItemViewType(int position, Playable content) {
			if(content instanceof GamePlatform) {
				GamePlatform gamePlatform = (GamePlatform)content;
				// Only GamePlatform items carry a platform type; every other Playable is passed
				// with null and so gets the default shape.
				return itemViewType(getContents().size(),position,gamePlatform.getGamePlatformType());
			} else {
				return itemViewType(getContents().size(),position,null);
			}
		}

		/**
		 * Chooses a tile shape from the number of tiles and the position. For example, 3 tiles
		 * give big, tall, tall; 5 give long, then four default; 7 give long, then six default; and
		 * 1 or 2 tiles are all big.
		 */
		private int itemViewType(int contentSize,int position,GamePlatformType gamePlatformType) {
			if(gamePlatformType != null)
				if(contentSize <= 2)
					return VIEWTYPE_BIG_CONTENT;
				else if(contentSize == 3)
					return position == 0 ? VIEWTYPE_BIG_CONTENT : VIEWTYPE_TALL_CONTENT;
				else if(contentSize == 4)
					return VIEWTYPE_TALL_CONTENT;
				else if(contentSize == 5)
					return position == 0 ? VIEWTYPE_LONG_CONTENT : VIEWTYPE_DEFAULT_CONTENT;
				else if(contentSize == 6)
					return VIEWTYPE_DEFAULT_CONTENT;
				else if(isOdd(contentSize))
					return position == 0 ? VIEWTYPE_LONG_CONTENT : VIEWTYPE_DEFAULT_CONTENT;
			// Reached when the type is null, and also for even counts above 6, which all get the
			// default shape.
			return VIEWTYPE_DEFAULT_CONTENT;
		}

		/**
		 * Maintenance times arrive in seconds; these formatters show them as a date and a 24-hour
		 * time in the device's default time zone.
		 */
		DateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
		DateFormat timeFormat = new SimpleDateFormat("HH:mm");
		/**
		 * Evaluated once per inner adapter; when true, finished image loads resize their tile to
		 * match the bitmap's aspect ratio.
		 */
		boolean isO50 = "dark".equals(ThemeList.BLUE_CUSTOM.getThemeColor());

		@Override
		protected PeasyViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
			return new GamePlatformInnerHolder(inflater.inflate(R.layout.viewholder_gameplatform_item_grid, parent, false));
		}

		private int outsidePosition;
		@Override
		protected void onBindViewHolder(Context context, PeasyViewHolder viewHolder, int position, Playable content) {

			if(viewHolder instanceof  GamePlatformInnerHolder) {
				GamePlatformInnerHolder gamePlatformHolder = (GamePlatformInnerHolder) viewHolder;

				// Cards are raised only under the custom blue-and-red theme and flat otherwise;
				// this is set on every bind because holders can be reused between themes.
				gamePlatformHolder.gamePlatformImageContainer.setCardElevation(ThemeUtil.isCurrentCustomBlueAndRed(context) ? 3.0f : 0.0f);

				ViewGroup.LayoutParams gameLayoutParams = gamePlatformHolder.itemView.getLayoutParams();
				String imageUrl = "";
				double ratio = 0;
				GamePlatformType gpt = null;
				if (content instanceof GamePlatform) {
					GamePlatform gamePlatform = (GamePlatform) content;
					KZGamePlatform kzGamePlatform = new KZGamePlatform(gamePlatform);

					// The maintenance bounds are in seconds, so they are multiplied by 1000 to get
					// the milliseconds Date expects.
					Date newMaintainStartTime = new Date(kzGamePlatform.getMaintainStart() * 1000L);
					Date newMaintainEndTime = new Date(kzGamePlatform.getMaintainEnd() * 1000L);

					// check if frame icons contain specific flag
					gamePlatformHolder.gameplatformNewFlat.setVisibility(
							kzGamePlatform.hasOpenStatus() && gamePlatform.getFrameIcons().contains("1") ?
									View.VISIBLE : View.GONE);
					gamePlatformHolder.gameplatformPromotionFlat.setVisibility(
							kzGamePlatform.hasOpenStatus() && gamePlatform.getFrameIcons().contains("2") ?
									View.VISIBLE : View.GONE);
					gamePlatformHolder.gameplatformHotFlat.setVisibility(
							kzGamePlatform.hasOpenStatus() && gamePlatform.getFrameIcons().contains("3") ?
									View.VISIBLE : View.GONE);

					// This maintenance badge stays hidden; maintenance is shown through
					// maintainContainer instead.
					gamePlatformHolder.gameplatformMaintainFlat.setVisibility(View.GONE);

					// The maintenance overlay appears whenever the platform is not open.
					gamePlatformHolder.maintainContainer.setVisibility(kzGamePlatform.hasOpenStatus() ? View.GONE : View.VISIBLE);
					// Client-side maintenance, or a start time of 0 or less, shows fixed labels
					// instead of clock times.
					gamePlatformHolder.maintainStartTime.setText(kzGamePlatform.isClientMaintain() || kzGamePlatform.getMaintainStart() <= 0? context.getResources().getString(R.string.platform_maintenance_client_label1) : timeFormat.format(newMaintainStartTime));
					gamePlatformHolder.maintainEndTime.setText(kzGamePlatform.isClientMaintain() || kzGamePlatform.getMaintainStart() <= 0? context.getResources().getString(R.string.platform_maintenance_client_label2) : timeFormat.format(newMaintainEndTime));
					// Dates are left blank when no start time is set, though the same start-time
					// check also controls the end date.
					gamePlatformHolder.maintainStartDate.setText(kzGamePlatform.getMaintainStart() > 0 ? dateFormat.format(newMaintainStartTime) : "");
					gamePlatformHolder.maintainEndDate.setText(kzGamePlatform.getMaintainStart() > 0 ? dateFormat.format(newMaintainEndTime) : "");

					// For client-side maintenance the date lines are hidden entirely, leaving only
					// the labels set above.
					gamePlatformHolder.maintainStartDate.setVisibility(kzGamePlatform.isClientMaintain() ? View.GONE : View.VISIBLE);
					gamePlatformHolder.maintainEndDate.setVisibility(kzGamePlatform.isClientMaintain() ? View.GONE : View.VISIBLE);

					gpt = gamePlatform.getGamePlatformType();
					// The shape is computed again here, from the same list size, position and type
					// that getItemViewType used, so that layout_type and ratio match this holder's
					// view type.
					int childType = itemViewType(getContents().size(), position, gpt);

					// Sets layout_type and ratio for this shape; ratio later fixes the first
					// tile's height relative to its width.
					switch (childType) {
						case VIEWTYPE_LONG_CONTENT:
							layout_type = MAINGAME_LAYOUT_TYPE.LONG.getName();
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.LONG.getWidth_ratio());
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.LONG.getHeight_ratio());
							break;
						case VIEWTYPE_BIG_CONTENT:
							layout_type = MAINGAME_LAYOUT_TYPE.BIG.getName();
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.BIG.getWidth_ratio());
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.BIG.getHeight_ratio());
							break;
						case VIEWTYPE_DEFAULT_CONTENT:
							layout_type = MAINGAME_LAYOUT_TYPE.SMALL.getName();
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.SMALL.getWidth_ratio());
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.SMALL.getHeight_ratio());
							break;
						case VIEWTYPE_TALL_CONTENT:
							layout_type = MAINGAME_LAYOUT_TYPE.TALL.getName();
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.TALL.getWidth_ratio());
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.TALL.getHeight_ratio());
							break;
						case VIEWTYPE_CUSTOM_BLUE_SMALL_CONTENT:
							layout_type = MAINGAME_LAYOUT_TYPE.CUSTOM_SMALL_BLUE.getName();
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.CUSTOM_SMALL_BLUE.getWidth_ratio());
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.CUSTOM_SMALL_BLUE.getHeight_ratio());
						    break;
						case VIEWTYPE_CUSTOM_BLUE_BIG_CONTENT:
							layout_type = MAINGAME_LAYOUT_TYPE.CUSTOM_BIG_BLUE.getName();
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.CUSTOM_BIG_BLUE.getWidth_ratio());
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.CUSTOM_BIG_BLUE.getHeight_ratio());
							break;
						default:
							break;
					}

					// If the platform has no type, imageUrl stays empty; fishing platforms use
					// their own URL builder.
					if(kzGamePlatform.getGamePlatformType() != null) {
						imageUrl = kzGamePlatform.getGamePlatformType().equals(GamePlatformType.FISHING) ?
								KZGameUtil.generateFishingGameImageUrl(
										kzGamePlatform,
										KZApplication.getClientInstantInfo().getResourceDomain(),
										layout_type,
										false,
										context) :
								KZGameUtil.generateGameImageUrl(
										kzGamePlatform,
										KZApplication.getClientInstantInfo().getResourceDomain(),
										layout_type,
										false,
										context);
					}
				} else if (content instanceof GamePlatformChild) {
					GamePlatformChild gamePlatformChild = (GamePlatformChild) content;
					KZGamePlatformChild kzGamePlatformChild = new KZGamePlatformChild(gamePlatformChild);
					gpt = gamePlatformChild.getGamePlatform().getGamePlatformType();
					// Resource id 0 removes any background left on a reused card.
					gamePlatformHolder.gamePlatformImageContainer.setBackgroundResource(0);

					int childType = itemViewType(getContents().size(), position, gamePlatformChild.getGamePlatform().getGamePlatformType());
					switch (childType) {
						case VIEWTYPE_LONG_CONTENT:
							layout_type = MAINGAME_LAYOUT_TYPE.LONG.getName();
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.LONG.getWidth_ratio());
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.LONG.getHeight_ratio());
							break;
						case VIEWTYPE_BIG_CONTENT:
							layout_type = MAINGAME_LAYOUT_TYPE.BIG.getName();
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.BIG.getWidth_ratio());
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.BIG.getHeight_ratio());
							break;
						case VIEWTYPE_DEFAULT_CONTENT:
							layout_type = MAINGAME_LAYOUT_TYPE.SMALL.getName();
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.SMALL.getWidth_ratio());
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.SMALL.getHeight_ratio());
							break;
						case VIEWTYPE_TALL_CONTENT:
							layout_type = MAINGAME_LAYOUT_TYPE.TALL.getName();
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.TALL.getWidth_ratio());
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.TALL.getHeight_ratio());
							break;
						case VIEWTYPE_CUSTOM_BLUE_SMALL_CONTENT:
							layout_type = MAINGAME_LAYOUT_TYPE.CUSTOM_SMALL_BLUE.getName();
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.CUSTOM_SMALL_BLUE.getWidth_ratio());
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.CUSTOM_SMALL_BLUE.getHeight_ratio());
							break;
						case VIEWTYPE_CUSTOM_BLUE_BIG_CONTENT:
							layout_type = MAINGAME_LAYOUT_TYPE.CUSTOM_BIG_BLUE.getName();
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.CUSTOM_BIG_BLUE.getWidth_ratio());
							ratio = Double.parseDouble(MAINGAME_LAYOUT_TYPE.CUSTOM_BIG_BLUE.getHeight_ratio());
							break;
						default:
							break;
					}

					// Child items always use the child URL builder, whatever their parent
					// platform's type.
					imageUrl = KZGameUtil.generateGameImageChildUrl(
							gamePlatformChild,
							KZApplication.getClientInstantInfo().getResourceDomain(),
							"eng",
							layout_type,
							context);
				}

				int padding = (int) Util.convertDpToPixel(mainPageDisplay.getGamePlatformPadding(), getContext());
				int gamePlatformWidth = (int) (parentWidth - Util.convertDpToPixel(mainPageDisplay.getGamePlatformPadding(), getContext()));
				// Divides the parent height into equal rows after removing the gaps between them.
				// For example, with a height of 900, a padding of 30 and 3 rows: (900 - 30 * 2) /
				// 3 = 280.
				int gamePlatformHeight = (parentHeight - padding * (getRowNumber(content) - 1)) / getRowNumber(content);

				DisplayMetrics screenDispiay = new DisplayMetrics();
				Activity activity = (Activity) context;
				activity.getWindowManager().getDefaultDisplay().getMetrics(screenDispiay);

				Timber.d("Outside position >> "+ outsidePosition);
				// The first tile stores the reference width and the long/big flag that the other
				// tiles in this grid read, so it has to be bound first.
				if(position == 0) {
					// Starts from the height given by the width and ratio; the tall, small and
					// custom branches below replace it with the row height.
					gameLayoutParams.height = (int) (gamePlatformWidth * ratio);
					firstWidth = parentWidth;
					switch (layout_type){
						case "long":
						case "big":
							gameLayoutParams.width = parentWidth;
							isLongOrShort = true;
							break;
						// Tall or small first tiles keep the width already in their layout params
						// and only take the row height.
						case "tall":
						case "small":
							gameLayoutParams.height = gamePlatformHeight;
							isLongOrShort = false;
							break;
						case "c_small_blue":
						case "c_big_blue":
							gameLayoutParams.width = parentWidth;
							gameLayoutParams.height = gamePlatformHeight;
							break;
						default:
							gameLayoutParams.width = parentWidth;
							break;
					}
				} else {
					// Later tiles take their width from the first tile's width and its shape, and
					// always use the row height.
					double initWidth = firstWidth * 1;
					switch (layout_type) {
						case "long":
						case "big":
							if(isLongOrShort){
								gameLayoutParams.width = (int) initWidth;
							}else {
								// Long or big tiles that follow a tall or small first tile get
								// twice the first width plus the padding. For example, (1000 + 30)
								// * 2 = 2060.
								gameLayoutParams.width = (int) ((initWidth + (int) Util.convertDpToPixel(mainPageDisplay.getGamePlatformPadding(), getContext())) * 2);
							}
							break;
						case "tall":
						case "small":
							if(isLongOrShort){
								// Half-width tiles under a full-width first tile. For example,
								// with a first width of 1000 and a padding of 30: 1000 / 2 - 30 =
								// 470. If the first tile was not long or big, the existing width
								// is kept.
								gameLayoutParams.width = (int)(initWidth / 2 - (int) Util.convertDpToPixel(mainPageDisplay.getGamePlatformPadding(), getContext()));
							}
							break;
						case "c_small_blue":
						case "c_big_blue":
							gameLayoutParams.width = (int) initWidth;
							break;
						default:
							gameLayoutParams.width = (int) initWidth;
					}
					gameLayoutParams.height = gamePlatformHeight;
				}
				// Params are reapplied so the new size takes effect on reused views.
				gamePlatformHolder.itemView.setLayoutParams(gameLayoutParams);
				String gpid = content.getGpid();
				// Platforms known as a CustomGpItem show a drawable resolved from a theme
				// attribute instead of a downloaded image.
				if(gpid != null){
					CustomGpItem obj = CustomGpItem.Companion.valueOfId(gpid);
					if(obj != CustomGpItem.UNKNOWN){
						// Cancelling any pending load on this ImageView stops an earlier request
						// for a reused view from replacing the local drawable later.
						ImageLoaderOptions.gameImageLoaderInstance().cancelDisplayTask(gamePlatformHolder.gamePlatformImage);
						gamePlatformHolder.gamePlatformImage.setImageResource(Util.getResIdFromAttributesV2(context, obj.getAttrResId()));
						// Returning here skips the network image for custom items.
						return;
					}
				}

				Timber.d("imageurl >>>" + imageUrl);
				DisplayImageOptions imageOptions = null;
				// Display options depend on the holder's view type; if no branch matches, null
				// options are passed on to the loader.
				if(viewHolder.getItemViewType() == VIEWTYPE_LONG_CONTENT) {
					imageOptions = ImageLoaderOptions.forGamePlatformImagesLong(getContext(), gpt);
				} else if(viewHolder.getItemViewType() == VIEWTYPE_BIG_CONTENT) {
					imageOptions = ImageLoaderOptions.forGamePlatformImagesBig(getContext(), gpt);
				} else if(viewHolder.getItemViewType() == VIEWTYPE_DEFAULT_CONTENT) {
					imageOptions = ImageLoaderOptions.forGamePlatformImagesNormal(getContext(), gpt);
				}else if(viewHolder.getItemViewType() == VIEWTYPE_TALL_CONTENT) {
					imageOptions = ImageLoaderOptions.forGamePlatformImagesTall(getContext(), gpt);
				}else if(viewHolder.getItemViewType() == VIEWTYPE_CUSTOM_BLUE_BIG_CONTENT) {
					imageOptions = ImageLoaderOptions.forCustomBlueGamePlatform(getContext(),viewHolder.getItemViewType());
				}else if(viewHolder.getItemViewType() == VIEWTYPE_CUSTOM_BLUE_SMALL_CONTENT) {
					imageOptions = ImageLoaderOptions.forCustomBlueGamePlatform(getContext(),viewHolder.getItemViewType());
				}
				// The listener only acts on completion; the started, failed and cancelled
				// callbacks do nothing.
				ImageLoaderOptions.gameImageLoaderInstance().displayImage(
					    imageUrl,
					    gamePlatformHolder.gamePlatformImage,
					    imageOptions,
					    new ImageLoadingListener() {
					        @Override
					        public void onLoadingStarted(String imageUri, View view) {

					        }

					        @Override
					        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					        }

					        @Override
					        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
								// Keeps the bitmap's aspect ratio at the full parent width. For
								// example, with a parent width of 1000 and a 500x300 bitmap: ratio
								// = 2, so the height is 600.
								if (isO50){
									float ratio = (float) parentWidth/(float)loadedImage.getWidth();
									int scaledHeight = (int)(loadedImage.getHeight() * ratio);
									gameLayoutParams.height=scaledHeight;
									gamePlatformHolder.itemView.setLayoutParams(gameLayoutParams);
								}
					        }

					        @Override
					        public void onLoadingCancelled(String imageUri, View view) {

					        }
					    }
					);
			}
		}
		
		/**
		 * Four or fewer tiles share the height as two rows, and more than four share it as three
		 * rows.
		 */
		private int getRowNumber(Playable content) {
			return getItemCount() == 1 || getItemCount() <= 4 ? 2 : 3;
		}

		/**
		 * Used on item counts and positions, which are never negative, so a remainder of 1 means
		 * odd.
		 */
		private boolean isOdd(int number) {
			return number % 2 == 1;
		}
		
		/**
		 * Caches the tile's views: the image, its card, the maintenance overlay with its date and
		 * time texts, and the promotion, hot, new and maintenance badges.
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

			public GamePlatformInnerHolder(View view) {
				super(view);
				gamePlatformImage = (ImageView) view.findViewById(R.id.gamePlatformImage);
				gamePlatformImageContainer = (CardView) view.findViewById(R.id.gamePlatformImageContainer);
				maintainContainer = (ConstraintLayout) view.findViewById(R.id.maintainContainer);
				maintainStartDate = (AppCompatTextView) view.findViewById(R.id.maintainStartDate);
				maintainEndDate = (AppCompatTextView) view.findViewById(R.id.maintainEndDate);
				maintainStartTime = (AppCompatTextView) view.findViewById(R.id.maintainStartTime);
				maintainEndTime = (AppCompatTextView) view.findViewById(R.id.maintainEndTime);

				gameplatformPromotionFlat = (LinearLayout) view.findViewById(R.id.gameplatformPromotionFlat);
				gameplatformHotFlat = (LinearLayout) view.findViewById(R.id.gameplatformHotFlat);
				gameplatformNewFlat = (LinearLayout) view.findViewById(R.id.gameplatformNewFlat);
				gameplatformMaintainFlat = (RelativeLayout) view.findViewById(R.id.gameplatformMaintainFlat);
			}
		}
		
		@Override
		protected void configureRecyclerView(RecyclerView recyclerView) {
			super.configureRecyclerView(recyclerView);
			// Clearing earlier decorations first keeps repeated configuration from stacking
			// offsets.
			resetItemDecorations();
			recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
				@Override 
			    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

					// Each tile gets the padding below it, and tiles in the left column also get
					// 9dp to their right. For example, with 5 tiles the full-width tile 0 shifts
					// the columns, so positions 1 and 3 are on the left; with 4 tiles, positions 0
					// and 2 are.
					int padding = (int) Util.convertDpToPixel(mainPageDisplay.getGamePlatformPadding(), getContext());
					int itemPosition = getChildAdapterPosition(view);
					int spanSize = getGridLayoutManager().getSpanSizeLookup().getSpanSize(itemPosition);
					if (isOdd(getItemCount())) {
						outRect.set(0, 0, spanSize == 1 && itemPosition % 2 == 1 ? (int) Util.convertDpToPixel(9, getContext()) : 0, padding); 
					} else {
						outRect.set(0, 0, spanSize == 1 && itemPosition % 2 == 0 ? (int) Util.convertDpToPixel(9, getContext()) : 0, padding); 
					}
			    } 
			});
			
			// With an odd count, the first tile spans both columns; with exactly two tiles, each
			// one spans a full row; otherwise each tile takes one column.
			getGridLayoutManager().setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			    @Override
			    public int getSpanSize(int position) {
			    	if(isOdd(getItemCount()) && position == 0) {
			    		return 2;
			    	} else if(getItemCount() == 2) {
			    		return 2;
			    	} else {
			    		return 1;
			    	}
			    }
			});
			
			// The touch listener is a single instance shared by every inner grid; removing it
			// first keeps it from being registered twice on the same RecyclerView.
			recyclerView.removeOnItemTouchListener(onItemTouchListener);
			recyclerView.addOnItemTouchListener(onItemTouchListener);
		}
		
		@Override
		public void onItemClick(View view, int position, int type, Playable content, final PeasyViewHolder viewHolder) {
			Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.expand_anim);
			viewHolder.itemView.startAnimation(anim);
			
			if(content instanceof GamePlatform) {
				GamePlatform gamePlatform = (GamePlatform)content;
				if(gamePlatformAdapterListener != null) {
					gamePlatformAdapterListener.onGamePlatformClicked(new KZGamePlatform(gamePlatform));
				}
			} else if(content instanceof GamePlatformChild) {
				GamePlatformChild gamePlatformChild = (GamePlatformChild)content;
				if(gamePlatformAdapterListener != null) {
					gamePlatformAdapterListener.onGamePlatformClicked(new KZGamePlatformChild(gamePlatformChild));
				}
			}
		}
	}

	/**
	 * Lets the nested grid keep a vertical drag until it reaches its top or bottom, then hands the
	 * gesture back to the parent. Its fields are shared by every grid it is attached to.
	 */
	private RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerView.OnItemTouchListener() {

		private float actionDown = 0.0f;
		private float actionMove;
		
		@Override
		public void onTouchEvent(RecyclerView rv, MotionEvent event) {
		}

		@Override
		public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent event) {
	        switch ( event.getAction() ) {
	        case MotionEvent.ACTION_DOWN:
	        	// Remembers where the drag started and keeps ancestors from intercepting, so the
	        	// inner grid scrolls first.
	        	actionDown = event.getY();
	            rv.getParent().requestDisallowInterceptTouchEvent(true);
	            break;

	        case MotionEvent.ACTION_CANCEL:
	            // A cancelled gesture restores normal interception by the parent.
	            rv.getParent().requestDisallowInterceptTouchEvent(false);
	            break;

	        case MotionEvent.ACTION_MOVE:
	        	actionMove = event.getY();
        		GridLayoutManager layoutManager = (GridLayoutManager) rv.getLayoutManager();
        		GamePlatformInnerAdapter mAdapter = (GamePlatformInnerAdapter) rv.getAdapter();
        		
        		int firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition();
        	    int lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
	        	// Releases the gesture when the grid is at its first item and the finger moves
	        	// down, or at its last item and the finger moves up. This assumes the RecyclerView
	        	// has a GridLayoutManager and a GamePlatformInnerAdapter.
	        	if(firstVisibleItem == 0 && actionDown < actionMove || lastVisibleItem == mAdapter.getLastItemIndex() && actionDown > actionMove) {
	                rv.getParent().requestDisallowInterceptTouchEvent(false);
	            }
	            break;
	        }
	        // Returning false never takes the stream away from the RecyclerView; the listener only
	        // adjusts the parent's interception.
	        return false;
		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
		}
	};

	/**
	 * onGamePlatformClicked receives a KZGamePlatform or a KZGamePlatformChild; onPageScrolled
	 * receives the platform type and the index of the page that became snapped.
	 */
	public interface GamePlatformAdapterListener {
		void onGamePlatformClicked(Playable content);
		void onPageScrolled(KZGamePlatformType gpType, int position);
	}

	public void setGamePlatformAdapterListener(GamePlatformAdapterListener gamePlatformAdapterListener) {
		this.gamePlatformAdapterListener = gamePlatformAdapterListener;
	}

	private GamePlatformAdapterListener gamePlatformAdapterListener;

	/**
	 * Makes the outer list snap one page at a time, and finds the centred page in onViewScrolled.
	 */
	private PagerSnapHelper snapHelper;

	@Override
	protected void configureRecyclerView(RecyclerView recyclerView) {
		super.configureRecyclerView(recyclerView);
		resetItemDecorations();
		// Created once and reused, so reconfiguring attaches the same helper again.
		if(snapHelper == null) {
			snapHelper = new PagerSnapHelper();
		}
		// SnapHelper throws if the RecyclerView already has a fling listener, so any existing one
		// is cleared before attaching.
		recyclerView.setOnFlingListener(null);
		snapHelper.attachToRecyclerView(recyclerView);
	}

	@Override
	public void onViewScrolled(RecyclerView recyclerView, int dx, int dy) {
		View centerView = snapHelper.findSnapView(getLinearLayoutManager());
		if (centerView == null)
			return;

		int position = recyclerView.getChildAdapterPosition(centerView);

		if (position != RecyclerView.NO_POSITION && position != lastPosition && !isSmoothScroll) {
			if (gamePlatformAdapterListener != null) {
				lastPosition = position;
				ArrayList<KZGamePlatformContainer> contents = getContents();
				if(contents.size() > lastPosition) {
					gamePlatformAdapterListener.onPageScrolled(getContents().get(lastPosition).getGpType(), lastPosition);
				}

			}
		}
		// On the event that reaches the target, the report above is skipped and the flag is
		// cleared; because lastPosition still holds the old page, a later scroll event at the
		// target reports it.
		if (isSmoothScroll && position == targetPosition) {
			isSmoothScroll = false;
		}
	}

	/**
	 * Jumps to the page with its top aligned to the list's top, and sets the flag so that pages
	 * passed on the way are not reported as user scrolls.
	 */
	public void scrollToPosition(int position) {
		isSmoothScroll = true;

		targetPosition = position;
		LinearLayoutManager linearLayoutManager = (LinearLayoutManager) getRecyclerView().getLayoutManager();
		linearLayoutManager.scrollToPositionWithOffset(position, 0);
	}
}
