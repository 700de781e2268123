/*
 * Wraps a ByteBuffer and an int, which the constructors call rowStride, as a Plane. The
 * constructor's argument order picks the kind: (stride, buffer) gives kind 0 and pixel format 1,
 * while (buffer, stride) gives kind 1 and pixel format 2.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferFrame implements Plane {
    public final int kind;
    public final int size;
    public final ByteBuffer buffer;

    public ByteBufferFrame(ByteBuffer byteBuffer, int rowStride) {
        this.kind = 1;
        this.buffer = byteBuffer;
        this.size = rowStride;
    }

    public ByteBufferFrame(int rowStride, ByteBuffer byteBuffer) {
        this.kind = 0;
        this.size = rowStride;
        this.buffer = byteBuffer;
    }

    @Override
    public final int getWidth() {
        // Both kinds return the same stored int, and getBuffer likewise returns the same buffer
        // for both. Only getPixelFormat differs by kind.
        switch (this.kind) {
            case 0: {
                return this.size;
            }
            default: {
                return this.size;
            }
        }
    }

    @Override
    public final ByteBuffer getBuffer() {
        switch (this.kind) {
            case 0: {
                return this.buffer;
            }
            default: {
                return this.buffer;
            }
        }
    }

    @Override
    public final int getPixelFormat() {
        switch (this.kind) {
            case 0: {
                return 1;
            }
            default: {
                return 2;
            }
        }
    }
}
