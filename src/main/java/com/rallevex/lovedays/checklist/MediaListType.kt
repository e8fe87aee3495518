/*
 * Subclasses TypeToken with List<MediaModel> so that this generic type stays readable at runtime.
 */
package com.rallevex.lovedays.checklist

import com.rallevex.lovedays.media.model.MediaModel
import app.util.TypeToken

class MediaListType :TypeToken<List<MediaModel>>()
