// Stand-in for Realm Java's io.realm.Realm, not the real library: the Realm Android library needs its
// native core, which cannot load on the JVM. This one keeps objects in memory, one store per
// configuration name for the whole process, and has only the members this app calls.
package io.realm;

import android.content.Context;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class Realm {

    private static boolean initialized;
    private static RealmConfiguration defaultConfiguration;
    private static final Map<String, Realm> realmsByName = new HashMap<>();

    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();
    /** Raised on every write and commit, so live RealmResults know to run their query again. */
    int version;
    private boolean inTransaction;
    private boolean autoRefresh;

    private Realm() {
    }

    public static synchronized void init(Context context) {
        if (context == null)
            throw new IllegalArgumentException("Non-null context required.");
        initialized = true;
    }

    static synchronized boolean isInitialized() {
        return initialized;
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null)
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        defaultConfiguration = configuration;
    }

    /** The same Realm, and so the same stored objects, for every call with one configuration name. */
    public static synchronized Realm getDefaultInstance() {
        if (defaultConfiguration == null)
            throw new IllegalStateException("Call Realm.init(Context) and Realm.setDefaultConfiguration() first");
        // One instance is shared by all threads and never closed here, whereas Realm Java gives
        // each thread its own reference-counted instance that is confined to that thread and must
        // be closed.
        return realmsByName.computeIfAbsent(defaultConfiguration.getName(), name -> new Realm());
    }

    public void setAutoRefresh(boolean autoRefresh) {
        this.autoRefresh = autoRefresh;
    }

    /** There is one in-memory store, always current, so there is nothing to reload. */
    public void refresh() {
    }

    public void beginTransaction() {
        if (inTransaction)
            throw new IllegalStateException("The Realm is already in a write transaction");
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        inTransaction = false;
        version++;
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> type) {
        return new RealmQuery<>(this, type);
    }

    /**
     * Copies the object's fields into the stored object with the same @PrimaryKey value, or into a
     * new stored object, and returns the stored one; later changes to the argument are not stored.
     */
    @SuppressWarnings("unchecked")
    public <E extends RealmObject> E copyToRealmOrUpdate(E object) {
        checkInTransaction();
        Class<E> type = (Class<E>) object.getClass();
        Field primaryKey = null;
        for (Field field : fields(type))
            if (field.isAnnotationPresent(PrimaryKey.class))
                primaryKey = field;
        if (primaryKey == null)
            throw new IllegalArgumentException(type.getSimpleName() + " has no @PrimaryKey field");
        Object key = read(primaryKey, object);
        List<RealmObject> rows = table(type);
        E stored = null;
        for (RealmObject row : rows)
            if (Objects.equals(read(primaryKey, row), key))
                stored = (E) row;
        try {
            if (stored == null) {
                stored = type.getDeclaredConstructor().newInstance();
                rows.add(stored);
            }
            // Fields are copied one level deep, so lists and linked objects stay shared with the
            // argument, while Realm Java copies them recursively. The returned object is plain:
            // setting its fields outside a transaction neither throws nor raises version, unlike a
            // managed object.
            for (Field field : fields(type))
                field.set(stored, field.get(object));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        version++;
        return stored;
    }

    public void delete(Class<? extends RealmObject> type) {
        checkInTransaction();
        table(type).clear();
        version++;
    }

    List<RealmObject> table(Class<?> type) {
        return tables.computeIfAbsent(type, key -> new ArrayList<>());
    }

    private void checkInTransaction() {
        if (!inTransaction)
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
    }

    /** The stored (non-static) fields of the type and its superclasses below RealmObject. */
    private static List<Field> fields(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = type; c != RealmObject.class && c != Object.class; c = c.getSuperclass())
            for (Field field : c.getDeclaredFields())
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    fields.add(field);
                }
        return fields;
    }

    static Field field(Class<?> type, String name) {
        for (Field field : fields(type))
            if (field.getName().equals(name))
                return field;
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + type.getSimpleName() + "'.");
    }

    static Object read(Field field, Object row) {
        try {
            return field.get(row);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
