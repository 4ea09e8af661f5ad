/*
 * Clients bind to get MusicBinder and call updatePlayer with a raw resource name whenever the
 * music should change. The service keeps at most one MediaPlayer and reads the music preference on
 * every update. Turning music off therefore takes effect at the next change.
 */
package com.torlenex.service;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;

/**
 * Plays the story's music, a raw resource chosen by name, looping, unless the config preference
 * music is off.
 */
public class MusicService extends Service {
    public MediaPlayer player;
    public final MusicBinder binder = new MusicBinder();

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            player.release();
        }
        super.onDestroy();
    }

    public class MusicBinder extends Binder {
        public void updatePlayer(String name) {
            if (player != null) {
                player.stop();
                player.release();
                // Clearing the field keeps onDestroy and the next update from releasing this
                // player again, and it stays null when music is off.
                player = null;
            }
            if (getSharedPreferences("config", MODE_PRIVATE).getBoolean("music", true)) {
                player = MediaPlayer.create(MusicService.this,
                        getResources().getIdentifier(name, "raw", getPackageName()));
                player.setLooping(true);
                player.start();
            }
        }
    }
}
