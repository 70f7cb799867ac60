/*
 * Declares an empty final class with no fields or methods of its own.
 */
package androidx.core.view.accessibility;

public final class UQhXuzbTiI305 {
}
