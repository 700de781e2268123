/*
 * Singleton object encoder whose class initializer builds three field descriptors, tagged 1, 2 and
 * 3, each with the default integer encoding.
 */
package unnamed;

public final class ClientInfoEncoder implements ObjectValueEncoder {

    public static final ClientInfoEncoder INSTANCE = new ClientInfoEncoder();

    @Override
    public void encode(final Object obj, final Object context) {
        if (obj == null) {
            ObjectEncodingContext encodingContext = (ObjectEncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Each descriptor wraps a property map keyed by ProtoFieldAnnotation; these run once, when
        // the class is first initialized.
        SharedOutlines.fieldDescriptor(SharedOutlines.propertyMap(ProtoFieldAnnotation.class,
                new ProtoFieldAnnotationImpl(1, ProtoIntEncoding.DEFAULT)));
        SharedOutlines.fieldDescriptor(SharedOutlines.propertyMap(ProtoFieldAnnotation.class,
                new ProtoFieldAnnotationImpl(2, ProtoIntEncoding.DEFAULT)));
        SharedOutlines.fieldDescriptor(SharedOutlines.propertyMap(ProtoFieldAnnotation.class,
                new ProtoFieldAnnotationImpl(3, ProtoIntEncoding.DEFAULT)));
    }

}
