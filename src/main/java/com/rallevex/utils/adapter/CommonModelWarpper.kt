package com.rallevex.utils.adapter

import app.diff.ValueDiffItem

/**
 * The name the Kotlin screens give a list row's wrapper; it is ValueDiffItem, and T only tells the
 * type of the value it wraps.
 */
typealias CommonModelWarpper<T> = ValueDiffItem
