package app.braneza.draw;

/**
 * This marker type is cast from the generated component in
 * HiltWidgetAndScreenSaverService.onCreate and has no members.
 */
public interface WidgetAndScreenSaverServiceInjector {
}
