/*
 * getView reuses the recycled row when the list passes one, and otherwise inflates the stored
 * layout without attaching it. Either way the row is cast to ImageView, so the layout's root must
 * be an ImageView. Its picture is then set from the item's resource id.
 */
package app.game.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows each menu item, a drawable id, as a picture.
 */
public class MainMenuAdapter extends ArrayAdapter<Integer> {
    public final int layout;

    public MainMenuAdapter(Context context, int layout, List<Integer> items) {
        super(context, layout, items);
        this.layout = layout;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView view = (ImageView) (convertView != null ? convertView
                : LayoutInflater.from(getContext()).inflate(layout, parent, false));
        view.setImageResource(getItem(position));
        return view;
    }
}
