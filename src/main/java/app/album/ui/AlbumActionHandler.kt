/*
 * Routes callbacks from the album screen to AlbumActivity, choosing the behaviour by the kind
 * fixed at construction and casting the single argument to the type that kind expects. Depending
 * on kind, it starts an image or video capture, returns a JSON string of picked media as the
 * activity result and closes the screen, or switches between the picture and folder destinations
 * of the navigation graph. Other kinds refresh the count on the finish button or record the dirty
 * flag. A kind-2 handler can build a kind-0 handler and pass it to a choice dialog, so the user's
 * pick comes back into the capture branch.
 */
package app.album.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.navigation.findNavController
import com.rallevex.utils.adapter.ItemAction
import app.util2.ChoiceDialogs
import com.rallevex.lovedays.R
import com.rallevex.lovedays.media.AlbumActivity
import com.rallevex.lovedays.media.model.MediaType

/**
 * The kind never changes after construction, and an argument of the wrong type for that kind
 * throws ClassCastException at its cast.
 */
class AlbumActionHandler(private val activity: AlbumActivity, private val kind: Int) : Function1<Any?, Unit> {
    /**
     * Puts the JSON under the "medias" extra, sets RESULT_OK and finishes, so whoever started this
     * activity receives the selection in its result.
     */
    private fun handleResult(mediasJson: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("medias", mediasJson)
        activity.setResult(Activity.RESULT_OK, resultIntent)
        activity.finish()
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val action = arg as ItemAction
                // Any action other than IMAGE, VIDEO included, falls through to video capture.
                if (action === ItemAction.IMAGE) {
                    activity.launchCapture(activity.createImageUri(), MediaType.IMAGE)
                } else {
                    activity.launchCapture(activity.createVideoUri(), MediaType.VIDEO)
                }
                return
            }
            1 -> {
                handleResult(arg as String)
                return
            }
            2 -> {
                // The number is truncated to Int, so a value such as 100.0 still matches the 100
                // branch.
                val pos = (arg as Number).toInt()
                // -1 closes the screen, 100 starts a capture, 27 and 28 switch the shown list
                when (pos) {
                    -1 -> activity.finish()
                    100 -> {
                        // When the view model is set to a single media type the capture starts at
                        // once; with neither type set, the user is asked which to take.
                        if (activity.viewModel.mediaType === MediaType.IMAGE) {
                            activity.launchCapture(activity.createImageUri(), MediaType.IMAGE)
                        } else if (activity.viewModel.mediaType === MediaType.VIDEO) {
                            activity.launchCapture(activity.createVideoUri(), MediaType.VIDEO)
                        } else {
                            // Labels pair by index with the actions, so the first option yields
                            // IMAGE and the second VIDEO, and the new kind-0 handler receives the
                            // chosen one.
                            ChoiceDialogs.newInstance(
                                arrayOf(activity.getString(R.string.id_photo1), activity.getString(R.string.shoot_video)),
                                arrayOf(ItemAction.IMAGE, ItemAction.VIDEO),
                                arrayOf(R.color.white, R.color.white, R.color.white),
                                AlbumActionHandler(activity, 0)
                            ).show(activity.supportFragmentManager, "")
                        }
                    }
                    28 -> {
                        // Navigation only runs from the matching start destination, because
                        // navigating with an action that the current destination does not define
                        // throws.
                        val currentId = activity.binding.fragmentContainer.findNavController().currentDestination?.id
                        if (currentId == R.id.picFragme) {
                            // Going from pictures to folders swaps the second button's icon to a
                            // down arrow.
                            activity.binding.secondButton.setIconResource(R.drawable.ic_arrow_down)
                            activity.binding.fragmentContainer.findNavController().navigate(R.id.action_picFragme_to_folderFragme)
                        }
                    }
                    27 -> {
                        val currentId = activity.binding.fragmentContainer.findNavController().currentDestination?.id
                        if (currentId == R.id.folderFragme) {
                            // Returning from folders clears the icon and resets the button text
                            // before navigating home.
                            activity.binding.secondButton.icon = null
                            activity.binding.secondButton.setText(2131951710)
                            activity.binding.fragmentContainer.findNavController().navigate(R.id.action_folderFragme_to_homeFragme)
                        }
                    }
                }
                return
            }
            3 -> {
                val list = arg as List<*>
                if (activity.viewModel.isSingleSelect()) {
                    activity.binding.thirdButton.visibility = View.INVISIBLE
                } else {
                    // While the maximum is below 1000 the label is "(count/max)" plus the finish
                    // string, otherwise just "(count)". Count is the list size minus
                    // selectedCount, so 5 items, selectedCount 2 and max 9 give "(3/9)".
                    activity.binding.thirdButton.text = if (activity.viewModel.maxSelectCount.value!! < 1000) {
                        "(" + (list.size - activity.viewModel.selectedCount) + "/" +
                            activity.viewModel.maxSelectCount.value + ")" + activity.getString(R.string.finish)
                    } else {
                        "(" + (list.size - activity.viewModel.selectedCount) + ")" +
                            activity.getString(R.string.finish)
                    }
                }
                return
            }
            4 -> {
                // Uses the same label rules as kind 3 but counts from the view model's current
                // selectList instead of a passed list.
                if (activity.viewModel.isSingleSelect()) {
                    activity.binding.thirdButton.visibility = View.INVISIBLE
                } else {
                    activity.binding.thirdButton.text = if (activity.viewModel.maxSelectCount.value!! < 1000) {
                        "(" + (activity.viewModel.selectList.value!!.size - activity.viewModel.selectedCount) +
                            "/" + activity.viewModel.maxSelectCount.value + ")" + activity.getString(R.string.finish)
                    } else {
                        "(" + (activity.viewModel.selectList.value!!.size - activity.viewModel.selectedCount) + ")" +
                            activity.getString(R.string.finish)
                    }
                }
                return
            }
            5 -> {
                handleResult(arg as String)
                return
            }
            6 -> {
                // Stores the passed Boolean as the activity's isDirty flag.
                activity.isDirty = arg as Boolean
                return
            }
            else -> {
                // Kinds 1 and 5 and any unlisted value all end the screen with the JSON result.
                handleResult(arg as String)
                return
            }
        }
    }
}
