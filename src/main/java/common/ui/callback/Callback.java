/*
 * A single no-argument method with no result, so a lambda fits.
 */
package common.ui.callback;

/**
 * An action a dialog button runs.
 */
public interface Callback {
	void run();
}
