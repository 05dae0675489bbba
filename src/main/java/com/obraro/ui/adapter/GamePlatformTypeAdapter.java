/*
 * Shows game platform types as a vertical list with one highlighted row, whose index is kept in
 * selectedPosition. Binding compares each row's position with that index to choose the selected or
 * normal background and icon. It also sets a per-type icon scale and the type's name, and runs a
 * scale-in animation on the highlighted row only. A click moves the highlight through
 * setSelectedPosition, which rebinds just the old and new rows, and then reports the item to the
 * listener. A decoration gives every row bottom spacing from the main-page display settings, with
 * a separate value for the last row.
 */
package com.obraro.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.baseclass.DaggerAbsActivity;
import com.obraro.obraro.R;
import com.obraro.object.ThemeList;
import com.obraro.object.game.KZGamePlatformType;
import com.obraro.object.game.MultiLangGamePlatformType;
import com.obraro.ui.webviewbased.GeneralWebViewActivity;
import com.obraro.util.DisplayUtil;
import com.obraro.util.LocaleUtil;
import com.obraro.util.Util;
import com.kzingsdk.entity.gameplatform.GamePlatformType;

import java.util.ArrayList;

public class GamePlatformTypeAdapter extends PeasyRecyclerView.VerticalList<KZGamePlatformType>{

    /**
     * Starts at 0, so the first row is highlighted before any click; nothing checks it against the
     * item count.
     */
    private int selectedPosition = 0;
    private GamePlatformTypeListener gamePlatformTypeListener;
    private DisplayUtil.MainPage mainPageDisplay;

    public GamePlatformTypeAdapter(Context context, RecyclerView recyclerView, ArrayList<KZGamePlatformType> kzGamePlatformTypes, GamePlatformTypeListener gamePlatformTypeListener) {
        super(context, recyclerView, kzGamePlatformTypes);
        this.setGamePlatformTypeListener(gamePlatformTypeListener);
        // Read once here; the spacing decoration reads its two padding values from it whenever
        // offsets are computed.
        this.mainPageDisplay = DisplayUtil.getMainPageDisplay(context);
    }

    /**
     * Only firstTimeRun reads or changes this counter; it stays 0 until that method first runs.
     */
    private int positionLock = 0;

