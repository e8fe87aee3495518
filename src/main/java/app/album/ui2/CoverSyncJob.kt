package app.album.ui2

import androidx.lifecycle.MutableLiveData

import app.media.model.FileModel
import com.google.gson.Gson
import app.util.TypeToken
import com.rallevex.lovedays.album.AFileViewModel
import com.rallevex.lovedays.brivavik.model.ThemeModel
import app.diff.ValueDiffItem

import `j$`.time.LocalDate
import `j$`.time.ZoneId
import `j$`.util.DesugarDate

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

class CoverSyncJob(
    val viewModel: AFileViewModel,
    val coverData: MutableLiveData<List<ValueDiffItem<FileModel>>>,
    continuation: Continuation<Any?>?
) : SuspendLambda(2, continuation), Function2<CoroutineScope, Continuation<Unit>, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return CoverSyncJob(viewModel, coverData, completion as Continuation<Any?>)
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        (create(p1, p2) as CoverSyncJob).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        viewModel.run {
            val cover = album.value!!.cover
            val list = ArrayList<ValueDiffItem<FileModel>>()
            noteRepository.dao.getAll().forEach {
                val time = DesugarDate.from(
                    LocalDate.ofEpochDay(it.epochDay).atStartOfDay().atZone(ZoneId.systemDefault()).toInstant()
                ).time / 1000
                (Gson().fromJson<Any>(it.json, object : TypeToken<List<ThemeModel>>() {}.type) as List<ThemeModel>).forEach {
                    list.add(ValueDiffItem(FileModel(it.uri, time)))
                }
            }
            coverData.postValue(list)
            if (list.size != album.value!!.imageCount) {
                album.value!!.copy(imageCount = list.size).let {
                    album.postValue(it)
                    albumRepository.insert(com.bumptech.glide.d_2.y(it))
                }
            }
        }
        return Unit
    }
}
