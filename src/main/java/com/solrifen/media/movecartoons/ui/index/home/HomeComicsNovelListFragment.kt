/*
 * Shows a paged list of comic or novel home blocks for one tab, loading from "comics/home" on the
 * home bottom tab and from "novel/home" on any other. The tab bean and bottom tab come from the
 * arguments bundle that newInstance fills, and together they drive the request, the click routing
 * and the banner choice. Each response becomes a list of blocks, and on page 1 an extra header
 * item that carries the banner and button data is put in front. bindItem then renders type-0 items
 * as the header (a banner or icon grid plus a button grid) and all other items as titled blocks
 * with an optional ad image.
 */
package com.solrifen.media.movecartoons.ui.index.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import b.a.a.a.a.LinkOpener
import b.a.a.a.r.Api

import kotlinx.coroutines.Job

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.movecartoons.MyApp
import com.solrifen.media.movecartoons.bean.response.HomeComicsBlockBean
import com.solrifen.media.movecartoons.bean.response.home.HomeTabComicsBean
import com.solrifen.media.movecartoons.bean.response.system.MainMenusBean
import com.solrifen.media.movecartoons.core.BaseMutiListFragment
import com.solrifen.media.movecartoons.ui.index.BottomTab
import com.solrifen.media.movecartoons.ui.index.view.BlockComicsView
import com.solrifen.media.movecartoons.ui.search.ComicsBlockListActivity
import com.solrifen.media.movecartoons.ui.search.ComicsDayInfoActivity
import com.solrifen.media.movecartoons.ui.search.ComicsModuleDetailActivity
import com.solrifen.media.movecartoons.utils.banner.BannerAdapterImp
import com.solrifen.media.movecartoons.view.AspectRatioLayout
import com.qnmd.a51mh.vz022p.R
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator

import d.a.a.b.a.ImageLoader

/**
 * Rows are typed by itemType: 0 is the header built in request and 1 is a content block, and
 * getAllItemType matches each type to its layout.
 */
class HomeComicsNovelListFragment : BaseMutiListFragment<HomeComicsBlockBean>() {

    /**
     * This is null when the fragment was created without a tab bean, and request then sends
     * neither "code" nor "page".
     */
    private val mTabBean by lazy {
        arguments?.getSerializable(KEY_TAB) as MainMenusBean?
    }
    /**
     * This falls back to HomeTab when no bottom tab was stored, so a fragment without arguments
     * behaves as the comics variant.
     */
    private val mBottomTab by lazy { arguments?.getParcelable<BottomTab>(KEY_TAB_POS) ?: BottomTab.HomeTab }

