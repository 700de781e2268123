package unnamed;

/** Stands for the library sink that ResultDispatcherTask hands one record to. */
public interface ResultSink {
    void deliver(ResultRecord record);
}
