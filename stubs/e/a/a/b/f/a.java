// Stand-in for the SDK's result callback interface (outside code).
package e.a.a.b.f;

/**
 * Told the result of a request as a string.
 */
public interface a {
    void a(String result);
}
