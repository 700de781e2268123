package unnamed;

/**
 * One event of PayLauncher2's queue mode, run for each listener.
 */
public interface Task {
    void run(Object listener);
}
