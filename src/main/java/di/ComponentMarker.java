package di;

/**
 * Marks the application-wide component.
 */
public interface ComponentMarker {
}
