/*
 * Enum tying each game platform type id to a label string and a pair of icon drawables for the
 * normal and selected states. Most ids come from GamePlatformType; ALL and PROMOTION use fixed
 * ids, and valueOfTypeId maps an id back to its constant.
 */
package com.obraro.object.game;

import com.obraro.obraro.R;
import com.kzingsdk.entity.gameplatform.GamePlatformType;

public enum M39MultiLangGamePlatformType implements KZSerializable {
    /**
     * ALL uses id 0 and the default platform icon for both states.
     */
    ALL(0, R.drawable.img_default_platform_icon, R.drawable.img_default_platform_icon, R.string.all_game),
    LIVE(GamePlatformType.LIVE.getId(), R.drawable.nav_icon_live_normal_m39, R.drawable.nav_icon_live_selected_m39, R.string.live_game),
    SPORT(GamePlatformType.SPORT.getId(), R.drawable.nav_icon_sport_normal_m39, R.drawable.nav_icon_sport_selected_m39, R.string.sport_game),
    GAME(GamePlatformType.GAME.getId(), R.drawable.nav_icon_slot_normal_m39, R.drawable.nav_icon_slot_selected_m39, R.string.game_game),
    LOTTERY(GamePlatformType.LOTTERY.getId(), R.drawable.nav_icon_lottery_normal_m39, R.drawable.nav_icon_lottery_selected_m39, R.string.lottery_game),
    CHESS(GamePlatformType.CHESS.getId(), R.drawable.nav_icon_chess_normal_m39, R.drawable.nav_icon_chess_selected_m39, R.string.chess_game),
    ESPORT(GamePlatformType.ESPORT.getId(), R.drawable.nav_icon_esports_normal_m39, R.drawable.nav_icon_esports_selected_m39, R.string.esport_game),
    FISHING(GamePlatformType.FISHING.getId(), R.drawable.nav_icon_fishing_normal_m39, R.drawable.nav_icon_fishing_selected_m39, R.string.fish_game),
    /**
     * PROMOTION has a fixed id of its own and 0 in place of both icon resources.
     */
    PROMOTION(123456, 0, 0, R.string.promos_game);

    private int id;
    private int name;
    private int normal_icon;
    private int selected_icon;

    /**
     * Arguments come in the order id, normal icon, selected icon, label, even though the label
     * field is declared first; keep that order when adding constants.
     */
    M39MultiLangGamePlatformType(int id, int normal_icon, int selected_icon, int name) {
        this.id = id;
        this.normal_icon = normal_icon;
        this.selected_icon = selected_icon;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public int getName() {
        return name;
    }

    public int getNormalIcon() {
        return normal_icon;
    }

    public int getSelectedIcon() {
        return selected_icon;
    }

    /**
     * Linear scan in declaration order that returns the first constant with that id, or null when
     * none matches, so callers must check for null.
     */
    public static M39MultiLangGamePlatformType valueOfTypeId(int typeId) {
        for (M39MultiLangGamePlatformType gamePlatformType : values()) {
            if (gamePlatformType.getId() == typeId) {
                return gamePlatformType;
            }
        }
        return null;
    }
}
