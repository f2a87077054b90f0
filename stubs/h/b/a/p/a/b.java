// Stand-in for libGDX's AndroidApplicationConfiguration: the launcher only constructs it.
package h.b.a.p.a;

/**
 * Backend configuration; the stand-in backend has nothing to configure.
 */
public class b {
}
