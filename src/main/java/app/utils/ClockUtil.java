package app.utils;

/** A helper the app component provides; nothing calls it. */
public final class ClockUtil {
}
