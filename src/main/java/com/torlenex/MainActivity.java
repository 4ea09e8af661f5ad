/*
 * Sets up the home screen. It passes the activity to BaseDialog.s and sets two static fields on
 * a_2, the second to DARK. It then fills a list with two menu images and attaches swipe and
 * item-click listeners that hold this activity.
 */
package com.torlenex;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import app.game.MainGestureListener;
import app.game.MainItemClickListener;
import app.game.adapters.MainMenuAdapter;

import b.c.a.a_2;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.torlenex.customview.BCustomerLinearLayout;

import java.util.ArrayList;

public class MainActivity extends Activity {
    public BCustomerLinearLayout gestureLayout;
    public ListView listView;


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // These setup calls run in onCreate, so they finish before any touch can reach the swipe
        // layout and open its bottom dialog.
        BaseDialog.s(this);
        a_2.a = new b.c.a.g.a_2();
        a_2.b_4 = a_2.b_2.DARK;

        listView = findViewById(R.id.main_list);
        gestureLayout = findViewById(R.id.gestureDetector);
        gestureLayout.setOnGestureChangeListener(new MainGestureListener(MainActivity.this));

        // Each entry is a drawable resource id, and the adapter receives them in this order.
        ArrayList<Integer> data = new ArrayList<>();
        data.add(R.drawable.escape);
        data.add(R.drawable.staytunedfor);
        MainMenuAdapter adapter = new MainMenuAdapter(MainActivity.this, R.layout.main_list_ltem, data);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new MainItemClickListener(MainActivity.this));
    }
}
