/*
 * Plays a story one segment at a time from the SharedPreferences file named by the type extra,
 * where each segment is stored under its index. advance() reads the segment at progress and,
 * depending on its marker, shows it, jumps, offers a two-way choice, shows a restart prompt, or
 * stops. In auto mode it reposts itself after millis; in step mode the buttons drive it. onDestroy
 * is also called directly to clear pending posts. Shown indices go into cache, which onPause saves
 * so the next start resumes after the last shown segment.
 */
package com.torlenex.game;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import app.game.adapters.GameHistoryAdapter;
import app.game.callbacks.RestartGameCallback;

import b.c.a.a_2;
import b.c.a.b_2;
import b.c.a.d.m;
import b.c.a.d.x;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.torlenex.R;
import com.torlenex.service.MusicService;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameStartActivity extends Activity implements View.OnClickListener, Runnable{
    //计时的毫秒数
    public int millis = 2000;
    //剧情走到哪了
    public int progress = 0;
    //判断是否触发选择事件
    public boolean choosing = false;
    //判断是否逐句阅读（关闭自动阅读）
    public boolean stepMode = false;

    /**
     * Names the preferences file that holds this story's segments and its saved progress.
     */
    public String type;
    public ListView listView;
    public Handler handler;
    public Button firstButton;
    public Button secondButton;

    public List<String> list;
    public GameHistoryAdapter adapter;

    //游戏进度保存的sp字段
    public SharedPreferences sp;
    public SharedPreferences.Editor editor;
    //游戏进度保存的sp字段

    //设置保存的sp
    public SharedPreferences msp;
    //设置保存的sp

    //被选择游戏内容的总长度
    public int total;

    /**
     * Jump targets parsed from the last choice segment; onClick copies one of them into progress.
     */
    public int thisClick1;
    public int thisClick2;

    //保存游戏进度所需的队列
    public List<Integer> cache;

    //声明一个连接对象
    public Intent service;
    public MusicConnection conn;
    //声明一个服务绑定对象
    public MusicService.MusicBinder binder;


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_start);

        BaseDialog.s(GameStartActivity.this);
        a_2.a = new b.c.a.g.a_2();
        a_2.b_4 = a_2.b_2.DARK;

        //第一步，从main获取intent时赋予听课内容的总长度
        Intent intent = getIntent();
        // The content extra must hold a decimal number: the segment count that the loader screen
        // sent.
        total = Integer.parseInt(intent.getStringExtra("content"));
        type = intent.getStringExtra("type");

        // A count of zero only shows the x notice with the mistake image; setup carries on anyway.
        if(total == 0){
            new x(R.drawable.mistake, "获取信息失败").H();
        }

        listView = findViewById(R.id.game_start_list);
        firstButton = findViewById(R.id.game_start_btn1);
        secondButton = findViewById(R.id.game_start_btn2);
        firstButton.setOnClickListener(this);
        secondButton.setOnClickListener(this);

        //SP对象
        sp = getSharedPreferences(type, MODE_PRIVATE);
        editor = sp.edit();

        //设置的SP
        msp = getSharedPreferences("config", MODE_PRIVATE);
        if(msp.contains("speed")){
            // speed is in seconds, so 3 gives 3000 ms between auto lines; without the key the 2000
            // default stays.
            millis = msp.getInt("speed", 2)*1000;
        }
        if(msp.contains("music")){
            msp.getBoolean("music", true);
        }
        // trigger1 holds the step-mode flag that onPause saved.
        if(sp.contains("trigger1")) {
            stepMode = sp.getBoolean("trigger1", false);
        }

        // In auto mode button 1 is hidden; in step mode it offers to turn auto reading back on.
        if(!stepMode){
            firstButton.setVisibility(View.INVISIBLE);
        }else {
            firstButton.setVisibility(View.VISIBLE);
            firstButton.setText("开启自动阅读");
        }

        service = new Intent(GameStartActivity.this, MusicService.class);
        this.conn = new MusicConnection();
        // binder is filled in later by MusicConnection.onServiceConnected, not during this call.
        bindService(service, conn, BIND_AUTO_CREATE);

        list = new ArrayList<>();

        // Restores earlier lines from the serialized index list. The last saved index plus one is
        // where play resumes, segment 0 when the list is empty; a list that fails to decode throws.
        if(sp.contains("cache")){
            Object cached = null;
            try {
                String encoded = sp.getString("cache", "");
                if (!encoded.equals("")) {
                    byte[] bytes = Base64.decode(encoded.getBytes(), Base64.NO_PADDING);
                    ByteArrayInputStream stream = new ByteArrayInputStream(bytes);
                    cached = new ObjectInputStream(stream).readObject();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            cache = (List<Integer>) cached;
            Log.e("缓存", cache.toString());
            for (int item: cache) {
                String info = sp.getString(String.valueOf(item), "获取信息错误");
                list.add(info);
            }
            // For example, a saved list of 0, 1, 2, 5 resumes at segment 6.
            progress = cache.isEmpty() ? 0 : cache.get(cache.size() - 1) + 1;
            Log.e("索引", progress + "");
        }else {
            cache = new ArrayList<>();
        }

        adapter = new GameHistoryAdapter(GameStartActivity.this, R.layout.game_start_list_itme, list);
        listView.setAdapter(adapter);
        // Jumps the list to the end so the newest line is visible.
        listView.setSelection(adapter.getCount() - 1);

        handler = new Handler(Looper.myLooper());
        // The first advance runs on a later loop pass, after onCreate returns.
        handler.post(this);

    }

    /**
     * Runs one story step: reads the segment at progress and branches on the first marker it
     * contains, tested in this order: end, xx2, 跳转（, over, then plain text.
     */
    public final void advance() {
        // At segment 56 the music service is told to switch to tao1, so binder must be connected
        // by then.
        if(progress == 56) {
            binder.updatePlayer("tao1");
        }

        if(!stepMode) {
            firstButton.setVisibility(View.INVISIBLE);
            secondButton.setVisibility(View.VISIBLE);
        }else {
            firstButton.setVisibility(View.VISIBLE);
            firstButton.setText("开启自动阅读");
        }
        // Every step first clears the choice state and restores the default next-line label; the
        // choice branch then overrides both.
        choosing = false;
        secondButton.setText("下一句");

        String segment = sp.getString(String.valueOf(progress),"获取信息错误");

        // An end segment empties the cache, queues removal of the saved keys and cancels pending
        // posts, so playback stops.
        if(segment.contains("end")) {
            list = new ArrayList<String>();
            cache.clear();
            editor.remove("cache");
            editor.remove("trigger1");
            onDestroy();
        } else if(segment.contains("xx2")) {
            choosing = true;
            firstButton.setVisibility(View.VISIBLE);
            firstButton.setText(b_2.a(segment, "选项1（", "）"));
            secondButton.setText(b_2.a(segment, "选项2（", "）"));

            thisClick1 = Integer.parseInt(b_2.a(segment, "跳转1（", "）"));
            thisClick2 = Integer.parseInt(b_2.a(segment, "跳转2（", "）"));
            progress++;
            onDestroy();
        } else if(segment.contains("跳转（")) {
            // Continues after the jump target: if b_2.a returns 10, progress becomes 11. The jump
            // segment itself is neither shown nor cached.
            progress = Integer.parseInt(b_2.a(segment, "跳转（", "）")) + 1;

            if(stepMode){
                return;
            }else {
                handler.postDelayed(this, millis);
            }

        } else if(segment.contains("over")) {
            // A death segment shows a prompt asking whether to restart, with RestartGameCallback
            // as its confirm handler.
            m dialog = new m("温馨提示", "您已死亡是否重新开始游戏");
            dialog.I();
            dialog.E = "确定";
            dialog.J = new RestartGameCallback(GameStartActivity.this);
            dialog.H();
            // Progress, cache and the shown lines are reset before the restart callback posts
            // advance(). The editor removals take effect only when onPause commits.
            progress = 0;
            cache.clear();
            editor.remove("cache");
            editor.remove("trigger1");
            firstButton.setVisibility(View.INVISIBLE);
            secondButton.setVisibility(View.INVISIBLE);
            list.clear();
            adapter.notifyDataSetChanged();
            onDestroy();
        } else if(progress < total-1){
            cache.add(progress);
            progress++;
            // New lines are appended to the adapter's own list.
            adapter.items.add(segment);
            adapter.notifyDataSetChanged();
            listView.setSelection(adapter.getCount() - 1);
            // Step mode returns without reposting, so the next line waits for button 2.
            if(stepMode){
                return;
            }else {
                handler.postDelayed(this, millis);
            }
        } else {
            onDestroy();
        }
    }

    @Override
    public void onClick(View view) {
        // While a choice is pending, either button jumps to its stored target. Otherwise button 1
        // turns auto-reading back on, and button 2 turns it off and advances once right away.
        if(choosing){
            switch(view.getId()){
                case R.id.game_start_btn1:
                    progress = thisClick1;
                    break;
                case R.id.game_start_btn2:
                    progress = thisClick2;
                    break;
            }
        }else {
            switch(view.getId()){
                case R.id.game_start_btn1:
                    // Turning auto reading back on falls through to handler.post, which resumes
                    // the loop at once.
                    stepMode = false;
                    break;
                case R.id.game_start_btn2:
                    stepMode = true;
                    // Pending auto posts are cleared before the single manual step, so no timed
                    // advance runs alongside it.
                    onDestroy();
                    advance();
                    return;
                default:
                    // Clicks from any other view return without posting.
                    return;
            }
        }

        handler.post(this);
    }


    @Override
    public void onPause() {
        // Runs on every pause: the index list is Java-serialized and stored as Base64 under cache,
        // then trigger1 stores the step flag. Both commits also write any removals queued earlier
        // on the same editor.
        if (cache != null) {
            // 保存进度
            if (!(cache instanceof Serializable)) {
                throw new IllegalArgumentException("the obj must implement Serializble");
            }
            try {
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                new ObjectOutputStream(stream).writeObject(cache);
                editor.putString("cache", new String(Base64.encode(stream.toByteArray(), Base64.DEFAULT))).commit();
            } catch (IOException e) {
                e.printStackTrace();
            }
            editor.putBoolean("trigger1", stepMode).commit();
        }
        super.onPause();
    }

    @Override
    public void onDestroy(){
        handler.removeCallbacks(this);
        // Clearing with a null token drops every pending post and message on this handler.
        handler.removeCallbacksAndMessages(null);

        super.onDestroy();
    }

    @Override
    public void run(){
        advance();
    }


    /**
     * Keeps the binder the music service returns so advance can change the track; a null binder is
     * ignored.
     */
    public class MusicConnection implements ServiceConnection {

        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder service) {
            if(service != null){
                binder = (MusicService.MusicBinder)service;
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    }
}
