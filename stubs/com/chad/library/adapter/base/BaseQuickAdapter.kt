// Stand-in for the adapter library's BaseQuickAdapter (3.x), which no registry here serves: the members that the app calls.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: arrayListOf()
    lateinit var context: Context

    private var onItemClickListener: ((BaseQuickAdapter<T, VH>, View, Int) -> Unit)? = null

    protected abstract fun convert(helper: VH, item: T)

    protected open fun getLayoutId(viewType: Int) = layoutResId

    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        context = parent.context
        // Every view type is inflated from getLayoutId here; the library's adapter also builds
        // header, footer, empty and load-more rows, which this stub never creates.
        val holder = BaseViewHolder(LayoutInflater.from(context).inflate(getLayoutId(viewType), parent, false)) as VH
        holder.itemView.setOnClickListener { view ->
            holder.bindingAdapterPosition.takeIf { it >= 0 }?.let { onItemClickListener?.invoke(this, view, it) }
        }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, data[position])

    override fun getItemCount() = data.size

    fun getItem(position: Int) = data[position]

    fun setOnItemClickListener(listener: (BaseQuickAdapter<T, VH>, View, Int) -> Unit) {
        onItemClickListener = listener
    }

    fun setNewData(list: MutableList<T>?) {
        data = list ?: arrayListOf()
        notifyDataSetChanged()
    }

    fun addData(list: Collection<T>) {
        data.addAll(list)
        notifyItemRangeInserted(data.size - list.size, list.size)
    }
}
