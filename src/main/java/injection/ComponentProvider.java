package injection;

/**
 * Gives the object graph's component; ComponentApplication implements it.
 */
public interface ComponentProvider {
    Object get();
}
