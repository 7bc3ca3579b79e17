/*
 * Describes one animated span with start and end values, a start frame, an optional end frame and
 * up to three interpolators. getStartProgress and getEndProgress turn those frames into fractions
 * of the composition's range from IlII1 to ll111, computing each once and caching it. Keyframes
 * built without a composition report the fixed range 0 to 1, and those with no interpolator count
 * as holds.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import app.values.KeyframeValue;

import com.airbnb.lottie.L1Lll1_2;

public class Keyframe {
    public final L1Lll1_2 composition;
    public final Object startValue;
    public Object endValue;
    public final Interpolator interpolator;
    public final Interpolator interpolatorX;
    public final Interpolator interpolatorY;
    public final float startFrame;
    /**
     * Left null by the per-axis constructor; with a composition present, null makes getEndProgress
     * return 1.
     */
    public Float endFrame;
    public float cachedStartValue = -3987645.8f;
    public float cachedEndValue = -3987645.8f;
    public int cachedStartFrame = 784923401;
    public int cachedEndFrame = 784923401;
    // Float.MIN_VALUE marks a progress value that has not been computed yet.
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;
    public PointF startPoint = null;
    public PointF endPoint = null;

    public Keyframe(L1Lll1_2 composition, Object startValue, Object endValue, Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Per-axis form: interpolator and endFrame are null, so isHold is true only if both axis
     * interpolators are null as well.
     */
    public Keyframe(L1Lll1_2 composition, Object startValue, Object endValue, Interpolator interpolatorX, Interpolator interpolatorY, float startFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = null;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(L1Lll1_2 composition, Object startValue, Object endValue, Interpolator interpolator, Interpolator interpolatorX, Interpolator interpolatorY, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Static form: one value at both ends, no composition and no interpolators, so isHold is true
     * and progress runs 0 to 1 whatever the frames.
     */
    public Keyframe(Object startEndValue) {
        this.composition = null;
        this.startValue = startEndValue;
        this.endValue = startEndValue;
        this.interpolator = null;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    /**
     * Same as the static form but with separate KeyframeValue start and end values.
     */
    public Keyframe(KeyframeValue startColorValue, KeyframeValue endColorValue) {
        this.composition = null;
        this.startValue = startColorValue;
        this.endValue = endColorValue;
        this.interpolator = null;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final boolean isHold() {
        return interpolator == null && interpolatorX == null && interpolatorY == null;
    }

    public final float getStartProgress() {
        L1Lll1_2 composition = this.composition;
        // Without a composition there is no frame range, so progress starts at 0.
        if (composition == null) {
            return 0.0F;
        } else {
            // For example IlII1 = 0, ll111 = 100 and startFrame = 25 give (25 - 0) / (100 - 0) =
            // 0.25, which later calls return from the cache.
            if (startProgress == Float.MIN_VALUE) {
                float frameStartValue = composition.IlII1;
                float frameEndValue = composition.ll111;
                startProgress = (startFrame - frameStartValue) / (frameEndValue - frameStartValue);
            }
            return startProgress;
        }
    }

    public final float getEndProgress() {
        L1Lll1_2 composition = this.composition;
        if (composition == null) {
            return 1.0F;
        } else {
            if (endProgress == Float.MIN_VALUE) {
                if (endFrame == null) {
                    endProgress = 1.0F;
                } else {
                    // The start fraction plus this span's share of the range: with IlII1 = 0,
                    // ll111 = 100, startFrame = 25 and endFrame = 75, the result is 0.25 + 50 /
                    // 100 = 0.75.
                    float progress = getStartProgress();
                    endProgress = ((float) endFrame - startFrame) / (composition.ll111 - composition.IlII1) + progress;
                }
            }
            return endProgress;
        }
    }

    @Override
    public final String toString() {
        return "Keyframe{startValue=" + startValue + ", endValue=" + endValue + ", startFrame=" + startFrame + ", endFrame=" + endFrame + ", interpolator=" + interpolator + '}';
    }
}
