/*
 * Empty type that appears as an extra parameter in the touch-tracking constructors, where the
 * callers shown pass null.
 */
package app.sticker;

public class ConstructorMarker {
}
