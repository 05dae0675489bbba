/*
 * Bottom sheet that lists mini games in a three-column grid; each cell shows an image looked up in
 * the supplied map by the game's URL suffix. newInstance stores the list and the map directly in
 * fields, not in arguments, so both exist only on that instance. Tapping a cell passes its
 * Playable to the optional listener, and the cancel button dismisses the sheet. onCreateDialog
 * sets up the window to be full width, aligned to the bottom, transparent and animated.
 */
package com.obraro.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kopirealm.peasyrecyclerview.PeasyRecyclerView;
import com.kopirealm.peasyrecyclerview.PeasyViewHolder;
import com.obraro.obraro.R;
import com.obraro.obraro.databinding.FragmentMiniGamesDialogListDialogBinding;
import com.obraro.object.MiniGame;
import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.HashMap;

public class MiniGamesDialog extends BottomSheetDialogFragment {

    /**
     * Defaults to empty, so a fragment built without newInstance shows an empty grid rather than
     * failing.
     */
    private ArrayList<Playable> gameList = new ArrayList<>();
    private HashMap<String, MiniGame> miniGameHashMap = new HashMap<>();
    private FragmentMiniGamesDialogListDialogBinding binding;
    private MiniGameDialogListener miniGameDialogListener;

    public static MiniGamesDialog newInstance(ArrayList<Playable> gameList, HashMap<String, MiniGame> miniGameHashMap) {
        MiniGamesDialog fragment = new MiniGamesDialog();
        fragment.setArguments(new Bundle());
        // The caller's list and map are kept by reference, so changes the caller makes later are
        // seen at the next bind.
        fragment.gameList = gameList;
        fragment.miniGameHashMap = miniGameHashMap;
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMiniGamesDialogListDialogBinding.inflate(inflater, container, false);

        // The state-loss variant lets the button close the sheet even after the host has saved its
        // state.
        binding.btnCancel.setOnClickListener((v) -> dismissAllowingStateLoss());

        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // adapter 建立時即綁定至 RecyclerView
        new MiniGameAdapter(requireContext(), binding.miniGamesRv, gameList);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding along with the view, so the fragment does not keep the old view tree
        // after it is destroyed.
        binding = null;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent background lets the layout's own shape show through.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 設定 dialog 動畫
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogMiniGamesAnimation;

        dialog.getWindow().setGravity(Gravity.BOTTOM);

        // 透明狀態列
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Clearing translucent status and drawing system bar backgrounds lets the window paint
        // behind the status bar.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        return dialog;
    }

    @Override
    public int getTheme() {
        // The parent dialog fragment applies this theme when it creates the dialog.
        return R.style.MiniGamesBottomSheetDialog;
    }

    /**
     * 設置點擊監聽者
     * @param miniGameDialogListener 點擊監聽者
     * */
    public MiniGamesDialog setMiniGameDialogListener(MiniGameDialogListener miniGameDialogListener) {
        this.miniGameDialogListener = miniGameDialogListener;
        return this;
    }

    /**
     * Implemented by the host to act on the chosen game.
     */
    public interface MiniGameDialogListener {
        void onMiniGameItemClick(Playable miniGameItem);
    }

    /**
     * 自定义RecyclerView的Adapter
     */
    final class MiniGameAdapter extends PeasyRecyclerView.BasicGrid<Playable> {
        MiniGameAdapter(Context context, RecyclerView recyclerView, ArrayList<Playable> originalList) {
            // The last argument, 3, is the grid's column count.
            super(context, recyclerView, originalList, 3);
        }

        @Override
        protected int getItemViewType(int position, Playable data) {
            // A single view type, so every entry uses the same item layout.
            return 0;
        }

        @Override
        protected PeasyViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup, int viewTypeRes) {
            View itemView = layoutInflater.inflate(R.layout.fragment_mini_games_dialog_list_dialog_item, viewGroup, false);
            return new MiniGameViewHolder(itemView);
        }

        @Override
        protected void onBindViewHolder(Context context, PeasyViewHolder holder, int position, Playable playable) {
            if (!(holder instanceof MiniGameViewHolder)){
                return;
            }

            MiniGameViewHolder miniGameViewHolder = (MiniGameViewHolder) holder;

            // get mini game name
            if(playable instanceof GamePlatformChild){
                // 由遊戲伺服器取得的mini game遊戲名稱
                String miniGameName = ((GamePlatformChild) playable).getUrlSuffix();
                // Precondition: the map must hold an entry for every URL suffix that appears in
                // the list.
                int gameImgID = miniGameHashMap.get(miniGameName).getImageResId();

                // set mini game
                miniGameViewHolder.miniGameIv.setImageResource(gameImgID);
            }
        }


        @Override
        public void onItemClick(View view, int viewType, int position, Playable originPosItem, PeasyViewHolder viewHolder) {
            // Calls the base handler first, then passes the item at that position to the listener
            // if one is set; with no listener, a click does nothing more.
            super.onItemClick(view, viewType, position, originPosItem, viewHolder);
            if (miniGameDialogListener != null){
                miniGameDialogListener.onMiniGameItemClick(originPosItem);
            }
        }

        /**
         * Caches the image view so binding does not search the item layout again.
         */
        class MiniGameViewHolder extends PeasyViewHolder {
            ImageView miniGameIv;


            MiniGameViewHolder(View itemView) {
                super(itemView);

                miniGameIv = itemView.findViewById(R.id.miniGameIv);
            }
        }
    }

}
