package unnamed;

/** Stand-in for the id of a tracked motion event (Flutter MotionEventTracker). */
public final class MotionEventId {
    public long id;
}
