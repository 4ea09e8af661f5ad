/*
 * Opens a bottom dialog when a horizontal swipe ends over this layout. onInterceptTouchEvent
 * records the down X and claims the gesture once horizontal travel reaches the touch slop, so the
 * later events come to onTouch instead of the children. On lift, onTouch compares the lift X with
 * the stored down X. For any nonzero difference it builds the dialog and shows it through one of
 * four paths, chosen by the dialog's mode. The listener must be a MainGestureListener, because its
 * activity hosts the dialog.
 */
package com.torlenex.customview;

import a.b.c.g;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import app.game.BottomDialogLayout;
import app.game.MainGestureListener;

import b.c.a.d.b_2;
import b.c.a.f.i;
import b.c.a.h.c;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.torlenex.MainActivity;
import com.torlenex.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * LinearLayout添加拦截事件的监听
 **/
public class BCustomerLinearLayout extends LinearLayout implements View.OnTouchListener {
    /**
     * X of the last ACTION_DOWN seen by onInterceptTouchEvent; onTouch measures the swipe from
     * this value.
     */
    public float downX;
    /**
     * Becomes true once a move reaches the touch slop, and is reset on both down and up.
     */
    public boolean intercepted;
    /**
     * Must be a MainGestureListener before the first swipe ends, because onTouch casts it to reach
     * the activity.
     */
    public GestureChangeListener gestureListener;

