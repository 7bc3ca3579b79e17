/*
 * Empty marker interface; it declares no methods for implementers to supply.
 */
package WELLEVEX;

public interface LoadListener {
}
