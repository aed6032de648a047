/*
 * Produces a device identifier that stays the same across calls. It looks first in the ConfigUtils
 * store under "deviceId_rqwmhs", then in a ".DEVICES" file, and only when both are empty builds a
 * new one. A new ID is the lowercase MD5 hex of the IMEI followed by the colon-free MAC, or of a
 * random UUID when both are empty, and it is written to the preferences and to the file. On
 * Android M and later, reading the file and fetching the IMEI need runtime permissions; when these
 * are missing, the code requests them with code 321 and carries on without the value.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.security.MessageDigest;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;

public class GetDevice {
    private static final String DEVICES_FILE_NAME = ".DEVICES";
    /**
     * Resolved against the external storage root, or the app's files directory when external
     * storage is not mounted.
     */
    private static final String DEVICES_DIR = "aray/cache/devices";
//* 取得设备id

    public static String getDeviceId(Context mContext) {
        String deviceId = "";
        String result = readDeviceID(mContext);
        StringBuffer sbDeviceId = new StringBuffer();
        // A non-empty stored or file value is returned as is, so the ID is only built once per
        // device while either copy survives.
        if (result == null || "".equals(result)) {

            //获取设备ID
            try {
                // A null IMEI would be appended as the four characters "null", since
                // StringBuffer.append writes null that way.
                deviceId = getImei(mContext);
                sbDeviceId.append(deviceId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            //获取MAC地址
            try {
                // Any exception here, including a NullPointerException when getLocalMac returns
                // null, is caught, so the MAC part is simply left out.
                String mac = getLocalMac(mContext).replace(":", "");
                sbDeviceId.append(mac);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The UUID is used only when neither piece added anything; it differs on every run, so
            // only the saved copies keep such an ID stable.
            if (sbDeviceId.length() <= 0) {
                //获取伪ID
                sbDeviceId.append(UUID.randomUUID().toString().replace("-", ""));
            }

            // For example, IMEI "123" and MAC "AABBCC" give the MD5 of "123AABBCC" as 32 lowercase
            // hex characters.
            result = getMD5(sbDeviceId.toString(), false);
            if (sbDeviceId.length() > 0) {
                // Preferences are written before the file, so the next readDeviceID call returns
                // from preferences without touching storage.
                ConfigUtils.getConfig().setProperty("deviceId_rqwmhs", result);
                saveDeviceID(result, mContext);
            }
        }
        return result;
    }


    //读取缓存或.DEVICES文件中的ID
    public static String readDeviceID(Context mContext) {
        // The preferences copy wins; a non-empty value skips the file and its permission checks
        // entirely.
        String result = ConfigUtils.getConfig().getPropertyAsString("deviceId_rqwmhs",
                "");
        Log.d("GetDeviceId", "result = " + result);
        if (!"".equals(result)) {
            return result;
        }
        // Despite its name, getDevicesDir returns the ".DEVICES" file itself, and it creates the
        // parent directories as a side effect.
        File rootDir = getDevicesDir(mContext);
        StringBuffer sb = new StringBuffer();
        try {
            if (rootDir.exists()) {
                final String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                //读取内容
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Before M, permissions are granted at install time, so the file is read
                    // directly, one UTF-8 character at a time, until read() returns -1.
                    FileInputStream inputStream = new FileInputStream(rootDir);
                    InputStreamReader reader = new InputStreamReader(inputStream,
                            "UTF-8");
                    try (BufferedReader bReader = new BufferedReader(reader)) {
                        int currentStr;
                        while ((currentStr = bReader.read()) > -1) {
                            sb.append((char) currentStr);
                        }
                    }
                }
                else
                {
                    // Only READ_PHONE_STATE and READ_EXTERNAL_STORAGE are checked here, but the
                    // request below asks for all three permissions.
                    int permission = ContextCompat.checkSelfPermission(AppActivity.getContext(),
                            PERMISSIONS_STORAGE[0]);
                    int permission2 = ContextCompat.checkSelfPermission(AppActivity.getContext(),
                            PERMISSIONS_STORAGE[1]);
                    if (permission == PackageManager.PERMISSION_GRANTED &&
                            permission2 == PackageManager.PERMISSION_GRANTED) {
                        FileInputStream inputStream = new FileInputStream(rootDir);
                        InputStreamReader reader = new InputStreamReader(inputStream,
                                "UTF-8");
                        try (BufferedReader bReader = new BufferedReader(reader)) {
                            int currentStr;
                            while ((currentStr = bReader.read()) > -1) {
                                sb.append((char) currentStr);
                            }
                        }

                    }
                    else {
                        // The request is asynchronous, so this call still returns an empty string;
                        // the cast needs the context to be a Cocos2dxActivity.
                        ActivityCompat.requestPermissions((Cocos2dxActivity)AppActivity.getContext(),
                                       PERMISSIONS_STORAGE,
                                321);
                    }
                }

            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Whatever was read, even an empty string, is written back; an empty value means the next
        // call reads the file again.
        ConfigUtils.getConfig().setProperty("deviceId_rqwmhs",
                sb.toString());
        return sb.toString();
    }

    /**
     * Returns "" when permissions are missing on M and later; note that index 0 here is
     * WRITE_EXTERNAL_STORAGE, unlike in readDeviceID.
     */
    private static String getImei(Context mContext) {
        String deviceId = "";
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        final String[] PERMISSIONS_STORAGE = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int permission = ContextCompat.checkSelfPermission(AppActivity.getContext(),
                    PERMISSIONS_STORAGE[0]);
            int permission2 = ContextCompat.checkSelfPermission(AppActivity.getContext(),
                    PERMISSIONS_STORAGE[1]);
            if (permission == PackageManager.PERMISSION_GRANTED
                    && permission2 == PackageManager.PERMISSION_GRANTED) {
                deviceId = tm.getDeviceId();
            } else {
                // Returns "" at once; the permission result reaches the activity later with
                // request code 321.
                ActivityCompat.requestPermissions((Cocos2dxActivity)AppActivity.getContext(),
                        PERMISSIONS_STORAGE, 321);
            }
        } else {
            deviceId = tm.getDeviceId();
        }
        return deviceId;
    }

    /**
     * 获取本地默认的MAC地址
     */
    private static String getLocalMac(Context mContext) {
        String str = "";
        try {
            // Tries eth1 first and falls back to wlan0; returns "" when neither interface exists.
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return "";
            }
            byte[] macBytes = networkInterface.getHardwareAddress();
            StringBuffer mac = new StringBuffer();
            for (byte b : macBytes) {
                // Formatter prints a negative byte as unsigned, so {0x0A, (byte)0xFF} becomes
                // "0A:FF:" before the trailing colon is cut, giving "0A:FF".
                mac.append(String.format("%02X:", b));
            }

            if (mac.length() > 0) {
                mac.deleteCharAt(mac.length() - 1);
            }
            str = mac.toString();

        } catch (SocketException e) {
            e.printStackTrace();
            // The null is passed on to getDeviceId, whose replace call then throws and is caught
            // there.
            str = null;
        }
        return str;
    }

    //保存ID到.DEVICES这个文件中
    public static void saveDeviceID(String id, Context mContext) {
        //获取存储的目录
        File file = getDevicesDir(mContext);
        try {
            // Overwrites any earlier file contents; a write failure is only logged, so the
            // preferences copy may be the only one kept.
            FileOutputStream outputStream = new FileOutputStream(file);
            try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(
                    outputStream, "UTF-8")) {
                outputStreamWriter.write(id);
            }
        } catch (IOException ex) {
            ex.printStackTrace();
        }
    }

    public static String getMD5(String info, boolean toUpperCase) {
        try {
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // getBytes() uses the platform default charset; on any failure the method returns "".
            md5.update(info.getBytes());
            byte[] encryption = md5.digest();
            return bytesToHex(encryption, toUpperCase);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public static String bytesToHex(byte[] bytes, boolean toUpperCase) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            int value = bytes[i];
            // Shifts Java's signed bytes into 0–255, so byte -1 becomes 255 and prints as "ff".
            if (value < 0) {
                value += 256;
            }
            // Pads single digits, so 10 becomes "0a" and every byte yields exactly two characters,
            // giving 32 for an MD5 digest.
            if (value < 16) {
                sb.append("0");
            }
            String hex = Integer.toHexString(value);
            sb.append(hex);
        }
        return toUpperCase ? sb.toString().toUpperCase() : sb.toString()
                .toLowerCase();
    }


    private static File getDevicesDir(Context mContext) {
        String storageState = Environment.getExternalStorageState();
        File file;
        // External storage is used when mounted, else the app's private files directory; the
        // mkdirs results are not checked.
        if (storageState.equals(Environment.MEDIA_MOUNTED)) {
            // 外部存储
            File cacheDir = new File(Environment.getExternalStorageDirectory(),
                    DEVICES_DIR);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            file = new File(cacheDir, DEVICES_FILE_NAME);
        } else {
            // 本地存储
            File cacheDir = new File(mContext.getFilesDir(), DEVICES_DIR);
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }
            file = new File(cacheDir, DEVICES_FILE_NAME);
        }
        return file;
    }

}
