// Stand-in for Realm Java's io.realm.annotations.PrimaryKey, not the real library: the Realm Android
// library cannot load on the JVM. The in-memory io.realm.Realm stand-in reads this at runtime.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks the field whose value identifies a stored object; copyToRealmOrUpdate replaces by it. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
