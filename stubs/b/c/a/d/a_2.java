// Stand-in for the dialog library's step that binds an already built bottom dialog again.
package b.c.a.d;

public class a_2 implements Runnable {
    public final b_2 dialog;

    public a_2(b_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.x.b(dialog, dialog.I.content);
    }
}
