package app.checks;

import dagger.internal.Preconditions;

/** Dagger's checks of builder modules and provided values. */
public final class Checks {
    private Checks() {
    }

    /**
     * Fails when the builder was never given a module of this type.
     */
    public static void requireSet(Object module, Class type) {
        Preconditions.checkBuilderRequirement(module, type);
    }

    /**
     * Fails when a provides method returned null.
     */
    public static void requireProvided(Object value) {
        Preconditions.checkNotNullFromProvides(value);
    }
}
