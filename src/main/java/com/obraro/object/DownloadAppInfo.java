/*
 * Copies SDK DownloadAppItem entries into a KZSerializable subclass, one instance per list
 * element.
 */
package com.obraro.object;

import com.obraro.object.game.KZSerializable;
import com.kzingsdk.entity.DownloadAppItem;

import java.util.ArrayList;

public class DownloadAppInfo extends DownloadAppItem implements KZSerializable {

    public static ArrayList<DownloadAppInfo> asList(ArrayList<DownloadAppItem> others) {
        ArrayList<DownloadAppInfo> result = new ArrayList<>();
        for (DownloadAppItem others1 : others) {
            result.add(new DownloadAppInfo(others1));
        }
        return result;
    }

    /**
     * Copies four properties through the parent's setters. With a null source, nothing is set.
     */
    private DownloadAppInfo(DownloadAppItem other) {
        if (other != null) {
            setGpid(other.getGpid());
            setGpName(other.getGpName());
            setImage(other.getImage());
            setUrl(other.getUrl());
        }
    }
}
