/*
 * Lists the fixed homepage game-platform banner entries, each tied to a flavor string, an id, a
 * display order, a theme attribute and, for one entry, a title string resource. Each constant
 * supplies its own redirect URL, and only U17_GP_HOT_001 returns anything other than an empty
 * string, built from the client's H5 domain. Callers pick a flavor's banners with
 * getCustomGpItemsFrom and map an id back to an entry with valueOfId, which falls back to UNKNOWN.
 */
package com.obraro.`object`

import com.obraro.KZApplication
import com.obraro.obraro.R

enum class CustomGpItem(
    val flavor: String = "",
    val id: String = "",
    val displayOrder: Int = -1,
    val attrResId: Int = -1,
    val titleStringResId: Int = -1
) {
    U17_GP_HOT_001(
        "u17",
        "U17_HOT_GP_001",
        9998,
        R.attr.homepage_game_platform_banner_1,
        R.string.sponsor_title
    ) {
        override fun getRedirectUrl(): String {
            return "${KZApplication.getClientInstantInfo().h5Domain}/chs/app/sponsor/article?id=1005&from=app"
        }
    },
    U17_GP_HOT_002(
        "u17",
        "U17_HOT_GP_002",
        9999,
        R.attr.homepage_game_platform_banner_2
    ) {
        override fun getRedirectUrl(): String {
            return ""
        }
    },
    G69_GP_HOT_001(
        "g69",
        "G69_GP_HOT_001",
        9997,
        R.attr.homepage_game_platform_banner_1
    ) {
        override fun getRedirectUrl(): String {
            return ""
        }
    },
    G69_GP_HOT_002(
        "g69",
        "G69_GP_HOT_002",
        9998,
        R.attr.homepage_game_platform_banner_2
    ) {
        override fun getRedirectUrl(): String {
            return ""
        }
    },
    G69_GP_HOT_003(
        "g69",
        "G69_GP_HOT_003",
        9999,
        R.attr.homepage_game_platform_banner_3
    ) {
        override fun getRedirectUrl(): String {
            return ""
        }
    },
    /**
     * UNKNOWN takes every constructor default, so its display order and resource ids are all -1.
     */
    UNKNOWN() {
        override fun getRedirectUrl(): String {
            return ""
        }
    };

    abstract fun getRedirectUrl(): String

    companion object {
        /**
         * Keeps declaration order, so "u17" yields U17_GP_HOT_001 then U17_GP_HOT_002. A flavor
         * that matches nothing yields an empty list, not null.
         */
        fun getCustomGpItemsFrom(currentFlavor: String): List<CustomGpItem> {
            val specificItems = ArrayList<CustomGpItem>()
            for (item in values()) {
                if (currentFlavor == item.flavor) {
                    specificItems.add(item)
                }
            }
            return specificItems
        }

        /**
         * Scans linearly for an exact, case-sensitive id match and returns the first hit. Unlike
         * the built-in valueOf, it returns UNKNOWN instead of throwing.
         */
        fun valueOfId(gpId: String): CustomGpItem {
            for (item in values()) {
                if (gpId == item.id) {
                    return item
                }
            }
            return UNKNOWN
        }
    }
}
