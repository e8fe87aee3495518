/*
 * Routes list-item callbacks, delivered as untyped (item, position, action) triples, to behaviour
 * chosen by kind for the screen or fragment passed as target. invoke casts the three arguments,
 * sends FileModel kinds to handleItemAction and AlbumModel kinds to handleAlbumAction, and handles
 * checklist clicks and checklist-cover picks inline. Each branch casts target to the one class
 * that kind expects, so a handler built with a mismatched kind and target throws a
 * ClassCastException on its first call. The branches open activities, finish with a result, show
 * choice or confirm dialogs, or update a selection count, often after logging a MobclickAgent
 * event.
 */
package app.album.ui2

import android.app.Activity
import android.content.Intent
import com.rallevex.lovedays.album.AFileActivity
import com.rallevex.lovedays.album.AFileDetailListActivity
import com.rallevex.lovedays.album.AlbumFragment
import com.rallevex.lovedays.album.AlbumSelectActivity
import com.rallevex.lovedays.album.CoverActivity
import com.rallevex.lovedays.album.MoveSelectActivity
import com.rallevex.lovedays.album.adapter.AFilesViewHolder
import com.rallevex.lovedays.checklist.ChecklistFragment
import com.rallevex.lovedays.checklist.CoverCheckListActivity
import com.rallevex.lovedays.checklist.ListItemActivity
import com.umeng.analytics.MobclickAgent
import app.util2.ChoiceDialogs
import app.util2.DialogFactory
import app.media.model.AlbumModel
import app.media.model.FileModel
import checklist.model.ChecklistModel
import com.rallevex.utils.adapter.ItemAction
import app.checklist3.ChecklistActionLambda

/**
 * 列表项操作回调 (item, position, action)，按 [kind] 分派：
 * - handleItemAction: FileModel 项 (kind 0、3、4、5)
 * - handleAlbumAction: AlbumModel 项 (kind 1、2)
 * - kind 6: ChecklistModel 项；其他: 清单封面字符串项
 */
