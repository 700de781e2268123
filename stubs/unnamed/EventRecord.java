package unnamed;

/** Stand-in for Google datatransport's internal event. */
public class EventRecord {
}
