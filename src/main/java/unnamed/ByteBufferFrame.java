package unnamed;

import java.nio.ByteBuffer;

public final class ByteBufferFrame implements Plane {
    public final int kind;
    public final int size;
    public final ByteBuffer buffer;

    public ByteBufferFrame(ByteBuffer byteBuffer, int i) {
        this.kind = 1;
        this.buffer = byteBuffer;
        this.size = i;
    }

    public ByteBufferFrame(int i, ByteBuffer byteBuffer) {
        this.kind = 0;
        this.size = i;
        this.buffer = byteBuffer;
    }

    @Override
    public final int getWidth() {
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
                ByteBuffer byteBuffer = this.buffer;
                return byteBuffer;
            }
            default: {
                ByteBuffer byteBuffer = this.buffer;
                return byteBuffer;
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
