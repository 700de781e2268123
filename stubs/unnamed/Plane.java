package unnamed;

import java.nio.ByteBuffer;

/** Stands for CameraX's image plane (ImageProxy.PlaneProxy): buffer, row stride, pixel stride. */
public interface Plane {
    int getWidth();

    ByteBuffer getBuffer();

    int getPixelFormat();
}
