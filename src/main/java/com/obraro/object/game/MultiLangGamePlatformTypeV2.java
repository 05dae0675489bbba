/*
 * Second mapping from game-platform type ids to display resources. It has the same fields and
 * fixed ids as MultiLangGamePlatformType, but no SPONSOR entry, and its mini icon slot mostly
 * holds theme attributes (R.attr) instead of direct drawables. Ids come from the SDK's
 * GamePlatformType, except ALL, HOT, PROMOTION and UNKNOWN, and ANIMAL, which takes its id from
 * KZGamePlatformType. valueOfTypeId differs from the first enum: an unmatched id yields null
 * rather than UNKNOWN.
 */
package com.obraro.object.game;

import com.obraro.obraro.R;
import com.kzingsdk.entity.gameplatform.GamePlatformType;

public enum MultiLangGamePlatformTypeV2 implements KZSerializable {
    ALL(0, R.drawable.img_default_platform_icon, R.drawable.img_default_platform_icon,0, R.string.all_game),
    LIVE(GamePlatformType.LIVE.getId(), R.attr.drawable_img_gp_type_live, R.attr.drawable_img_gp_type_live_selected, R.attr.drawable_img_gp_type_live_v2, R.string.live_game),
    SPORT(GamePlatformType.SPORT.getId(), R.attr.drawable_img_gp_type_sport, R.attr.drawable_img_gp_type_sport_selected, R.attr.drawable_img_gp_type_sport_v2, R.string.sport_game),
    GAME(GamePlatformType.GAME.getId(), R.attr.drawable_img_gp_type_slot, R.attr.drawable_img_gp_type_slot_selected, R.attr.drawable_img_gp_type_slot_v2, R.string.game_game),
    LOTTERY(GamePlatformType.LOTTERY.getId(), R.attr.drawable_img_gp_type_lottery, R.attr.drawable_img_gp_type_lottery_selected, R.attr.drawable_img_gp_type_lottery_v2, R.string.lottery_game),
    CHESS(GamePlatformType.CHESS.getId(), R.attr.drawable_img_gp_type_chess, R.attr.drawable_img_gp_type_chess_selected, R.attr.drawable_img_gp_type_chess_v2, R.string.chess_game),
    ESPORT(GamePlatformType.ESPORT.getId(), R.attr.drawable_img_gp_type_esports, R.attr.drawable_img_gp_type_esports_selected, R.attr.drawable_img_gp_type_esports_v2, R.string.esport_game),
    FISHING(GamePlatformType.FISHING.getId(), R.attr.drawable_img_gp_type_fishing, R.attr.drawable_img_gp_type_fishing_selected, R.attr.drawable_img_gp_type_fishing_v2, R.string.fish_game),
    /**
     * DINGDONG and POKER store 0 as their mini icon, so callers of getMini_icon must treat 0 as no
     * resource.
     */
    DINGDONG(GamePlatformType.DINGDONG.getId(), R.drawable.img_default_platform_icon, R.drawable.img_default_platform_icon, 0, R.string.dingdong_game),
    POKER(GamePlatformType.POKER.getId(), R.attr.drawable_img_gp_type_poker, R.attr.drawable_img_gp_type_poker_selected, 0, R.string.poker_game),
    ANIMAL(KZGamePlatformType.ANIMAL.getId(), R.attr.drawable_img_gp_type_animal, R.attr.drawable_img_gp_type_animal_selected, R.attr.drawable_img_gp_type_animal_v2, R.string.cock_fighting_game),
    /**
     * ARCADE, RUMMY and TVGAME pass their selected attribute again as the mini icon, so
     * getSelectedIcon and getMini_icon return the same id for these three.
     */
    ARCADE(GamePlatformType.ARCADE.getId(), R.attr.drawable_img_gp_type_arcade, R.attr.drawable_img_gp_type_arcade_selected, R.attr.drawable_img_gp_type_arcade_selected, R.string.arcade_game),
    RUMMY(GamePlatformType.RUMMY.getId(), R.attr.drawable_img_gp_type_rummy, R.attr.drawable_img_gp_type_rummy_selected, R.attr.drawable_img_gp_type_rummy_selected, R.string.rummy_game),
    TVGAME(GamePlatformType.TVGAME.getId(), R.attr.drawable_img_gp_type_tvgame, R.attr.drawable_img_gp_type_tvgame_selected, R.attr.drawable_img_gp_type_tvgame_selected, R.string.tv_game),
    PROMOTION(123456, 0, 0 , 0, R.string.promos_game),
    HOT(1, R.attr.drawable_img_gp_type_hot, R.attr.drawable_img_gp_type_hot_selected, R.attr.drawable_img_gp_type_hot_v2, R.string.hot_game),
    UNKNOWN(Integer.MIN_VALUE, 0, 0, 0, R.string.unknown_game);

    /**
     * name is a string resource id. The icon fields are drawable or theme attribute ids, with 0
     * where none is set.
     */
    private int id, normal_icon,selected_icon,mini_icon, name;

    private MultiLangGamePlatformTypeV2(int id, int normal_icon, int selected_icon, int mini_icon, int name) {
        this.id = id;
        this.normal_icon = normal_icon;
        this.selected_icon = selected_icon;
        this.name = name;
        this.mini_icon = mini_icon;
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

    public int getMini_icon() {
        return mini_icon;
    }

    /**
     * Returns the first constant in declaration order whose id matches. Unlike the first enum, it
     * returns null when nothing matches, so callers must null-check the result before use. Passing
     * Integer.MIN_VALUE still returns UNKNOWN.
     */
    public static MultiLangGamePlatformTypeV2 valueOfTypeId(int typeId) {
        MultiLangGamePlatformTypeV2[] values = MultiLangGamePlatformTypeV2.values();

        for(MultiLangGamePlatformTypeV2 type : values) {
            if (type.getId() == typeId) {
                return type;
            }
        }

        return null;
    }
}
