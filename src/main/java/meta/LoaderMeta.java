/*
 * A marker interface with no methods.
 */
package meta;

public interface LoaderMeta {
}
