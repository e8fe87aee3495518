/*
 * Holds one theme's uri, empty by default, and whether it is selected.
 */
package com.rallevex.lovedays.brivavik.model

data class ThemeModel(val uri: String = "", var selected: Boolean = false)
