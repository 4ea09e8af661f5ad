/*
 * Runs the loading screen. It shows the image passed in the img extra, then run() reads
 * introduction.txt and content.txt through b_2.c and splits the content on colons into segments.
 * The segments are stored in the preferences named by the type extra, each under its index.
 * StartHandler then receives the introduction, the segment count and finally a start signal. All
 * three messages go to the same looper in order, so both extras are on gameIntent before the
 * two-second launch.
 */
package com.torlenex.game;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import b.c.a.b_2;

import app.game.callbacks.StartHandler;

import com.torlenex.R;

public class StartActivity extends Activity implements Runnable{
    public Handler handler;
    public Intent gameIntent;
    public String type;

    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        //第一步，获取main中用来动态设置图片的id
        Intent intent = getIntent();
        // Falls back to the launcher icon when no image id is passed.
        int img = intent.getIntExtra("img", R.mipmap.ic_launcher);
        type = intent.getStringExtra("type");

        ImageView view = findViewById(R.id.startImg);
        view.setImageResource(img);
        gameIntent = new Intent(StartActivity.this, GameMainActivity.class);
        gameIntent.putExtra("type", type);


        //第二步，通过Handler加载剧情内容
        handler = new StartHandler(StartActivity.this, Looper.myLooper());
        // Posting defers the file reading until after onCreate returns, and it still runs on this
        // same looper.
        handler.post(this);
    }

    @Override
    public void onDestroy(){
        handler.removeCallbacks(this);
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void run() {
        //读取assets中的序言和征途
        String introduction = b_2.c("introduction.txt", this);
        if(introduction != null){
            Message msg = new Message();
            msg.what = 100;
            msg.obj = introduction;
            handler.sendMessage(msg);
        }

        //读取征途的内容，并把它存入SP
        String content = b_2.c("content.txt", this);
        // For example, a:b:c gives three segments, indices 0 to 2, and a count of 3; split drops
        // trailing empty pieces.
        String[] segments = content.split(":");
        Message msg1 = new Message();
        msg1.what = 300;
        msg1.arg1 = segments.length;
        handler.sendMessage(msg1);
        
        SharedPreferences sp = getSharedPreferences(type, MODE_PRIVATE);
        // Segments are written only when the last index is missing, so an existing story file,
        // including its cache and trigger1 keys, is left as it is.
        if (!sp.contains(String.valueOf(segments.length-1))) {
            SharedPreferences.Editor edit = sp.edit();
            for (int i = 0; i < segments.length; i++) {
                edit.putString(String.valueOf(i), segments[i]);
            }
            // commit writes synchronously, so every segment key exists before message 200 is
            // handled.
            edit.commit();
        }

        Message msg2 = new Message();
        msg2.what = 200;
        handler.sendMessage(msg2);
    }
}
