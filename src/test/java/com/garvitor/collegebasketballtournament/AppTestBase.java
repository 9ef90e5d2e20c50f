package com.garvitor.collegebasketballtournament;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.ListFragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.function.BooleanSupplier;

/**
 * Shared set-up: the device folder that the app opens by path, with the shipped database
 * installed in it through DBHelper, as SplashLoad installs it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static final String DB_FILE = "/data/data/com.garvitor.collegebasketballtournament/databases/cbb.sqlite";
    static final String ACTION = "com.garvitor.collegebasketballtournament.";

    Application app;

    @Before
    public void installDatabase() throws Exception {
        app = RuntimeEnvironment.getApplication();
        new File(DB_FILE).getParentFile().mkdirs();
        new File(DB_FILE).delete();
        new DBHelper(app).createDataBase();
    }

    static void sql(String statement, Object... args) {
        SQLiteDatabase db = SQLiteDatabase.openDatabase(DB_FILE, null, SQLiteDatabase.OPEN_READWRITE);
        db.execSQL(statement, args);
        db.close();
    }

    /** Starts the activity that the intent resolves to through the manifest, as Android would. */
    @SuppressWarnings("unchecked")
    <T extends Activity> T start(Intent intent) throws Exception {
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        Class<T> type = (Class<T>) Class.forName(info.activityInfo.name);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one started last. */
    <T extends Activity> T next(Activity from) throws Exception {
        return start(shadowOf(from).getNextStartedActivity());
    }

    MainActivity main() throws Exception {
        return start(new Intent(ACTION + "MainActivity"));
    }

    /** Turns the main screen to a tab and gives that tab's list. */
    static ListView tab(MainActivity main, int position) {
        ViewPager pager = main.findViewById(R.id.pager);
        pager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        return ((ListFragment) ((FragmentPagerAdapter) pager.getAdapter()).instantiateItem(pager, position)).getListView();
    }

    static String text(ListView list, int position, int id) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(id)).getText().toString();
    }

    static void click(ListView list, int position) {
        list.performItemClick(null, position, position);
    }

    static String page(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.pagetext)).getLastLoadData().data;
    }

    /** Runs the main looper until the condition holds, while a download runs in the background. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
