/*
 * Stores Serializable objects as files in one "data" directory under the app's cache and reads
 * them back. It can also check whether a named file exists and whether it is older than a given
 * age in milliseconds. A single lazily created instance holds the directory chosen at
 * construction. Every public method delegates to a private helper that resolves the file name
 * against that directory.
 */
package com.m1905.baike.cache;

import android.os.Environment;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.util.Utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * CacheManager负责写入缓存和读取缓存。
 */
public class CacheManager {
    /**
     * Chosen once in initCacheDir and not re-evaluated if storage state changes later.
     */
    private File cacheDir;
    private static CacheManager instance;

    private CacheManager() {
        initCacheDir();
    }

    /**
     * 删除文件
     *
     * @param file            要删除的文件
     * @param isDeleteSubPath 是否删除该文件夹
     */
    private void deleteContent(File file, boolean isDeleteSubPath) {
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null && files.length > 0) {
                for (File f : files) {
                    deleteContent(f, true);
                }
            }
        }
        // Children are always deleted with true, so only the top-level flag decides whether the
        // starting directory survives; clearCache passes false to empty the cache directory but
        // keep it.
        if (isDeleteSubPath) {
            file.delete();
        }
    }

    /**
     * 判断缓存是否存在
     *
     * @param cacheFileName 文件名
     * @return 缓存是否存在
     */
    private boolean existData(String cacheFileName) {
        File dataFile = new File(getCacheDir(), cacheFileName);
        return dataFile != null && dataFile.exists();
    }

    /**
     * 获得数据路径
     *
     * @return 文件
     */
    private File getCacheDir() {
        // Recreates the directory on each access, so saving still works after something has
        // removed it.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        return cacheDir;
    }

    /**
     * 初始化CacheManager，防止CacheManager二次被创建
     * @return CacheManager
     */
    public static CacheManager getInstance() {
        // Created on the first call and reused afterwards, so the cache directory is decided once
        // per process.
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    /**
     * 初始化数据路径
     */
    private void initCacheDir() {
        File root;
        // The external cache is used when storage is mounted or is not removable; otherwise the
        // internal cache directory is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            root = BaseApplication.getInstance().getExternalCacheDir();//存在sd卡的缓存路径
        } else {
            root = BaseApplication.getInstance().getCacheDir();//不存在sd卡的缓存路径
        }
        cacheDir = new File(root, "data");
    }

    /**
     * 判断缓存是否过期
     *
     * @param cacheFileName 文件名
     * @param dt            缓存时间(毫秒)
     * @return boolean 缓存是否过期
     */
    private boolean isDataExpired(String cacheFileName, long dt) {
        File dataFile = new File(getCacheDir(), cacheFileName);
        // A missing file counts as expired, and the age check is inclusive: with dt = 60000 and a
        // file last written 60000 ms ago, 60000 >= 60000 gives true.
        if (dataFile == null || !dataFile.exists()
                || System.currentTimeMillis() - dataFile.lastModified() >= dt) {
            return true;
        }
        return false;
    }

    /**
     * 读取可序列化的缓存
     *
     * @param cacheFileName 文件名
     * @return 缓存对象，读取失败时为null
     */
    private Serializable readObject(String cacheFileName) {
        File dataFile = new File(getCacheDir(), cacheFileName);

        FileInputStream fis = null;
        ObjectInputStream ois = null;
        try {
            fis = new FileInputStream(dataFile);
            ois = new ObjectInputStream(fis);
            return (Serializable) ois.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            // Only a class-shape mismatch deletes the file, because the current classes can never
            // read it. Other failures, such as a missing file, keep the file and just return null.
            if (e instanceof InvalidClassException) {
                // 删除去版本变化后的缓存文件
                dataFile.delete();
            }
        } finally {
            com.m1905.baike.util.Utils.close(ois);
            com.m1905.baike.util.Utils.close(fis);
        }
        return null;
    }

    /**
     * 保存可序列化缓存
     *
     * @param cacheFileName 文件名
     * @param saveObj       保存对象
     * @return 是否保存成功
     */
    private boolean saveObject(Serializable saveObj, String cacheFileName) {
        boolean flag = false;
        ObjectOutputStream oos = null;
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(new File(getCacheDir(), cacheFileName));
            oos = new ObjectOutputStream(fos);
            oos.writeObject(saveObj);
            // The flag turns true only after write and flush both succeed, and any exception
            // leaves it false. FileOutputStream truncates an existing file of the same name, so a
            // save replaces the earlier entry.
            oos.flush();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The object stream is closed before the file stream it wraps.
            com.m1905.baike.util.Utils.close(oos);
            com.m1905.baike.util.Utils.close(fos);
        }
        return flag;
    }

    public void clearCache() {
        deleteContent(getCacheDir(), false);
    }

    /**
     * 判断缓存是否存在
     *
     * @param cachefile 缓存名称
     * @return 缓存是否存在
     */
    public boolean existCache(String cachefile) {
        return existData(cachefile);
    }

    /**
     * 判断缓存是否已经失效
     *
     * @param cachefile 缓存名称
     * @param cachetime 缓存时间（毫秒）
     * @return 缓存是否已经失效
     */
    public boolean isCacheExpired(String cachefile, long cachetime) {
        return isDataExpired(cachefile, cachetime);
    }

    /**
     * 读取缓存
     *
     * @param cachefile 缓存名称
     * @return java.io.Serializable
     */
    public Serializable readCache(String cachefile) {
        return readObject(cachefile);
    }

    /**
     * 保存缓存
     *
     * @param cachefile 缓存名称
     */
    public boolean saveCache(Serializable object, String cachefile) {
        return saveObject(object, cachefile);
    }
}
