package app.braneza.draw;

/** The service component as the injector of Clock3Service. */
public interface Clock3ServiceInjector {
}
