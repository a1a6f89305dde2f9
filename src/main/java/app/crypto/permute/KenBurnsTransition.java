/*
 * Describes one pan-and-zoom between two rects with equal aspect ratio and gives the rect in
 * between for any elapsed time. The constructor rejects unequal ratios and precomputes the change
 * in size and center; getRectAt scales those changes by the interpolated progress.
 */
package app.crypto.permute;

import android.graphics.RectF;
import android.view.animation.Interpolator;

/**
 * The Ken Burns transition, defined by a source rect it started at, and the
 * destination rect to animate to.
 *
 * If the start and end rect have different aspect ratios,
 * an KenBurnsAspectRatioException is thrown.
 */
public class KenBurnsTransition {

    /**
     * Reused by every getRectAt call, so each returned rect is overwritten by the next call; copy
     * it to keep it.
     */
    private final RectF currentRect = new RectF();
    private RectF startRect;
    private RectF endRect;
    private long duration;
    private Interpolator interpolator;

    private float widthDelta;
    private float heightDelta;
    private float centerXDelta;
    private float centerYDelta;

    public KenBurnsTransition(RectF startRect, RectF endRect, long duration,
                              Interpolator interpolator) {
        if (!RectUtils.hasSameAspectRatio(startRect, endRect)) {
            throw new KenBurnsAspectRatioException();
        }
        this.startRect = startRect;
        this.endRect = endRect;
        this.duration = duration;
        this.interpolator = interpolator;

        // Deltas are fixed here while the rects are kept by reference, so changing them later
        // mixes old deltas with new start values.
        this.widthDelta = endRect.width() - startRect.width();
        this.heightDelta = endRect.height() - startRect.height();
        this.centerXDelta = endRect.centerX() - startRect.centerX();
        this.centerYDelta = endRect.centerY() - startRect.centerY();
    }

    public RectF getStartRect() {
        return startRect;
    }

    public RectF getEndRect() {
        return endRect;
    }

    public RectF getRectAt(long elapsedTime) {
        // Capped at 1, so times past the duration stay on the end rect; 5000 of 10000 ms gives
        // 0.5.
        final float progress = Math.min((elapsedTime / (float) duration), 1.0f);
        final float interpolatedProgress = interpolator.getInterpolation(progress);

        // Start width 100, end width 80 and interpolated 0.5 give 100 + (-20 * 0.5) = 90.
        final float width = startRect.width() + (widthDelta * interpolatedProgress);
        final float height = startRect.height() + (heightDelta * interpolatedProgress);
        final float centerX = startRect.centerX() + (centerXDelta * interpolatedProgress);
        final float centerY = startRect.centerY() + (centerYDelta * interpolatedProgress);
        // Built from center and size, so the rect scales around its moving center.
        final float left = centerX - (width / 2f);
        final float top = centerY - (height / 2f);

        currentRect.set(left, top, left + width, top + height);
        return currentRect;
    }

    public long getDuration() {
        return duration;
    }

}
