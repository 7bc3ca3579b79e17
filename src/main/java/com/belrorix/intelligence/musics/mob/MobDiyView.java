package com.belrorix.intelligence.musics.mob;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * The native-ad view of the screens. It stays hidden until an ad is set; the ad manager here
 * never returns one.
 */
public class MobDiyView extends FrameLayout {
    private Object styles;

    public MobDiyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(View.GONE);
    }

    public Object getStyles() {
        return styles;
    }

    public void setStyles(Object styles) {
        this.styles = styles;
    }

    public void setNativeAd(@Nullable Object ad) {
        if (ad == null) {
            setVisibility(View.GONE);
        }
    }
}
