// Stand-in for the chart library's Easing: the easing function type and the quadratic
// ease-in-out.
package com.github.mikephil.charting.animation;

public class Easing {

    public interface EasingFunction {
        float getInterpolation(float input);
    }

    /** Speeds up over the first half and slows down over the second, both quadratically. */
    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            if (input < 0.5f) {
                return 2f * input * input;
            }
            float rest = 1f - input;
            return 1f - 2f * rest * rest;
        }
    };
}
