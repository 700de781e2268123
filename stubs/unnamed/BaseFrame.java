package unnamed;

/** Stands for CameraX's image proxy base: a frame of planes with a width and height. */
public abstract class BaseFrame {
    public BaseFrame(ImageInfo imageInfo) {
    }

    public abstract Plane[] getPlanes();

    public abstract int getHeight();

    public abstract int getWidth();
}
