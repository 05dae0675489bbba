package com.obraro.object;

import com.obraro.object.game.KZSerializable;

import java.util.ArrayList;

/**
 * The promotions shown as one section of the game list, under a section name.
 */
public class KZActivityContainer implements KZSerializable {

    private final ArrayList<ActivityInfo> activities;
    private String activityName;

    public KZActivityContainer(ArrayList<ActivityInfo> activities) {
        this.activities = activities;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }
}
