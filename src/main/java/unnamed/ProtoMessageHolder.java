/*
 * Message type holding a repeated list of items, with one shared default instance registered when
 * the class loads. dynamicMethod answers the runtime's numbered requests, and addItem appends to
 * the list, first copying it if it is immutable.
 */
package unnamed;

public final class ProtoMessageHolder extends GeneratedMessageBase implements MessageMarker {
    private static final ProtoMessageHolder DEFAULT_INSTANCE;
    private ProtoList items = EmptyProtoList.EMPTY;

    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    static {
        ProtoMessageHolder defaultInstance = new ProtoMessageHolder();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageBase.registerDefaultInstance(ProtoMessageHolder.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int i, GeneratedMessageBase generatedMessageBase) {
        // Request numbers are shifted down by one. For example, request 1 returns byte 1, request
        // 3 the message info, request 4 a new empty message, request 5 a builder, request 6 the
        // default instance, and requests 2 and 7 or more return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", ProtoItem.class});
            case 3:
                return new ProtoMessageHolder();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static void addItem(ProtoMessageHolder protoMessageHolder, ProtoItem protoItem) {
        ProtoList protoList = protoMessageHolder.items;
        // A list that is not mutable, such as the shared empty list, is replaced by a mutable copy
        // before the add. The copy has capacity 10 when the list is empty and double the size
        // otherwise; for example, 4 items give capacity 8.
        if (!((MutableProtoList) protoList).isMutable) {
            int size = protoList.size();
            protoMessageHolder.items = protoList.mutableCopyWithCapacity(size == 0 ? 10 : size + size);
        }
        protoMessageHolder.items.add(protoItem);
    }
}
