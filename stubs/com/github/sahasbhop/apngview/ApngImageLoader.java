// Stand-in for com.github.sahasbhop.apngview.ApngImageLoader (apng-view library, not served here): loads the
// image at the URI into the view with Glide (served). An APNG is decoded as an ordinary PNG, i.e. its
// default frame is shown; the frames are not animated.
package com.github.sahasbhop.apngview;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ApngImageLoader {

    private static final ApngImageLoader INSTANCE = new ApngImageLoader();

    private Context context;

    private ApngImageLoader() {
    }

    public static ApngImageLoader getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public void displayApng(String uri, ImageView imageView, ApngConfig config) {
        Context ctx = context != null ? context : imageView.getContext();
        Glide.with(ctx).load(uri).into(imageView);
    }

    /** How an animation would be played: number of plays, whether to keep the last frame, autoplay. */
    public static class ApngConfig {
        public final int numPlays;
        public final boolean showLastFrameOnStop;
        public final boolean autoPlay;

        public ApngConfig(int numPlays, boolean showLastFrameOnStop, boolean autoPlay) {
            this.numPlays = numPlays;
            this.showLastFrameOnStop = showLastFrameOnStop;
            this.autoPlay = autoPlay;
        }
    }
}
