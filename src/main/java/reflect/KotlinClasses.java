package reflect;

import kotlin.reflect.KClass;
import reflection.ClassReferences;

/** The widget configuration screens' name for {@link ClassReferences}: a Java class's Kotlin class. */
public final class KotlinClasses {
    private KotlinClasses() {
    }

    public static KClass get(Class type) {
        return ClassReferences.of(type);
    }
}
