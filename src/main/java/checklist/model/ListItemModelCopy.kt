@file:JvmName("ListItemModelCopy")

package checklist.model

/**
 * A copy of the item with the named fields replaced (the check-in helpers call it with named
 * arguments); checklistId, describe, createTime, deleted and id stay.
 */
fun ListItemModel.copy(
    name: String = this.name,
    modifyTime: Long = this.modifyTime,
    date: Long = this.date,
    address: String = this.address,
    background: String = this.background,
    checkedIn: Boolean = this.checkedIn
): ListItemModel = ListItemModel(name, checklistId, describe, createTime, modifyTime, date, address, background, checkedIn, deleted, id, viewType, viewTypeCount)
