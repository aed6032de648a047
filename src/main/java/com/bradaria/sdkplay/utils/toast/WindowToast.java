/*
 * Toast look-alike that shows a view through WindowManager and queues instances so only one is on
 * screen at a time. show appends to a shared static queue and starts the draining chain only when
 * pendingCount is zero. showNext peeks the head, posts its show runnable and, after its duration,
 * its hide runnable and the next step. The head stays queued until detachView polls it, and an
 * empty queue drops pendingCount back to zero so the next show restarts the chain. The setters
 * fill in per-instance layout params and the view before show.
 */
package com.bradaria.sdkplay.utils.toast;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.bradaria.sdkplay.utils.DensityUtils;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

final public class WindowToast implements Toaster {

    /**
     * Created with the looper of the thread that first loads this class, which must have one;
     * every posted show, hide and next step runs on that thread.
     */
    static Handler handler = new Handler();
    static BlockingQueue<WindowToast> queue = new LinkedBlockingQueue<>();
    /**
     * Zero when no draining chain is active; one after show starts the chain, until showNext finds
     * the queue empty.
     */
    static AtomicInteger pendingCount = new AtomicInteger(0);
    static final Runnable nextRunnable = new NextRunnable();
    WindowManager.LayoutParams params;
    View view;
    /**
     * Delay in milliseconds, after the show is posted, before the hide and the next step run.
     */
    long duration;

    final Runnable showRunnable = new ShowRunnable(this);
    final Runnable hideRunnable = new HideRunnable(this);

    private Context context;
    WindowManager windowManager;


    public WindowToast(Context context) {
        this.context = context;
        windowManager = (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);

        params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;

        params.windowAnimations = android.R.style.Animation_Toast;
        // From Android 8 an app may not add toast windows; with SYSTEM_ALERT_WINDOW (checked by
        // ToastUtils.showSafeToast) it adds an overlay window instead.
        params.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_TOAST;
        params.setTitle("Toast");
        // Not focusable and not touchable, so the toast never takes input or blocks touches to
        // what lies beneath; the screen stays on while it is visible.
        params.flags = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;

        // Default placement; makeToast and ToastProxy replace it through setGravity.
        params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    }

    private static Toaster makeToast(Context context, String txt, long duration) {
        return new WindowToast(context).setText(txt)
                .setDuration(duration)
                .setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 64));
    }

    void attachView() {
        if (view != null) {
            // Removing first lets the same view be attached again; addView on a view that already
            // has a parent throws.
            if (view.getParent() != null) {
                windowManager.removeView(view);
            }
            windowManager.addView(view, params);
        }
    }

    void detachView() {
        if (view != null) {
            if (view.getParent() != null) {
                windowManager.removeView(view);
            }
            // Polling the head here is what advances the queue, also for a toast cancelled before
            // it was attached.
            queue.poll();
            // Clearing the view makes a repeated detach a no-op, so it does not poll the queue a
            // second time.
            view = null;
        }
    }


    static void showNext() {
        // peek, not poll: removal is left to detachView when this toast hides.
        WindowToast toast = queue.peek();
        if (toast == null) {
            // An empty queue ends the chain; the next show sees zero and starts a new one.
            pendingCount.decrementAndGet();
            return;
        }
        handler.post(toast.showRunnable);
        // The hide and the next step share one delay; with LENGTH_SHORT both run 2000 ms after the
        // show is posted.
        handler.postDelayed(toast.hideRunnable, toast.duration);
        handler.postDelayed(nextRunnable, toast.duration);
    }

    @Override
    public Toaster setMargin(float horizontalMargin, float verticalMargin) {
        params.horizontalMargin = horizontalMargin;
        params.verticalMargin = verticalMargin;
        return this;
    }

    @Override
    public Toaster setGravity(int gravity, int xOffset, int yOffset) {
        // Configuration.getLayoutDirection() is only available from API 17
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Reads the view's context, so setText or setView must run first or this throws
            // NullPointerException.
            int direction = view.getContext().getResources().getConfiguration().getLayoutDirection();
            // Resolves START and END into LEFT and RIGHT for the current layout direction.
            gravity = Gravity.getAbsoluteGravity(gravity, direction);
        }
        params.gravity = gravity;
        // A fill gravity on an axis also gives that axis full weight.
        if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.FILL_HORIZONTAL) {
            params.horizontalWeight = 1.0f;
        }
        if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.FILL_VERTICAL) {
            params.verticalWeight = 1.0f;
        }
        params.y = yOffset;
        params.x = xOffset;
        return this;
    }

    @Override
    public Toaster setDuration(long duration) {
        if (duration < 0) {
            this.duration = 0;
        }
        // Toast's LENGTH_SHORT and LENGTH_LONG constants become 2000 and 3500 ms; any other value
        // is taken as milliseconds, so 5000 stays 5000.
        if (duration == Toast.LENGTH_SHORT) {
            duration = 2000;
        } else if (duration == Toast.LENGTH_LONG) {
            duration = 3500;
        }
        this.duration = duration;
        return this;
    }

    @Override
    public Toaster setView(View view) {
        this.view = view;
        return this;
    }

    @Override
    public Toaster setText(String text) {
        // Borrows the platform toast layout and sets the text on its android.R.id.message view.
        // From Android 11 on (target 30 and up) a text toast has no view: a plain TextView shows
        // the text then.
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        View view = toast.getView();
        if (view != null) {
            View v = view.findViewById(android.R.id.message);
            ((TextView) v).setText(text);
            this.view = view;
        } else {
            TextView v = new TextView(context);
            v.setText(text);
            this.view = v;
        }
        return this;
    }

    @Override
    public void show() {
        queue.offer(this);
        // Only a show made while no chain is active posts nextRunnable; later shows just wait in
        // the queue.
        if (pendingCount.get() == 0) {
            pendingCount.incrementAndGet();
            handler.post(nextRunnable);
        }
    }

    @Override
    public void cancel() {
        // With nothing queued and no chain running, there is nothing to cancel.
        if (pendingCount.get() == 0 && queue.isEmpty()) {
            return;
        }
        // Only the head, the toast being shown or about to be, is cut short: its pending next step
        // is dropped, the hide runs now and the next step follows at once. A toast further back
        // stays in the queue.
        if (equals(queue.peek())) {
            handler.removeCallbacks(nextRunnable);
            handler.post(hideRunnable);
            handler.post(nextRunnable);
        }
    }

}
