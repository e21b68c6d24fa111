package reflection;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** The Kotlin class of a Java class, through kotlin.jvm.internal.Reflection. */
public final class ClassReferences {
    private ClassReferences() {
    }

    public static KClass kotlinClassOf(Class type) {
        // The Kotlin class for a Java class, for Kotlin APIs that take a KClass.
        return Reflection.getOrCreateKotlinClass(type);
    }
}
