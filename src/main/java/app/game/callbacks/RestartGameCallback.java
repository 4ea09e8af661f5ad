/*
 * Restarts story playback from a dialog button by posting the play activity, which is itself a
 * Runnable, to its handler, so advance() runs on a later loop pass.
 */
package app.game.callbacks;

import android.view.View;

import b.c.a.f.k;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.torlenex.game.GameStartActivity;

public final class RestartGameCallback implements k {
    public final GameStartActivity activity;

    @Override
    public final boolean b(BaseDialog dialog, View view) {
        activity.handler.post(activity);
        return false;
    }

    public RestartGameCallback(GameStartActivity activity) {
        this.activity = activity;
    }
}
