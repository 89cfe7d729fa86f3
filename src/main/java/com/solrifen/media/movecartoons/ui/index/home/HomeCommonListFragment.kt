/*
 * Shows one home tab as a paged list of content blocks. newInstance stores the tab bean and
 * position in the fragment arguments, and lazy properties read them back. request() sends them
 * with the current page to "movie/home", then flattens the reply into a list in which page 1 gets
 * an extra leading entry holding the banner data. bindItem then draws either that banner header or
 * a titled block for each entry. The header shows a carousel or a five-column grid of app ads,
 * depending on the tab and the global config. The grid's adapter is built once and reused by every
 * bind.
 */
package com.solrifen.media.movecartoons.ui.index.home

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import b.a.a.a.a.RoundOutline
import b.a.a.a.a.LinkOpener
import b.a.a.a.r.Api
import kotlinx.coroutines.Job
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.solrifen.media.movecartoons.MyApp
import com.solrifen.media.movecartoons.bean.response.HomeBlockBean
import com.solrifen.media.movecartoons.bean.response.home.AdBean
import com.solrifen.media.movecartoons.bean.response.home.HomeTabBean
import com.solrifen.media.movecartoons.bean.response.system.MainMenusBean
import com.solrifen.media.movecartoons.core.BaseMutiListFragment
import com.solrifen.media.movecartoons.ui.index.view.BlockView
import com.solrifen.media.movecartoons.ui.search.ModuleDetailActivity
import com.solrifen.media.movecartoons.utils.banner.BannerAdapterImp
import com.solrifen.media.movecartoons.view.AspectRatioLayout
import com.qnmd.a51mh.vz022p.R
import com.qunidayede.supportlibrary.utils.GridItemDecoration
import com.qunidayede.supportlibrary.widget.MarqueeTextView
import com.youth.banner.Banner
import com.youth.banner.indicator.RectangleIndicator
import d.a.a.b.a.ImageLoader

class HomeCommonListFragment : BaseMutiListFragment<HomeBlockBean>() {


