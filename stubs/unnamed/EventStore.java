// Stand-in for the datatransport runtime's SQLiteEventStore (library internals): its database and clock.
package unnamed;

public abstract class EventStore {

    public Clock clock;

    public abstract android.database.sqlite.SQLiteDatabase getDatabase();

    public interface Clock {
        long getTime();
    }
}
