package app.game.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Shows the story lines read so far; GameStartActivity appends new ones to items.
 */
public class GameHistoryAdapter extends ArrayAdapter<String> {
    /**
     * This is the same list that ArrayAdapter shows, so lines appended here appear after
     * notifyDataSetChanged.
     */
    public final List<String> items;

    public GameHistoryAdapter(Context context, int layout, List<String> items) {
        super(context, layout, items);
        this.items = items;
    }
}
