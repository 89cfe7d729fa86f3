/*
 * Gson fills these public fields from system/info; IndexActivity maps the three menu lists into
 * tabs in comics, novel, movie order, so a missing list throws there.
 */
package com.solrifen.media.movecartoons.bean.response.system;

import com.solrifen.media.movecartoons.bean.response.home.AdBean;

import java.util.List;

public class ConfigBean {
    public String sub_page_ad_show_method;
    public List<AdBean> common_app_ads;
    public Notice movie_notice;
    public List<MainMenusBean> comics_menus;
    public List<MainMenusBean> novel_menus;
    public List<MainMenusBean> movie_menus;

    public static class Notice {
        public String content;
    }
}
