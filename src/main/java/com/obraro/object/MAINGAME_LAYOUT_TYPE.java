/*
 * Lists the main game tile layouts, each with a short key and a height and width ratio kept as
 * strings for callers to parse.
 */
package com.obraro.object;

public enum MAINGAME_LAYOUT_TYPE {
    LONG("long", "0.5", "2"),
    WIDE("wide", "1", " 1"),
    BIG("big", "0.76", "1.31"),
    TALL("tall", "1.57", "0.63"),
    SMALL("small", "1.04", "0.96"),
    CUSTOM_BIG_BLUE("c_big_blue", "0.48", "2.10"),
    CUSTOM_SMALL_BLUE("c_small_blue", "0.35", "2.84"),
    BIG_V2("big_v2", "0.5", "2"),
    SMALL_V2("small_v2", "1.036", "0.965"),
    ;


    /**
     * Shadows Enum.name(): getName returns this lowercase key, not the constant's name.
     */
    private String name;
    /**
     * Ratios are stored exactly as written; LONG and BIG_V2 share the same pair.
     */
    private String height_ratio, width_ratio;

    MAINGAME_LAYOUT_TYPE(String name, String height_ratio, String width_ratio) {
        this.name = name;
        this.height_ratio = height_ratio;
        this.width_ratio = width_ratio;
    }

    public String getName() {
        return this.name;
    }

    public String getHeight_ratio() {
        return this.height_ratio;
    }

    public String getWidth_ratio() {
        return this.width_ratio;
    }


}
