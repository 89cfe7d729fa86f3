// Stand-in for the adapter library's MultiItemEntity (3.x), which no registry here serves.
package com.chad.library.adapter.base.entity

/** A row that picks its layout by [itemType]. */
interface MultiItemEntity {
    val itemType: Int
}
