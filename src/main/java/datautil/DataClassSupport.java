package datautil;

/** The shared steps of the value classes' hashCode and toString. */
public final class DataClassSupport {
    private DataClassSupport() {
    }

    /** Adds a field's hash to the running hash and multiplies by the factor; null adds 0. */
    public static int combineHash(String value, int hash, int factor) {
        // Example: hash 5, a null value and factor 31 give (5 + 0) * 31 = 155. int overflow wraps,
        // which is fine for hashing.
        return (hash + (value == null ? 0 : value.hashCode())) * factor;
    }

    /** Appends the last field and the closing text and returns the built string. */
    public static String appendAndBuild(StringBuilder builder, String value, String end) {
        // A null value appends the text "null".
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
