/*
 * No-argument callback for signalling that an action has finished.
 */
package app.callback;

public interface ActionCallback {
    void onDone();
}
