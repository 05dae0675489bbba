/*
 * Declares an empty AppGlideModule subclass that adds no Glide configuration of its own.
 */
package com.obraro;

import com.bumptech.glide.module.AppGlideModule;

public final class GlideAppModule extends AppGlideModule {}
