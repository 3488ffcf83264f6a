/*
 * File helpers used by the app lists and backups: resolving a content Uri to a path, renaming,
 * copying through a temp file, listing subfolders, checking names, reading sizes, and collecting
 * package names from APKs in a folder. The methods are static and independent of each other.
 * copyReplacing is the one backup uses to put a finished copy in place.
 */
package com.hd.backup.apk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.regex.Pattern;

public class MyFileUtils {
    /**
     * Returns the DATA column of the first row for a content Uri. It returns uri.getPath() when
     * the resolver gives no cursor, and "" when anything throws, such as an empty result or a
     * missing column.
     */
    public static String getPath(Uri uri, Context c) {
        String path = "";
        try {
            Cursor cursor = c.getContentResolver().query(uri, null, null, null, null);
            if (cursor == null) {
                return uri.getPath();
            } else {
                try {
                    cursor.moveToFirst();
                    int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    path = cursor.getString(idx);
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception ex) {

        }

        return path;
    }


    public static void changeFolder(String sourcePath, String desPath) {
        File file = new File(sourcePath);
        if (FileUtils.isFileExists(file)) {
            // The result of renameTo is ignored, so a failed move goes unreported. A missing
            // source does nothing.
            file.renameTo(new File(desPath));
        }
    }

    /**
     * Copies to a temp file beside desPath first, so a failed copy leaves a file already at desPath
     * in place; only a complete copy replaces it. Returns whether desPath now holds the copy.
     */
    public static boolean copyReplacing(String srcPath, String desPath) {
        String temp = desPath + ".tmp";
        // Returning true replaces a temp file left before.
        if (!FileUtils.copy(srcPath, temp, new FileUtils.OnReplaceListener() {
            @Override
            public boolean onReplace(File srcFile, File destFile) {
                return true;
            }
        })) {
            FileUtils.delete(temp);
            return false;
        }
        // The previous file is deleted before the temp file takes its name. The return value is
        // whether that rename succeeded.
        FileUtils.delete(desPath);
        return new File(temp).renameTo(new File(desPath));
    }

    //List folder
    public static List<File> getListFolder(String path) {
        // Keeps only directories, so plain files in path are left out.
        FileFilter directoryFilter = new FileFilter() {
            public boolean accept(File file) {
                return file.isDirectory();
            }
        };
        return FileUtils.listFilesInDirWithFilter(new File(path), directoryFilter);
    }

    /**
     * Neither stream is closed or flushed here; the caller owns both.
     */
    public static void copyFile(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }

    public static boolean checkValidName(String text) {
        if (TextUtils.isEmpty(text))
            return false;

        // Rejects any of / : * ? " < > |, so "my:app" fails and "my app" passes. A backslash is
        // not in the set.
        Pattern pattern = Pattern.compile("^[^/:*?\"*<>|]+$");
        return pattern.matcher(text).matches();
    }

    public static long getFileSize(String sourcePath) {
        File fileOrDirectory = new File(sourcePath);
        // File.length gives 0 for a missing path. For a directory the value is not the total size
        // of its contents.
        return fileOrDirectory.length();
    }

    /**
     * Comma-joined package names of every file in the folder, e.g. "a,b". A file that does not
     * parse as an APK is skipped.
     */
    public static String getAllAppInFolder(PackageManager mPm, String pathFolder) {
        String appName = "";
        List<File> files = FileUtils.listFilesInDir(pathFolder);
        for (int i = 0; i < files.size(); i++) {
            // Directories and non-APK files return null here and are skipped.
            PackageInfo packageInfo = mPm.getPackageArchiveInfo(files.get(i).getPath(), 0);
            if (packageInfo == null) continue;
            if (!StringUtils.isEmpty(appName)) {
                appName += ",";
            }
            appName += packageInfo.applicationInfo.packageName;
        }

        LogUtils.e("List app: ", appName);
        return appName;
    }
}
