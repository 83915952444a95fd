/*
 * Outcomes of one item's sync; since counts are kept by ordinal, reordering these constants
 * changes them.
 */
package app.velnotra.data

/** What syncing one item with its server record did; a sync counts its items by this ordinal. */
enum class SyncResult {
    Same,
    NewUploaded,
    Uploaded,
    NewDownloaded,
    Downloaded,
    DeletedLocal,
    DeletedServer,
    Error
}
