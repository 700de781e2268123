package unnamed;

/** Stand-in for the handler of a job queue. */
public interface JobHandler {
    void process(Job job);
}
