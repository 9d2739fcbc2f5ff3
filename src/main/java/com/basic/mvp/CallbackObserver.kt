/*
 * Adapts an RxJava Observer to optional callbacks. When a shared CompositeDisposable is given, the
 * subscription is added to it on subscribe and removed again on complete or error.
 */
package com.basic.mvp

import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

internal class CallbackObserver(
    mainDisposables: CompositeDisposable?,
    private val subscribeCallback: ((BasicMvpModel.DisposableHolder) -> Unit)?,
    private val nextCallback: ((Any) -> Unit)?,
    private val completeCallback: (() -> Unit)?,
    private val errorCallback: ((Throwable) -> Unit)?
) : Observer<Any> {

    private var mainDisposables: CompositeDisposable?
    private var disposable: Disposable? = null

    init {
        this.mainDisposables = mainDisposables
    }

    override fun onSubscribe(d: Disposable) {
        mainDisposables?.let {
            // The Disposable is kept only when a composite exists, so the disposed check in onNext
            // and the removals below apply only to tracked subscriptions.
            disposable = d
            it.add(d)
        }
        subscribeCallback?.invoke(BasicMvpModel.DisposableHolder(d))
    }

    override fun onNext(data: Any) {
        if (disposable?.isDisposed != true) {
            nextCallback?.invoke(data)
        }
    }

    override fun onComplete() {
        // CompositeDisposable.remove also disposes the entry, so a finished subscription is
        // released from the shared container.
        disposable?.let { mainDisposables?.remove(it) }
        completeCallback?.invoke()
    }

    override fun onError(e: Throwable) {
        disposable?.let { mainDisposables?.remove(it) }
        errorCallback?.invoke(e)
    }
}
