/*
 * Keeps one SharedPreferences-backed store per package name and offers typed setters and getters
 * over it. The no-argument getConfig() takes the package name from AppActivity.getContext(), so
 * that context must exist before the first call. Instances are cached by the upper-cased name, and
 * each setter writes one key and commits it straight away.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class ConfigUtils {
    /**
     * Filled lazily, one entry per distinct upper-cased name, and never cleared.
     */
    private static HashMap<String,ConfigUtils> S_CONFIGS = new HashMap<String,ConfigUtils>();
    public static ConfigUtils getConfig()
    {
        return getConfig(AppActivity.getContext().getPackageName());
    }
    public static ConfigUtils getConfig(String packageName)
    {
        // Upper-casing means "com.a" and "COM.A" share one instance, whose preferences file is
        // named by whichever spelling was requested first.
        String key = packageName.toUpperCase();
        if(S_CONFIGS.containsKey(key)) {
            return S_CONFIGS.get(key);
        }
        ConfigUtils config = new ConfigUtils(packageName);
        S_CONFIGS.put(key, config);
        return config;
    }

    private SharedPreferences m_File;
    public ConfigUtils(String name) {
        // The preferences file takes the name exactly as passed, in private mode.
        m_File = AppActivity.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
    public void setProperty(String key,String value)
    {
        SharedPreferences.Editor edit = m_File.edit();
        edit.putString(key, value);
        // commit() writes synchronously and its success flag is dropped, so each setter call is
        // one separate disk write.
        edit.commit();
    }
    public void setProperty(String key,boolean value)
    {
        SharedPreferences.Editor edit = m_File.edit();
        edit.putBoolean(key, value);
        edit.commit();
    }
    public void setProperty(String key,int value)
    {
        SharedPreferences.Editor edit = m_File.edit();
        edit.putInt(key, value);
        edit.commit();
    }
    public void setProperty(String key,long value)
    {
        SharedPreferences.Editor edit = m_File.edit();
        edit.putLong(key, value);
        edit.commit();
    }
    public void setProperty(String key,float value)
    {
        SharedPreferences.Editor edit = m_File.edit();
        edit.putFloat(key, value);
        edit.commit();
    }
    public String getPropertyAsString(String key,String def)
    {
        // Each getter returns def when the key is absent; a key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return m_File.getString(key, def);
    }
    public boolean getPropertyAsBool(String key,boolean def)
    {
        return m_File.getBoolean(key, def);
    }
    public int getPropertyAsInt(String key,int def)
    {
        return m_File.getInt(key, def);
    }
    public long getPropertyAsLong(String key,long def)
    {
        return m_File.getLong(key, def);
    }
    public float getPropertyAsFloat(String key,float def)
    {
        return m_File.getFloat(key, def);
    }

}
