/*
 * A single callback with no arguments, onSucc, and no failure path.
 */
package com.bradaria.sdkplay.open.callback;

public interface ExitCallback {

	void onSucc();
}
