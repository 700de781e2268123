package unnamed;

/** Stand-in for the media HTTP data-source factory (media3 DefaultHttpDataSource.Factory). */
public final class HttpSourceFactory {
    public HttpSourceFactory(int kind) {
    }

    public ReadSource createSource() {
        return new ReadSource() {
        };
    }
}
