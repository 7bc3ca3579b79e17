/*
 * Holds one shared migration instance as a static constant for callers.
 */
package com.belrorix.intelligence.musics.db;

public abstract class DatabaseMigrations {
	
	public static final VerDatabaseKt$MIGRATION_1_2$1
			MIGRATION_1_2 = new VerDatabaseKt$MIGRATION_1_2$1();
}
