/*
 * Builds a TabItem for one adapter page, chosen by which provider interfaces the adapter
 * implements: a custom view first, then title with icon, icon alone, or title alone.
 */
package com.garvavan.customtablayout;

import android.support.v4.view.PagerAdapter;
import android.view.ViewGroup;

public class TabItemFactory {
    public static TabItem create(int position, PagerAdapter pagerAdapter, ViewGroup container){
        TabItem tabItem;
        if(pagerAdapter instanceof ViewProvider){
            // A null view falls back to the title and icon rules; when the view is non-null,
            // createView runs a second time to store the result.
            if(((ViewProvider) pagerAdapter).createView(position,container)!=null){
                tabItem= new TabItem().setView(((ViewProvider) pagerAdapter).createView(position, container));
            }else {
                tabItem=createDefault(position, pagerAdapter, container);
            }
        }else {
            tabItem=createDefault(position, pagerAdapter, container);
        }
        return tabItem;
    }

    private static TabItem createDefault(int position,PagerAdapter pagerAdapter,ViewGroup container){
        TabItem tabItem;
        // TitleIconProvider is checked before IconProvider because it extends it and would
        // otherwise get only an icon.
        if(pagerAdapter instanceof TitleIconProvider){
            tabItem = new TabItem().setTitle((String) pagerAdapter.getPageTitle(position)).setIcon(((TitleIconProvider) pagerAdapter).getIcon(position));
        }else if(pagerAdapter instanceof IconProvider){
            tabItem=new TabItem().setIcon(((IconProvider) pagerAdapter).getIcon(position));
        }else {
            // Page titles are cast to String, so the adapter must return a String or null.
            tabItem=new TabItem().setTitle((String)pagerAdapter.getPageTitle(position));
        }
        return tabItem;
    }
}
