/*
 * Collects static helpers used from several places: a stored counter in WorkDatabase preferences,
 * reflective access to a CompoundButton drawable, a named SpUtils instance, parsing of HTTP cache
 * and charset headers, theme attribute lookups, collection-to-array copies, SQLite table checks
 * and database file permissions. Most methods are independent of one another. e relies on g to
 * turn header dates into epoch milliseconds, i and j build on h, and k returns the shared empty
 * array d. The fields a and b hold the reflective lookup state for c between calls.
 */
package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.widget.CompoundButton
import androidx.lifecycle.p0_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Lifecycle.State
import androidx.work.impl.model.Preference
import androidx.work.impl.WorkDatabase
import java.io.File
import java.lang.reflect.Field
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.HashSet
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import measurement.Logger
import com.android.volley.Cache
import com.android.volley.NetworkResponse
import network.NetworkLog
import storage.SpUtils
import androidx.core.widget.CompoundButtonCompat
object e_2 {
    @JvmField
    var a: Field? = null

    @JvmField
    var b = false

    @JvmField
    val c: Array<Continuation<*>> = arrayOf()

    /**
     * Shared empty result that k returns for empty collections instead of allocating a new array.
     */
    @JvmField
    val d: Array<Any?> = arrayOf()

    @JvmStatic
    fun a(workDatabase: WorkDatabase, key: String): Int {
        // Returns the stored value and stores the next one, starting from 0 when the key is absent
        // and wrapping to 0 after Int.MAX_VALUE; for example, stored 5 returns 5 and stores 6.
        val id = workDatabase.preferenceDao().getLongValue(key)
        val nextId: Int = if (id != null) id.toInt() else 0
        val newId = if (nextId == Int.MAX_VALUE) 0 else nextId + 1
        workDatabase.preferenceDao().insertPreference(Preference(key, newId.toLong()))
        return nextId
    }

    @JvmStatic
    fun c(compoundButton: CompoundButton): Drawable? {
        // From API 23 the compat call is used; below that the private field is read through
        // reflection.
        if (Build.VERSION.SDK_INT >= 23) {
            return CompoundButtonCompat.getButtonDrawable(compoundButton)
        }
        if (!b) {
            try {
                val field = CompoundButton::class.java.getDeclaredField("mButtonDrawable")
                a = field
                field.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("CompoundButtonCompat", "Failed to retrieve mButtonDrawable field", e)
            }
            b = true
        }
        val field = a
        if (field != null) {
            return try {
                field[compoundButton] as Drawable?
            } catch (e: IllegalAccessException) {
                Log.i("CompoundButtonCompat", "Failed to get button drawable via reflection", e)
                // After an access failure the cached field is dropped, and because b stays true,
                // every later call returns null without retrying.
                a = null
                null
            }
        }
        return null
    }

    @JvmStatic
    fun d(): SpUtils {
        // Falls back to "spUtils" when the name is blank
        val utilsName = "Utils".ifBlank { "spUtils" }
        // Double-checked lookup: the unsynchronized read serves the common case, and the second
        // read inside the lock stops two threads from each creating and registering an instance
        // under the same name.
        var spUtils: SpUtils? = SpUtils.instances[utilsName]
        if (spUtils == null) {
            synchronized(SpUtils::class.java) {
                spUtils = SpUtils.instances[utilsName]
                if (spUtils == null) {
                    spUtils = SpUtils(utilsName)
                    SpUtils.instances[utilsName] = spUtils
                }
            }
        }
        return spUtils!!
    }


