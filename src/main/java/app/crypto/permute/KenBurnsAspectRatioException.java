/*
 * Unchecked error raised by KenBurnsTransition when the start and end rects have different aspect
 * ratios.
 */
package app.crypto.permute;

public class KenBurnsAspectRatioException extends RuntimeException {

    public KenBurnsAspectRatioException() {
        super("Can't perform Ken Burns effect on rects with distinct aspect ratios!");
    }

}
