/*
 * A plain mutable record of a file's name, modified date text, index, count and size.
 */
package app.elevation

class FileEntry(var fileName: String, var modifiedDate: String, var index: Int, var count: Int, var fileSize: Long)
