package unnamed;

import java.util.ArrayList;

/** Stand-in for media3's list of media-period ids. */
public class PeriodList extends ArrayList<Object> {
}
