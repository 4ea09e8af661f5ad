/*
 * Opens the play screen from the introduction screen. A click starts GameStartActivity with the
 * segment count and the story type, then closes the introduction screen with a fade.
 */
package app.game.callbacks;

import android.content.Intent;
import android.view.View;

import com.torlenex.game.GameMainActivity;
import com.torlenex.game.GameStartActivity;

public final class GameMainButtonListener implements View.OnClickListener {
    public final GameMainActivity activity;
    public final String content;

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(activity, GameStartActivity.class);
        intent.putExtra("content", content);
        // type is read from the activity at click time, while content was fixed when this listener
        // was built.
        intent.putExtra("type", activity.type);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public GameMainButtonListener(GameMainActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }
}
