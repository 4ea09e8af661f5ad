// Stand-in for the dialog library's global settings: style, theme and how dialogs are hosted.
package b.c.a;

import b.c.a.f.h;

public class a_2 {
    public enum b_2 { LIGHT, DARK }

    /** How a dialog is hosted: on the decor view, in a window, in a fragment, in an activity. */
    public enum ImplMode { VIEW, WINDOW, FRAGMENT, ACTIVITY }

    public static h a;
    public static b_2 b_4 = b_2.LIGHT;
    public static ImplMode implMode = ImplMode.VIEW;
}
