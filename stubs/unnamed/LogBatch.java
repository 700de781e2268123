// Stand-in for Google datatransport CCT backend internals: the batch of log requests (opaque) (library internals).
package unnamed;

public class LogBatch {
}
