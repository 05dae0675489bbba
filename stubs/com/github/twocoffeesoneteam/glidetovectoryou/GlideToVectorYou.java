// Stand-in for com.github.twocoffeesoneteam.glidetovectoryou.GlideToVectorYou (GlideToVectorYou library,
// not served here): loads the image at the URI into the view with Glide (served). No SVG decoder is served,
// so the image is decoded as an ordinary bitmap image (PNG, JPEG, GIF, WebP).
package com.github.twocoffeesoneteam.glidetovectoryou;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class GlideToVectorYou {

    private Context context;

    private GlideToVectorYou() {
    }

    public static GlideToVectorYou init() {
        return new GlideToVectorYou();
    }

    public GlideToVectorYou with(Context context) {
        this.context = context;
        return this;
    }

    public void load(Uri uri, ImageView imageView) {
        Context ctx = context != null ? context : imageView.getContext();
        Glide.with(ctx).load(uri).into(imageView);
    }
}
