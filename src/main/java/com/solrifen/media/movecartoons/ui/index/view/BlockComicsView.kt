/*
 * A BlockView under another name with no behaviour of its own.
 */
package com.solrifen.media.movecartoons.ui.index.view

import android.content.Context
import android.util.AttributeSet

class BlockComicsView(context: Context, attrs: AttributeSet? = null) : BlockView(context, attrs)
