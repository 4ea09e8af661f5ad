/*
 * Receives the loader screen's messages on the looper it is given. Code 100 stores the
 * introduction text on the pending game intent, and code 300 stores the segment count there as a
 * string. Code 200 waits two seconds, then launches that intent and closes the loader with a fade.
 */
package app.game.callbacks;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.torlenex.game.StartActivity;

import java.util.Timer;
import java.util.TimerTask;

public class StartHandler extends Handler {
    public final StartActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 100:
                activity.gameIntent.putExtra("introduction", String.valueOf(msg.obj));
                break;
            case 200:
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Cancelling inside the task ends the timer's thread after this single
                        // run.
                        timer.cancel();
                        activity.startActivity(activity.gameIntent);
                        activity.finish();
                        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }
                }, 2000);
                break;
            case 300:
                // The count is stored as a string because GameStartActivity reads the content
                // extra as a string and parses it with Integer.parseInt.
                activity.gameIntent.putExtra("content", String.valueOf(msg.arg1));
                break;
        }
    }

    public StartHandler(StartActivity activity, Looper looper) {
        super(looper);
        this.activity = activity;
    }
}
