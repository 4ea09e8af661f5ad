// Stand-in for the dialog library's tip: an icon and a text, gone after two seconds.
package b.c.a.d;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.kongzue.dialogx.interfaces.BaseDialog;

public class x extends BaseDialog {
    public final int icon;
    public final CharSequence text;

    public x(int icon, CharSequence text) {
        this.icon = icon;
        this.text = text;
    }

    public void H() {
        TextView tip = new TextView(topActivity.get());
        tip.setText(text);
        tip.setTextColor(Color.WHITE);
        tip.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        showBox(tip);
        new Handler(Looper.getMainLooper()).postDelayed(this::dismiss, 2000);
    }
}
