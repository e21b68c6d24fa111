package app.braneza.draw;

/** The service component as the injector of Clock6Service. */
public interface Clock6ServiceInjector {
}
