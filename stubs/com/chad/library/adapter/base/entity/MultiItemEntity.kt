// Stand-in for the adapter library's MultiItemEntity (3.x), which no registry here serves.
package com.chad.library.adapter.base.entity

interface MultiItemEntity {
    val itemType: Int
}
