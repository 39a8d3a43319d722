package com.valrovan.Common;

import android.view.animation.Interpolator;

/**
 * A damped bounce: 0 at the start, swinging about 1 and settling there. A smaller amplitude damps
 * it sooner, a higher frequency swings more often.
 */
public class MyBounceInterpolator implements Interpolator {
    private double mAmplitude;
    private double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        return (float) (1 - Math.exp(-time / mAmplitude) * Math.cos(mFrequency * time));
    }
}
