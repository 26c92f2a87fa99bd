/*
 * Animation interpolator computing 1 - e^(-t/0.2)·cos(frequency·t). At t=0 it returns 1 - 1·1 = 0,
 * and by t=1 the envelope is about 0.0067, so the output oscillates ever closer to 1. The second
 * constructor argument is ignored.
 */
package app.resume;

import android.view.animation.Interpolator;

public class DampedCosineInterpolator implements Interpolator {
    public final double frequency;
    private static final double damping = 0.2;

    public DampedCosineInterpolator(double frequency, double unused) {
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        final double negativeEnvelope = Math.pow(Math.E, -input / DampedCosineInterpolator.damping) * -1.0;
        return (float) (1.0 + negativeEnvelope*Math.cos(frequency*input));
    }
}
