// Stand-in for media3 seek timestamp converter (library internals).
package unnamed;

public interface TimeConverter {

    long scaleTime(long timeUs);
}
