/*
 * Exercises MainActivity's two tabs against real APKs, one tab for installed launcher apps and one
 * for backup files in the backup folder. openWithApps sets up a fixed world: Alpha, Bravo and the
 * app itself installed, plus three archive files, two of them near-misses. The test reads the list
 * the way a user sees it. rows lays out the RecyclerView so every row binds, and then names,
 * badges, sizes, dates and the count text are read from those views. Each test changes one thing
 * (sort setting, search text, selection, reload) and compares the visible result, and one test
 * checks MyAppUtils.sortListApp directly for all six sort types.
 */
package com.hd.backup.apk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.hd.backup.apk.data.common.App;
import com.hd.backup.apk.data.common.Setting;
import com.hd.backup.apk.ui.main.MainActivity;
import com.hd.backup.apk.utils.AppConstant;
import com.hd.backup.apk.utils.MyAppUtils;

import java.io.File;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * MainActivity's installed and archived tabs, search, sort, selection and reload.
 */
public class AppListTest extends AppTestBase {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 86_400_000L;
    /**
     * This field is set by openWithApps, and the helpers below read it.
     */
    private MainActivity main;

    /**
     * Installed: Alpha 1.0 (3 MB, backed up), Bravo 2.0 (only 2.0.1 and look-alike com.ex.bb 2.0 are
     * in the folder) and this app itself, dated day 3, 1 and 2.
     */
    private void openWithApps(Setting.Builder setting) throws Exception {
        saveSetting(setting);
        File alpha = installApp("com.ex.a", "1.0", "Alpha", 3 * DAY);
        installApp("com.ex.b", "2.0", "Bravo", DAY);
        // The app itself gets day 2, so it sorts between Bravo (day 1) and Alpha (day 3) by date.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).lastUpdateTime = 2 * DAY;
        archive("com.ex.a", "1.0", "Alpha");
        // Bravo is installed at 2.0 but archived only as 2.0.1, so no exact version match exists.
        archive("com.ex.b", "2.0.1", "Bravo");
        // The file Bee_V2.0.apk has Bravo's version but the package com.ex.bb, so neither a
        // package-only nor a version-only match may count as backed up.
        archive("com.ex.bb", "2.0", "Bee");
        // This must come after archive("com.ex.a"…). archive rebuilds the same cache file
        // (com.ex.a-1.0/base.apk) with aapt -f, which would undo the padding.
        try (RandomAccessFile file = new RandomAccessFile(alpha, "rw")) {
            // 3 << 20 = 3,145,728 bytes, which is 3 MiB, and the row shows it as "3 Mb".
            file.setLength(3 << 20);
        }
        main = launchMain();
    }

