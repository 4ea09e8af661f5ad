// Stand-in for the dialog library's text, asset and window helpers.
package b.c.a;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.View;
import android.view.WindowManager;

import com.kongzue.dialogx.interfaces.BaseDialog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public class b_2 {
    /** The text between start and the first end after it. */
    public static String a(String text, String start, String end) {
        int from = text.indexOf(start) + start.length();
        return text.substring(from, text.indexOf(end, from));
    }

    /** The asset's lines joined without separators, or null when it can't be read. */
    public static String c(String name, Context context) {
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(name), StandardCharsets.UTF_8))) {
            StringBuilder text = new StringBuilder();
            for (String line; (line = reader.readLine()) != null; ) {
                text.append(line);
            }
            return text.toString();
        } catch (IOException e) {
            return null;
        }
    }

    public static void d(Activity activity, View view, boolean touchable) {
        activity.getWindowManager().addView(view, new WindowManager.LayoutParams(
                WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                touchable ? 0 : WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT));
        ((BaseDialog) view.getTag()).h = true;
    }
}
