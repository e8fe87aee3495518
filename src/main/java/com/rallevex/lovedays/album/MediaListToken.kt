/*
 * Subclasses TypeToken to name the list type List<MediaModel>.
 */
package com.rallevex.lovedays.album

import app.util.TypeToken
import com.rallevex.lovedays.media.model.MediaModel

class MediaListToken : TypeToken<List<MediaModel>>()
