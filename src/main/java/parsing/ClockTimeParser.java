package parsing;

import java.util.Arrays;
import java.util.List;

/** Splits a stored "HH:mm" time into its hour and minute parts. */
public final class ClockTimeParser {
    public List<String> split(String time) {
        // Input without a colon gives a one-element list. The list is fixed-size, so add and
        // remove throw.
        return Arrays.asList(time.split(":"));
    }
}
