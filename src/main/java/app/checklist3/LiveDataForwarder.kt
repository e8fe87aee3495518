/*
 * Forwards values from a source into a MediatorLiveData with postValue, so it can be called from
 * any thread. The mode names the source type: lists for modes 0 and 1, and a DateSpan for mode 2.
 * For any other mode, DrariNexData is converted field by field into a DateSpan.
 */
package app.checklist3

import androidx.lifecycle.MediatorLiveData
import com.rallevex.lovedays.checklist.model.DateSpan
import app.drarinex.data.DrariNexData

internal class LiveDataForwarder constructor(
  private val data: MediatorLiveData<Any?>,
  private val mode: Int) : Function1<Any?, Unit> {
  operator override fun invoke(it: Any?) {
    when (mode) {
      0 -> {
        val d = data
        val u = it as List<*>?
        d.postValue(u)
      }
      1 -> {
        val d = data
        val u = it as List<*>?
        d.postValue(u)
      }
      2 -> {
        val d = data
        val u = it as DateSpan?
        d.postValue(u)
      }
      else -> {
        val d = data
        (it as DrariNexData?)?.let {
          d.postValue(DateSpan(
          it.title,
          it.epochDays,
          it.firstUserName,
          it.firstUserAvatar,
          it.secondUserName,
          it.secondUserAvatar,
          it.background,
          it.backgroundHome,
          it.textColor,
          it.textSize,
          it.textStyle,
          it.drariNexId))
        }
      }
    }
  }
}
