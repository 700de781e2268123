package unnamed;

/** Stand-in for a media data source (media3 DataSource). */
public interface ReadSource {
}