    /**
     * Creates a cache entry from the supplied network response.
     */
    @JvmStatic
    fun e(response: NetworkResponse): Cache.Entry? {
        val now = System.currentTimeMillis()
        // Without headers nothing is cached.
        val headers = response.headers ?: return null
        val serverDate = headers["Date"]?.let { g(it) } ?: 0L
        var serverExpires: Long = 0
        var softExpire: Long = 0
        var finalExpire: Long = 0
        var maxAge: Long = 0
        var staleWhileRevalidate: Long = 0
        var hasCacheControl = false
        var mustRevalidate = false
        val cacheControl = headers["Cache-Control"]
        if (cacheControl != null) {
            hasCacheControl = true
            val tokens = cacheControl.split(",".toRegex()).dropLastWhile { it.isEmpty() }
            for (i in tokens.indices) {
                // Each directive is trimmed of spaces and control characters before being matched;
                // no-cache or no-store rejects the whole response.
                val token = tokens[i].trim { it <= ' ' }
                if (token == "no-cache" || token == "no-store") {
                    return null
                } else if (token.startsWith("max-age=")) {
                    try {
                        // The substring offsets 8 and 23 are the lengths of "max-age=" and
                        // "stale-while-revalidate="; a value that does not parse is ignored and
                        // leaves the field at 0.
                        maxAge = token.substring(8).toLong()
                    } catch (e: Exception) {
                    }
                } else if (token.startsWith("stale-while-revalidate=")) {
                    try {
                        staleWhileRevalidate = token.substring(23).toLong()
                    } catch (e: Exception) {
                    }
                } else if (token == "must-revalidate" || token == "proxy-revalidate") {
                    mustRevalidate = true
                }
            }
        }
        val headerExpires = headers["Expires"]
        if (headerExpires != null) {
            serverExpires = g(headerExpires)
        }
        val lastModified = headers["Last-Modified"]
        var lastModifiedDate: Long = 0
        if (lastModified != null) {
            lastModifiedDate = g(lastModified)
        }
        var serverEtag: String? = null
        val headerEtag = headers["ETag"]
        if (headerEtag != null) {
            serverEtag = headerEtag
        }

        // Cache-Control takes precedence over an Expires header, even if both exist and Expires
        // is more restrictive.
        if (hasCacheControl) {
            // Times are in milliseconds from the local clock; for example, max-age=60 with
            // stale-while-revalidate=30 gives softTtl now+60000 and ttl now+90000, and
            // must-revalidate makes ttl equal softTtl.
            softExpire = now + maxAge * 1000
            finalExpire =
                if (mustRevalidate) softExpire else softExpire + staleWhileRevalidate * 1000
        } else if (serverDate > 0 && serverExpires >= serverDate) {
            // Only the gap between Expires and the server Date is used, added to the local clock,
            // so a difference between server and device clocks does not shift the expiry; when g
            // fails it returns 0, which skips this branch and leaves both TTLs at 0.
            softExpire = now + (serverExpires - serverDate)
            finalExpire = softExpire
        }
        val entry = Cache.Entry()
        entry.data = response.data
        entry.etag = serverEtag
        entry.softTtl = softExpire
        entry.ttl = finalExpire
        entry.serverDate = serverDate
        entry.lastModified = lastModifiedDate
        entry.responseHeaders = headers
        entry.allResponseHeaders = response.allHeaders
        return entry
    }

    @JvmStatic
    fun f(headers: Map<String, String>?): String {
        // Only parameters after the first ';' are checked, and the name must equal "charset"
        // exactly; for example, "text/html; charset=ISO-8859-1" gives "ISO-8859-1", and anything
        // unmatched gives "utf-8".
        val contentType = headers?.get("Content-Type")
        if (contentType != null) {
            val params = contentType.split(";".toRegex()).dropLastWhile { it.isEmpty() }
            for (i in 1 until params.size) {
                val pair = params[i].trim { it <= ' ' }.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                if (pair.size == 2) {
                    if (pair[0] == "charset") {
                        return pair[1]
                    }
                }
            }
        }
        return "utf-8"
    }

