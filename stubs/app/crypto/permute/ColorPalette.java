package app.crypto.permute;

import java.util.Random;

/**
 * Stand-in for the letter-avatar library's colour palette (not served anywhere): pickColor gives
 * one of its colours at random.
 */
public enum ColorPalette {
    DEFAULT(0xFFE57373, 0xFF64B5F6, 0xFF81C784, 0xFFFFB74D, 0xFFBA68C8, 0xFF4DB6AC);

    private final int[] colors;
    private final Random random = new Random();

    ColorPalette(int... colors) {
        this.colors = colors;
    }

    public int pickColor() {
        return colors[random.nextInt(colors.length)];
    }
}
