package app.crypto.permute;

import android.graphics.RectF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import java.util.Random;

/**
 * Remembers the last transition and source rect so the next transition can start where the
 * previous one ended.
 */
public class KenBurnsEffect implements TransitionGenerator {

    public static final int DEFAULT_DURATION = 10000;

    /**
     * Minimal scale factor, must be between 0 and 1.
     * 0 will cause zero-width rects and thus exceptions
     */
    private static final float MIN_SCALE = 0.75f;

    /**
     * Seeded from the clock, so each instance produces a different crop sequence.
     */
    private final Random random = new Random(System.currentTimeMillis());
    private long duration;
    private Interpolator interpolator;
    private KenBurnsTransition lastTransition;
    private RectF lastRect;

    public KenBurnsEffect(long duration, Interpolator interpolator) {
        setDuration(duration);
        setInterpolator(interpolator);
    }

    public KenBurnsEffect() {
        this(DEFAULT_DURATION, new AccelerateDecelerateInterpolator());
    }

    /**
     * Generates a transition between random crops of the source rect that
     * match the aspect ratio of the destination rect. Continues from the
     * previous end rect where possible.
     */
    @Override
    public KenBurnsTransition generateTransition(RectF srcRect, RectF dstRect) {
        final RectF lastEndRect;
        final boolean srcHasChanged;
        final boolean hasDistinctAspectRatio;

        if (lastTransition != null) {
            lastEndRect = lastTransition.getEndRect();
            // Compared by value against the copy stored at the end of the previous call.
            srcHasChanged = !srcRect.equals(lastRect);
            hasDistinctAspectRatio = !RectUtils.hasSameAspectRatio(lastEndRect, dstRect);
        } else {
            lastEndRect = null;
            srcHasChanged = true;
            hasDistinctAspectRatio = true;
        }

        // Continue from the last end rect for a smooth transition, unless
        // the source rect or the aspect ratio has changed.
        final RectF startRect;
        // A fresh start crop is needed whenever the source or the destination ratio changed.
        // Reusing the old end rect then would trip the aspect-ratio check in KenBurnsTransition.
        if (lastEndRect == null || srcHasChanged || hasDistinctAspectRatio) {
            startRect = createCrop(srcRect, dstRect);
        } else {
            startRect = lastEndRect;
        }

        // Provide a random end crop
        final RectF endRect = createCrop(srcRect, dstRect);

        // Create last values for further calls
        lastTransition = new KenBurnsTransition(startRect, endRect, duration, interpolator);
        // Stored as a copy so later changes to the caller's rect don't affect the comparison.
        lastRect = new RectF(srcRect);
        return lastTransition;
    }

    private RectF createCrop(RectF srcRect, RectF dstRect) {
        // Get crop size that matches aspect ratio of output rect
        final RectF cropSize;
        // The source is wider than the destination, so the crop uses the full height. Example:
        // source 2000x1000 and destination 1080x1920 give a ratio of 1000/1920 ≈ 0.52. The crop is
        // then 562.5x1000, which matches 0.5625.
        if (RectUtils.aspectRatio(srcRect) > RectUtils.aspectRatio(dstRect)) {
            final float ratio = srcRect.height() / dstRect.height();
            final float width = dstRect.width() * ratio;
            final float height = srcRect.height();
            cropSize = new RectF(0, 0, width, height);
        } else {
            final float width = srcRect.width();
            final float ratio = srcRect.width() / dstRect.width();
            final float height = dstRect.height() * ratio;
            cropSize = new RectF(0, 0, width, height);
        }

        // Scale crop size to make sure there's room for a smooth transition
        final float r = RectUtils.roundTo(random.nextFloat(), 2) * (1f - MIN_SCALE) + MIN_SCALE;
        final float cropWidth = cropSize.width() * r;
        final float cropHeight = cropSize.height() * r;

        // The int cast drops the fraction, which keeps the crop inside the source.
        final int cropLeft = (int) (srcRect.width() - cropWidth);
        final int cropTop = (int) (srcRect.height() - cropHeight);
        // nextInt needs a positive bound, so when there is no spare room the crop is pinned at 0.
        final int posX = cropLeft > 0 ? random.nextInt(cropLeft) : 0;
        final int posY = cropTop > 0 ? random.nextInt(cropTop) : 0;

        return new RectF(posX, posY, posX + cropWidth, posY + cropHeight);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

}
