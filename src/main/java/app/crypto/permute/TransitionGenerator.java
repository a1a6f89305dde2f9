package app.crypto.permute;

import android.graphics.RectF;

/**
 * The returned start and end rects must share an aspect ratio, because the KenBurnsTransition
 * constructor rejects them otherwise.
 */
public interface TransitionGenerator {

    /**
     * Generates a new transition from the provided source rect to
     * the provided destination rect.
     */
    KenBurnsTransition generateTransition(RectF srcRect, RectF dstRect);

}
