/*
 * Draws the circle and letter to whatever bounds it gets: the size given to the builder only sets
 * the intrinsic width and height, and the text size is always half the smaller side.
 */
package app.crypto.permute;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * Stand-in for the letter-avatar library (not served anywhere): a letter in white on a circle of
 * the given colour, of the given size in pixels.
 */
public class LetterDrawable extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final String text;
    private final int color;
    private final int size;

    private LetterDrawable(String text, int color, int size) {
        this.text = text;
        this.color = color;
        this.size = size;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void draw(Canvas canvas) {
        float radius = Math.min(getBounds().width(), getBounds().height()) / 2f;
        paint.setColor(color);
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius);
        canvas.drawText(text, getBounds().exactCenterX(), getBounds().exactCenterY() + radius / 3f, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public static class Builder {

        public LetterDrawable build(String text, int color, int size) {
            return new LetterDrawable(text, color, size);
        }
    }
}
