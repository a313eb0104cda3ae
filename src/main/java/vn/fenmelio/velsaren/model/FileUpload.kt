/*
 * Uploaded file's name, path, and cdn, static and plain URLs, all required.
 */
package vn.fenmelio.velsaren.model

data class FileUpload(
    val cdnUrl: String,
    val fileName: String,
    val filePath: String,
    val staticUrl: String,
    val url: String
)
