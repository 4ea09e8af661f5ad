/*
 * Shows the introduction screen. It displays the introduction text from the launching intent, or a
 * fallback message when that text is absent. Its button opens the play screen with the content
 * count and the type.
 */
package com.torlenex.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.game.callbacks.GameMainButtonListener;

import com.torlenex.R;

public class GameMainActivity extends Activity {
    public String type;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_main);

        Intent intent = getIntent();
        String introduction = intent.getStringExtra("introduction");
        if (introduction != null) {
            // Each backslash followed by n becomes a real newline, so a pair written inside one
            // line of the text file shows as a line break.
            introduction = introduction.replace("\\n","\n");
        }
        String content = intent.getStringExtra("content");
        // Stored in a field because the button listener reads it when clicked.
        type = intent.getStringExtra("type");

        TextView text = findViewById(R.id.game_main_text);
        text.setText(introduction == null ? "获取序言失败" : introduction);

        Button button = findViewById(R.id.game_main_but);
        button.setOnClickListener(new GameMainButtonListener(this, content));
    }
}
