// Stand-in for the Firebase transport runtime (not available here): the base of the generated runtime component.
package app.di;

public abstract class DiContainer {
}
