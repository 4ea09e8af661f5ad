// Stand-in for the dialog library's button listener: true keeps the dialog open.
package b.c.a.f;

import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;

public interface k {
    boolean b(BaseDialog dialog, View view);
}
