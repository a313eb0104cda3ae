// Alias of com.android.volley.Cache.Entry (Volley).
package network

typealias CacheEntry = com.android.volley.Cache.Entry
