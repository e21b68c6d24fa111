package app.braneza.draw;

/** The service component as the injector of Clock4Service. */
public interface Clock4ServiceInjector {
}
