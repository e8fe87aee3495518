/*
 * Adds or removes one media item in the media fragment's view model selection and keeps three
 * structures in step: mediaCache maps a uri to its index, selectList holds the chosen models, and
 * selectedItems holds their numbered positions. Kind 0 appends and kind 1 removes and renumbers.
 * Any other kind emits the item as JSON through a MultiActionLambda in single-select mode and then
 * returns whether single select is on.
 */
package app.album.ui

import com.rallevex.lovedays.media.MediaFragment
import com.rallevex.lovedays.media.model.MediaModel
import com.rallevex.lovedays.media.model.MediaPosition
import app.album.ui2.MultiActionLambda

class MediaSelectionHandler(private val fragment: MediaFragment, private val kind: Int) : Function2<MediaModel, Int, Any?> {
    private fun handleSelection(model: MediaModel, position: Int) {
        val vm = fragment.viewModel
        when (kind) {
            0 -> {
                val indexes = vm.mediaCache
                // Adding a uri that is already in mediaCache throws, so each uri is selected at
                // most once.
                if (indexes[model.uri] != null) {
                    throw IllegalStateException("\u91cd\u590d\u9009\u4e2d")
                }
                val selectList = vm.selectList
                val positions = vm.selectedItems
                // selectList and selectedItems must stay the same length, because each stored
                // index addresses both of them.
                if (selectList.value!!.size != positions.size) {
                    throw IllegalStateException("\u5df2\u9009\u6570\u76ee\u4e0d\u5339\u914d")
                }
                // The new index is the list size before the append, so with 2 items selected the
                // third gets index 2.
                indexes[model.uri] = selectList.value!!.size
                val list = selectList.value!!.toMutableList()
                list.add(model)
                selectList.value = list
                // Numbers start at 1: with 2 positions stored, the new one gets number 3 alongside
                // its adapter position.
                positions.add(MediaPosition(positions.size + 1, position))
                vm.updateHasSelection()
            }
            else -> {
                val indexes = vm.mediaCache
                // Removing a uri that is not selected returns null and leaves everything
                // unchanged.
                val index = indexes.remove(model.uri)
                if (index != null) {
                    val positions = vm.selectedItems
                    val removed = positions.removeAt(index)
                    // Selections numbered after the removed one move up by one
                    positions.forEachIndexed { i, item ->
                        if (item.number > removed.number) {
                            // Removing number 2 of 4, for example, turns 3 and 4 into 2 and 3.
                            positions[i] = item.copy(number = item.number - 1)
                        }
                    }
                    // The removed position is posted to pendingLiveData for its observers.
                    vm.pendingLiveData.value = removed
                    val selectList = vm.selectList
                    val list = selectList.value!!.toMutableList()
                    list.removeAt(index)
                    selectList.value = list
                    // Indexes above the removed one shift down by one so they still address the
                    // shortened lists.
                    for (entry in indexes.entries) {
                        if (entry.value > index) {
                            indexes[entry.key] = entry.value - 1
                        }
                    }
                    vm.updateHasSelection()
                }
            }
        }
    }

    override fun invoke(model: MediaModel, position: Int): Any? {
        when (kind) {
            0 -> {
                handleSelection(model, position)
                return Unit
            }
            1 -> {
                handleSelection(model, position)
                return Unit
            }
            else -> {
                val vm = fragment.viewModel
                if (vm.isSingleSelect()) {
                    val handler = MultiActionLambda(7, fragment, model)
                    vm.emitSelectedJson(model, handler as (String) -> Unit)
                }
                // Here a Boolean is returned while kinds 0 and 1 return Unit, which is why the
                // result type is Any?.
                return fragment.viewModel.isSingleSelect()
            }
        }
    }
}
