package unnamed;

/** Stands for CameraX's ImageInfo (timestamp, rotation, tags) that a frame is built with. */
public interface ImageInfo {
}
