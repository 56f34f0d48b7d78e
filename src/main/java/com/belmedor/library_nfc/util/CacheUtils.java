/*
 * Persists values by key, with one private file per key in the app's internal storage, written and
 * read through Java object serialization. Each typed put boxes its value and passes it to
 * saveObject. Each typed get reads the object back with readObject, converts it with toString and
 * parses the text. A missing or unreadable key gives a fixed default. A single shared instance is
 * created on the first call to get.
 */
package com.belmedor.library_nfc.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class CacheUtils {

    /**
     * Created lazily by get and shared by every caller.
     */
    private static CacheUtils instance;
    private Context mContext;

    /**
     * Keeps the application context rather than the one passed in, so the shared instance does not
     * hold on to an Activity.
     */
    private CacheUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    /**
     * Only the first caller's context is used; later context arguments are ignored. There is no
     * locking, so two threads arriving first together may each build an instance.
     */
    public static CacheUtils get(Context context) {
        if (instance == null) {
            instance = new CacheUtils(context);
        }
        return instance;

    }

    /**
     * The key is used directly as the file name inside the app's files directory.
     */
    private boolean isExistDataCache(String name) {
        boolean exist = false;
        File data = mContext.getFileStreamPath(name);
        if (data.exists())
            exist = true;
        return exist;
    }

    /**
     * A missing key or a failed read gives false. Otherwise the stored value's text is parsed, so
     * a stored Boolean true or a String "TRUE" both give true, and any other text gives false.
     * Note that readObject opens the file a second time here.
     */
    public boolean getAsBoolean(String key) {
        Object s = readObject(key);
        String res = "false";
        if (s == null) {
            res = "false";
        } else {
            res = readObject(key).toString();
        }
        boolean r = Boolean.parseBoolean(res);
        return r;
    }

    /**
     * Returns -100 when the key is absent or unreadable. A stored value whose text is not numeric
     * throws NumberFormatException.
     */
    public double getAsDouble(String key) {
        Object s = readObject(key);
        String res = "-100";
        if (s == null) {
            res = "-100";
        } else {
            res = readObject(key).toString();
        }
        double r = Double.parseDouble(res);
        return r;
    }

    /**
     * Uses the same -100 default and parsing rule as getAsDouble.
     */
    public float getAsFloat(String key) {
        Object s = readObject(key);
        String res = "-100";
        if (s == null) {
            res = "-100";
        } else {
            res = readObject(key).toString();
        }
        float r = Float.parseFloat(res);
        return r;
    }

    /**
     * Parsing is strict, so a key saved with put(key, 3.5) reads back as "3.5" and throws
     * NumberFormatException. A missing key gives -100.
     */
    public int getAsInt(String key) {
        Object s = readObject(key);
        String res = "-100";
        if (s == null) {
            res = "-100";
        } else {
            res = readObject(key).toString();
        }
        int r = Integer.parseInt(res);
        return r;
    }

    public Object getAsObject(String key) {
        return readObject(key);
    }

    /**
     * Returns the empty string for a missing or unreadable key, so a stored empty string looks the
     * same as an absent one.
     */
    public String getAsString(String key) {
        Object s = readObject(key);
        String res = "";
        if (s == null) {
            res = "";
        } else {
            res = readObject(key).toString();
        }
        return res;
    }

    public void put(String key, Serializable s) {
        this.saveObject(key, s);
    }

    public void put(String key, String s) {
        this.saveObject(key, s);
    }

    /**
     * Returns null when the file is missing or deserialization fails. The finally block closes
     * both streams, and each close swallows its own exception, including the NullPointerException
     * raised when a stream was never opened.
     */
    public Object readObject(String key) {
        if (isExistDataCache(key)) {
            FileInputStream fis = null;
            ObjectInputStream ois = null;
            try {
                fis = mContext.openFileInput(key);
                ois = new ObjectInputStream(fis);
                return ois.readObject();
            } catch (FileNotFoundException e) {
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    ois.close();
                } catch (Exception e) {
                }
                try {
                    fis.close();
                } catch (Exception e) {
                }

            }
        }
        return null;
    }

    /**
     * Returns false when no file exists for the key.
     */
    public boolean remove(String key) {
        return mContext.deleteFile(key);
    }

    /**
     * MODE_PRIVATE replaces any earlier file for the key. The return value is true only when the
     * write and the flush both finish without an exception. The object must be serializable, or
     * the write fails and false is returned.
     */
    public boolean saveObject(String key, Object obj) {
        FileOutputStream fos = null;
        ObjectOutputStream oos = null;
        try {
            fos = mContext.openFileOutput(key, Context.MODE_PRIVATE);
            oos = new ObjectOutputStream(fos);
            oos.writeObject(obj);
            oos.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                oos.close();
            } catch (Exception e) {
            }
            try {
                fos.close();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The int is autoboxed to an Integer before it is serialized.
     */
    public void put(String key, int value) {
        this.saveObject(key, value);
    }

    public void put(String key, double value) {
        this.saveObject(key, value);
    }

    public void put(String key, boolean value) {
        this.saveObject(key, value);

    }

    public void put(String key, float value) {
        this.saveObject(key, value);

    }
}
