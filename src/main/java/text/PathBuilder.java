package text;

/**
 * Builds a path by appending a separator and a name to what the builder already holds.
 */
public final class PathBuilder {
    public static String build(StringBuilder sb, String separator, String name) {
        return sb.append(separator).append(name).toString();
    }
}
