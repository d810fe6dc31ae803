// Stand-in for Realm Java's io.realm.RealmObject, not the real library: the Realm Android library
// cannot load on the JVM. Here it only marks classes the in-memory Realm stand-in stores.
package io.realm;

/** Base class of stored objects; they need a public no-argument constructor. */
public abstract class RealmObject {
}