class ActionHandler(val target: Any, val kind: Int) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Kind 0 previews a file, kind 3 returns a cover, and kind 4 updates the selection count. Any
     * other kind that reaches here (5 from invoke) passes the call unchanged to an
     * AFilesViewHolder's callback.
     */
    fun handleItemAction(item: app.media.model.FileModel, position: Int, action: ItemAction) {
        when (kind) {
            0 -> {
                // 文件预览 -> 进入 AFileDetailListActivity
                val activity = target as AFileActivity
                MobclickAgent.onEventObject(activity, "AlbumFilePage_Click", mapOf("AlbumFilePage_Click" to "文件预览"))
                // Launching through detailLauncher, rather than startActivity, sends the detail
                // screen's result to the callback registered for that launcher. The album comes
                // from the view model, and the cast throws if it is unset.
                activity.detailLauncher.launch(Intent(activity, com.rallevex.lovedays.album.AFileDetailListActivity::class.java).apply {
                    putExtra("album", activity.viewModel.album.value as AlbumModel)
                    putExtra("position", position)
                })
            }
            3 -> {
                // 选中文件作为封面后 setResult
                val activity = target as CoverActivity
                // The picked FileModel is returned under the "album" key with RESULT_OK. Finishing
                // hands control back to the screen that opened CoverActivity.
                activity.setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("album", item)
                })
                activity.finish()
            }
            4 -> {
                // 选中状态切换 -> 计数加减 1
                val activity = target as MoveSelectActivity
                // selectedCount must already hold a value, or the cast throws. A selected item adds 1 and any
                // other subtracts 1.
                activity.viewModel.selectedCount.value = (activity.viewModel.selectedCount.value as Int) + (if (item.selected) 1 else -1)
            }
            else -> {
                (target as com.rallevex.lovedays.album.adapter.AFilesViewHolder).callback(
                    item, position, action)
            }
        }
    }

    fun handleAlbumAction(item: app.media.model.AlbumModel, position: Int, action: ItemAction) {
        when (kind) {
            1 -> {
                // 相册点击进入相册；操作按钮弹出编辑 / 封面 / 删除选项，第一个相册不可删除
                when (action) {
                    ItemAction.PREVIEW -> {
                        val fragment = target as AlbumFragment
                        // Only the createTime value decides which analytics label is sent. Both
                        // cases open the same AFileActivity with the clicked album.
                        if (item.createTime != 100000000000000L) {
                            MobclickAgent.onEventObject(fragment.requireContext(), "AlbumPage_Click", mapOf("AlbumPage_Click" to "自定义相册"))
                        } else {
                            MobclickAgent.onEventObject(fragment.requireContext(), "AlbumPage_Click", mapOf("AlbumPage_Click" to "默认相册"))
                        }
                        fragment.startActivity(Intent(fragment.requireContext(), AFileActivity::class.java).apply {
                            putExtra("album", item)
                        })
                    }
                    ItemAction.ACTION -> {
                        val fragment = target as AlbumFragment
                        // The cover result callback (SharedCallbacks mode 1) reads the album at this position.
                        (fragment.binding.recyclerView.adapter as com.rallevex.lovedays.album.adapter.AlbumAdapter).selectedPosition = position
                        // The action array holds DELETE only for positions other than 0, so at
                        // position 0 it has two entries against three labels and three colours.
                        // The choice is handled by AlbumFragmentCallback in mode 3 with the
                        // clicked album.
                        ChoiceDialogs.newInstance(
                            arrayOf(fragment.getString(2131951874), fragment.getString(2131951873), fragment.getString(2131951841)),
                            mutableListOf<ItemAction>(ItemAction.EDIT, ItemAction.COVER).also { if (position != 0) it.add(ItemAction.DELETE) }.toTypedArray(),
                            arrayOf(2131100155, 2131100155, 2131099754),
                            AlbumFragmentCallback(fragment, item, 3)
                        ).show(fragment.childFragmentManager, "")
                    }
                    else -> {}
                }
            }
            else -> {
                // 选择目标相册：非默认相册且不是当前相册时弹出确认框
                val activity = target as AlbumSelectActivity
                // Albums with this createTime are never offered as a target. album must be
                // set, or !! throws.
                if (item.createTime != 100000000000000L) {
                    // Choosing the album that is already current does nothing. Any other album
                    // gets a confirm dialog whose text is formatted with its name, and
                    // MultiActionLambda in mode 1 handles the answer.
                    if (item.id.equals(activity.viewModel.album!!.id)) {
                        return
                    } else {
                        val title = item.name
                        val listener = MultiActionLambda(1, activity, item)
                        val titileStr = activity.getString(2131952050, title)
                        DialogFactory.newAlertDialog(2131558508, tipStr = titileStr, negativeTextResId = 2131951751, positiveTextResId = 2131951818, callback = listener).show(activity.supportFragmentManager, "")
                    }
                }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
    when (kind) {
        // Kinds 0, 3, 4 and 5 expect a FileModel, and kinds 1 and 2 expect an AlbumModel. p2 and
        // p3 are cast to Int and ItemAction, so a null or a value of another type throws.
        0, 3, 4, 5 -> handleItemAction(p1 as app.media.model.FileModel, p2 as Int, p3 as ItemAction)
        1, 2 -> handleAlbumAction(p1 as app.media.model.AlbumModel, p2 as Int, p3 as ItemAction)
        // For kind 6, a PREVIEW action opens the checklist directly. Every other action is cast,
        // only ACTION shows the option dialog, and any remaining action is ignored.
        6 -> if (p3 == ItemAction.PREVIEW) {
            // 清单点击 -> 进入 ListItemActivity
            val fragment = target as ChecklistFragment
            MobclickAgent.onEventObject(fragment.requireContext(), "checklist_click", mapOf("checklist_click" to "进入清单"))
            fragment.startActivity(Intent(fragment.requireContext(), ListItemActivity::class.java).apply{
                putExtra("checklist", p1 as ChecklistModel)
            })
        } else {
            val item = p1 as ChecklistModel
            val position = p2 as Int
            val action = p3 as ItemAction
            when (action) {
            ItemAction.ACTION -> {
                // 清单操作选项；position 不为 0 时再追加一个 DELETE
                val fragment = target as ChecklistFragment
                val amlist = arrayOf(fragment.getString(2131952167), fragment.getString(2131952191), fragment.getString(2131951792))
                val aclist= mutableListOf(ItemAction.EDIT, ItemAction.COVER, ItemAction.DELETE)
                if (position != 0) aclist.add(ItemAction.DELETE)
                val colorlist= arrayOf(2131100155, 2131100155, 2131100155)
                // The dialog's choice is handled by ChecklistActionLambda in mode 3 with the
                // clicked checklist.
                ChoiceDialogs.newInstance(
                    amlist,
                    aclist.toTypedArray(),
                    colorlist,
                    ChecklistActionLambda(fragment, item, 3)
                ).show(fragment.childFragmentManager, "")
            }
            else -> {}
        }
        }
        else -> {
        // 选中清单封面项后 setResult
        val item = p1 as String
        // Any kind not listed above expects a String item. It is returned as "listItem" with
        // RESULT_OK, and CoverCheckListActivity then closes.
        val activity = target as CoverCheckListActivity
        activity.setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("listItem", item)
        })
        activity.finish()
    }
}
}
}
