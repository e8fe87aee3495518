/*
 * Subclasses TypeToken to name the list type List<ThemeModel>.
 */
package com.rallevex.lovedays.album

import app.util.TypeToken
import com.rallevex.lovedays.brivavik.model.ThemeModel

class ThemeListToken : TypeToken<List<ThemeModel>>()
