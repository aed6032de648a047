/*
 * A Runnable that calls detachView on the WindowToast it was built with.
 */
package com.bradaria.sdkplay.utils.toast;

final class HideRunnable implements Runnable {

    private WindowToast toast;

    HideRunnable(WindowToast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.detachView();
    }
}
