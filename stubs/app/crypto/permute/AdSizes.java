package app.crypto.permute;

/**
 * Stand-in for the ad service's banner sizes (the ad service can't be had here), in dp.
 */
public class AdSizes {

    public static final AdSizes BANNER_SIZE = new AdSizes(320, 50);

    final int width;
    final int height;

    private AdSizes(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
