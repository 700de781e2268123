/*
 * Singleton object encoder whose class initializer builds two field descriptors, tagged 1 and 2,
 * each with the default integer encoding.
 */
package unnamed;

public final class RequestEncoder implements ObjectValueEncoder {

    public static final RequestEncoder INSTANCE = new RequestEncoder();

    @Override
    public void encode(final Object obj, final Object context) {
        if (obj == null) {
            ObjectEncodingContext encodingContext = (ObjectEncodingContext) context;
            throw null;
        }
        throw new ClassCastException();
    }

    static {
        // Runs once, when the class is first initialized, for example on first access to INSTANCE.
        SharedOutlines.fieldDescriptor(SharedOutlines.propertyMap(ProtoFieldAnnotation.class,
                new ProtoFieldAnnotationImpl(1, ProtoIntEncoding.DEFAULT)));
        SharedOutlines.fieldDescriptor(SharedOutlines.propertyMap(ProtoFieldAnnotation.class,
                new ProtoFieldAnnotationImpl(2, ProtoIntEncoding.DEFAULT)));
    }

}
