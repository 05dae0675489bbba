// Stands in for the SDK's entity GamePlatformType.
package com.kzingsdk.entity.gameplatform;



public enum GamePlatformType {

    LIVE(3, "Live"),
    SPORT(4, "Sport"),
    GAME(5, "Slot"),
    LOTTERY(6, "Lottery"),
    CHESS(7, "Chess"),
    ESPORT(8, "E-Sport"),
    DINGDONG(9, "Dingdong"),
    POKER(10, "Poker"),
    FISHING(11, "Fishing"),
    ANIMAL(12, "Animal"),
    ARCADE(13, "Arcade"),
    RUMMY(14, "Rummy"),
    TVGAME(15, "TV Game");

    private final int id;
    private final String name;

    GamePlatformType(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public static GamePlatformType valueOfTypeId(int typeId) {
        for (GamePlatformType type : values()) {
            if (type.id == typeId) {
                return type;
            }
        }
        return null;
    }
}
