/*
 * Declares an empty final class with no fields or methods of its own.
 */
package androidx.fragment.app;

public final class Hyok4E272 {
}
