// Stand-in for the dialog library's activity that hosts a dialog.
package b.c.a.h;

import android.app.Activity;
import android.os.Bundle;

import com.kongzue.dialogx.interfaces.BaseDialog;

import java.lang.ref.WeakReference;

public class c extends Activity {
    public static WeakReference<c> q;
    /** Hash code of the activity that opened this one. */
    public int n;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        q = new WeakReference<>(this);
        n = getIntent().getIntExtra("from", 0);
        x(getIntent().getStringExtra("dialogXKey"));
    }

    public void x(String key) {
        BaseDialog.u.remove(key).show(this);
    }
}
