package unnamed;

/** Stand-in for a job of a job queue. */
public class Job {
}
