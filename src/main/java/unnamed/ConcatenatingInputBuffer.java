/*
 * Packs several decoder input samples into one buffer by appending their bytes, keeping the first
 * sample's time and key flag and the last sample's time. A false result from appendBuffer leaves
 * this buffer unchanged, and clear resets the count so that a new batch can start.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ConcatenatingInputBuffer extends DecoderInputBuffer {
    public int maxSampleCount;
    public int sampleCount;
    public long lastTimeUs;

    /**
     * Rejects samples that carry any of the three checked flags, so such buffers are never merged
     * into a batch.
     */
    public final boolean appendBuffer(DecoderInputBuffer decoderInputBuffer) {
        ArgumentChecks.checkArgument(!decoderInputBuffer.getFlag(1073741824));
        ArgumentChecks.checkArgument(!decoderInputBuffer.getFlag(268435456));
        ArgumentChecks.checkArgument(!decoderInputBuffer.getFlag(4));
        // Limits apply only after one sample is held: the first sample is always accepted, even if
        // it alone exceeds the byte cap or maxSampleCount is zero.
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            ByteBuffer incoming = decoderInputBuffer.data;
            if (incoming != null) {
                ByteBuffer ownData = this.data;
                // Refuse to grow the batch beyond its byte limit.
                if (ownData != null && ownData.position() + incoming.remaining() > 3072000) {
                    return false;
                }
            }
        }
        int i = this.sampleCount;
        this.sampleCount = i + 1;
        // Only the first sample sets the batch time and, when it carries flag 1, the flags; later
        // samples never change either value.
        if (i == 0) {
            this.timeUs = decoderInputBuffer.timeUs;
            if (decoderInputBuffer.getFlag(1)) {
                this.flags = 1;
            }
        }
        ByteBuffer input = decoderInputBuffer.data;
        if (input != null) {
            ensureSpaceForWrite(input.remaining());
            this.data.put(input);
        }
        // Records the newest sample time, so a batch spans from timeUs to lastTimeUs.
        this.lastTimeUs = decoderInputBuffer.timeUs;
        return true;
    }

    @Override
    public final void clear() {
        // Resetting sampleCount sends the next append through the first-sample path again.
        super.clear();
        this.sampleCount = 0;
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }

    public ConcatenatingInputBuffer(int i) {
        super(i);
    }
}
