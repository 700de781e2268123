/*
 * Forwards per-frame render metadata to an optional listener and passes enable and disable calls
 * down a linked chain of sinks. The listener and the next link are set only through handleMessage,
 * so until those messages arrive, frame callbacks and chain calls do nothing.
 */
package unnamed;

import android.media.MediaFormat;

import androidx.media3.common.Format;

public final class ChainedVideoSink implements VideoFrameMetadataListener, VideoRendererTarget {
    public VideoFrameMetadataListener frameMetadataListener;
    public ChainedVideoSink nextChain;

    /**
     * Does no work of its own and recurses to the next link; a null nextChain ends the walk, so a
     * lone sink returns at once.
     */
    public final void disableChain() {
        ChainedVideoSink chainedVideoSink = this.nextChain;
        if (chainedVideoSink != null) {
            chainedVideoSink.disableChain();
        }
    }

    /**
     * Drops the frame callback when no listener has been set.
     */
    @Override
    public final void onVideoFrameAboutToBeRendered(long presentationTimeUs, long releaseTimeNs, Format format, MediaFormat mediaFormat) {
        VideoFrameMetadataListener videoFrameMetadataListener = this.frameMetadataListener;
        if (videoFrameMetadataListener != null) {
            videoFrameMetadataListener.onVideoFrameAboutToBeRendered(presentationTimeUs, releaseTimeNs, format, mediaFormat);
        }
    }

    public final void enableChain() {
        ChainedVideoSink chainedVideoSink = this.nextChain;
        if (chainedVideoSink != null) {
            chainedVideoSink.enableChain();
        }
    }

    /**
     * Message 7 sets the frame listener and message 8 sets the next link, each replacing the
     * earlier value, and a null payload clears it. Message 10000 with a non-null payload calls the
     * release helper, and any other kind is ignored. A payload of the wrong type makes the cast
     * throw.
     */
    @Override
    public final void handleMessage(int i, Object obj) {
        if (i == 7) {
            this.frameMetadataListener = (VideoFrameMetadataListener) obj;
            return;
        }
        if (i == 8) {
            this.nextChain = (ChainedVideoSink) obj;
        } else if (i == 10000 && obj != null) {
            ReleaseHelper.onCustomMessage();
        }
    }
}
