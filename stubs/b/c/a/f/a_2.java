// Stand-in for the dialog library's pending show, run by the host activity b.c.a.h.c.
package b.c.a.f;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.kongzue.dialogx.interfaces.BaseDialog;

import java.lang.ref.WeakReference;

public class a_2 {
    public final BaseDialog dialog;
    public final View view;

    public a_2(BaseDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    public void show(Activity host) {
        dialog.a_4 = new WeakReference<>(host);
        new b_2(view, (FrameLayout) host.getWindow().getDecorView()).run();
    }
}
