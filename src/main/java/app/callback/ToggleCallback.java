/*
 * Callback that carries one boolean result saying whether something is enabled.
 */
package app.callback;

public interface ToggleCallback {
    void onResult(boolean isEnabled);
}
