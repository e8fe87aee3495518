/*
 * Emits a single true value into the LiveData builder's scope.
 */
package app.setting

import android.app.Application
import androidx.lifecycle.LiveDataScope
import com.rallevex.lovedays.ui.fragment.setting.SettingViewModel

suspend fun LiveDataScope<Boolean>.emitState(viewModel: SettingViewModel) {
    viewModel.getApplication<Application>()
    emit(true)
}
