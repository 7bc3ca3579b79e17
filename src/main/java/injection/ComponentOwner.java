package injection;

/**
 * Marks a component implementation.
 */
public interface ComponentOwner {
}
