package app.game;

import com.torlenex.MainActivity;
import com.torlenex.customview.BCustomerLinearLayout;

/**
 * Hands the main menu to BCustomerLinearLayout, which opens the bottom dialog over it.
 */
public final class MainGestureListener implements BCustomerLinearLayout.GestureChangeListener {
    /**
     * The menu activity this listener was created for. It is set once and never changed.
     */
    public final MainActivity activity;

    public MainGestureListener(MainActivity activity) {
        this.activity = activity;
    }
}
