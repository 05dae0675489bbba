package com.obraro.object;

/**
 * One row of the settings list; name is the text it shows.
 */
public class NewSettingInfo {

    private final String name;

    public NewSettingInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
