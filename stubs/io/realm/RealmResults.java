// Stand-in for Realm Java's io.realm.RealmResults, not the real library: the Realm Android library
// cannot load on the JVM. A live list: it runs its query again after each write to the store.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class RealmResults<E extends RealmObject> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> type;
    private final Predicate<Object> matcher;
    private List<E> rows;
    private int version;

    RealmResults(Realm realm, Class<E> type, Predicate<Object> matcher) {
        this.realm = realm;
        this.type = type;
        this.matcher = matcher;
    }

    @Override
    public E get(int index) {
        return rows().get(index);
    }

    @Override
    public int size() {
        return rows().size();
    }

    public E last() {
        List<E> current = rows();
        if (current.isEmpty())
            throw new IndexOutOfBoundsException("No results were found.");
        return current.get(current.size() - 1);
    }

    /** Stored objects in insertion order, so changes made through them are stored. */
    private List<E> rows() {
        // Reading rows never checks that the Realm is open or that it is used on its own thread,
        // unlike Realm, which throws IllegalStateException in those cases.
        if (rows == null || version != realm.version) {
            rows = new ArrayList<>();
            for (RealmObject row : realm.table(type))
                if (matcher.test(row))
                    rows.add(type.cast(row));
            version = realm.version;
        }
        return rows;
    }
}
