package unnamed;

/** Stand-in for a success/error listener (flutter_secure_storage's authentication callback). */
public interface ResultListener {
    void onSuccess(Object value);

    void onError(Exception exception);
}
