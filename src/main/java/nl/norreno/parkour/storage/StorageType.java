/*
 * Lists two storage kinds, MYSQL and FILE, and nothing more.
 */
package nl.norreno.parkour.storage;

public enum StorageType {
	MYSQL, FILE
}
