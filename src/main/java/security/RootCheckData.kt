/*
 * Static state read by the root check. The three nullable arrays start out null and are public
 * mutable fields for callers to cache built lists in. The byte arrays, the binary name and the
 * search paths are fixed values. With empty byte sources, any list built from them is empty too.
 */
package security

/**
 * Data of the home screen's root check (HomeFragment.RootDetectionThread): the package, app and
 * device lists as bytes with their decoded forms cached once built, the binary looked for and the
 * folders searched. The lists themselves are not in the sources, so they stay empty here and the
 * checks that use them find nothing; the other checks run as written.
 */
object RootCheckData {
    @JvmField var packageNames: Array<String>? = null
    @JvmField var appNames: Array<String>? = null
    @JvmField var binaryPaths: Array<String>? = null

    @JvmField val packageNamesBytes: Array<ByteArray> = emptyArray()
    @JvmField val appNamesBytes: Array<ByteArray> = emptyArray()
    @JvmField val binaryPathBytes: Array<ByteArray> = emptyArray()

    /** Empty: with no folders to search, the binary and marker-file checks are skipped. */
    @JvmField val binaryName: String = ""

    fun searchPaths(): List<String> = emptyList()
}
