// Stand-in for media3 ListenerSet.Event (library internals).
package unnamed;

public interface ValueConsumer {

    void accept(Object listener);
}
