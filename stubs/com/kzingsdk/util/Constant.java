/*
 * Stand-in for the kzingsdk Constant: the keys of the SDK's own preferences.
 */
package com.kzingsdk.util;

public class Constant {

    public static class Pref {
        public static final String GAMEPLATFORM = "PREF_GAMEPLATFORM";
        public static final String VCTOKEN = "PREF_VC_TOKEN";
        public static final String CCTOKEN = "PREF_CC_TOKEN";
    }
}
