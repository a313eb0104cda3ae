package app.listeners2

import df.h_2
import io.reactivex.Maybe
import io.reactivex.Scheduler
import io.reactivex.Single

/**
 * ApiService's update calls (h_2) as PromotionViewModel subscribes to them (value, error,
 * completion): the server's reply carries nothing they read, so success arrives as completion.
 */
internal fun <T : Any> h_2<T>.subscribeOn(scheduler: Scheduler): Maybe<T> =
    Single.wrap(this).ignoreElement().toMaybe<T>().subscribeOn(scheduler)
