package app.braneza.draw;

/** The service component as the injector of Clock2DigitalService. */
public interface Clock2DigitalServiceInjector {
}
