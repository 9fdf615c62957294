/*
 * Declares an empty final class with no fields or methods.
 */
package app.browser.ui;

public final class EmptyHolder {
}