    companion object {

        private const val KEY_TAB = "tab_bean"
        private const val KEY_TAB_POS = "tab_position"

        /**
         * Both values go into the arguments Bundle, not into fields, so the lazy getters below can
         * read them back after the system recreates the fragment. A null tabBean is allowed, but
         * it leads request() to send no query parameters at all.
         */
        fun newInstance(tabBean: MainMenusBean?, position: String?) =
            HomeCommonListFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_TAB, tabBean)
                    putString(KEY_TAB_POS, position)
                }
            }
    }

    private val mTabBean: MainMenusBean? by lazy {
        arguments?.getSerializable(KEY_TAB) as MainMenusBean?
    }

    private val mPosition: String? by lazy {
        arguments?.getString(KEY_TAB_POS)
    }

    /**
     * Keys are item view types and values are their layouts: type 0 is the banner header and type
     * 1 is a content block.
     */
    override fun getAllItemType() = hashMapOf<Int, Int>(
        Pair(0, R.layout.item_banner),
        Pair(1, R.layout.item_block)
    )

    override fun initViews() {
        super.initViews()

        rv_content.setHasFixedSize(true)
        rv_content.isNestedScrollingEnabled = false
        // Keeps up to 200 off-screen holders bound before they go to the recycled pool, so
        // scrolling back does not rebind blocks.
        rv_content.setItemViewCacheSize(200)

        //类型 0 最多缓存 10 个
        val pool = RecyclerView.RecycledViewPool()
        pool.setMaxRecycledViews(0, 10)
        // The pool is created here, so it belongs to this list alone and is not shared with other
        // RecyclerViews.
        rv_content.setRecycledViewPool(pool)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<HomeBlockBean, BaseViewHolder>,
        view: View,
        position: Int
    ) {
        super.onItemChildClick(adapter, view, position)
        val item = adapter.getItem(position)

        when (view.id) {
            R.id.tvMore -> {
                ModuleDetailActivity.start(requireContext(), item)
            }
        }
    }

    override fun registerItemChildEvent() {
        super.registerItemChildEvent()
        // Without this registration, taps on tvMore would never reach onItemChildClick.
        registerItemChildClick(R.id.tvMore)
    }

    /**
     * Parameters are only added when a tab bean exists, and position only when it is also
     * non-null. For example, page 1 returning 6 blocks gives 7 entries with the banner first,
     * while page 2 gives just the 6 blocks. A null reply still calls didRequestComplete, with an
     * empty list.
     */
    override fun request(): Job? =
        Api.get("movie/home", HomeTabBean::class.java, hashMapOf<String, String>().apply {
            mTabBean?.let {
                mPosition?.let { position ->
                    put("position", position)
                }
                put("code", it.code)
                put("page", "${currentPage}") //添加分页数据
                put("page_size", "6")
            }
        }, { bean: HomeTabBean? ->
            //布局请求成功
            val data = arrayListOf<HomeBlockBean>()
            bean?.let {
                data.addAll(it.block)
                //第一页 添加banner数据
                if (currentPage == 1) {
                    data.add(0, HomeBlockBean().apply { banner = it.banner })
                }
            }
            didRequestComplete(data)
        })

    /**
     * Built on first use and then kept for the fragment's life. Each cell shows the ad name in
     * 13sp gold text and the image rounded to radius 8, both by the loader and by outline
     * clipping.
     */
    private val styleSevenAdapter by lazy {
        val adapter =
            object :
                BaseQuickAdapter<AdBean, BaseViewHolder>(R.layout.item_apps_dialog) {
                override fun convert(helper: BaseViewHolder, item: AdBean) {
                    helper.setText(R.id.tv, item.name)
                    helper.getView<TextView>(R.id.tv).setTextSize(13f)
                    helper.setTextColor(
                        R.id.tv,
                        resources.getColor(R.color.color_gold_main)
                    )
                    ImageLoader.with(context).load(item.content).round(8)
                        .into(helper.getView<ImageView>(R.id.ivImg))

                    helper.getView<View>(R.id.ivImg).run {
                        //开启剪切轮廓 这行代码不能少，否则圆角无效
                        this.outlineProvider = RoundOutline(8.0)
                        //是否沿着轮廓进行剪切（剪切可以理解为显示）
                        this.clipToOutline = true
                    }
                }
            }

        // The listener reads adapter.data at tap time, so after setNewData it opens links from the
        // current list.
        adapter.setOnItemClickListener { _, _, position ->
            LinkOpener.open(requireContext(), adapter.data[position].link)
        }
        adapter
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun bindItem(helper: BaseViewHolder, item: HomeBlockBean) {
        //当前展示方式是否为 banner,若不是 则显示 图片有APP广告
        if (item.itemType == 0) {
            // The carousel wins if the tab code ends with "_tuijian", the tab name is "推荐", or the
            // config method is "banner". For example, a code of "x_tuijian" with method "ico"
            // still gets the carousel. The icon grid is used only when none of these hold and the
            // method is "ico". For any other method, neither branch touches the header views.
            if (mTabBean?.code?.endsWith("_tuijian") == true
                || mTabBean?.name == "推荐"
                || MyApp.config.sub_page_ad_show_method.equals("banner")
            ) {
                item.banner?.let {
                    helper.getView<Banner<*, *>>(R.id.banner).run {
                        // Intercept is turned off only when there is exactly one image.
                        setIntercept(it.size != 1)
                        // Only the content strings reach the adapter. The click handler indexes
                        // the same list, so banner positions line up with links.
                        addBannerLifecycleObserver(this@HomeCommonListFragment).adapter =
                            BannerAdapterImp(requireContext(), it.map { data ->
                                data.content }, 0f, 0.0)
                        setOnBannerListener { _, position ->
                            LinkOpener.open(
                                requireContext(),
                                it[position].link
                            )
                        }

                        indicator = RectangleIndicator(requireContext())
                        start()
                    }
                }
            } else if (MyApp.config.sub_page_ad_show_method.equals("ico")) {
                // Hides the carousel container and shows the grid in its place.
                helper.getView<AspectRatioLayout>(R.id.banner_parent).visibility = View.GONE
                helper.getView<RecyclerView>(R.id.rv_banner_ico).apply {
                    visibility = View.VISIBLE
                    adapter = styleSevenAdapter

                    // The grid always shows the global common_app_ads list and is refilled on
                    // every bind of the header.
                    styleSevenAdapter.setNewData(MyApp.config.common_app_ads)
                    isNestedScrollingEnabled = false
                    layoutManager = GridLayoutManager(requireContext(), 5)
                    // Rebinding the same holder would otherwise stack another decoration each
                    // time.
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

            // The notice row is hidden when there is no notice; otherwise it is filled below.
            helper.setGone(
                R.id.tv_user_new_tips_video,
                MyApp.config.movie_notice == null
            )

            if (MyApp.config.movie_notice != null) {
                val sendTips = helper.getView<MarqueeTextView>(R.id.tv_user_new_tips_video)
                sendTips.text = MyApp.config.movie_notice.content
                sendTips.c()
            }
        } else {
            helper.setText(R.id.tvTitle, item.name)
            val tvTitle = helper.getView<TextView>(R.id.tvTitle)
            // "new" and "hot" pick their own icons, and any other ico value falls back to the star
            // icon.
            val drawable: Drawable = if ("new" == item.ico) tvTitle.resources.getDrawable(
                R.drawable.icon_module_new,
                tvTitle.context.theme
            ) else if ("hot" == item.ico) tvTitle.resources.getDrawable(
                R.drawable.icon_module_hot,
                tvTitle.context.theme
            ) else
                tvTitle.resources.getDrawable(
                    R.drawable.icon_module_star,
                    tvTitle.context.theme
                )

            // setCompoundDrawables draws using the drawable's bounds, so without this the icon
            // would have zero size.
            drawable.setBounds(
                0,
                0,
                drawable.minimumWidth,
                drawable.minimumHeight
            )
            tvTitle.setCompoundDrawables(
                drawable,
                null,
                null,
                null
            )

            // The ad image is shown only when the block has an ad; tapping it opens that ad's
            // link.
            helper.setGone(R.id.ivAd, item.ad == null)
            item.ad?.let {
                val ivAd = helper.getView<ImageView>(R.id.ivAd)
                ImageLoader.clipRound(ivAd, 6f)
                ImageLoader.with(requireContext()).load(it.content).into(ivAd)
                ivAd.setOnClickListener { _ ->
                    LinkOpener.open(requireContext(), it.link)
                }
            }

            // The block's items are drawn entirely by BlockView.
            helper.getView<BlockView>(R.id.block).setBlock(item)

        }
    }
}
