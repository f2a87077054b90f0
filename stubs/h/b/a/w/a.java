// Stand-in for the libGDX Array: a growable list that hands on to java.util.ArrayList.
package h.b.a.w;

import java.util.ArrayList;

public class a<T> {
    private final ArrayList<T> items = new ArrayList<T>();

    public void a(T value) {
        items.add(value);
    }

    /** The items as an array of the given type. */
    @SuppressWarnings("unchecked")
    public T[] w(Class<T> type) {
        return items.toArray((T[]) java.lang.reflect.Array.newInstance(type, items.size()));
    }

    @Override
    public String toString() {
        return items.toString();
    }
}
