/*
 * An empty module class with just a no-argument constructor.
 */
package extension;

public class ExtensionModule {
    public ExtensionModule() {
    }
}
