/*
 * Copies the APK files of selected apps into a backup folder on a background thread and reports
 * progress and outcome to the view. backup cancels any earlier subscription, then subscribes to
 * getObservableListItem. Its callable walks the list, removes older archived copies when settings
 * say not to keep them, and copies each file, calling updateProgress three times per app. Success
 * hides the progress view and failure shows an error; both post a RELOAD_DATA event. The shared
 * disposable field links backup and updateProgress, since progress reaches the view only while
 * that subscription is live. The static helpers at the end write a file's bytes over an existing
 * MediaStore entry in the Downloads folder.
 */
package com.hd.backup.apk.ui.main;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.hd.backup.apk.data.common.App;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.ui.base.BasePresenter;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.EventBusAction;
import com.hd.backup.apk.utils.MessageEvent;
import com.hd.backup.apk.utils.MyFileUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class ListAppPresenter extends BasePresenter<ListAppContract.View> implements ListAppContract.Presenter {

    /**
     * Injectable no-argument constructor; ListAppPresenter_Factory calls it.
     */
    @Inject
    public ListAppPresenter() {
    }

    @Override
    protected void releaseResource() {

    }

    @Override
    public void backup(Context context, List<App> list, Setting setting, DataZip dataZip) {
        // Disposing the previous subscription before the field is replaced means its success or
        // error callbacks no longer reach the view.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = getObservableListItem(context, list, setting, dataZip)
                .doOnNext(new Consumer<List<App>>() {
                    @Override
                    public void accept(List<App> apps) throws Exception {
                        // Both callbacks run on the main thread because of observeOn, and each
                        // does nothing if the view is no longer available.
                        if (isViewAvailable()) {
                            view.showHideBackupProgress(false);

                            // Subscribers to RELOAD_DATA are told to refresh after success as well
                            // as after failure.
                            EventBus.getDefault().post(new MessageEvent(EventBusAction.RELOAD_DATA, null));
                        }
                    }
                })
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAvailable()) {
                            view.showBackupFailed();

                            EventBus.getDefault().post(new MessageEvent(EventBusAction.RELOAD_DATA, null));
                        }
                    }
                })
                .subscribe(apps -> {
                }, throwable -> {
                    // doOnError has already told the view.
                });
    }

    private Observable<List<App>> getObservableListItem(Context context, List<App> list, Setting setting, DataZip dataZip) {
        // fromCallable runs the whole backup as a single emission, and subscribeOn moves the file
        // work onto an io thread.
        return Observable.fromCallable(new Callable<List<App>>() {
            @Override
            public List<App> call() throws Exception {
                // The target folder is created if missing before any copy.
                FileUtils.createOrExistsDir(setting.pathMainFolder);

                for (int i = 0; i < list.size(); i++) {
                    // Checked before each app, so a stop request lets the current app finish and
                    // skips the rest; apps already copied stay.
                    if (ListAppFragment.isStop) {
                        break;
                    }

                    // Progress for app i goes to 1/3 before old copies are removed, 2/3 before
                    // copying and 1 after. For 4 apps the view is told i = 0 to 3, each with those
                    // three fractions.
                    updateProgress(list, i, 0.33333334F);

                    // A file is named "<appName>_V<versionName>.apk", e.g. Maps 1.2 gives
                    // Maps_V1.2.apk. Backing up the same version again replaces the earlier file
                    // once the new copy is complete.
                    String name = list.get(i).getAppName() + "_V" + list.get(i).getVersionNameApp();
                    String path = setting.pathMainFolder + "/" + name + ".apk";

                    // Drop older archived copies of this app unless old versions are kept
                    App app = list.get(i);
                    if (!setting.isKeepOldVersion) {
                        // The package name is matched with a semicolon on each side so it cannot
                        // match inside a longer name, e.g. ";com.a;" is not found in ";com.ab;".
                        if (dataZip.strArchivedApp.contains(";" + app.getAppPackageName() + ";")) {
                            List<App> listArchivedApp = dataZip.listArchivedApp;
                            if (listArchivedApp != null && listArchivedApp.size() > 0) {
                                for (App archivedApp : listArchivedApp) {
                                    // The copy at the target path is spared, so copyReplacing can
                                    // replace it in place.
                                    if (archivedApp.getAppPackageName().equals(app.getAppPackageName())
                                            && !new File(archivedApp.getSourceDir()).equals(new File(path))) {
                                        // Removes every other archived copy of this package,
                                        // whatever its version.
                                        FileUtils.delete(archivedApp.getSourceDir());
                                    }
                                }
                            }
                        }
                    }

                    updateProgress(list, i, 0.6666667F);

                    // A failed copy leaves the earlier file in place and ends the run as an error.
                    if (!MyFileUtils.copyReplacing(list.get(i).getSourceDir(), path)) {
                        throw new IOException("Backup failed: " + name);
                    }

                    updateProgress(list, i, 1F);
                }

                // The emitted list is always empty and the callbacks ignore its contents;
                // returning it rather than null keeps fromCallable from failing.
                return new ArrayList<>();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    private void updateProgress(List<App> list, int i, float value) {
        // Progress is dropped when the view is gone or the subscription held in disposable has
        // ended.
        if (isViewAvailable() && disposable != null && !disposable.isDisposed()) {
            view.updateProgress(list, i, value);
        }
    }

    /**
     * Copies the bytes of oldFile into the MediaStore entry whose name matches newFile. Any
     * exception is logged and not thrown.
     */
    private static void overwriteFileToFolder(Context context, File oldFile, File newFile) {
        LogUtils.e("overwriteFileToFolder - oldFile: " + oldFile.getAbsolutePath() + ", newFile: " + newFile.getAbsolutePath());
        try {
            Uri fileUri = getExistingFileUriInFolder(context, newFile);
            OutputStream outputStream = context.getContentResolver().openOutputStream(fileUri);
            writeStream(new FileInputStream(oldFile), outputStream);
        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }
    }

    private static Uri getExistingFileUriInFolder(Context context, File theFile) {
        try {
            String[] projection = { MediaStore.MediaColumns._ID };
            // Rows are matched by folder and file name, and the two query arguments fill the
            // placeholders in order.
            String selection = MediaStore.MediaColumns.RELATIVE_PATH + "= ? AND " + MediaStore.MediaColumns.DISPLAY_NAME + "= ?";

            // The folder is Environment.DIRECTORY_DOWNLOADS plus AppConstant.FOLDER_APP with a
            // trailing separator, e.g. Download/<FOLDER_APP>/ for a file named Maps_V1.2.apk.
            String[] selectionArgs = new String[] { Environment.DIRECTORY_DOWNLOADS + File.separator + AppConstant.FOLDER_APP + File.separator, theFile.getName() };
            Cursor cursor = context.getContentResolver().query(
                    MediaStore.Files.getContentUri("external"),
                    projection,
                    selection,
                    selectionArgs,
                    null
            );

            // Only the first matching row is used; its _ID is appended to the external Files URI
            // to address that entry.
            if (cursor != null && cursor.moveToFirst()) {
                int idColumn = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID);
                long itemId = cursor.getLong(idColumn);
                return ContentUris.withAppendedId(
                        MediaStore.Files.getContentUri("external"), itemId);

            }

        } catch (Exception e) {
            LogUtils.e(e.getMessage());
        }

        // Null when nothing matches or the query throws.
        return null;
    }

    private static void writeStream(InputStream inputStream, OutputStream outputStream) throws Exception {
        int nRead;
        // Copies in 4096-byte chunks: a 10000-byte file takes reads of 4096, 4096 and 1808 bytes
        // before read returns -1.
        byte[] data = new byte[4096];

        while ((nRead = inputStream.read(data, 0, data.length)) > 0) {
            outputStream.write(data, 0, nRead);
        }

        // Both streams are closed only when the copy completes; if read or write throws, they are
        // left open.
        outputStream.flush();
        outputStream.close();
        inputStream.close();
    }
}
