/*
 * Holds one picture's uri as a string, empty by default.
 */
package com.rallevex.lovedays.note.model

class PictureModel(
    val uri: String = ""
)
