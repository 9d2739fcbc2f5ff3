/*
 * Base model whose CompositeDisposable is disposed when the attached lifecycle owner reaches
 * ON_DESTROY; with a null owner nothing disposes it automatically. SubscribeHelper wraps a
 * one-shot job in a Single. The job receives a SuccessEmitter and runs on the IO scheduler, and
 * its value reaches onComplete on the main thread through CallbackSingleObserver.
 */
package com.basic.mvp

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableEmitter
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/**
 * 負責資料的處理
 */
open class BasicMvpModel(lifecycleHolder: LifecycleOwner?) : LifecycleObserver {

    protected val disposables = CompositeDisposable()

    init {
        // 當Activity/Fragment結束時 移除訂閱
        lifecycleHolder?.lifecycle?.addObserver(this)
    }

    /**
     * 在頁面要GG的時候取消所有訂閱
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    protected open fun onDestroy() {
        // After dispose, the composite immediately disposes anything added to it later, so work
        // subscribed through a destroyed model stops at once.
        disposables.dispose()
    }

    object SubscribeHelper {

        /**
         * 一般單發訂閱
         *
         * @param onEmitter 執行方法
         * @param onSubscribe 當開始訂閱時會回傳 Disposable 的 Holder
         *                    可以藉由 [DisposableHolder.disposable] 來取消訂閱
         * @param onComplete 成功時回傳結果
         */
        fun <T : Any> subscribe(
            onEmitter: (SuccessEmitter<T>) -> Unit,
            onComplete: ((T) -> Unit)? = null,
            onSubscribe: ((DisposableHolder) -> Unit)? = null
        ) {
            // No composite is passed to the observer, so this subscription is tied to no model's
            // lifecycle. The DisposableHolder handed to onSubscribe is the only handle for
            // cancelling it.
            Single.create<T> { onEmitter(SuccessEmitter(it)) }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CallbackSingleObserver(null, onSubscribe, onComplete as ((Any) -> Unit)?, null))
        }
    }

    /**
     * 當可以發射資料(next)時透過此把資料給[Controller]
     */
    class EmitterHolder<T : Any> constructor(val emitter: ObservableEmitter<T>)

    /**
     * 當可以發射資料(Success)時透過此把資料給[Controller]
     */
    class SuccessEmitter<T : Any> constructor(private val emitter: SingleEmitter<T>) {
        /**
         * 當資料被建立時, 藉由此方法將資料送給訂閱者
         *
         * @param t 要發射的內容
         */
        fun emitValue(t: T) {
            emitter.onSuccess(t)
        }
    }

    class DisposableHolder(val disposable: Disposable)
}
