// Stand-in for the dialog library's style interface.
package b.c.a.f;

public interface h {
}
