/*
 * A dialog click listener whose onClick does nothing. The alert dialog still dismisses itself on
 * the click.
 */
package com.rallevex.lovedays.ui.activity.add_note

import android.content.DialogInterface

object NoOpDialogClickListener:DialogInterface.OnClickListener{
    override fun onClick(dialog: DialogInterface?, which: Int) {}
}
