package app.braneza.draw;

/** The service component as the injector of Clock0Service. */
public interface Clock0ServiceInjector {
}
