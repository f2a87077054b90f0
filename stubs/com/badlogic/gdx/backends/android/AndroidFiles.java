// Stand-in for libGDX's Android files: handles by path and type; local files lie in the app's files folder.
package com.badlogic.gdx.backends.android;

import android.content.Context;
import android.os.Environment;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

import java.io.File;

/** File handles of the application. */
public class AndroidFiles implements Files {
    private final Context context;

    AndroidFiles(Context context) {
        this.context = context;
    }

    @Override
    public FileHandle getFileHandle(String path, FileType type) {
        // A plain FileHandle. libGDX's Android backend returns its own handle, which reads
        // internal paths through the APK's AssetManager, so internal files here do not come from
        // assets.
        return new FileHandle(path, type) {
        };
    }

    @Override
    public FileHandle classpath(String path) {
        return getFileHandle(path, FileType.Classpath);
    }

    @Override
    public FileHandle internal(String path) {
        return getFileHandle(path, FileType.Internal);
    }

    @Override
    public FileHandle external(String path) {
        return getFileHandle(path, FileType.External);
    }

    @Override
    public FileHandle absolute(String path) {
        return getFileHandle(path, FileType.Absolute);
    }

    @Override
    public FileHandle local(String path) {
        return getFileHandle(path, FileType.Local);
    }

    @Override
    public String getExternalStoragePath() {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : dir.getAbsolutePath() + "/";
    }

    @Override
    public boolean isExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    @Override
    public String getLocalStoragePath() {
        return context.getFilesDir().getAbsolutePath() + "/";
    }

    @Override
    public boolean isLocalStorageAvailable() {
        return true;
    }
}
