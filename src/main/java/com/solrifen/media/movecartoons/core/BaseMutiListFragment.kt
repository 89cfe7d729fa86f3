/*
 * Subclasses give a map from view type to layout, a row binder and a request; onViewCreated
 * attaches the list, collects child-click ids and loads page 1. Each load raises loading and keeps
 * the request's job. The subclass must answer through didRequestComplete, which lowers loading,
 * records an empty page as the end, and replaces or appends rows by currentPage.
 */
package com.solrifen.media.movecartoons.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import kotlinx.coroutines.Job

/** A paged list of rows of several types; scrolling to the end asks pages until one is empty. */
abstract class BaseMutiListFragment<T : MultiItemEntity> : Fragment() {

    lateinit var rv_content: RecyclerView

    var currentPage = 1

    private var job: Job? = null
    private var loading = false
    /**
     * Once an empty page sets it, nothing in this class clears it, so later scrolls never load
     * again.
     */
    private var ended = false
    private val childClickIds = arrayListOf<Int>()

    private val adapter = object : BaseQuickAdapter<T, BaseViewHolder>(0) {
        override fun getItemViewType(position: Int) = data[position].itemType

        // Both lookups are forced, so a null map or a missing type throws; a row whose itemType is
        // 1 needs key 1.
        override fun getLayoutId(viewType: Int) = getAllItemType()!![viewType]!!

        override fun convert(helper: BaseViewHolder, item: T) {
            // Listeners are reset on each bind and read the position at click time, so a recycled
            // row reports where it now sits.
            for (id in childClickIds) helper.itemView.findViewById<View>(id)?.setOnClickListener {
                onItemChildClick(this, it, helper.bindingAdapterPosition)
            }
            bindItem(helper, item)
        }
    }

    abstract fun getAllItemType(): HashMap<Int, Int>?

    abstract fun bindItem(helper: BaseViewHolder, item: T)

    /** Asks page [currentPage] and hands its rows to [didRequestComplete]. */
    abstract fun request(): Job?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also { rv_content = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initViews()
        registerItemChildEvent()
        load()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
    }

    open fun initViews() {
        rv_content.layoutManager = LinearLayoutManager(requireContext())
        rv_content.adapter = adapter
        rv_content.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) turns false once the last row is fully shown; the flags
                // hold off a second request while one is pending and after the end.
                if (!loading && !ended && !recyclerView.canScrollVertically(1)) {
                    currentPage++
                    load()
                }
            }
        })
    }

    open fun registerItemChildEvent() {
        childClickIds.clear()
    }

    fun registerItemChildClick(id: Int) {
        childClickIds.add(id)
    }

    open fun onItemChildClick(adapter: BaseQuickAdapter<T, BaseViewHolder>, view: View, position: Int) {
    }

    fun didRequestComplete(list: MutableList<T>) {
        loading = false
        ended = list.isEmpty()
        // Page 1 replaces the data and drops any old rows; later pages are appended after it.
        if (currentPage == 1) adapter.setNewData(list) else adapter.addData(list)
    }

    private fun load() {
        loading = true
        job = request()
    }
}
