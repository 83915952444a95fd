/*
 * Reordering these constants would change what the stored ordinals mean.
 */
package app.velnotra.data

/**
 * What a UserData record of the server holds; its ordinal is stored in the record's "type".
 */
enum class UserDataType {
    Plan,
    Marker,
    Preference
}
