/*
 * Checks KenBurnsEffect and KenBurnsTransition. Consecutive transitions over the same source chain
 * end rect to start rect by identity, a new source starts a fresh crop, rects of differing aspect
 * ratio are refused, and getRectAt interpolates size and centre.
 */
package app.crypto.permute;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.graphics.RectF;
import android.view.animation.LinearInterpolator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KenBurnsEffectTest {

    private final KenBurnsEffect effect = new KenBurnsEffect(1000, new LinearInterpolator());
    private final RectF dst = new RectF(0, 0, 1080, 1920);

    @Test
    public void nextTransitionStartsWhereTheLastEnded() {
        RectF src = new RectF(0, 0, 2000, 1000);
        KenBurnsTransition first = effect.generateTransition(src, dst);
        // assertSame requires the very same RectF object, not just an equal one.
        assertSame(first.getEndRect(), effect.generateTransition(src, dst).getStartRect());
    }

    @Test
    public void changedSourceStartsNewCrop() {
        KenBurnsTransition first = effect.generateTransition(new RectF(0, 0, 2000, 1000), dst);
        KenBurnsTransition next = effect.generateTransition(new RectF(0, 0, 1000, 2000), dst);
        assertNotSame(first.getEndRect(), next.getStartRect());
    }

    @Test(expected = KenBurnsAspectRatioException.class)
    public void mismatchedAspectRatiosRejected() {
        // 100 by 100 has ratio 1 and 200 by 100 has ratio 2.
        new KenBurnsTransition(new RectF(0, 0, 100, 100), new RectF(0, 0, 200, 100), 1000,
                new LinearInterpolator());
    }

    @Test
    public void rectAtHalfwayInterpolatesSizeAndCenter() {
        KenBurnsTransition t = new KenBurnsTransition(new RectF(0, 0, 100, 50),
                new RectF(100, 50, 300, 150), 1000, new LinearInterpolator());
        // Sizes 100x50 and 200x100 meet halfway at 150x75, and centres (50,25) and (200,100) meet
        // at (125,62.5), giving left 50, top 25, right 200, bottom 100.
        assertEquals(new RectF(50, 25, 200, 100), t.getRectAt(500));
    }
}
