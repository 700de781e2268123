package unnamed;

/**
 * Shows the static loading picture when the animated one cannot run.
 */
public interface ImageFallback {
    void showFallback();
}
