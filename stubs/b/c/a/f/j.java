// Stand-in for the dialog library's view binder: a layout and what binds it.
package b.c.a.f;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;

public abstract class j<D extends BaseDialog> {
    public final int layout;

    public j(int layout) {
        this.layout = layout;
    }

    public abstract void b(D dialog, View view);
}
