// Stand-in for the dialog library's marker of a dialog that takes no touches.
package b.c.a.f;

public interface i {
}
