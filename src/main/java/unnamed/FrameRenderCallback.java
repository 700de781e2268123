/*
 * Receives frame-rendered notifications from a codec adapter on a handler for the constructing
 * thread's looper and applies them to a video renderer. handleMessage unpacks a timestamp from a
 * message and passes it to onFrameRendered. onFrameRendered then updates the renderer's size
 * report, counters, first-frame state and processed-output bookkeeping.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class FrameRenderCallback implements Handler.Callback {
    public final VideoRenderer renderer;
    public final Handler handler;

    /**
     * Registers this object as the adapter's frame-rendered listener on its own handler.
     */
    public FrameRenderCallback(VideoRenderer renderer, CodecAdapter mediaCodecAdapter) {
        this.renderer = renderer;
        handler = MediaUtil.createHandlerForCurrentLooper(this);
        mediaCodecAdapter.setOnFrameRenderedListener(this, handler);
    }

    public final void onFrameRendered(long presentationTimeUs) {
        VideoRenderer renderer = this.renderer;
        VideoEventDispatcher eventDispatcher = renderer.eventDispatcher;
        // Ignores calls once the renderer's listener is another object or the renderer has no
        // codec.
        if (this == renderer.frameRenderedListener) {
            if (renderer.codec != null) {
                // Long.MAX_VALUE marks end of stream; only a flag is set and no frame is counted.
                if (presentationTimeUs == Long.MAX_VALUE) {
                    renderer.pendingOutputEndOfStream = true;
                } else {
                    try {
                        renderer.updateOutputFormatForTime(presentationTimeUs);
                        VideoSizeInfo decodedSize = renderer.decodedVideoSize;
                        // The size event fires only for a known size that differs from the last
                        // reported one.
                        if (!decodedSize.equals(VideoSizeInfo.UNKNOWN)) {
                            if (!decodedSize.equals(renderer.reportedVideoSize)) {
                                renderer.reportedVideoSize = decodedSize;
                                eventDispatcher.videoSizeChanged(decodedSize);
                            }
                        }
                        renderer.decoderCounters.renderedOutputBufferCount++;
                        FrameReleaseControl releaseControl = renderer.frameReleaseControl;
                        // State 3 marks that the first frame has been rendered.
                        boolean firstFrame = releaseControl.firstFrameState != 3;
                        releaseControl.firstFrameState = 3;
                        releaseControl.lastReleaseRealtimeUs = MediaUtil.msToUs(SystemClock.elapsedRealtime());
                        if (firstFrame) {
                            Surface surface = renderer.displaySurface;
                            if (surface != null) {
                                Handler dispatchHandler = (Handler) eventDispatcher.handler;
                                if (dispatchHandler != null) {
                                    dispatchHandler.post(new DispatchRunnable(eventDispatcher, surface, SystemClock.elapsedRealtime(), 2));
                                }
                                renderer.firstFrameReported = true;
                            }
                        }
                        renderer.onProcessedOutputBuffer(presentationTimeUs);
                    } catch (RendererPlaybackException e) {
                        // A failure is stored on the renderer instead of being thrown out of the
                        // listener.
                        renderer.pendingPlaybackException = e;
                    }
                }
            }
        }
    }

    @Override
    public final boolean handleMessage(Message message) {
        if (message.what != 0) {
            return false;
        }
        // arg1 holds the high 32 bits and arg2 the low 32 bits. The mask stops arg2's sign from
        // spreading, so arg1 1 and arg2 -1 give 0x1FFFFFFFF.
        onFrameRendered((message.arg2 & 0xFFFFFFFFL) | ((0xFFFFFFFFL & message.arg1) << 32));
        return true;
    }
}
