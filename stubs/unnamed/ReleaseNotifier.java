package unnamed;

/** Stand-in for media3's AudioTrack release listener. */
public interface ReleaseNotifier {
    void onReleased();
}
