/*
 * Frame built from three byte-buffer planes, with width and height fixed at construction;
 * getPlanes hands out the same array on every call.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class ThreePlaneImage extends BaseFrame {
    public final Plane[] planes;
    public final int width;
    public final int height;

    public ThreePlaneImage(ImageInfo imageInfo, ByteBuffer buffer, ByteBuffer buffer1, ByteBuffer buffer2, int width, int height) {
        super(imageInfo);
        // The first plane takes its arguments as (width, buffer) and the others as (buffer,
        // width), so they can use different ByteBufferFrame constructors; every plane gets the
        // same width.
        planes = new Plane[]{new ByteBufferFrame(width, buffer), new ByteBufferFrame(buffer1, width), new ByteBufferFrame(buffer2, width)};
        this.width = width;
        this.height = height;
    }

    @Override
    public final Plane[] getPlanes() {
        // The internal array is returned, not a copy, so writes by a caller change this image's
        // planes.
        return planes;
    }

    @Override
    public final int getHeight() {
        return height;
    }

    @Override
    public final int getWidth() {
        return width;
    }
}
