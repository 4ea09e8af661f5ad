// Stand-in for the dialog library's message dialog: a title, a message and an OK button.
package b.c.a.d;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import b.c.a.f.k;

import com.kongzue.dialogx.interfaces.BaseDialog;

public class m extends BaseDialog {
    public final String title;
    public final String message;
    public CharSequence E;
    public k J;
    public Button ok;

    public m(String title, String message) {
        this.title = title;
        this.message = message;
    }

    public void I() {
        Activity activity = topActivity.get();
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        for (String line : new String[]{title, message}) {
            TextView text = new TextView(activity);
            text.setText(line);
            text.setTextColor(Color.WHITE);
            box.addView(text);
        }
        ok = new Button(activity);
        box.addView(ok);
        H();
        showBox(box);
    }

    public void H() {
        ok.setText(E);
        ok.setOnClickListener(v -> {
            if (J == null || !J.b(this, v)) {
                dismiss();
            }
        });
    }
}
