/*
 * Copies one evaluation's frames, values and progress into a single reused FrameInfo and hands it
 * to getValue, whose base version ignores it and returns the stored callback, or null when built
 * with no argument.
 */
package app.animation;

import com.airbnb.lottie.IlI1_2;

public class ValueCallbackProvider {
    public final IlI1_2 callback;
    public final FrameInfo frameInfo;

    public ValueCallbackProvider() {
        this.frameInfo = new FrameInfo();
        this.callback = null;
    }

    public ValueCallbackProvider(IlI1_2 callback) {
        this.frameInfo = new FrameInfo();
        this.callback = callback;
    }

    /**
     * The same FrameInfo is overwritten on every call, so values read from it after a later call
     * belong to that later call.
     */
    public final Object evaluate(float startFrame, float endFrame, Object startValue, Object endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.linearProgress = linearKeyframeProgress;
        frameInfo.interpolatedProgress = interpolatedKeyframeProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }

    public Object getValue(FrameInfo frameInfo) {
        return callback;
    }
}
