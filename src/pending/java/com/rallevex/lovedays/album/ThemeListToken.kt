package com.rallevex.lovedays.album

import app.util.a_2
import com.rallevex.lovedays.brivavik.model.ThemeModel

/**
 * A concrete subclass, so the List<ThemeModel> type argument stays in its class signature.
 */
class ThemeListToken : a_2<List<ThemeModel>>()
