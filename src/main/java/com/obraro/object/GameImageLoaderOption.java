/*
 * Provides one lazily created, shared ImageLoader subclass instance.
 */
package com.obraro.object;

import com.nostra13.universalimageloader.core.ImageLoader;

public class GameImageLoaderOption extends ImageLoader {

    private static volatile GameImageLoaderOption instance;

    public static GameImageLoaderOption getInstance() {
        // The check is repeated under the lock so two threads can't both create an instance. The
        // volatile field makes the finished instance visible to all threads.
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new GameImageLoaderOption();
                }
            }
        }
        return instance;
    }

}
