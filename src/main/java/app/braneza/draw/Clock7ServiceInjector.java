package app.braneza.draw;

/** The service component as the injector of Clock7Service. */
public interface Clock7ServiceInjector {
}
