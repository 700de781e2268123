/*
 * Base for messages that compute their size against a Schema, carrying a memoizedHash field for
 * subclasses.
 */
package unnamed;

public abstract class AbstractSizedMessage implements MessageMarker {
    protected int memoizedHash;

    public AbstractSizedMessage() {
        super();
    }

    public abstract int computeSize(Schema schema);
}
