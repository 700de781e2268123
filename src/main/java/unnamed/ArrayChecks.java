/*
 * Scans the first count entries of elements and passes the first null one's index to
 * Failures.nullElement; later nulls are not reported.
 */
package unnamed;

public abstract class ArrayChecks {
    public static void checkNoNullElements(int count, Object[] elements) {
        for (int index = 0; index < count; index++) {
            if (elements[index] == null) {
                Failures.nullElement(Helpers.join(index, "at index "));
                break;
            }
        }
    }
}
