/*
 * Wraps each game platform record in an app-side subclass by copying its fields in the
 * constructor. For a GamePlatformCustom source, the constructor then replaces the id and both
 * names with the custom values and keeps the banner, big flag and playable list. The asList
 * overloads convert whole lists and by default sort them by display order. createDummyInstance
 * builds an empty placeholder through the same constructor.
 */
package com.obraro.object.game;

import com.kzingsdk.entity.gameplatform.GamePlatform;
import com.kzingsdk.entity.gameplatform.GamePlatformCustom;
import com.kzingsdk.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

public class KZGamePlatform extends GamePlatform implements KZSerializable, Comparable {

    /**
     * Always sorts the result ascending by getDisplayorder through compareTo. For example,
     * platforms with orders 3 and 1 come out as 1 then 3. A null element becomes an empty instance
     * because the constructor skips copying on null.
     */
    public static ArrayList<KZGamePlatform> asList(ArrayList<GamePlatform> gamePlatformList) {
        ArrayList<KZGamePlatform> result = new ArrayList<>();
        for (GamePlatform gamePlatform : gamePlatformList) {
            result.add(new KZGamePlatform(gamePlatform));
        }
        Collections.sort(result);
        return result;
    }

    /**
     * Same conversion as the one-argument overload, except that passing false keeps the input
     * order unchanged.
     */
    public static ArrayList<KZGamePlatform> asList(ArrayList<GamePlatform> gamePlatformList, boolean sort) {
        ArrayList<KZGamePlatform> result = new ArrayList<>();
        for (GamePlatform gamePlatform : gamePlatformList) {
            result.add(new KZGamePlatform(gamePlatform));
        }
        if (sort) Collections.sort(result);
        return result;
    }

    /**
     * Passing null skips all copying, so only the dummy flag and this map are set. The map holds
     * Integer.MAX_VALUE under the same "default" key that the constructor fills from the source's
     * display order.
     */
    public static KZGamePlatform createDummyInstance() {
        KZGamePlatform dummy = new KZGamePlatform(null);
        dummy.setDummy(true);
        dummy.setCurrencyDisplayOrderMap(new HashMap<String, Integer>() {
            {
                put("default", Integer.MAX_VALUE);
            }
        });
        return dummy;
    }

    /**
     * These four fields change only for GamePlatformCustom sources. Any other platform keeps
     * false, an empty banner and an empty playable list.
     */
    private boolean isCustom = false;
    private boolean isBig = false;
    private String banner = "";
    private ArrayList<Playable> playableArrayList = new ArrayList<>();

    /**
     * Base fields are copied first and the custom values are applied afterwards, so for a custom
     * source the custom id and names overwrite the ones copied above.
     */
    public KZGamePlatform(final GamePlatform gamePlatform) {
        if (gamePlatform != null) {
            setGpid(gamePlatform.getGpid());
            setGpAccountid(gamePlatform.getGpAccountId());
            setGpname(gamePlatform.getGpname());
            setGpename(gamePlatform.getGpename());
            // The anonymous map subclass reads gamePlatform from its initializer, which is why the
            // parameter is final.
            setCurrencyDisplayOrderMap(new HashMap<String, Integer>() {
                {
                    put("default", gamePlatform.getDisplayorder());
                }
            });
            setUrl(gamePlatform.getUrl());
            setImage(gamePlatform.getImage());
            setGamePlatformType(gamePlatform.getGamePlatformType());
            setPlayStatus(gamePlatform.getPlayStatus());
            setFrameIcons(gamePlatform.getFrameIcons());
            setStatusCode(gamePlatform.getStatusCode());
            setDummy(gamePlatform.isDummy());
            setChildArrayList(gamePlatform.getChildArrayList());
            setCategoryArrayList(gamePlatform.getCategoryArrayList());
            setGroupArrayList(gamePlatform.getGroupArrayList());

            // This must run before the isCustom() check below, which decides whether the cast to
            // GamePlatformCustom happens.
            setCustom(gamePlatform instanceof GamePlatformCustom);
            setMaintainStart(gamePlatform.getMaintainStart());
            setMaintainEnd(gamePlatform.getMaintainEnd());
            setHasChild(gamePlatform.isHasChild());

            if (isCustom()) {
                GamePlatformCustom gamePlatformCustom = (GamePlatformCustom)gamePlatform;
                setGpid(gamePlatformCustom.getCustomgpid());
                setGpname(gamePlatformCustom.getCustomgpname());
                setGpename(gamePlatformCustom.getCustomgpename());
                setBanner(gamePlatformCustom.getBanner());
                setBig(gamePlatformCustom.isBig());
                setPlayableArrayList(gamePlatformCustom.getPlayableArrayList());
            }
        }
    }

    public String getDisplayName() {
        return getGpname();
    }

    /**
     * Any non-zero status code counts as open, negative values included.
     */
    public boolean hasOpenStatus() {
        return super.getStatusCode() != 0;
    }

    /**
     * A client status code of 0 is what marks the platform as under client maintenance.
     */
    public boolean isClientMaintain() {
        return super.getClientStatusCode() == 0;
    }

    public boolean hasProprietaryApp() {
        return getPlayStatus().contains(PlayStatus.ENABLE_APP);
    }

    /**
     * Orders by the difference of display orders. An argument that is not a KZGamePlatform throws
     * ClassCastException at the cast.
     */
    @Override
    public int compareTo(Object o) {
        KZGamePlatform another = (KZGamePlatform) o;
        return getDisplayorder() - another.getDisplayorder();
    }

    public String getBanner() {
        return banner;
    }

    public boolean isBig() {
        return isBig;
    }

    public ArrayList<Playable> getPlayableArrayList() {
        return playableArrayList;
    }

    public boolean isCustom() {
        return isCustom;
    }

    private void setBanner(String banner) {
        this.banner = banner;
    }

    private void setBig(boolean big) {
        isBig = big;
    }

    private void setCustom(boolean custom) {
        isCustom = custom;
    }

    /**
     * Unlike the other setters this one is public, so callers can replace the list after
     * construction.
     */
    public void setPlayableArrayList(ArrayList<Playable> playableArrayList) {
        this.playableArrayList = playableArrayList;
    }
}
