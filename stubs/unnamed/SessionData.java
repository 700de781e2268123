package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for a cached session's values of a plug-in library. */
public final class SessionData {
    public static final SessionData EMPTY = new SessionData(new HashMap());
    public final Map values;

    public SessionData(Map values) {
        this.values = values;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SessionData && values.equals(((SessionData) o).values);
    }

    @Override
    public int hashCode() {
        return values.hashCode();
    }
}
