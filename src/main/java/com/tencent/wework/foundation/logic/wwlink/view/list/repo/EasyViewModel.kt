/*
 * A ViewModel that creates its repository through the subclass's createRepository on first use. It
 * turns refresh and fetch callbacks into ListEvent posts on liveData, with isLoadMore false for a
 * refresh and true for a load more. Each successful page is kept as lastData, and currentKey
 * exposes it for the caller to pass back to loadMoreData. postValue lets the callbacks run on any
 * thread.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list.repo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 通过仓库加载列表数据的ViewModel
 */
abstract class EasyViewModel : ViewModel() {

    /**
     * createRepository is not called until the first request reads repository.
     */
    private val repositoryLazy = lazy { createRepository() }

    val liveData = MutableLiveData<ListEvent>()

    /**
     * The last page handed out, passed back as the key of the next load more.
     */
    private var lastData: Any? = null

    fun currentKey(): Any? = lastData

    /**
     * 重新加载数据
     */
    fun requestData(params: Any?) {
        // The error callback casts errorCode with as Int, so the repository must report Int codes.
        repository.refresh(params, { data ->
            lastData = data
            liveData.postValue(NormalData(data, false))
        }, { errorCode, errorMsg ->
            liveData.postValue(ErrorData(errorCode as Int, errorMsg, false))
        })
    }

    /**
     * 加载更多数据
     */
    fun loadMoreData(params: Any?, lastData: Any?) {
        repository.fetch(params, lastData, { data ->
            this.lastData = data
            liveData.postValue(NormalData(data, isLoadMore = true))
        }, { errorCode, errorMsg ->
            liveData.postValue(ErrorData(errorCode as Int, errorMsg, isLoadMore = true))
        })
    }

    abstract fun createRepository(): ListRepository<*>

    protected val repository get() = repositoryLazy.value
}
