/*
 * Wraps SDK containers that group platforms by type, pairing each with the matching
 * KZGamePlatformType in gpType. asList skips containers with no type and logs per-container
 * exceptions instead of aborting, and it does not sort. newAllGPC and newGPC build placeholder
 * containers through a private constructor that passes the base class the SDK type with the same
 * id. isDummyInstance treats a container as a placeholder when gpType is set but the base type is
 * null.
 */
package com.obraro.object.game;

import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformContainer;
import com.kzingsdk.entity.gameplatform.GamePlatformType;

import java.util.ArrayList;

public class KZGamePlatformContainer extends GamePlatformContainer implements KZSerializable, Comparable {

    public static ArrayList<KZGamePlatformContainer> asList(ArrayList<GamePlatformContainer> gamePlatformContainerList) {
        ArrayList<KZGamePlatformContainer> result = new ArrayList<>();
        for (GamePlatformContainer gamePlatformContainer : gamePlatformContainerList) {
            try {
                // A null type is skipped here because the constructor calls getId() on it.
                if (gamePlatformContainer.getType() == null) {
                    continue;
                }
                result.add(new KZGamePlatformContainer(gamePlatformContainer.getType(), gamePlatformContainer.getGamePlatformList()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    public static KZGamePlatformContainer newAllGPC() {
        return newGPC(KZGamePlatformType.ALL, new ArrayList<GamePlatform>());
    }

    /**
     * For ALL, the given list itself is changed: a GamePlatform dummy is appended before the list
     * is stored. Other types store the list as passed.
     */
    public static KZGamePlatformContainer newGPC(KZGamePlatformType gpType, ArrayList<GamePlatform> gamePlatformArrayList) {
        KZGamePlatformContainer dummyGPC = new KZGamePlatformContainer(gpType);
        if (KZGamePlatformType.ALL.getId() == gpType.getId()) {
            gamePlatformArrayList.add(GamePlatform.createDummyInstance());
        }
        dummyGPC.setGamePlatformList(gamePlatformArrayList);

        return dummyGPC;
    }

    private KZGamePlatformType gpType = null;

    private KZGamePlatformContainer(KZGamePlatformType gpType) {
        // The base class receives the SDK type looked up by this enum entry's id.
        super(GamePlatformType.valueOfTypeId(gpType.getId()));

        setGpType(gpType);
    }

    private KZGamePlatformContainer(GamePlatformType gpType, ArrayList<GamePlatform> gamePlatformList) {
        super(gpType, gamePlatformList);

        // gpType becomes null when no KZGamePlatformType entry has this id.
        setGpType(KZGamePlatformType.valueOfTypeId(gpType.getId()));
    }

    public void setGpType(KZGamePlatformType gpType) {
        this.gpType = gpType;
    }

    /**
     * True only for a placeholder whose app-side type is ALL.
     */
    public boolean isTypeAllPlatform() {
        return isDummyInstance() && getGpType().equals(KZGamePlatformType.ALL);
    }

    public boolean isDummyInstance() {
        return getGpType() != null && super.getType() == null;
    }

    public String getGpTypeName() {
        return getGpType().getName();
    }

    public int getGpTypeIcon() {
        return getGpType().getNormalIcon();
    }

    public int getGpTypeSelectedIcon() {
        return getGpType().getSelectedIcon();
    }

    public KZGamePlatformType getGpType() {
        return gpType;
    }

    /**
     * Sorts by type id, for example ALL (0) before HOT (1) before SPONSOR (2).
     */
    @Override
    public int compareTo(Object o) {
        KZGamePlatformContainer another = (KZGamePlatformContainer) o;
        return getGpType().getId() - another.getGpType().getId();
    }
}
