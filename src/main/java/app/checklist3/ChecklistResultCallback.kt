/*
 * Handles the two activity results of setting a checklist cover, and the mode chooses which one.
 * Mode 0 takes the picked image path, stores it in the fragment's pickedUri and sends it on to the
 * crop screen. The other mode takes the cropped image and saves it together with pickedUri as a
 * copy of the checklist. pickedUri is the state shared by the two steps, so it must be written
 * before the crop launch. Each step does nothing unless the result is RESULT_OK with data.
 */
package app.checklist3

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.viewModelScope
import com.rallevex.lovedays.R
import com.rallevex.lovedays.checklist.ChecklistFragment
import com.rallevex.lovedays.checklist.adapter.ChecklistAdapter
import checklist.model.ChecklistModel
import com.rallevex.lovedays.media.crop.ImageCropActivity
import app.crop.ImageCrop
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.JsonObjectMapper

internal class ChecklistResultCallback constructor(
  private val fragment: ChecklistFragment,
  private val mode: Int) : ActivityResultCallback<ActivityResult> {
  override fun onActivityResult(result: ActivityResult) {
    when (mode) {
      0 -> {
        val it: ActivityResult = result
        val `this` = fragment
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
          val u = it.data!!.getStringExtra("listItem")
          if (u != null) {
            // pickedUri records only openable paths; any other path clears it, so an earlier pick
            // is not saved as the original.
            if (JsonObjectMapper.canOpenPath(`this`.requireContext(), u)) {
              `this`.pickedUri = u
            } else {
              `this`.pickedUri = ""
            }

            val i = Intent(`this`.requireContext(),
                ImageCropActivity::class.java)
            i.putExtra("uri", u)
            i.putExtra("imageCrops", arrayListOf(ImageCrop(164, 61,
            System.currentTimeMillis().toString(),
            `this`.getString(R.string.foot_editorial_desc),
            `this`.getString(R.string.foot_editorial))))
            `this`.cropLauncher.launch(i)
          }

        }

      }
      else -> {
        val it: ActivityResult = result
        val d = fragment
        if (it.resultCode == Activity.RESULT_OK && it.data != null) {
          val u = it.data!!.getStringExtra("uri1").orEmpty()
          if (u.isNotEmpty()) {
            val viewModel = d.viewModel
            val a = d.binding.recyclerView.adapter as
                ChecklistAdapter
            // The checklist is the adapter item at lastPosition, which must still hold a
            // ChecklistModel when the crop returns, or the cast throws. The copy is then saved on
            // the IO dispatcher.
            val c = ChecklistModel.`copy$default`(a.peek(a.lastPosition) as ChecklistModel, null, u,
            d.pickedUri, 831)
            viewModel.viewModelScope.launch(Dispatchers.IO, block = ChecklistSaveCoroutine(viewModel, c))
          }

        }

      }
    }
  }
}
