/*
 * Lists this directory's entries matching the glob (every entry by default), closing the stream
 * after copying them.
 */
package files

import java.nio.file.Files
import java.nio.file.Path

fun Path.listGlob(glob: String = "*"): List<Path> {
    return Files.newDirectoryStream(this, glob).use { it.toList() }
}
