/*
 * Wraps SDK game platform children as Playable, sortable app-side objects. The constructor copies
 * the source fields, but it stores the id and URL in local fields that the overridden getGpid and
 * getUrl return. asList skips entries that fail to convert and sorts the rest by display order.
 * The dummy placeholder is given the largest int display order.
 */
package com.obraro.object.game;

import com.kzingsdk.entity.gameplatform.GamePlatformChild;
import com.kzingsdk.entity.gameplatform.Playable;

import java.util.ArrayList;
import java.util.Collections;

public class KZGamePlatformChild extends GamePlatformChild implements Playable, KZSerializable, Comparable {

    public static ArrayList<KZGamePlatformChild> asList(ArrayList<GamePlatformChild> gamePlatformChildList) {
        ArrayList<KZGamePlatformChild> result = new ArrayList<>();
        for (GamePlatformChild gamePlatformChild : gamePlatformChildList) {
            try {
                result.add(new KZGamePlatformChild(gamePlatformChild));
            } catch (Exception e) {
            }
        }
        Collections.sort(result);
        return result;
    }

    public static KZGamePlatformChild createDummyInstance() {
        KZGamePlatformChild dummy = new KZGamePlatformChild(null);
        dummy.setDummy(true);
        // Integer.MAX_VALUE gives the dummy the largest display order of any child.
        dummy.setDisplayorder(Integer.MAX_VALUE);
        return dummy;
    }

    private boolean isDummy = false;
    /**
     * gameId and gameUrl back the overridden getGpid and getUrl, so values written through the
     * base class setters are not what these getters return.
     */
    private String gameId;
    private String gameUrl;

    public KZGamePlatformChild(GamePlatformChild gamePlatformChild) {
        if (gamePlatformChild != null) {
            setGpChildId(gamePlatformChild.getGpChildId());
            // The source's getGpid value goes into gameId, which this class's getGpid returns.
            setGpGameId(gamePlatformChild.getGpid());
            setGamePlatform(gamePlatformChild.getGamePlatform());
            setChildGroupId(gamePlatformChild.getChildGroupId());
            setChildName(gamePlatformChild.getChildName());
            setChildEnName(gamePlatformChild.getChildEnName());
            // The source URL is stored in gameUrl, which the overridden getUrl returns.
            setGameUrl(gamePlatformChild.getUrl());
            setImage(gamePlatformChild.getImage());
            setDisplayorder(gamePlatformChild.getDisplayorder());
            setEnabled(gamePlatformChild.isEnabled());
            setCategorysSet(gamePlatformChild.getCategorysSet());
            setUrlSuffix(gamePlatformChild.getUrlSuffix());
        }
    }

    public boolean isDummy() {
        return isDummy;
    }

    private void setDummy(boolean dummy) {
        isDummy = dummy;
    }

    /**
     * Joins the id and URL suffix as strings, for example "12" and "_a" give "12_a". A null part
     * appears as the text "null" because of string concatenation.
     */
    public String getChildId() {
        return getGpid() + getUrlSuffix();
    }

    /**
     * Orders by the difference of display orders.
     */
    @Override
    public int compareTo(Object o) {
        KZGamePlatformChild another = (KZGamePlatformChild) o;
        return getDisplayorder() - another.getDisplayorder();
    }

    private void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    private void setGpGameId(String gameId) {
        this.gameId = gameId;
    }

    @Override
    public String getUrl() {
        return gameUrl;
    }

    @Override
    public String getGpid() {
        return gameId;
    }
}
