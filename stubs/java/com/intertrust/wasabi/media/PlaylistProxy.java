// Stand-in for Intertrust Wasabi's PlaylistProxy (com.intertrust.wasabi.media, not served): no DRM proxy runs
// here, makeUrl hands back the URL it is given.
package com.intertrust.wasabi.media;

import com.intertrust.wasabi.ErrorCodeException;

public class PlaylistProxy {

    public enum MediaSourceType {
        HLS
    }

    public static class MediaSourceParams {
    }

    public void start() throws ErrorCodeException {
    }

    public void stop() throws ErrorCodeException {
    }

    public String makeUrl(String url, MediaSourceType type, MediaSourceParams params) throws ErrorCodeException {
        return url;
    }
}