    companion object {
        private const val KEY_TAB = "tab_bean"
        private const val KEY_TAB_POS = "tab_position"
        /**
         * Both lazy fields read only the arguments set here, on first access, so create the
         * fragment through this method.
         */
        fun newInstance(tabBean: MainMenusBean?, position: BottomTab): HomeComicsNovelListFragment {
            val args = Bundle()
            args.putSerializable(KEY_TAB, tabBean)
            args.putParcelable(KEY_TAB_POS, position)
            val fragment = HomeComicsNovelListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getAllItemType(): HashMap<Int, Int>? {
        val hashMap = HashMap<Int, Int>()
        hashMap[0] = R.layout.item_banner
        hashMap[1] = R.layout.item_block_comics_novel
        return hashMap
    }

    override fun initViews() {
        super.initViews()
        rv_content.apply {
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            // A large item-view cache keeps bound rows alive while scrolling, so blocks and
            // banners are rebound less often.
            setItemViewCacheSize(200)
            // A new pool is created on each initViews call and belongs to this list alone.
            setRecycledViewPool(RecyclerView.RecycledViewPool().apply {
                setMaxRecycledViews(0, 10) // ViewType为0的最大缓存个数为10个
            })
        }
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<HomeComicsBlockBean, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        super.onItemChildClick(adapter, view, position)
        // The fourth argument depends on the bottom tab: an empty string on the home tab and
        // "novel" otherwise, with name and filter taken from the clicked block.
        val item = adapter.getItem(position)
        when (view.id) {
            R.id.tvMore -> {
                if (mBottomTab == BottomTab.HomeTab) ComicsModuleDetailActivity.start(
                    requireContext(),
                    item.name,
                    item.filter,
                    ""
                )
                else
                    ComicsModuleDetailActivity.start(
                        requireContext(),
                        item.name,
                        item.filter,
                        "novel"
                    )
            }
        }
    }

    override fun registerItemChildEvent() {
        super.registerItemChildEvent()
        // Without this registration the tvMore branch in onItemChildClick never fires.
        registerItemChildClick(R.id.tvMore)
    }

    override fun request(): Job? {
        return Api.get(
            if (mBottomTab == BottomTab.HomeTab) "comics/home" else "novel/home",
            HomeTabComicsBean::class.java,
            hashMapOf<String, String>().apply {
                // The page number is sent only together with the code, so currentPage reaches the
                // server only when a tab bean is present.
                if (mTabBean != null) {
                    put("code", mTabBean!!.code)
                    put("page", currentPage.toString())
                }
            },
            {
                val dataList = arrayListOf<HomeComicsBlockBean>()
                // A null response still ends the request with an empty list, so the base class is
                // told in every case that the load finished.
                it?.let {
                    dataList.addAll(it.block)
                    // Only the first page gets the header: for example, page 1 with 3 blocks
                    // yields 4 items with the header at index 0, while page 2 yields only its
                    // blocks.
                    if (currentPage == 1) {
                        val bean = HomeComicsBlockBean()
                        bean.banner = it.banner
                        bean.buttons = it.buttons
                        dataList.add(0, bean)
                    }
                }
                didRequestComplete(dataList)
            }
        )
    }

    // ico 模式下的广告图标列表
    private val styleSevenAdapter by lazy {
        // One adapter instance is shared by every header bind, so its click listener is set once
        // here, and each click opens the link of the ad at that position.
        StyleSevenAdapter(this@HomeComicsNovelListFragment)
            .apply {
                setOnItemClickListener { adapter, view, position ->
                    LinkOpener.open(requireContext(), data[position].link)
                }
            }
    }
    
    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindItem(helper: BaseViewHolder, item: HomeComicsBlockBean) {
        // The header shows a swiping banner when the tab code ends in "_tuijian", the tab name is
        // "推荐", or the config method is "banner". Otherwise an "ico" config replaces the banner
        // with a 5-column icon grid, and any other value leaves the banner area as it is.
        if (item.itemType == 0) {
            //banner
            if ((mTabBean?.code?.endsWith("_tuijian")==true || mTabBean?.name.equals("推荐",false)) || MyApp.config.sub_page_ad_show_method.equals("banner")) {
                helper.getView<Banner<String, BannerAdapterImp>>(R.id.banner).apply {
                        // Nothing is set up when the item has no banner list, and a banner with a
                        // single image turns off touch interception so that it cannot be swiped.
                        item.banner?.let { banner ->
                            setIntercept(banner.size != 1)
                            addBannerLifecycleObserver(this@HomeComicsNovelListFragment)
                                .apply {
                                    setAdapter(BannerAdapterImp(requireContext(),
                                            banner.map { it.content }, 0.0f, 0.0))
                                    // The click position indexes the original banner list, which
                                    // lines up one to one with the mapped content list given to
                                    // the adapter.
                                    setOnBannerListener { data, position -> LinkOpener.open(requireContext(), banner[position].link) }
                                }
                            setIndicator(RectangleIndicator(requireContext()))
                            start()
                        }
                    }

            } else if (MyApp.config.sub_page_ad_show_method.equals("ico")) {
                // Hiding the banner container lets the icon grid take its place.
                helper.getView<AspectRatioLayout>(R.id.banner_parent).visibility = View.GONE
                helper.getView<RecyclerView>(R.id.rv_banner_ico).apply {
                    visibility = View.VISIBLE
                    this.adapter = styleSevenAdapter
                    styleSevenAdapter.setNewData(MyApp.config.common_app_ads)
                    isNestedScrollingEnabled = false
                    layoutManager = GridLayoutManager(requireContext(), 5)
                    // The header can be bound many times, and this check keeps a single decoration
                    // instead of adding another one on each bind.
                    if (itemDecorationCount == 0) {
                        addItemDecoration(
                            GridItemDecoration(
                                GridItemDecoration.a(context).apply {
                                    a(R.color.transparent)
                                    g = false
                                    h = false
                                    f = false
                                }
                            )
                        )
                    }
                }
            }

            //buttons 另行处理
            //区分点击的模块的跳转
            helper.getView<RecyclerView>(R.id.rv_list_function).apply {
                // With no buttons, the grid's visibility is left as the layout or an earlier bind
                // set it.
                item.buttons?.let {
                    visibility = View.VISIBLE
                    layoutManager = GridLayoutManager(requireContext(), 4)
                    adapter = MenuAdapter(it)
                        .apply {
                            setOnItemClickListener { adapter, view, position ->
                                val button = data[position]
                                // Buttons are routed by show_type: "block" opens the block list,
                                // "day" opens the day view with only the filter, and any other
                                // value opens the module detail screen with show_type passed
                                // through.
                                if (button.show_type == "block")
                                    ComicsBlockListActivity.start(requireContext(), button.name, button.filter)
                                else
                                    if (button.show_type == "day")
                                        ComicsDayInfoActivity.start(requireContext(), button.filter)
                                    else
                                        ComicsModuleDetailActivity.start(requireContext(), button.name, button.filter,button.show_type)
                            }
                        }
                }
            }
        } else {
            helper.setText(R.id.tvTitle, item.name)
            helper.getView<TextView>(R.id.tvTitle).apply {
                // Unknown or missing ico values fall back to the star icon.
                val drawable = when (item.ico) {
                    "new" -> resources.getDrawable(R.drawable.icon_module_new, context.theme)
                    "hot" -> resources.getDrawable(R.drawable.icon_module_hot, context.theme)
                    else -> resources.getDrawable(R.drawable.icon_module_star, context.theme)
                }
                // setCompoundDrawables draws with the bounds already set on the drawable, so
                // without these bounds the icon would not show.
                drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                setCompoundDrawables(drawable, null, null, null)
            }
            // The ad image is hidden for blocks without an ad, so a recycled row does not keep the
            // ad of its previous block.
            helper.setGone(R.id.ivAd, item.ad == null)
            item.ad?.let { ad ->
                val ivAd = helper.getView<ImageView>(R.id.ivAd)
                ImageLoader.clipRound(ivAd, 6.0f)
                ImageLoader.with(requireContext())
                    .load(ad.content)
                    .into(ivAd)
                // The listener is replaced on each bind, so it always opens the ad link of the
                // current block.
                ivAd.setOnClickListener { LinkOpener.open(requireContext(), ad.link) }
            }
            // BlockComicsView renders the block's contents from the whole block item.
            helper.getView<BlockComicsView>(R.id.block)
                .setBlock(item)
        }
    }
}
