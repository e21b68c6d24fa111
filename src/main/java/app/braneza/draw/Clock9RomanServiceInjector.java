package app.braneza.draw;

/** The service component as the injector of Clock9RomanService. */
public interface Clock9RomanServiceInjector {
}