    @JvmStatic
    fun g(dateStr: String): Long {
        try {
            // Parse date in RFC1123 format
            val dateFormat: DateFormat =
                SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US)
            dateFormat.timeZone = TimeZone.getTimeZone("GMT")
            return dateFormat.parse(dateStr)!!.time
        } catch (e: ParseException) {
            // "0" and "-1" are only logged at verbose level
            if (dateStr == "0" || dateStr == "-1") {
                NetworkLog.verbose(
                    "Unable to parse dateStr: %s, falling back to 0",
                    dateStr
                )
            } else {
                Log.e(
                    "Volley",
                    NetworkLog.buildMessage("Unable to parse dateStr: %s, falling back to 0", dateStr),
                    e
                )
            }
            // Every parse failure reports 0, which callers such as e treat as "no date".
            return 0
        }
    }

    @JvmStatic
    fun h(attr: Int, context: Context): TypedValue? {
        val value = TypedValue()
        // References are resolved, and null means the current theme does not define the attribute.
        return if (context.theme.resolveAttribute(attr, value, true)) value else null
    }

    @JvmStatic
    fun i(context: Context, attr: Int, default: Boolean): Boolean =
        h(attr, context)?.run {
            // The default is returned both when the attribute is missing and when it resolves to
            // something other than a boolean.
            if (type == TypedValue.TYPE_INT_BOOLEAN) data != 0 else default
        } ?: default

    @JvmStatic
    fun j(context: Context, attr: Int, name: String): TypedValue =
        h(attr, context) ?: throw IllegalArgumentException(
            ("%1\$s requires a value for the %2\$s attribute to be set in your app theme. You " +
                    "can either set the attribute in your theme or update your theme to inherit from " +
                    "Theme.MaterialComponents (or a descendant).").format(
                name, context.resources.getResourceName(attr)
            )
        )

    @JvmStatic
    fun k(collection: Collection<*>): Array<Any?> {
        // The iterator may give fewer or more elements than size reported; shortfalls are trimmed
        // with copyOf(i) and extra elements grow the array.
        val size = collection.size
        if (size == 0) return d
        val it = collection.iterator()
        if (!it.hasNext()) return d
        var result = arrayOfNulls<Any>(size)
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result
                // Growth is about 1.5 times, computed as (i*3+1) ushr 1, so i=10 gives 15; if that
                // overflows to a value not above i, the size is capped at Int.MAX_VALUE-2, and if
                // i has already reached it, OutOfMemoryError is thrown.
                var newSize: Int = i * 3 + 1 ushr 1
                if (newSize <= i) {
                    newSize = Int.MAX_VALUE - 2
                    if (i >= newSize) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else {
                if (!it.hasNext()) return result.copyOf(i)
            }
        }
    }

    @JvmStatic
    fun l(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        // For an empty collection the caller's array is returned with slot 0 nulled, marking the
        // end of the data.
        if (size == 0) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        val it = collection.iterator()
        if (!it.hasNext()) {
            if (array.isNotEmpty()) {
                array[0] = null
            }
            return array
        }
        @Suppress("UNCHECKED_CAST")
        var result = if (size <= array.size) array else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        var i = 0
        while (true) {
            result[i++] = it.next()
            if (i >= result.size) {
                if (!it.hasNext()) return result
                var newSize = i * 3 + 1 ushr 1
                if (newSize <= i) {
                    newSize = (Int.MAX_VALUE - 2)
                    if (i >= newSize) throw OutOfMemoryError()
                }
                result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
                // When the elements fit in the caller's array, the slot after the last element is
                // nulled instead of the array being trimmed.
                if (result === array) {
                    array[i] = null
                    return array
                }
                return result.copyOf(i)
            }
        }
    }

    // Runs the lifecycle-bound block on the immediate main dispatcher
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun m(
        lifecycle: Lifecycle,
        minState: State,
        block: suspend CoroutineScope.() -> Any?,
    ): Any? = withContext(
        Dispatchers.Main.immediate,
        p0_2(lifecycle, minState, block, null) as suspend CoroutineScope.() -> Any?
    )


    @JvmStatic
    fun n(
        instance: Logger,
        db: SQLiteDatabase,
        tableName: String,
        schema: String,
        columns: String,
        migrations: Array<String>?,
    ) {
        val warningLog = instance.warningLog

        // Creates the table when it is not listed in SQLITE_MASTER or the lookup fails
        var tableExists = false
        var cursor: Cursor? = null
        try {
            // Any row in SQLITE_MASTER with this name counts as the table existing; a query error
            // leaves tableExists false, so the schema is executed.
            cursor = db.query("SQLITE_MASTER", arrayOf("name"), "name=?", arrayOf(tableName), null, null, null)
            tableExists = cursor.moveToFirst()
        } catch (e: SQLiteException) {
            warningLog.logWithArgs("Error querying for table", tableName, e)
        } finally {
            cursor?.close()
        }
        if (!tableExists) {
            db.execSQL(schema)
        }

        try {
            val existingColumns: MutableSet<String> = HashSet()
            val emptyQuery =
                db.rawQuery("SELECT * FROM $tableName LIMIT 0", null)
            try {
                existingColumns.addAll(listOf(*emptyQuery.columnNames))
            } finally {
                emptyQuery.close()
            }
            for (column in columns.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()) {
                // Each required column is removed as it is found, so whatever is left in the set
                // afterwards is neither required nor a migration column.
                if (!existingColumns.remove(column)) {
                    throw SQLiteException("Table $tableName is missing required column: $column")
                }
            }
            // Adds optional columns that the table does not have yet
            if (migrations != null) {
                var i = 0
                // migrations is read in pairs of column name and the SQL to run when that column
                // is absent; for example, ["age", "ALTER TABLE ..."] runs the ALTER only when
                // "age" is missing.
                while (i < migrations.size) {
                    if (!existingColumns.remove(migrations[i])) {
                        db.execSQL(migrations[i + 1])
                    }
                    i += 2
                }
            }
            // Columns left over are only logged as a warning and do not fail the check.
            if (existingColumns.isNotEmpty()) {
                warningLog.logWithArgs(
                    "Table has extra columns. table, columns",
                    tableName,
                    TextUtils.join(", ", existingColumns)
                )
            }
        } catch (e: SQLiteException) {
            instance.errorLog.logWithArg(tableName, "Failed to verify columns on table that was just created")
            // Any SQLite failure during verification is logged with the table name and then
            // rethrown to the caller.
            throw e
        }
    }

    @JvmStatic
    fun o(instance: Logger, db: SQLiteDatabase) {
        val dbFile = File(db.path)
        // Read and write access is first removed for everyone and then granted to the owner alone;
        // each failure is only logged, so the method never throws on a permission change.
        if (!dbFile.setReadable(false, false)) {
            instance.warningLog.log("Failed to turn off database read permission")
        }
        if (!dbFile.setWritable(false, false)) {
            instance.warningLog.log("Failed to turn off database write permission")
        }
        if (!dbFile.setReadable(true, true)) {
            instance.warningLog.log("Failed to turn on database read permission for owner")
        }
        if (!dbFile.setWritable(true, true)) {
            instance.warningLog.log("Failed to turn on database write permission for owner")
        }
    }

    /** Provides a way to convert dp to pixels.  */
    @JvmStatic
    fun b(dp: Float): Int {
        // Adding 0.5 rounds positive results to the nearest pixel, so 10 dp at density 2.75 gives
        // 27.5+0.5, truncated to 28; the system resources supply the device's default density.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
