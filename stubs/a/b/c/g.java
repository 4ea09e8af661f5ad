// Stand-in for AppCompat's activity: n() is its fragment manager.
package a.b.c;

import android.app.Activity;
import android.app.FragmentManager;

public class g extends Activity {
    public FragmentManager n() {
        return getFragmentManager();
    }
}