    /** An installed app with no launcher activity. */
    private void installHidden() throws Exception {
        installApp("com.ex.h", "1.0", "Hidden", DAY);
        // The package stays installed but no longer answers the launcher intent, so the installed
        // tab leaves it out unless system apps are shown.
        shadowOf(app.getPackageManager()).removeResolveInfosForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), "com.ex.h");
    }

    private List<View> rows(boolean installed) {
        RecyclerView list = tab(main, installed).requireView().findViewById(R.id.rvAppList);
        // The list is given an exact 360×4000 px size and laid out, so that every row of these
        // short lists is bound as a child in display order.
        list.measure(MeasureSpec.makeMeasureSpec(360, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(4000, MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 4000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    private List<String> names(boolean installed) {
        List<String> names = new ArrayList<>();
        for (View row : rows(installed)) {
            names.add(text(row, R.id.tvAppName));
        }
        return names;
    }

    private static boolean shown(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private String count(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private void showTab(int page) throws InterruptedException {
        ((ViewPager) main.findViewById(R.id.viewpager)).setCurrentItem(page);
        settle();
    }

    @Test
    public void installedTabListsLauncherAppsInTheSavedSortWithDetailsBadgeAndCount() throws Exception {
        installHidden();
        openWithApps(Setting.newBuilder().typeSort(AppConstant.TYPE_SORT_NAME_DESCENDING));

        // Hidden is absent because it has no launcher activity. The rest are in name-descending
        // order.
        assertEquals(Arrays.asList("Bravo", "Backup Apk", "Alpha"), names(true));
        View alpha = rows(true).get(2);
        assertNotNull(((ImageView) alpha.findViewById(R.id.ivIconApp)).getDrawable());
        assertEquals("v1.0", text(alpha, R.id.tvVersion));
        assertEquals("3 Mb", text(alpha, R.id.tvSize));
        // The date uses the default time zone, so the expected text is formatted the same way, not
        // hard-coded.
        assertEquals(new SimpleDateFormat("MM/dd/yyyy").format(new Date(3 * DAY)), text(alpha, R.id.tvDate));
        assertTrue("Alpha 1.0 is backed up", shown(alpha, R.id.tvArchived));
        // Row 0 is Bravo, whose only near-match archives differ in version or in package.
        assertFalse("no partial package or version match", shown(rows(true).get(0), R.id.tvArchived));
        assertEquals("3", count(R.id.tvCount));
    }

    @Test
    public void archivedTabListsTheBackupFilesWithTheInstalledBadge() throws Exception {
        openWithApps(Setting.newBuilder());
        showTab(1);

        // The names come from the labels inside the APK files, sorted name-ascending by default.
        // Bee is listed even though it is not installed.
        assertEquals(Arrays.asList("Alpha", "Bee", "Bravo"), names(false));
        List<View> rows = rows(false);
        // The archived row shows the file's version, 2.0.1, not the installed 2.0.
        assertEquals("v2.0.1", text(rows.get(2), R.id.tvVersion));
        assertTrue(shown(rows.get(0), R.id.tvInstalled));
        // Bee (com.ex.bb) is not installed, and Bravo's archive version differs from the installed
        // one, so neither row gets the installed badge.
        assertFalse(shown(rows.get(1), R.id.tvInstalled));
        assertFalse(shown(rows.get(2), R.id.tvInstalled));
        assertEquals("3", count(R.id.tvCount));
    }

    @Test
    public void searchFiltersBothTabsByNameAndTheCountFollows() throws Exception {
        openWithApps(Setting.newBuilder());
        click(main.findViewById(R.id.btnSearch));
        ((EditText) main.findViewById(R.id.edtSearch)).setText("P");
        settle();

        assertEquals(Arrays.asList("Alpha", "Backup Apk"), names(true));
        // While searching, the count moves to tvCountWhenSearch and follows the filtered list.
        assertEquals("2", count(R.id.tvCountWhenSearch));
        showTab(1);
        assertEquals(Arrays.asList("Alpha"), names(false));
        assertEquals("1", count(R.id.tvCountWhenSearch));
        click(main.findViewById(R.id.btnClear));
        // Clearing the search restores all three archive rows.
        assertEquals(3, names(false).size());
        assertEquals("3", count(R.id.tvCountWhenSearch));
    }

    @Test
    public void sortPanelSavesTheOrderAndReloadsInIt() throws Exception {
        openWithApps(Setting.newBuilder());
        click(main.findViewById(R.id.btnSort));
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutSortCondition).getVisibility());
        // With no saved sort, name ascending is checked.
        assertTrue(((RadioButton) main.findViewById(R.id.rbNameAsending)).isChecked());
        click(main.findViewById(R.id.rbDateAsending));
        settleLists(main);

        // 2 is date ascending, matching the order "BCAD" in the six-sort test below.
        assertEquals(2, prefs.getSetting().typeSort);
        assertEquals(View.GONE, main.findViewById(R.id.layoutSortCondition).getVisibility());
        // Date ascending gives Bravo (day 1), Backup Apk (day 2), Alpha (day 3).
        assertEquals(Arrays.asList("Bravo", "Backup Apk", "Alpha"), names(true));
    }

    @Test
    public void sixSortsOrderByNameDateAndSizeEachWay() {
        // Types 0–5 are name asc/desc, date asc/desc and size asc/desc. For example, by size
        // B=100, A=200, D=300, C=400 gives "BADC", and the reverse gives "CDAB".
        String[] expected = {"ABCD", "DCBA", "BCAD", "DACB", "BADC", "CDAB"};
        for (int type = 0; type < 6; type++) {
            // The list is rebuilt on each pass because sortListApp reorders it in place.
            List<App> apps = new ArrayList<>(Arrays.asList(app("C", 2, 400), app("A", 3, 200),
                    app("D", 4, 300), app("B", 1, 100)));
            MyAppUtils.sortListApp(Setting.newBuilder().typeSort(type).build(), apps);
            StringBuilder order = new StringBuilder();
            for (App app : apps) {
                order.append(app.getAppName());
            }
            assertEquals("sort " + type, expected[type], order.toString());
        }
    }

    private static App app(String name, int day, long size) {
        return App.newBuilder().appName(name).date(day * DAY).size(size).build();
    }

    @Test
    public void selectOneSelectAllAndUnselectAllShowSelectedOverTotal() throws Exception {
        openWithApps(Setting.newBuilder());
        click(rows(true).get(1));
        // The count reads selected/total while anything is selected.
        assertEquals("1/3", count(R.id.tvCount));
        assertTrue(((CheckBox) rows(true).get(1).findViewById(R.id.checkbox)).isChecked());

        click(bar(main, true, R.id.llSelectAll));
        assertEquals("3/3", count(R.id.tvCount));
        assertEquals("Unselect all", text(bar(main, true, R.id.llSelectAll), R.id.tvSelect));
        assertTrue(((CheckBox) rows(true).get(0).findViewById(R.id.checkbox)).isChecked());
        click(bar(main, true, R.id.llSelectAll));
        // After unselecting all, the count goes back to the plain total and the label back to
        // "Select all".
        assertEquals("3", count(R.id.tvCount));
        assertEquals("Select all", text(bar(main, true, R.id.llSelectAll), R.id.tvSelect));
    }

    @Test
    public void reloadButtonAndSwipeReloadTheLists() throws Exception {
        openWithApps(Setting.newBuilder());
        // Charlie is installed after launch, so it only appears once the list reloads.
        installApp("com.ex.c", "1.0", "Charlie", DAY);
        click(bar(main, true, R.id.llReload));
        settleLists(main);
        assertEquals(Arrays.asList("Alpha", "Backup Apk", "Bravo", "Charlie"), names(true));
        assertEquals("4", count(R.id.tvCount));

        installHidden();
        archive("com.ex.c", "1.0", "Charlie");
        // isShowSystem is saved after launch, so only the reload below picks it up.
        saveSetting(Setting.newBuilder().isShowSystem(true));
        View swipe = tab(main, false).requireView().findViewById(R.id.swiperefresh);
        ((SwipeRefreshLayout.OnRefreshListener) field(SwipeRefreshLayout.class, "mListener").get(swipe)).onRefresh();
        settleLists(main);
        // The refresh came from the archived tab, yet the installed list reloads as well. With
        // system apps shown, Hidden appears and the app itself drops out.
        assertEquals("all apps but this one", Arrays.asList("Alpha", "Bravo", "Charlie", "Hidden"), names(true));
        // The archived tab now lists Alpha, Bee, Bravo and the new Charlie file.
        assertEquals(4, names(false).size());
    }
}
