// Alias of androidx.lifecycle.Lifecycle (R8-renamed q).
package androidx.lifecycle

typealias q_2 = Lifecycle
