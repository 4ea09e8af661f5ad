/*
 * Drives the app under Robolectric along the path a user takes: menu, splash, prologue, then story
 * screen. Each screen is built from the intent the previous one recorded, because Robolectric
 * records started activities instead of launching them. The helpers chain in that order: splash
 * feeds prologue, prologue feeds story, and story feeds choose. Time is moved through idle, so
 * reading delays are counted in exact seconds. Expected lines are read back from the escape
 * preferences the splash screen fills, so assertions compare positions in the story rather than
 * its wording.
 */
package com.torlenex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.torlenex.game.GameMainActivity;
import com.torlenex.game.GameStartActivity;
import com.torlenex.game.StartActivity;
import com.torlenex.service.MusicService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** One test a job of JOBS.md, then the rules the story rests on; each starts at the menu. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Preferences of this application are shared by every activity built in one test, which is how
     * segment sees what the splash screen stored.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /** Runs what is due, then moves the clock second by second so that each delay chains. */
    static void idle(int seconds) {
        // Runs every task already due without moving the clock; with seconds at 0 this is all idle
        // does.
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < seconds; i++) {
            // For idle(3) the clock moves to 1 s, 2 s and 3 s past now, and at each step runs
            // every task whose time has come.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
    }

    static int picture(ImageView view) {
        // Pictures are compared by the resource id the drawable was loaded from, not by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static List<View> texts(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searching the decor view also finds views that dialogs place on it, as
        // BaseDialog.showBox does; the match is on any TextView whose text contains the given
        // text, ignoring case.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    String segment(int index) {
        // Segments are keyed by their decimal index, and mode 0 is MODE_PRIVATE; null means the
        // index is not stored.
        return app.getSharedPreferences("escape", 0).getString(String.valueOf(index), null);
    }

    static List<String> shown(GameStartActivity game) {
        return game.adapter.items;
    }

    MainActivity menu() {
        // setup takes the activity through create, start, resume and visible, so the menu is fully
        // shown before any tap.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Taps the story on the menu and lets the splash screen load it. */
    StartActivity splash() {
        MainActivity menu = menu();
        ((ListView) menu.findViewById(R.id.main_list)).performItemClick(null, 0, 0);
        StartActivity start = Robolectric.buildActivity(StartActivity.class,
                shadowOf(menu).getNextStartedActivity()).setup().get();
        // Runs what the splash screen posted on creation before the caller inspects it.
        idle(0);
        return start;
    }

    GameMainActivity prologue() {
        // Uses the intent held in StartActivity's gameIntent field directly, so no wait for the
        // splash delay is needed.
        return Robolectric.buildActivity(GameMainActivity.class, splash().gameIntent).setup().get();
    }

    ActivityController<GameStartActivity> story() {
        GameMainActivity prologue = prologue();
        // Returns the controller rather than the activity, so tests can later pause, stop or
        // reopen the story screen.
        tap(prologue, R.id.game_main_but);
        return Robolectric.buildActivity(GameStartActivity.class,
                shadowOf(prologue).getNextStartedActivity()).setup();
    }

    /** Runs the story up to its choice and takes the given option. */
    ActivityController<GameStartActivity> choose(int button) {
        ActivityController<GameStartActivity> story = story();
        // At the default 2 s delay the two options appear 20 s in, as the reading test shows.
        idle(20);
        tap(story.get(), button);
        // Runs what the tap posted before the caller looks at the list.
        idle(0);
        return story;
    }

    /** Leaves the story screen and opens the same story again. */
    GameStartActivity reopen(ActivityController<GameStartActivity> story) {
        // The first screen is only paused before the second is built from the same intent, so the
        // second sees whatever that pause left stored.
        story.pause();
        GameStartActivity again = Robolectric.buildActivity(GameStartActivity.class, story.getIntent()).setup().get();
        idle(0);
        return again;
    }

    @Test
    public void launcherOpensMenuWithTwoPictures() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent comes from the manifest's launcher entry, so this checks that the
        // manifest names MainActivity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        ListView list = menu().findViewById(R.id.main_list);
        assertEquals(2, list.getAdapter().getCount());
        // A null convertView makes the adapter inflate a fresh row for each call.
        assertEquals(R.drawable.escape, picture((ImageView) list.getAdapter().getView(0, null, list)));
        assertEquals(R.drawable.staytunedfor, picture((ImageView) list.getAdapter().getView(1, null, list)));
    }

    @Test
    public void storyEntryLoadsTheStoryAndOpensThePrologueLater() throws Exception {
        StartActivity start = splash();
        assertEquals(R.drawable.escape, picture(start.findViewById(R.id.startImg)));
        assertEquals("over", segment(12));
        assertNull(shadowOf(start).peekNextStartedActivity());
        // Real time passes here instead of the looper clock, and the prologue launch is expected
        // to be recorded after 2.5 s without any idle call.
        Thread.sleep(2500);
        Intent next = shadowOf(start).getNextStartedActivity();
        assertEquals(GameMainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("62", next.getStringExtra("content"));
        assertEquals("escape", next.getStringExtra("type"));
        assertTrue(next.getStringExtra("introduction").startsWith("很久以前"));
        // The splash screen finishes itself once it has started the prologue.
        assertTrue(start.isFinishing());
    }

    @Test
    public void loadedStoryIsNotWrittenAgain() {
        // commit stores both values before splash runs; afterwards key 0 must still hold what was
        // written here.
        app.getSharedPreferences("escape", 0).edit().putString("0", "旧").putString("61", "end").commit();
        splash();
        assertEquals("旧", segment(0));
    }

    @Test
    public void placeholderEntryOnlyShowsTip() {
        MainActivity menu = menu();
        ((ListView) menu.findViewById(R.id.main_list)).performItemClick(null, 1, 1);
        // The tip is added by a posted task, so it can be found only after idle(0).
        idle(0);
        assertNull(shadowOf(menu).getNextStartedActivity());
        assertEquals(1, texts(menu, "敬请期待").size());
        // Two seconds later the tip's timed dismiss has run and its text is gone.
        idle(2);
        assertEquals(0, texts(menu, "敬请期待").size());
    }

    @Test
    public void prologueBreaksLinesAndOpensTheStory() {
        GameMainActivity prologue = prologue();
        String text = ((TextView) prologue.findViewById(R.id.game_main_text)).getText().toString();
        // Checks one spot where a line break follows a full stop.
        assertTrue(text.contains("石屋。\n走进去"));
        tap(prologue, R.id.game_main_but);
        Intent next = shadowOf(prologue).getNextStartedActivity();
        assertEquals(GameStartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("62", next.getStringExtra("content"));
        assertEquals("escape", next.getStringExtra("type"));
        assertTrue(prologue.isFinishing());

        // Built without extras, the prologue shows its failure text instead of a story.
        GameMainActivity empty = Robolectric.buildActivity(GameMainActivity.class).setup().get();
        assertEquals("获取序言失败", ((TextView) empty.findViewById(R.id.game_main_text)).getText().toString());
    }

    @Test
    public void storyReadsEveryTwoSecondsAndFollowsChoiceAndJump() {
        GameStartActivity game = story().get();
        idle(0);
        // With the default speed of 2, the first segment shows at once and each next one 2 s
        // later: 1 line at 1 s, 2 lines at 2 s.
        assertEquals(List.of(segment(0)), shown(game));
        idle(1);
        assertEquals(1, shown(game).size());
        idle(1);
        assertEquals(2, shown(game).size());
        idle(18);
        assertEquals("开门", ((TextView) game.findViewById(R.id.game_start_btn1)).getText().toString());
        assertEquals("翻窗", ((TextView) game.findViewById(R.id.game_start_btn2)).getText().toString());
        idle(10);
        // After 30 s in all the list still has 10 lines, so reading waits while the choice is
        // open.
        assertEquals(10, shown(game).size());
        tap(game, R.id.game_start_btn2);
        idle(0);
        // The second option goes on at segment 13; the death test shows that the first goes to 11.
        assertEquals(segment(13), shown(game).get(10));
        // 跳转（18） at segment 17 goes on at 19.
        idle(10);
        assertEquals(List.of(segment(13), segment(14), segment(15), segment(16), segment(19)),
                shown(game).subList(10, 15));
    }

    @Test
    public void deathOffersRestartFromTheFirstSegment() {
        ActivityController<GameStartActivity> story = choose(R.id.game_start_btn1);
        GameStartActivity game = story.get();
        assertEquals(segment(11), shown(game).get(10));
        idle(2);
        // Two seconds after the death line, a dialog with a title and a message is on the screen.
        assertEquals(1, texts(game, "温馨提示").size());
        assertEquals(1, texts(game, "您已死亡是否重新开始游戏").size());
        idle(10);
        // Ten more seconds with the dialog open leave the shown list empty.
        assertEquals(0, shown(game).size());
        // get(0) takes the first view whose text contains 确定, the dialog's button.
        texts(game, "确定").get(0).performClick();
        idle(0);
        assertEquals(0, texts(game, "确定").size());
        assertEquals(List.of(segment(0)), shown(game));
        // A second screen opened after pausing shows segments 0 and 1, so the restart carries over
        // to the next visit.
        assertEquals(List.of(segment(0), segment(1)), shown(reopen(story)));
    }

    @Test
    public void nextSwitchesToStepModeAndAutoReadingBack() {
        GameStartActivity game = story().get();
        idle(0);
        // Before any choice, button two acts as next: it shows the next segment at once, taking 1
        // line to 2 without moving the clock.
        tap(game, R.id.game_start_btn2);
        assertEquals(2, shown(game).size());
        TextView auto = game.findViewById(R.id.game_start_btn1);
        assertEquals(View.VISIBLE, auto.getVisibility());
        assertEquals("开启自动阅读", auto.getText().toString());
        // Ten seconds add nothing, so auto reading stays off in step mode.
        idle(10);
        assertEquals(2, shown(game).size());
        tap(game, R.id.game_start_btn1);
        // Turning auto reading back on takes the list from 2 to 4 lines within two seconds.
        idle(2);
        assertEquals(4, shown(game).size());
    }

    @Test
    public void speedSettingSetsTheDelay() {
        // commit stores the speed before the story screen reads it.
        app.getSharedPreferences("config", 0).edit().putInt("speed", 5).commit();
        GameStartActivity game = story().get();
        idle(4);
        // At speed 5 the second line is still missing at 4 s and present at 5 s, so the delay is
        // the speed in seconds.
        assertEquals(1, shown(game).size());
        idle(1);
        assertEquals(2, shown(game).size());
    }

    @Test
    public void leavingSavesAndReopeningResumes() {
        ActivityController<GameStartActivity> first = story();
        // At the default delay, idle(4) leaves segments 0 to 2, and next then adds segment 3.
        idle(4);
        tap(first.get(), R.id.game_start_btn2);
        first.pause().stop().destroy();
        GameStartActivity again = Robolectric.buildActivity(GameStartActivity.class, first.getIntent()).setup().get();
        idle(10);
        // The reopened screen shows the auto reading button and only five lines after 10 s, so it
        // comes back in step mode instead of reading on.
        assertEquals(View.VISIBLE, again.findViewById(R.id.game_start_btn1).getVisibility());
        assertEquals(List.of(segment(0), segment(1), segment(2), segment(3), segment(4)), shown(again));
    }

    @Test
    public void musicTurnsToTao1AtSegment56AndStoryEnds() {
        MusicService service = Robolectric.buildService(MusicService.class).create().get();
        MusicService.MusicBinder binder = (MusicService.MusicBinder) service.onBind(null);
        // Registering the binder makes any bindService call for MusicService in this test connect
        // to this service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class), binder);
        DataSource tao1 = DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.tao1);
        // ShadowMediaPlayer needs media info for a data source before it plays it; here that is a
        // 60000 ms duration with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(tao1, new ShadowMediaPlayer.MediaInfo(60000, 0));
        ActivityController<GameStartActivity> story = choose(R.id.game_start_btn2);
        GameStartActivity game = story.get();
        idle(94);
        // service.player is the field updatePlayer sets, so the test reads the current player
        // straight from the service.
        assertEquals(tao1, shadowOf(service.player).getDataSource());
        assertTrue(service.player.isLooping());
        assertTrue(service.player.isPlaying());
        assertEquals(56, shown(game).size());
        assertEquals(segment(60), shown(game).get(55));
        // After the end, a reopened screen starts over from segment 0 alone.
        assertEquals(List.of(segment(0)), shown(reopen(story)));

        app.getSharedPreferences("config", 0).edit().putBoolean("music", false).commit();
        // With music off, updatePlayer releases the old player and creates none, so the field is
        // left null.
        binder.updatePlayer("tao1");
        assertNull(service.player);
    }

    @Test
    public void swipeOpensDarkSettingsThatSaveAndCloseOnOutsideTap() {
        b.c.a.a_2.b_4 = b.c.a.a_2.b_2.LIGHT; // the dialog theme is global: the menu must set it again
        MainActivity menu = menu();
        View layout = menu.findViewById(R.id.gestureDetector);
        // A swipe from x 300 to x 100 at the same height, 200 px to the left within 20 ms, opens
        // the settings dialog on the gesture layout.
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 100, 100, 0));
        idle(0);
        View panel = menu.getWindow().getDecorView().findViewById(R.id.box_custom);
        // The dark panel colour is expected even though the theme was set to LIGHT above.
        assertEquals(0xFF303030, ((ColorDrawable) panel.getBackground()).getColor());
        NumberPicker speed = panel.findViewById(R.id.dialog_speed);
        assertEquals(2, speed.getValue());
        // The listener is called directly because NumberPicker.setValue does not notify it.
        shadowOf(speed).getOnValueChangeListener().onValueChange(speed, 2, 5);
        // Music starts on, so this click turns the switch off and onCheckedChanged stores false.
        panel.findViewById(R.id.dialog_music).performClick();
        SharedPreferences config = app.getSharedPreferences("config", 0);
        assertEquals(5, config.getInt("speed", 0));
        assertFalse(config.getBoolean("music", true));
        ((View) panel.getParent()).performClick();
        assertNull(menu.getWindow().getDecorView().findViewById(R.id.box_custom));
    }

    @Test
    public void zeroContentShowsErrorTip() {
        // Content 0 with the escape type must produce the error tip and no lines.
        Intent intent = new Intent(app, GameStartActivity.class).putExtra("content", "0").putExtra("type", "escape");
        GameStartActivity game = Robolectric.buildActivity(GameStartActivity.class, intent).setup().get();
        idle(0);
        TextView tip = (TextView) texts(game, "获取信息失败").get(0);
        // Index 0 of the compound drawables is the left one, where the tip places its icon.
        assertEquals(R.drawable.mistake, shadowOf(tip.getCompoundDrawables()[0]).getCreatedFromResId());
        assertEquals(0, shown(game).size());
    }
}
