/*
 * Single counterpart of CallbackObserver: it offers optional subscribe, success and error
 * callbacks, and tracks the subscription in an optional CompositeDisposable while it runs.
 */
package com.basic.mvp

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

class CallbackSingleObserver(
    mainDisposables: CompositeDisposable?,
    private val subscribeCallback: ((BasicMvpModel.DisposableHolder) -> Unit)?,
    private val successCallback: ((Any) -> Unit)?,
    private val errorCallback: ((Throwable) -> Unit)?
) : SingleObserver<Any> {

    private var mainDisposables: CompositeDisposable?
    private var disposable: Disposable? = null

    init {
        this.mainDisposables = mainDisposables
    }

    override fun onSubscribe(d: Disposable) {
        mainDisposables?.let {
            // The Disposable is kept only when a composite is given. With null, as SubscribeHelper
            // passes, the terminal methods just forward to the callbacks.
            disposable = d
            it.add(d)
        }
        subscribeCallback?.invoke(BasicMvpModel.DisposableHolder(d))
    }

    override fun onError(e: Throwable) {
        disposable?.let { mainDisposables?.remove(it) }
        errorCallback?.invoke(e)
    }

    override fun onSuccess(data: Any) {
        // The finished subscription leaves the composite before the value is delivered, so the
        // shared container holds only running work.
        disposable?.let { mainDisposables?.remove(it) }
        successCallback?.invoke(data)
    }
}
