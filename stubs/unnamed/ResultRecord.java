package unnamed;

/** Stands for the library record that ResultDispatcherTask delivers. */
public interface ResultRecord {
}
