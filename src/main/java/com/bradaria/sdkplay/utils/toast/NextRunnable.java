/*
 * A stateless Runnable that calls the static WindowToast.showNext.
 */
package com.bradaria.sdkplay.utils.toast;

final class NextRunnable implements Runnable {

    @Override
    public void run() {
        WindowToast.showNext();
    }
}
