package app.crypto.permute;

/**
 * Stand-in for the ad service's load request (the ad service can't be had here); it carries
 * nothing.
 */
public class AdRequest {

    public static class AdRequestBuilder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
