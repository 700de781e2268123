/*
 * Receives the outcome of an HttpPostTask: either the reply body or a failure.
 */
package unnamed;

public interface DeepLinkFetchListener {
    void onPrefetchResponse(String body);

    void onPrefetchFailed();
}
