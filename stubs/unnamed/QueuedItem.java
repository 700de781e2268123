// Stand-in for a queued work item of a bundled library (opaque) (library internals).
package unnamed;

public class QueuedItem {
}
