/*
 * A Runnable that calls attachView on the WindowToast it was built with, the counterpart of
 * HideRunnable.
 */
package com.bradaria.sdkplay.utils.toast;

final class ShowRunnable implements Runnable {

    private WindowToast toast;

    ShowRunnable(WindowToast toast) {
        this.toast = toast;
    }

    @Override
    public void run() {
        toast.attachView();
    }
}
