package com.rallevex.lovedays.album

import app.util.a_2
import com.rallevex.lovedays.media.model.MediaModel

/**
 * A concrete subclass, so the List<MediaModel> type argument stays in its class signature.
 */
class MediaListToken : a_2<List<MediaModel>>()
