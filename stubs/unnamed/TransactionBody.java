// Stand-in for the datatransport runtime's SQLiteEventStore transaction body (library internals).
package unnamed;

public interface TransactionBody {

    Object execute();
}
