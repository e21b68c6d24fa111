package app.braneza.draw;

/**
 * This marker type is cast from the generated component in HiltService.onCreate and has no
 * members.
 */
public interface WidgetAndScreenSaverServiceInjector {
}
