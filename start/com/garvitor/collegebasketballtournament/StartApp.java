/*
 * Runs the app from launch in Robolectric with native graphics on a 360 by 640 dp xhdpi screen. A
 * local HTTP server serves the feed file while SplashLoad downloads it and installs the database.
 * The main screen is then built from the intent that the splash started, its rows are read back
 * through the view tree, and the drawn window is written to disk.
 */
package com.garvitor.collegebasketballtournament;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.sun.net.httpserver.HttpServer;
import feedserver.FeedServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

/**
 * Starts the app here as a phone would, in Robolectric (the README's start command, not a test):
 * the feed stand-in serves stubs/tournament.json, SplashLoad downloads it and installs the
 * database, and the main screen it opens is printed and saved as target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host's part: the device folder that the app opens by path.
        new File(AppTestBase.DB_FILE).getParentFile().mkdirs();
        HttpServer server = FeedServer.start(Paths.get("stubs/tournament.json"));
        SplashLoad splash;
        // The finally block stops the server even if the splash fails, so the local port is
        // released.
        try {
            splash = Robolectric.buildActivity(SplashLoad.class).setup().get();
            // await turns the looper at most 200 times at 50 ms each, about 10 seconds, before it
            // gives up.
            AppTestBase.await(splash::isFinishing);
        } finally {
            server.stop(0);
        }

        Intent started = shadowOf(splash).getNextStartedActivity();
        // The manifest resolves the started intent to a class name, which is printed to show which
        // screen launch reached.
        String screen = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(started, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name;
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started).setup().get();

        System.out.println("Started: " + screen);
        System.out.println("Title: " + ((Toolbar) main.findViewById(R.id.toolbar)).getTitle());
        ViewPager pager = main.findViewById(R.id.pager);
        String tabs = "";
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // The current page, 0 on a fresh pager, is marked with brackets.
            tabs += (i == pager.getCurrentItem() ? "[" + pager.getAdapter().getPageTitle(i) + "]" : pager.getAdapter().getPageTitle(i)) + " ";
        }
        System.out.println("Tabs: " + tabs);
        ListView list = AppTestBase.tab(main, pager.getCurrentItem());
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("  " + texts(list.getAdapter().getView(i, null, list)));
        }

        View decor = main.getWindow().getDecorView();
        // At xhdpi's 2x scale the 360 by 640 dp screen is 720 by 1280 pixels; the bitmap takes the
        // decor view's own laid-out size.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png.getPath());
    }

    /**
     * Walks the view tree depth first, giving each TextView's text followed by a bar; other leaf
     * views add nothing.
     */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " | ";
        }
        String all = "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all += texts(((ViewGroup) view).getChildAt(i));
        }
        return all;
    }
}
