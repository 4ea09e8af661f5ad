// Stand-in for the dialog library's fragment host of a dialog view.
package b.c.a.e;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.kongzue.dialogx.interfaces.BaseDialog;

public class b_2 extends DialogFragment {
    public final BaseDialog dialog;
    public final View view;

    public b_2(BaseDialog dialog, View view) {
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        dialog.h = true;
        return view;
    }

    public void x0(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
