package app.crypto.permute;

import java.net.URL;

/**
 * Stand-in for the app-store update library's answer (the store can't be had here): the latest
 * version in the store.
 */
public class UpdateInfo {

    private final String latestVersion;
    private final Integer latestVersionCode;
    private final String releaseNotes;
    private final URL url;

    UpdateInfo(String latestVersion, Integer latestVersionCode, String releaseNotes, URL url) {
        this.latestVersion = latestVersion;
        this.latestVersionCode = latestVersionCode;
        this.releaseNotes = releaseNotes;
        this.url = url;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public Integer getLatestVersionCode() {
        return latestVersionCode;
    }

    public String getReleaseNotes() {
        return releaseNotes;
    }

    public URL getUrl() {
        return url;
    }
}
