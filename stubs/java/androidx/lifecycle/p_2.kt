// Alias of androidx.lifecycle.Lifecycle.State (R8-renamed p).
package androidx.lifecycle

typealias p_2 = Lifecycle.State
