/*
 * Routes a tap on the menu list by its position. Only position 0 starts a screen: StartActivity,
 * with the escape picture and type as extras and a fade transition. Any other position shows a tip
 * with the staytunedfor picture and its text, and starts nothing.
 */
package app.game;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import b.c.a.d.x;

import com.torlenex.MainActivity;
import com.torlenex.R;
import com.torlenex.game.StartActivity;

/**
 * Position 0 opens the escape story; position 1 is the placeholder and only shows a tip.
 */
public final class MainItemClickListener implements AdapterView.OnItemClickListener {
    public final MainActivity activity;

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            Intent intent = new Intent(activity, StartActivity.class);
            intent.putExtra("img", R.drawable.escape);
            intent.putExtra("type", "escape");
            activity.startActivity(intent);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        } else {
            new x(R.drawable.staytunedfor, "敬请期待").H();
        }
    }

    public MainItemClickListener(MainActivity activity) {
        this.activity = activity;
    }
}
