/*
 * Interpolates float arrays element by element for Android property animations. Results go into
 * the array given to the constructor, which is reused and overwritten on each call, or into a new
 * array sized to the start value.
 */
package unnamed;

import android.animation.TypeEvaluator;

public class FloatArrayEvaluator implements TypeEvaluator<float[]> {
    private float[] mArray;

    public FloatArrayEvaluator(float[] floatArray) {
        mArray = floatArray;
    }

    @Override
    public float[] evaluate(
        float fraction,
        float[] startValue,
        float[] endValue
    ) {
        float start = 0;
        // Without a supplied array, a fresh one is allocated on every call
        float[] array = mArray;

        if (array == null)
            array = new float[startValue.length];

        // The loop length follows the output array, so startValue and endValue must each be at
        // least that long.
        for (int i = 0; i < array.length; i++) {
            start = startValue[i];
            // Example: start 2, end 6, fraction 0.25 gives 2 + 0.25 * 4 = 3.
            array[i] = start + fraction * (endValue[i] - start);
        }

        return array;
    }
}
