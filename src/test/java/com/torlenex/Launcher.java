package com.torlenex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start under Robolectric, its host here: opens the launcher activity from the
 * manifest's launcher intent and prints what the menu shows. Run by `mvn -B test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The launcher intent is taken from the manifest, so whatever activity is declared as the
        // launcher is the one started.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // The activity gets the same intent a launch from the home screen would give it.
        Activity activity = Robolectric.buildActivity(start, launch).setup().get();
        ListView list = activity.findViewById(R.id.main_list);
        ListAdapter menu = list.getAdapter();
        for (int i = 0; i < menu.getCount(); i++) {
            // A null convertView makes the adapter inflate a fresh view for each entry.
            ImageView entry = (ImageView) menu.getView(i, null, list);
            int picture = shadowOf(entry.getDrawable()).getCreatedFromResId();
            // Prints the resource entry name rather than the numeric id, which can differ between
            // builds.
            System.out.println("main_list " + i + ": " + app.getResources().getResourceEntryName(picture));
        }
    }
}
