package com.obraro.util;

import com.obraro.KZApplication;

/**
 * OpenInstall install attribution, used by builds with BuildConfig.USE_OPEN_INSTALL.
 */
public class OpenInstallUtil {

    /**
     * This build has USE_OPEN_INSTALL off and does not ship the OpenInstall SDK, so there is
     * nothing to start.
     */
    public static void init(KZApplication application) {
    }
}
