package unnamed;

/** Stand-in for a media data-source factory (media3 DataSource.Factory). */
public interface SourceFactory {
    ReadSource createContext();
}
