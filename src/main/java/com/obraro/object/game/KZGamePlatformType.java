/*
 * Lists the app-side platform types, each with a type id and drawable ids for normal and selected
 * icons. Most entries reuse the SDK type's id. ALL, HOT and SPONSOR use the fixed ids 0, 1 and 2.
 * Names are looked up from the SDK type with the same id, except for id 0, which has its own
 * label.
 */
package com.obraro.object.game;

import com.obraro.obraro.R;
import com.kzingsdk.entity.gameplatform.GamePlatformType;

public enum KZGamePlatformType implements KZSerializable {

    SPONSOR(2, 0, 0),
    /**
     * ALL is the only entry with icon resources; every other entry uses 0 for both icons.
     */
    ALL(0, R.drawable.img_default_platform_icon, R.drawable.img_default_platform_icon),
    LIVE(GamePlatformType.LIVE.getId(), 0, 0),
    SPORT(GamePlatformType.SPORT.getId(), 0, 0),
    GAME(GamePlatformType.GAME.getId(), 0, 0),
    LOTTERY(GamePlatformType.LOTTERY.getId(), 0, 0),
    CHESS(GamePlatformType.CHESS.getId(), 0, 0),
    ESPORT(GamePlatformType.ESPORT.getId(), 0, 0),
    DINGDONG(GamePlatformType.DINGDONG.getId(), 0, 0),
    POKER(GamePlatformType.POKER.getId(), 0, 0),
    FISHING(GamePlatformType.FISHING.getId(), 0, 0),
    ANIMAL(GamePlatformType.ANIMAL.getId(), 0, 0),
    ARCADE(GamePlatformType.ARCADE.getId(), 0, 0),
    RUMMY(GamePlatformType.RUMMY.getId(), 0, 0),
    TVGAME(GamePlatformType.TVGAME.getId(), 0, 0),
    HOT(1, 0, 0);

    private int id;
    private int normal_icon;
    private int selected_icon;

    KZGamePlatformType(int id, int normal_icon, int selected_icon) {
        this.id = id;
        this.normal_icon = normal_icon;
        this.selected_icon = selected_icon;
    }

    public int getId() {
        return id;
    }

    /**
     * Id 0 returns a fixed label without an SDK lookup. Any other id with no SDK type returns an
     * empty string.
     */
    public String getName() {
        if (id != 0) {
            GamePlatformType gamePlatformType = GamePlatformType.valueOfTypeId(id);
            return gamePlatformType == null ? "" : gamePlatformType.getName();
        }
        return "全平台";
    }

    public int getNormalIcon() {
        return normal_icon;
    }

    public int getSelectedIcon() {
        return selected_icon;
    }

    /**
     * Scans the entries in declaration order, so the first entry with a matching id wins if two
     * share one. Returns null when no entry matches.
     */
    public static KZGamePlatformType valueOfTypeId(int typeId) {
        for (KZGamePlatformType type : KZGamePlatformType.values()) {
            if (type.getId() == typeId) return type;
        }
        return null;
    }
}
