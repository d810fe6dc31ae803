// Stand-in for Realm Java's io.realm.RealmQuery, not the real library: the Realm Android library
// cannot load on the JVM. Conditions are matched by reflection on the stored objects' fields.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> type;
    /**
     * One entry per open group, innermost first. A group is a list of terms joined by or(); a term
     * is a list of conditions that must all hold.
     */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> type) {
        this.realm = realm;
        this.type = type;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2)
            throw new IllegalStateException("endGroup() without beginGroup()");
        return add(matcher(groups.pop()));
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    /** The results are live: they follow later writes to the store. */
    public RealmResults<E> findAll() {
        if (groups.size() != 1)
            throw new IllegalStateException("beginGroup() without endGroup()");
        return new RealmResults<>(realm, type, matcher(groups.peek()));
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        // Only fields declared on the class or its superclasses are found, so a dotted path into a
        // linked object throws here, while Realm Java follows such link paths.
        Field field = Realm.field(type, fieldName);
        return add(row -> Objects.equals(Realm.read(field, row), value));
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        List<List<Predicate<Object>>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        List<List<Predicate<Object>>> terms = new ArrayList<>();
        for (List<Predicate<Object>> term : group)
            terms.add(new ArrayList<>(term));
        return row -> terms.stream().anyMatch(term -> term.stream().allMatch(condition -> condition.test(row)));
    }
}
