package app.braneza.draw;

/** The service component as the injector of Clock11Service. */
public interface Clock11ServiceInjector {
}
