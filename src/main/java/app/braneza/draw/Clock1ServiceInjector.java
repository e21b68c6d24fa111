package app.braneza.draw;

/** The service component as the injector of Clock1Service. */
public interface Clock1ServiceInjector {
}
