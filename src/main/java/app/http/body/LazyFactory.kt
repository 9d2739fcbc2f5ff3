/*
 * Gives a base response handler that ignores responses, along with static helpers. One helper
 * builds a Kotlin Lazy for a chosen thread-safety mode, and another turns a coroutine completion
 * state into a Result. The file-level suppression lets this code reach the standard library's
 * internal Lazy implementations and the coroutines library's internal CompletedExceptionally type.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.http.body

import kotlinx.coroutines.CompletedExceptionally

open class LazyFactory : ResponseHandler {

    // Default handler does nothing with the response
    override fun onResponse(route: Route?, response: Response) {
    }

    companion object {
        @JvmStatic
        fun <T> lazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
            when (mode) {
                LazyThreadSafetyMode.SYNCHRONIZED -> SynchronizedLazyImpl(initializer)
                LazyThreadSafetyMode.PUBLICATION -> SafePublicationLazyImpl(initializer)
                LazyThreadSafetyMode.NONE -> UnsafeLazyImpl(initializer)
            }

        @JvmStatic
        fun <T> synchronizedLazy(initializer: () -> T): Lazy<T> = SynchronizedLazyImpl(initializer)

        // Turns a coroutine completion state into a Result, failing when it completed exceptionally
        @JvmStatic
        fun recoverResult(state: Any?): Result<Any?> =
            if (state is CompletedExceptionally) Result.failure(state.cause) else Result.success(state)
    }
}
