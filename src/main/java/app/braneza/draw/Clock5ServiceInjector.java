package app.braneza.draw;

/** The service component as the injector of Clock5Service. */
public interface Clock5ServiceInjector {
}
