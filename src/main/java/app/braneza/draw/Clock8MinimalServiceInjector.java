package app.braneza.draw;

/** The service component as the injector of Clock8MinimalService. */
public interface Clock8MinimalServiceInjector {
}
