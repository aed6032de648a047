/*
 * Toaster that picks one of two concrete toasters when it is built and forwards every call to it.
 * The choice is cached in two boolean preferences. Once either flag is stored, later instances
 * skip vendor detection and reuse that choice, so RomChecker runs only while neither flag is set.
 * The class also carries a pair of static helpers that gzip a string into an ISO-8859-1 string and
 * back.
 */
package com.bradaria.sdkplay.utils.toast;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.bradaria.sdkplay.utils.DensityUtils;
import com.bradaria.sdkplay.utils.PrefsHelper;
import com.bradaria.sdkplay.utils.ToastWrapper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * toast的代理，用于切换toast显示方式
 */

public class ToastProxy implements Toaster{

    /**
     * Set only by the private constructors; it stays null for instances from the public no-arg
     * constructor, on which every forwarding method below would throw NullPointerException.
     */
    private Toaster toaster;

    public ToastProxy() {
    }

    private ToastProxy(Context context) {
        this(context, null, -1);
    }

    private ToastProxy(Context context, String txt, int duration) {
        // The system flag is checked first, so if both flags were ever stored, the ToastWrapper
        // path wins.
        boolean useSystem = PrefsHelper.getInstance().getBoolean("bradaria_toast_use_system", false);
        if (useSystem) {
            toaster = new ToastWrapper(context).setText(txt).setDuration(duration);
        } else {
            boolean nouseSystem = PrefsHelper.getInstance().getBoolean("bradaria_toast_nouse_system", false);
            if (nouseSystem) {
                // Text is set before gravity because WindowToast.setGravity reads the view's
                // context, and setText is what creates that view.
                toaster = new WindowToast(context).setText(txt).setDuration(duration)
                        .setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 64));
            } else {
                // Any of the three vendor checks selects the window toast, and the result is
                // stored so detection is skipped next time.
                boolean mark = RomChecker.isMiui()
                        || RomChecker.isHuawei()
                        || RomChecker.isFlyme();
                if (mark) {
                    PrefsHelper.getInstance().putBoolean("bradaria_toast_nouse_system", true);
                    toaster = new WindowToast(context).setText(txt).setDuration(duration)
                            .setGravity(Gravity.BOTTOM, 0, DensityUtils.dp2px(context, 64));
                } else {
                    // Otherwise the platform-backed wrapper is chosen and remembered the same way.
                    PrefsHelper.getInstance().putBoolean("bradaria_toast_use_system", true);
                    toaster = new ToastWrapper(context).setText(txt).setDuration(duration);
                }
            }
        }
    }

    /**
     * The only public way to get a working proxy; ToastUtils passes Toast.LENGTH_SHORT, which
     * WindowToast turns into 2000 ms.
     */
    public static Toaster create(Context context, String txt, int duration) {
        return new ToastProxy(context, txt, duration);
    }
    
    public static String compress(String str) {
        // Null and empty input are returned unchanged.
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        GZIPOutputStream gzip;
        try {
            gzip = new GZIPOutputStream(out);
            gzip.write(str.getBytes("utf-8"));
            gzip.close();
            // ISO-8859-1 maps each byte value 0 to 255 to one char, so decompress gets the exact
            // gzip bytes back with getBytes("ISO-8859-1"); decoding them as UTF-8 would corrupt
            // bytes above 127.
            return out.toString("ISO-8859-1");
        } catch (IOException e) {
            System.out.println(e);
        }
        // Null signals an IOException, which is distinct from the unchanged empty input above.
        return null;
    }
    
    public static String decompress(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ByteArrayInputStream in = null;
        GZIPInputStream ginzip = null;
        try {
            // This must be the same charset compress used, or GZIPInputStream rejects the header.
            byte[] compressed = str.getBytes("ISO-8859-1");
            in = new ByteArrayInputStream(compressed);
            ginzip = new GZIPInputStream(in);
            // Reads in 256-byte chunks until read returns -1 at end of stream; a 600-byte payload
            // takes three writes of 256, 256 and 88.
            byte[] buffer = new byte[256];
            int offset = -1;
            while ((offset = ginzip.read(buffer)) >= 0) {
                out.write(buffer, 0, offset);
            }
            return out.toString("utf-8");
        } catch (IOException e) {
            System.out.println(e);
        } finally {
            // Only the gzip stream is closed; closing the byte-array streams would have no effect.
            if (ginzip != null) {
                try {
                    ginzip.close();
                } catch (IOException e) {
                    System.out.println(e);
                }
            }
        }
        return null;
    }


    @Override
    public final Toaster setMargin(float horizontalMargin, float verticalMargin) {
        // Each setter returns the inner toaster's result, so calls chained after the first go to
        // the inner object, not to this proxy.
        return toaster.setMargin(horizontalMargin, verticalMargin);
    }

    @Override
    public final Toaster setGravity(int gravity, int xOffset, int yOffset) {
        return toaster.setGravity(gravity, xOffset, yOffset);
    }

    @Override
    public final Toaster setDuration(long duration) {
        return toaster.setDuration(duration);
    }

    @Override
    public final Toaster setView(View view) {
        return toaster.setView(view);
    }

    @Override
    public final Toaster setText(String text) {
        return toaster.setText(text);
    }

    @Override
    public final void show() {
        toaster.show();
    }

    @Override
    public final void cancel() {
        toaster.cancel();
    }


}
