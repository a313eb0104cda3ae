// Alias of com.android.volley.NetworkResponse (Volley).
package network

typealias NetworkResponse = com.android.volley.NetworkResponse
