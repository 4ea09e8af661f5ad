// Stand-in for the dialog library's step that adds a dialog view to the decor view.
package b.c.a.f;

import android.view.View;
import android.widget.FrameLayout;

import com.kongzue.dialogx.interfaces.BaseDialog;

public class b_2 implements Runnable {
    public final View view;
    public final FrameLayout decor;

    public b_2(View view, FrameLayout decor) {
        this.view = view;
        this.decor = decor;
    }

    @Override
    public void run() {
        decor.addView(view);
        ((BaseDialog) view.getTag()).h = true;
    }
}
