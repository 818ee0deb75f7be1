/*
 * Static helpers for app file storage: they clear cache directories, copy streams, create and
 * delete directories, measure sizes and free space, find storage volume paths and save a bitmap as
 * a JPEG. Several operations first check that external storage is mounted, and when it is not they
 * do nothing and return false, 0 or null. getStoragePath reads the system's volume list through
 * reflection. getCardBlockSize turns a path into free bytes, and isSDCardWritable and
 * saveTmpAvatar build their space checks on it.
 */
package com.m1905.baike.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.os.storage.StorageManager;

import com.m1905.baike.base.BaseApplication;
import com.m1905.baike.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Array;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * SD卡工具类
 */
public class SDUtils {

    /**
     * 清除内存目录下面的缓存数据
     */
    public static void clearCache() {
        // The external cache goes through deleteFile, which does nothing unless external storage
        // is mounted; the internal cache directory is emptied regardless.
        deleteFile(BaseApplication.getInstance().getExternalCacheDir(), true);
        clearInternalDir(BaseApplication.getInstance().getCacheDir());
    }

    /**
     * Recurses into subdirectories and deletes only plain files, so the directory tree remains but
     * holds no files; a null or unlistable directory is skipped.
     */
    private static void clearInternalDir(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                clearInternalDir(file);
            } else {
                file.delete();
            }
        }
    }

    /**
     * 功能描述：拷贝输入流到输出流。
     *
     * @param is 输入流
     * @param os 输出流
     */
    public static void copyStream(InputStream is, OutputStream os) throws IOException {
        // Copies in 1024-byte chunks until read returns -1; neither stream is flushed or closed
        // here, so the caller owns both.
        byte[] buffer = new byte[1024];
        int count = 0;
        while ((count = is.read(buffer)) != -1) {
            os.write(buffer, 0, count);
        }
    }

    /**
     * 创建目录
     *
     * @param dir       目录文件
     * @param muiltLevl 是否支持创建多级目录
     * @return true（创建成功）
     */
    public static boolean createDirectory(File dir, boolean muiltLevl) {
        // Returns true only when this call created the directory: an existing directory or
        // unmounted external storage both give false, and the mount check applies to whatever path
        // is passed.
        boolean result = false;
        if (!SDUtils.isSDCardAvailable()) {
            LogUtils.e("SDCard不可用");
        } else if (!dir.exists()) {
            if (muiltLevl) {
                result = dir.mkdirs();
                LogUtils.e("支持创建多级目录,目录创建成功：" + result);
            } else {
                result = dir.mkdir();
                LogUtils.e("不支持创建多级目录,目录创建成功：" + result);
            }
        } else {
            LogUtils.e("已存在，无需创建:" + dir.getAbsolutePath());
        }
        return result;
    }

    /**
     * 删除目录或文件
     *
     * @param target   目录或文件
     * @param multiLvl true（递归删除目录下的文件和文件夹）
     * @return 成功删除的文件数量
     */
    public static int deleteFile(File target, boolean multiLvl) {
        // Counts only deleted plain files, and directories themselves are never removed. Example:
        // a folder with two files and a subfolder holding one file returns 3 with multiLvl true
        // and 2 with false, and both folders remain.
        int count = 0;
        if (SDUtils.isSDCardAvailable() && target.exists()) {
            if (target.isDirectory()) {
                File[] files = target.listFiles();
                for (File file : files) {
                    if (file.isDirectory()) {
                        if (multiLvl) {
                            count += deleteFile(file, multiLvl);
                        }
                    } else {
                        if (file.delete()) {
                            count++;
                        }
                    }
                }
            } else {
                if (target.delete()) {
                    count++;
                }
            }
        } else {
            LogUtils.e("SDCard不可用，或目标目录、文件不存在");
        }
        return count;
    }

    /**
     * 方法描述：返回指定路径的可用空间（字节）
     */
    public static long getCardBlockSize(String storagePath) {
        // Free bytes are available blocks times block size, both long; for example, 1000 blocks of
        // 4096 bytes give 4,096,000, and a null path gives 0.
        long size = 0l;
        if (storagePath == null) {
            return size;
        } else {
            StatFs statFs = new StatFs(storagePath);
            long blockSize = statFs.getBlockSize();
            long blockNum = statFs.getAvailableBlocks();
            size = blockNum * blockSize;
            return size;
        }
    }

    /**
     * 方法描述：返回存储位置（外置存储卡可用时排在最前面，其次是内置存储位置）
     */
    public static List<String> getExtSDCardPaths(Context mContext) {
        // The removable path is listed only when found and reporting free space; the non-removable
        // path is always added, even when its lookup returned null.
        List<String> paths = new ArrayList<>();
        String externalStorage = getStoragePath(mContext, false);  //内置sd卡路径
        String exterSdCard = getStoragePath(mContext, true);   //外置sd卡的路径
        if (exterSdCard != null && getCardBlockSize(exterSdCard) > 0L) {  //不为空并可用
            paths.add(exterSdCard);
        }
        paths.add(externalStorage);
        return paths;
    }

    /**
     * 获取目录文件大小
     *
     * @param dir dir
     * @return dir
     */
    public static long getFileSize(File dir) {
        long size = 0;
        // Sums file lengths recursively, and each subdirectory adds its own length() as well as
        // its contents.
        if (SDUtils.isSDCardAvailable() && dir.exists()) {
            File[] files = dir.listFiles();
            for (File file : files) {
                if (file.isDirectory()) {
                    size += getFileSize(file);
                }
                size += file.length();
            }
        } else {
            LogUtils.e("SDCard不可用，或目标目录、文件不存在");
        }
        return size;
    }

    /**
     * 方法描述：返回第一个可移除属性与参数相符的存储卷路径
     */
    public static String getStoragePath(Context mContext, boolean is_removale) {
        //使用getSystemService(String)检索一个StorageManager用于访问系统存储功能。
        StorageManager mStorageManager = (StorageManager) mContext.getSystemService(Context.STORAGE_SERVICE);
        // path is overwritten for each volume; the first volume whose isRemovable matches is
        // returned, and no match or any reflection failure returns null.
        String path = null;
        Class<?> storageVolumeClazz;
        try {
            // StorageVolume, getVolumeList, getPath and isRemovable are looked up by name, so a
            // platform without them throws here and ends in the catch.
            storageVolumeClazz = Class.forName("android.os.storage.StorageVolume");
            //使用StorageManager获取存储列表信息后的StorageVolume类。
            Method getVolumeList = mStorageManager.getClass().getMethod("getVolumeList");
            //获取StorageVolume的getPath方法.
            Method getPath = storageVolumeClazz.getMethod("getPath");
            //获取StorageVolume的isRemovable方法，来辨别是什么存储卡
            Method isRemovable = storageVolumeClazz.getMethod("isRemovable");
            //由于StorageVolume不是公共类，所以使用Object表示数组
            Object result = getVolumeList.invoke(mStorageManager);
            //利用反射，调用Array.getLength(Object obj) 方法可以返回指定数组对象的长度。
            final int length = Array.getLength(result);
            for (int i = 0; i < length; i++) {
                Object storageValume = Array.get(result, i); //取数组 result 中索引 i 处的元素
                path = (String) getPath.invoke(storageValume);   //获取Path，即路径
                final boolean removable = (Boolean) isRemovable.invoke(storageValume); //获取是否是removeable的，即是sd卡还是扩展存储卡
                if (is_removale == removable) {
                    return path;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 设置文件夹
     */
    public static void initAppDirectory() {
        // Creates the whole download path, parents included; it does nothing when the path already
        // exists or external storage is not mounted.
        String path = AppConfig.M1905_DOWNLOAD_PATH;
        File file = new File(path);
        createDirectory(file, true);
    }

    /**
     * 检测文件是否存在
     *
     * @param path 路径
     * @return true 存在
     */
    public static boolean isDownload(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * SDCard是否可用
     *
     * @return true可用
     */
    public static boolean isSDCardAvailable() {
        // Only MEDIA_MOUNTED counts, so a read-only mount returns false.
        String state = Environment.getExternalStorageState();
        return state.equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 方法描述：SD卡写入指定字节数后是否仍剩余10MB以上
     */
    public static boolean isSDCardWritable(long availableBlocks) {
        // availableBlocks is treated as the number of bytes to be written. Example: with 50 MiB
        // free and 10 MiB requested, 40 MiB remain, which is more than the 10 MiB margin, so the
        // result is true; exactly 10 MiB left gives false because the check is strict.
        boolean result = false;
        if (isSDCardAvailable()) {
            String sdCardPath = Environment.getExternalStorageDirectory()
                    .getPath();
            long allBlocks = getCardBlockSize(sdCardPath);
            long leaveSpace = allBlocks - availableBlocks;
            if (leaveSpace > 10 * 1024 * 1024) {
                result = true;
            }
        }
        return result;
    }

    public static File saveTmpAvatar(Bitmap bitmap, String name) {
        File file = null;
        // Requesting 10 MiB on top of the 10 MiB margin means about 20 MiB must be free; a null
        // bitmap or too little space returns null without touching the disk.
        if (isSDCardWritable(10 * 1024 * 1024) && bitmap != null) {
            file = new File(AppConfig.M1905_IMAGE_PATH, name);
            FileOutputStream out = null;
            try {
                // An existing file with the same name is overwritten, because FileOutputStream
                // truncates it.
                if (!file.exists()) {
                    file.createNewFile();
                }
                out = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
            } catch (IOException e) {
                // A failure while writing or closing returns null instead of the File, though a
                // partly written file may remain on disk.
                file = null;
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (IOException e) {
                        file = null;
                    }
                }
            }
        }
        return file;
    }
}
