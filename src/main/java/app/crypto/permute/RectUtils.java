/*
 * Float helpers that compare rect aspect ratios within a rounding tolerance.
 */
package app.crypto.permute;

import android.graphics.RectF;

public final class RectUtils {

    protected static float roundTo(float value, int decimalPlaces) {
        final float power = (float) Math.pow(10, decimalPlaces);
        // roundTo(0.4567f, 2): 45.67 rounds to 46, which gives 0.46.
        return (float) Math.round(value * power) / power;
    }

    protected static boolean hasSameAspectRatio(RectF a, RectF b) {
        // Ratios 1.7778 and 1.7701 round to 1.778 and 1.770; they differ by 0.008, so they count
        // as equal.
        return Math.abs(roundTo(aspectRatio(a), 3) - roundTo(aspectRatio(b), 3)) <= 0.01f;
    }

    protected static float aspectRatio(RectF rect) {
        return rect.width() / rect.height();
    }

}
