/*
 * Wraps SDK game platform groups in a sortable app-side subclass. asList drops any group that
 * fails to convert and sorts the rest ascending by display order. Callers can filter a group's
 * children by category, and the overridden getGamePlatform returns the stored platform wrapped as
 * a KZGamePlatform.
 */
package com.obraro.object.game;

import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.GamePlatformGroup;

import java.util.ArrayList;
import java.util.Collections;

public class KZGamePlatformGroup extends GamePlatformGroup implements KZSerializable, Comparable {

    /**
     * Exceptions are swallowed per group, so a failing entry is left out of the result.
     */
    public static ArrayList<KZGamePlatformGroup> asList(ArrayList<GamePlatformGroup> gamePlatformGroupList) {
        ArrayList<KZGamePlatformGroup> result = new ArrayList<>();
        for (GamePlatformGroup gamePlatformGroup : gamePlatformGroupList) {
            try {
                result.add(new KZGamePlatformGroup(gamePlatformGroup));
            } catch (Exception e) {
            }
        }
        Collections.sort(result);
        return result;
    }

    /**
     * Private, so instances come only from asList. A null source leaves every field at its
     * default.
     */
    private KZGamePlatformGroup(GamePlatformGroup gamePlatformGroup) {
        if (gamePlatformGroup != null) {
            setChildGroupId(gamePlatformGroup.getChildGroupId());
            setChildGroupName(gamePlatformGroup.getChildGroupName());
            setImage(gamePlatformGroup.getImage());
            setDisplayorder(gamePlatformGroup.getDisplayorder());
            setChildArrayList(gamePlatformGroup.getChildArrayList());
            setGamePlatform(gamePlatformGroup.getGamePlatform());
            setCategoryArrayList(gamePlatformGroup.getCategoryArrayList());
        }
    }

    /**
     * Keeps the children whose category set contains the category id parsed as an int. For
     * example, id "5" matches a child whose set holds 5. A non-numeric id throws
     * NumberFormatException.
     */
    public ArrayList<GamePlatformChild> getChildListByCategory(KZGamePlatformCategory category) {
        ArrayList<GamePlatformChild> result = new ArrayList<>();

        for (GamePlatformChild child : getChildArrayList()) {
            if (child.getCategorysSet().contains(Integer.parseInt(category.getChildCategoryId()))) {
                result.add(child);
            }
        }

        return result;
    }

    /**
     * Each call builds a new KZGamePlatform from the stored base platform, so two calls return
     * different objects.
     */
    @Override
    public KZGamePlatform getGamePlatform() {
        return new KZGamePlatform(super.getGamePlatform());
    }

    /**
     * Orders by the difference of display orders.
     */
    @Override
    public int compareTo(Object o) {
        KZGamePlatformGroup another = (KZGamePlatformGroup) o;
        return getDisplayorder() - another.getDisplayorder();
    }
}
