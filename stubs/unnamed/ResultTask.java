package unnamed;

/** Stand-in for a result task of a plug-in library. */
public class ResultTask {
}