    public BCustomerLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // The layout handles its own touches; being long-clickable keeps the rest of the gesture
        // coming here.
        setOnTouchListener(this);
        setLongClickable(true);
    }

    /**
     * Has no methods; it only carries the listener object that onTouch casts.
     */
    public interface GestureChangeListener {

    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_UP:
                float nowdownX = event.getX();
                // Positive for a leftward move and negative for a rightward one; for example, down
                // at 300 and up at 120 gives 180. Any nonzero value, even a one-pixel drift, opens
                // the dialog.
                float moveSizeP = downX - nowdownX;
                if(moveSizeP != 0) {
                    MainActivity activity = ((MainGestureListener) gestureListener).activity;

                    // 滑动后弹出底部对话框
                    b_2 bottomDialog = new b_2();
                    bottomDialog.x = new BottomDialogLayout(activity, R.layout.main_dialog_bottom);
                    if (bottomDialog.I != null) {
                        BaseDialog.B(new b.c.a.d.a_2(bottomDialog));
                    }
                    bottomDialog.b();
                    // When k() returns null, the root view is inflated from the light or dark
                    // layout according to u(), wrapped in b_3, and tagged with G. The show code
                    // below reads that tag back as the dialog to display.
                    if (bottomDialog.k() == null) {
                        bottomDialog.H = bottomDialog.e(bottomDialog.u()
                                ? R.layout.layout_dialogx_bottom_material
                                : R.layout.layout_dialogx_bottom_material_dark);
                        bottomDialog.I = bottomDialog.new b_3(bottomDialog.H);
                        if (bottomDialog.H != null) {
                            bottomDialog.H.setTag(bottomDialog.G);
                        }
                    }

                    View dialogView = bottomDialog.H;
                    if (dialogView != null) {
                        // The tagged BaseDialog is the one shown; without a view or a tag, nothing
                        // is shown.
                        BaseDialog shownDialog = (BaseDialog) dialogView.getTag();
                        if (shownDialog != null) {
                            if (shownDialog.k() != null) {
                                shownDialog.k().setVisibility(View.VISIBLE);
                            }
                            // If h is already set, only a message about a repeated show() is
                            // passed to BaseDialog.h, and the dialog is not registered again.
                            if (shownDialog.h) {
                                BaseDialog.h(shownDialog.f()
                                        + "已处于显示状态，请勿重复执行 show() 指令。");
                            } else if (!activity.isDestroyed()) {
                                // Weak references let the dialog point at the activity and the
                                // root view without keeping them alive.
                                shownDialog.a_4 = new WeakReference<>(activity);
                                shownDialog.b_4 = new WeakReference<>(dialogView);
                                BaseDialog.w(shownDialog + ".show");
                                // The shared list of shown dialogs is created on first use, then
                                // this dialog is appended to it.
                                if (BaseDialog.t == null) {
                                    BaseDialog.t = new CopyOnWriteArrayList<>();
                                }
                                BaseDialog.t.add(shownDialog);
                                // The ordinal of d picks the path. Mode 1 passes the activity and
                                // the view to b.c.a.b_2.d, mode 2 wraps them in b.c.a.e.b_2 under
                                // the tag DialogX, and mode 3 goes through activity c. Any other
                                // value, such as 0, posts the view with the decor view through
                                // BaseDialog.B.
                                int implMode = shownDialog.d.ordinal();
                                if (implMode == 1) {
                                    // The third argument is false only for dialogs of type i.
                                    b.c.a.b_2.d(activity, dialogView, !(shownDialog instanceof i));
                                } else if (implMode == 2) {
                                    b.c.a.e.b_2 fragment = new b.c.a.e.b_2(shownDialog, dialogView);
                                    // Passes the activity's n() when the activity is a g, and null
                                    // otherwise.
                                    fragment.x0((Object) activity instanceof g ? ((g) (Object) activity).n() : null,
                                            "DialogX");
                                    shownDialog.c_3 = new WeakReference<>(fragment);
                                } else if (implMode == 3) {
                                    if (BaseDialog.u == null) {
                                        BaseDialog.u = new HashMap<>();
                                    }
                                    BaseDialog.u.put(shownDialog.f(), new b.c.a.f.a_2(shownDialog, dialogView));
                                    c floatingActivity = null;
                                    WeakReference<c> reference = c.q;
                                    if (reference != null) {
                                        floatingActivity = reference.get();
                                    }
                                    // An existing c is reused only when its n equals this
                                    // activity's hash code, the same value sent as the from extra
                                    // when c is started.
                                    if (floatingActivity != null && activity.hashCode() == floatingActivity.n) {
                                        floatingActivity.x(shownDialog.f());
                                    } else {
                                        Intent intent = new Intent(activity, c.class);
                                        intent.putExtra("dialogXKey", shownDialog.f());
                                        intent.putExtra("from", activity.hashCode());
                                        intent.putExtra("fromActivityUiStatus",
                                                activity.getWindow().getDecorView().getSystemUiVisibility());
                                        activity.startActivity(intent);
                                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR) {
                                            // Zero animation ids start c without a transition
                                            // animation.
                                            activity.overridePendingTransition(0, 0);
                                        }
                                    }
                                } else {
                                    FrameLayout decorView = (FrameLayout) activity.getWindow().getDecorView();
                                    if (decorView != null) {
                                        BaseDialog.B(new b.c.a.f.b_2(dialogView, decorView));
                                    }
                                }
                            } else {
                                // A destroyed activity gets only this error message; the dialog is
                                // not registered or shown.
                                BaseDialog.h(shownDialog.f()
                                        + ".show ERROR: activity is Destroyed.");
                            }
                        }
                    }
                }
                break;
        }
        // Returns the base result, which stays true while the layout is long-clickable, so the
        // gesture keeps arriving here through ACTION_UP.
        return super.onTouchEvent(event);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event){
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                intercepted = false;
                downX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // Math.abs drops the sign below, so a swipe in either direction counts.
                float moveSizeF = downX - event.getX();
                // The slop comes from the platform configuration for this context. If it were 24
                // pixels, a 23-pixel drag would still go to the children.
                int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                intercepted = Math.abs(moveSizeF) >= touchSlop;
                break;
            case MotionEvent.ACTION_UP:
                intercepted = false;
                break;
        }
        // Once this returns true, the framework sends the children a cancel and routes the rest of
        // the gesture to this layout.
        return intercepted;
    }

    public void setOnGestureChangeListener(GestureChangeListener listener){
        gestureListener = listener;
    }
}
