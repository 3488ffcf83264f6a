/*
 * Declares no methods, so nothing can be called through this type.
 */
package com.hd.backup.apk.data.db;

public interface IDatabaseManager {
}
