// Stand-in for CameraX and futures internals: CameraXExecutors.directExecutor (library internals).
package unnamed;

public final class ExecutorHelper {

    public static java.util.concurrent.Executor directExecutor() {
        return Runnable::run;
    }
}
