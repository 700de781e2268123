// Stand-in for the Flutter embedding's BasicMessageChannel.Reply: the answer to one message.
package unnamed;

public interface ReplySink {

    void reply(Object reply);
}
