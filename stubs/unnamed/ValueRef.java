package unnamed;

/** Stand-in for a captured mutable local of a Kotlin lambda (kotlin.jvm.internal.Ref.ObjectRef). */
public final class ValueRef {
}
