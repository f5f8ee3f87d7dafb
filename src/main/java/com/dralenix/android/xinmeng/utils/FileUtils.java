package com.dralenix.android.xinmeng.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static boolean isFileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * Copies the asset of this name into the app's databases folder, under the same name. The file
     * appears whole, as it is written under another name first.
     */
    public static void copyAssetsToDB(String dbName) throws IOException {
        File target = new File(Utils.getApp().getApplicationInfo().dataDir + "/databases/", dbName);
        File part = new File(target.getPath() + ".part");
        target.getParentFile().mkdirs();
        try (InputStream in = Utils.getApp().getAssets().open(dbName);
             OutputStream out = new FileOutputStream(part)) {
            copy(in, out);
        }
        if (!part.renameTo(target)) {
            throw new IOException("can't move " + part);
        }
    }

    /** Writes all that is left of in to out. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static boolean delete(String path) {
        return path != null && delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return file.delete();
    }
}
