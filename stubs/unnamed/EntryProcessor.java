package unnamed;

import java.util.Map;

/** Stand-in for a map-entry processor. */
public interface EntryProcessor {
    void process(EntryContext context, Map.Entry entry);
}
