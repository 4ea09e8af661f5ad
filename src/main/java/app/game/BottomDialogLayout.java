/*
 * Serves as the view binder the bottom dialog calls with its inflated content. b fills both
 * controls from stored values. The class also listens to both controls and writes each change back
 * at once, so there is no separate save step. One SharedPreferences instance, taken in the
 * constructor, does all the reading and writing.
 */
package app.game;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.Switch;

import b.c.a.d.b_2;
import b.c.a.f.j;

import com.torlenex.MainActivity;
import com.torlenex.R;

/**
 * Binds the settings panel of the bottom dialog: the reading speed in seconds and music on or off,
 * saved to the config preferences that GameStartActivity and MusicService read.
 */
public final class BottomDialogLayout extends j<b_2>
        implements NumberPicker.OnValueChangeListener, CompoundButton.OnCheckedChangeListener {
    public final SharedPreferences config;

    public BottomDialogLayout(MainActivity activity, int layout) {
        super(layout);
        config = activity.getSharedPreferences("config", MainActivity.MODE_PRIVATE);
    }

    @Override
    public void b(b_2 dialog, View view) {
        NumberPicker speed = view.findViewById(R.id.dialog_speed);
        speed.setMinValue(1);
        speed.setMaxValue(10);
        // With no stored speed the picker shows 2, and the range of 1 to 10 bounds every value
        // this listener can store.
        speed.setValue(config.getInt("speed", 2));
        speed.setOnValueChangedListener(this);
        Switch music = view.findViewById(R.id.dialog_music);
        music.setChecked(config.getBoolean("music", true));
        // The switch gets its starting state before the listener is attached, so this load does
        // not fire onCheckedChanged and write the value straight back.
        music.setOnCheckedChangeListener(this);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // apply writes to disk later but updates the in-memory preferences at once, so a getInt in
        // the same process sees the new speed right away.
        config.edit().putInt("speed", newVal).apply();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        config.edit().putBoolean("music", isChecked).apply();
    }
}
