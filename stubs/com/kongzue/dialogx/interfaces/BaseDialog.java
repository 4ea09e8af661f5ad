// Stand-in for the dialog library's base dialog, under the names the app calls.
package com.kongzue.dialogx.interfaces;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import b.c.a.a_2;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class BaseDialog {
    /** The activity that dialogs are built for, set by s(). */
    public static WeakReference<Activity> topActivity;
    public static List<BaseDialog> t;
    public static Map<String, b.c.a.f.a_2> u;
    public boolean h;
    public a_2.ImplMode d = a_2.implMode;
    public WeakReference<Activity> a_4;
    public WeakReference<View> b_4;
    public WeakReference<b.c.a.e.b_2> c_3;

    public static void s(Context context) {
        topActivity = new WeakReference<>((Activity) context);
    }

    public static void B(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void h(String message) {
        Log.e("DialogX", message);
    }

    public static void w(String message) {
        Log.i("DialogX", message);
    }

    public View k() {
        return b_4 == null ? null : b_4.get();
    }

    public String f() {
        return toString();
    }

    /** Shows the view as a dark box in the middle of the activity's decor view. */
    public void showBox(View view) {
        view.setBackgroundColor(Color.DKGRAY);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        view.setTag(this);
        a_4 = topActivity;
        b_4 = new WeakReference<>(view);
        if (t == null) {
            t = new CopyOnWriteArrayList<>();
        }
        t.add(this);
        B(new b.c.a.f.b_2(view, (FrameLayout) topActivity.get().getWindow().getDecorView()));
    }

    public void dismiss() {
        View view = k();
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        } else if (view != null && view.getParent() != null) {
            a_4.get().getWindowManager().removeView(view);
        }
        h = false;
        t.remove(this);
    }
}
