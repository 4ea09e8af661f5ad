// Stand-in for the dialog library's view binder: a layout and what binds it.
package b.c.a.f;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;

public abstract class j<D extends BaseDialog> {
    public final int a;

    public j(int layout) {
        a = layout;
    }

    public abstract void b(D dialog, View view);
}
