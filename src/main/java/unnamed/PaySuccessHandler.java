package unnamed;

/**
 * Told when a merchant config fetch succeeded.
 */
public interface PaySuccessHandler {
    void onSuccess();
}
