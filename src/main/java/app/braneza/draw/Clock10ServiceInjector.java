package app.braneza.draw;

/** The service component as the injector of Clock10Service. */
public interface Clock10ServiceInjector {
}
