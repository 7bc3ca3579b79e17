/*
 * Mutable holder that ValueCallbackProvider refills with one evaluation's frames, values and
 * progress fractions.
 */
package app.animation;

public final class FrameInfo {
    public Object endValue;
    public float endFrame;
    public float linearProgress;
    public float interpolatedProgress;
    public float overallProgress;
    public Object startValue;
    public float startFrame;
}
