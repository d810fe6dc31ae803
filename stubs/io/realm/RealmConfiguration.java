// Stand-in for Realm Java's io.realm.RealmConfiguration, not the real library: the Realm Android
// library cannot load on the JVM. Only the name matters here; it selects the in-memory store.
package io.realm;

public class RealmConfiguration {

    private final String name;

    private RealmConfiguration(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }

    public static class Builder {

        private String name = "default.realm";

        public Builder() {
            if (!Realm.isInitialized())
                throw new IllegalStateException("Call Realm.init(Context) before creating a RealmConfiguration");
        }

        public Builder name(String name) {
            if (name == null || name.isEmpty())
                throw new IllegalArgumentException("A non-empty filename must be provided");
            this.name = name;
            return this;
        }

        /** Stored in memory, so there is no file to version; accepted and ignored. */
        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        /** Nothing is ever migrated in memory; accepted and ignored. */
        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            // Only the name is kept, so configurations with one name share a store; Realm Java
            // throws when an open file is opened with a differing configuration.
            return new RealmConfiguration(name);
        }
    }
}
