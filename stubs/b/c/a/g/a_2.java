// Stand-in for the dialog library's material style.
package b.c.a.g;

import b.c.a.f.h;

public class a_2 implements h {
}
