/*
 * Wraps SDK game platform categories in a sortable app-side subclass that keeps its own dummy
 * flag. asList drops any entry whose conversion throws and then sorts the rest ascending by
 * display order. createDummyInstance gives a placeholder that carries only a category name.
 */
package com.obraro.object.game;

import com.kzingsdk.entity.gameplatform.GamePlatformCategory;

import java.util.ArrayList;
import java.util.Collections;

public class KZGamePlatformCategory extends GamePlatformCategory implements KZSerializable, Comparable {

    /**
     * Exceptions are swallowed per element, so one bad entry shortens the result instead of
     * failing the whole list.
     */
    public static ArrayList<KZGamePlatformCategory> asList(ArrayList<GamePlatformCategory> gamePlatformCategoryList) {
        ArrayList<KZGamePlatformCategory> result = new ArrayList<>();
        for (GamePlatformCategory gamePlatformCategory : gamePlatformCategoryList) {
            try {
                result.add(new KZGamePlatformCategory(gamePlatformCategory));
            } catch (Exception e) {
            }
        }
        Collections.sort(result);
        return result;
    }

    /**
     * The null argument makes the constructor copy nothing, so the dummy has only its name and the
     * dummy flag, and its display order stays at the base default.
     */
    public static KZGamePlatformCategory createDummyInstance(String categoryName) {
        KZGamePlatformCategory dummy = new KZGamePlatformCategory(null);
        dummy.setCategoryName(categoryName);
        dummy.setDummy(true);
        return dummy;
    }

    private boolean isDummy = false;

    /**
     * Private, so instances come only from asList or createDummyInstance.
     */
    private KZGamePlatformCategory(GamePlatformCategory gamePlatformCategory) {
        if (gamePlatformCategory != null) {
            setChildCategoryId(gamePlatformCategory.getChildCategoryId());
            setGpid(gamePlatformCategory.getGpid());
            setChildGroupId(gamePlatformCategory.getChildGroupId());
            setCategoryName(gamePlatformCategory.getCategoryName());
            setCategoryEnName(gamePlatformCategory.getCategoryEnName());
            setImage(gamePlatformCategory.getImage());
            setDisplayorder(gamePlatformCategory.getDisplayorder());
        }
    }

    public boolean isDummy() {
        return isDummy;
    }

    public void setDummy(boolean dummy) {
        isDummy = dummy;
    }

    /**
     * Orders by the difference of display orders, for example 2 before 7.
     */
    @Override
    public int compareTo(Object o) {
        KZGamePlatformCategory another = (KZGamePlatformCategory) o;
        return getDisplayorder() - another.getDisplayorder();
    }
}
