// Stand-in for the libGDX Android application: hands out named preferences backed by SharedPreferences.
package h.b.a;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** The running application, set by the backend stand-in. */
public class f_2 {
    public static f_2 a;
    public final Context context;
    private final Map<String, m_2> preferences = new HashMap<>();

    public f_2(Context context) {
        this.context = context;
    }

    /** Preferences of the given name, one per name. */
    public m_2 j(String name) {
        return preferences.computeIfAbsent(name,
                n -> new m_2(context.getSharedPreferences(n, Context.MODE_PRIVATE)));
    }
}
