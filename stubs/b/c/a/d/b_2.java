// Stand-in for the dialog library's bottom dialog: a panel at the bottom of a dimmed screen.
package b.c.a.d;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import b.c.a.a_2;
import b.c.a.f.j;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.torlenex.R;

public class b_2 extends BaseDialog {
    public j<b_2> x;
    public b_2 G = this;
    public View H;
    public b_3 I;

    public void b() {
        if (topActivity == null) {
            h("DialogX is not initialised: call BaseDialog.s(context) first.");
        }
    }

    public boolean u() {
        return a_2.b_4 == a_2.b_2.LIGHT;
    }

    public View e(int layout) {
        return LayoutInflater.from(topActivity.get()).inflate(layout, null);
    }

    /** Puts the binder's layout into the panel and binds it; a tap outside the panel dismisses. */
    public class b_3 {
        public final View content;

        public b_3(View view) {
            ViewGroup panel = view.findViewById(R.id.box_custom);
            content = LayoutInflater.from(panel.getContext()).inflate(x.layout, panel, false);
            panel.addView(content);
            x.b(b_2.this, content);
            view.setOnClickListener(v -> dismiss());
        }
    }
}