    @Override
    protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup parent, int viewType) {
        // Chinese locales inflate the horizontal layout; both layouts feed the same holder, so
        // both must contain its three view ids.
        return LocaleUtil.isChinese(getContext())?
                new GamePlatformTypeHolder(layoutInflater.inflate(R.layout.viewholder_mainfragment_gameplatform_type_horizontal, parent, false)):
                new GamePlatformTypeHolder(layoutInflater.inflate(R.layout.viewholder_mainfragment_gameplatform_type, parent, false));
    }

    @Override
    protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, KZGamePlatformType item) {
        if (holder instanceof GamePlatformTypeHolder) {
            GamePlatformTypeHolder GTHolder = (GamePlatformTypeHolder) holder;
            // When no entry matches the id, the background, icon, scale and name are left as the
            // holder had them; only the selected state and animation below still apply.
            MultiLangGamePlatformType multiLangGamePlatformType = MultiLangGamePlatformType.valueOfTypeId(item.getId());
            if (multiLangGamePlatformType != null) {
                if (selectedPosition == position) {
                    GTHolder.gameTypeContainer.setBackgroundResource(Util.getResIdFromAttributesV2(context, R.attr.drawable_img_gp_type_bg_selected));
                    GTHolder.gameTypeImage.setImageResource(Util.getResIdFromAttributesV2(getContext(), multiLangGamePlatformType.getSelectedIcon()));
                }
                else {
                    GTHolder.gameTypeContainer.setBackgroundResource(Util.getResIdFromAttributesV2(context, R.attr.drawable_img_gp_type_bg));
                    GTHolder.gameTypeImage.setImageResource(Util.getResIdFromAttributesV2(getContext(), multiLangGamePlatformType.getNormalIcon()));
                }

                // Icon scale per type: arcade 0.9, TV game 0.8, every other type 1.3. Outside the
                // dark branch, the animation then sets the highlighted row's icon to 1.2 instead.
                if (item.getId() == GamePlatformType.ARCADE.getId()){
                    GTHolder.gameTypeImage.setScaleX(0.9f);
                    GTHolder.gameTypeImage.setScaleY(0.9f);
                }
                else if (item.getId() == GamePlatformType.TVGAME.getId()){
                    GTHolder.gameTypeImage.setScaleX(0.8f);
                    GTHolder.gameTypeImage.setScaleY(0.8f);
                }
                else{
                    GTHolder.gameTypeImage.setScaleX(1.3f);
                    GTHolder.gameTypeImage.setScaleY(1.3f);
                }
                // A name of 0 is treated as no string resource, and the text is left unchanged.
                if (multiLangGamePlatformType.getName() != 0) {
                    GTHolder.gameTypeName.setText(multiLangGamePlatformType.getName());
                }
            }
            // The selected state lets state-based drawables and text colours in the layout follow
            // the highlight.
            GTHolder.gameTypeContainer.setSelected(selectedPosition == position);
            GTHolder.gameTypeName.setSelected(selectedPosition == position);

            animateViewHolder(GTHolder, position);
        }
    }

    /**
     * Runs only for the highlighted row, and replays from scale 0 every time that row is rebound,
     * for example after setSelectedPosition.
     */
    private void animateViewHolder(GamePlatformTypeHolder GTHolder, int position) {
        if (position != selectedPosition){
            return;
        }
        // When the BLUE_CUSTOM theme colour is "dark", the whole container grows from 0 to 1.
        // Otherwise only the icon grows from 0 to 1.2. Both animations take 200 ms.
        if ("dark".equals(ThemeList.BLUE_CUSTOM.getThemeColor())) {
            GTHolder.gameTypeContainer.setScaleX(0.0f);
            GTHolder.gameTypeContainer.setScaleY(0.0f);
            float x = 1.0f;
            float y = 1.0f;
            GTHolder.itemView.post(() -> ViewCompat.animate(GTHolder.gameTypeContainer)
                    .scaleX(x).scaleY(y).setDuration(200)
                    .setInterpolator(new LinearInterpolator()).start());
        }
        else{
            GTHolder.gameTypeImage.setScaleX(0.0f);
            GTHolder.gameTypeImage.setScaleY(0.0f);
            float x = 1.2f;
            float y = 1.2f;
            GTHolder.itemView.post(() -> ViewCompat.animate(GTHolder.gameTypeImage)
                    .scaleX(x).scaleY(y).setDuration(200)
                    .setInterpolator(new LinearInterpolator()).start());
        }
    }

    @Override
    protected void configureRecyclerView(RecyclerView recyclerView) {
        super.configureRecyclerView(recyclerView);
        resetItemDecorations();
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@androidx.annotation.NonNull Rect outRect, @androidx.annotation.NonNull View view, @androidx.annotation.NonNull RecyclerView parent, @androidx.annotation.NonNull RecyclerView.State state) {
                // Only the bottom offset is set. The dp value is converted to pixels and truncated
                // by the int cast, so 10.6 px becomes 10.
                if (getChildAdapterPosition(view) == getLastItemIndex()){
                    outRect.set(0, 0, 0, (int) Util.convertDpToPixel(mainPageDisplay.getGamePlatformPadding(), getContext()));
                }
                else{
                    outRect.set(0, 0, 0, (int) Util.convertDpToPixel(mainPageDisplay.getGamePlatformTypePadding(), getContext()));
                }
            }
        });
        // Without an item animator, notifyItemChanged swaps rows at once, leaving the scale
        // animation as the only visible effect.
        recyclerView.setItemAnimator(null);
    }

    /**
     * Example: with row 0 highlighted, setSelectedPosition(2) rebinds rows 0 and 2, so 0 turns
     * normal and 2 turns highlighted and animates. Passing the current index returns early and
     * replays nothing.
     */
    public void setSelectedPosition(int position){
        if (selectedPosition == position) return;

        int prevPosition = selectedPosition;
        selectedPosition = position;

        notifyItemChanged(prevPosition);
        notifyItemChanged(selectedPosition);
    }

    @Override
    protected int getItemViewType(int position, KZGamePlatformType item) {
        return 0;
    }

    @Override
    public void onItemClick(View view, int id, int position, KZGamePlatformType item, PeasyViewHolder holder) {
        // With no listener the click does nothing, not even moving the highlight.
        if (gamePlatformTypeListener != null) {
            setSelectedPosition(position);
            gamePlatformTypeListener.onGameTypeClicked(item, position);
        }
    }


    private void setGamePlatformTypeListener(GamePlatformTypeListener listener){
        this.gamePlatformTypeListener = listener;
    }

    public interface GamePlatformTypeListener{
        void onGameTypeClicked(KZGamePlatformType kzGamePlatformType, int position);
    }

    private static class GamePlatformTypeHolder extends PeasyViewHolder {

        private ImageView gameTypeImage;
        private TextView gameTypeName;
        private ConstraintLayout gameTypeContainer;

        public GamePlatformTypeHolder(View itemView) {
            super(itemView);
            gameTypeImage = itemView.findViewById(R.id.gamePlatformTypeIcon);
            gameTypeName = itemView.findViewById(R.id.gamePlatformTypeName);
            gameTypeContainer = itemView.findViewById(R.id.gamePlatformTypeContainer);
        }
    }

    /**
     * Joins baseUrl, the locale code and pagePath; for an English locale that gives baseUrl +
     * "eng" + pagePath. The adapter's context must be a DaggerAbsActivity, or the casts throw
     * ClassCastException.
     */
    private void redirectToWebView(String baseUrl, String pagePath, String title) {
        String url = baseUrl + checkLocaleReturnURL(getContext()) + pagePath;
        Bundle bundle = new Bundle();

        bundle.putString("title", title);
        bundle.putString("url", url);

        ((DaggerAbsActivity)getContext()).intent.putExtras(bundle);
        ((DaggerAbsActivity)getContext()).intentToNextClass(GeneralWebViewActivity.class);
    }

    /**
     * The checks run in the order shown and the first match wins; a locale that matches none of
     * them gives an empty code.
     */
    public static String checkLocaleReturnURL(Context context) {
        return LocaleUtil.isChinese(context) ? "chs" :
                LocaleUtil.isEnglish(context) ? "eng" :
                        LocaleUtil.isIndon(context) ? "ind" :
                                LocaleUtil.isThai(context) ? "tha" :
                                        LocaleUtil.isViet(context) ? "vit" : "";
    }

    /**
     * Returns true on the first call only, because that call raises positionLock to 1.
     */
    private boolean firstTimeRun(){
        if (positionLock == 0){
            positionLock += 1;
            return true;
        }
        return false;
    }

}
