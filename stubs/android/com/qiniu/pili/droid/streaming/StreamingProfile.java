/* Stand-in for Qiniu PLDroidMediaStreaming (com.qiniu.pili.droid.streaming): encoding profile and publish URL. */
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {

    public enum EncoderRCModes { QUALITY_PRIORITY }

    /** Stream statistics reported to StreamStatusCallback. */
    public static class StreamStatus {
        public int totalAVBitrate;
    }

    private int videoQuality;
    private int audioQuality;
    private int encodingSizeLevel;
    private EncoderRCModes rcMode = EncoderRCModes.QUALITY_PRIORITY;
    private URI publishUrl;

    /**
     * Qualities, size level and rate-control mode are only stored, and nothing encodes with them,
     * unlike the SDK's profile.
     */
    public StreamingProfile setVideoQuality(int q) { videoQuality = q; return this; }

    public StreamingProfile setAudioQuality(int q) { audioQuality = q; return this; }

    public StreamingProfile setEncodingSizeLevel(int level) { encodingSizeLevel = level; return this; }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) { rcMode = mode; return this; }

    /** The URL must parse as a URI with a scheme (rtmp://...). */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        URI uri = new URI(url);
        if (uri.getScheme() == null) throw new URISyntaxException(url, "no scheme");
        publishUrl = uri;
        return this;
    }

    public URI getPublishUrl() { return publishUrl; }
}
