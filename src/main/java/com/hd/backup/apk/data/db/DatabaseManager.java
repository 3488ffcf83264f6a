/*
 * Empty implementation of IDatabaseManager, so DataManager can be given a database dependency.
 */
package com.hd.backup.apk.data.db;

public class DatabaseManager implements IDatabaseManager {
}
