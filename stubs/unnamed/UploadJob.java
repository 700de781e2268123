// Stand-in for the datatransport runtime's metrics-reset job (library internals).
package unnamed;

public class UploadJob {

    public Object store;
}
