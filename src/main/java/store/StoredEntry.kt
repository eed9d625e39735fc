package store

/**
 * The entry AppState keeps in storedEntry; no caller reads its members.
 */
class StoredEntry
