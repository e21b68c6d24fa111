package app.module;

/** The app component's module; it holds nothing. */
public final class AppModule {
    /**
     * The int is never read, so any value builds the same empty module.
     */
    public AppModule(int unused) {
    }
}
