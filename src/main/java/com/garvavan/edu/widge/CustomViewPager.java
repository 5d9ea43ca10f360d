/*
 * ViewPager that draws its children farthest from its horizontal center first and nearest last, so
 * the centered page draws over its neighbours. Padding is not clipped, so side pages can show in
 * it, and overscroll effects are off. The order is rebuilt at the first child of each draw pass or
 * when the child count changes, then read from a sorted distance list and a distance-to-index map.
 */
package com.garvavan.edu.widge;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 自定义ViewPager
 */

public class CustomViewPager extends ViewPager {

    /**
     * 重写{@link CustomViewPager#getChildDrawingOrder(int, int)}
     * <p>
     * 计算出所有子view中心点到ViewPager中心点的绝对距离
     * 把距离保存到childCenterXAbs，并按升序排序
     * 把{子view中心点到ViewPager中心点的绝对距离，子view的索引序号}保存到SparseArray
     * getChildDrawingOrder根据@param i取出childCenterXAbs中第（size-1-i）的距离
     * 根据距离从SparseArray取出对应的索引序号并返回
     */
    private ArrayList<Integer> childCenterXAbs = new ArrayList<>();
    /**
     * Keys are adjusted distances and values are child indexes; its size is compared with
     * childCount to detect added or removed children.
     */
    private SparseArray<Integer> childIndex = new SparseArray<>();

    public CustomViewPager(Context context) {
        super(context);
        init();
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setClipToPadding(false);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    protected int getChildDrawingOrder(int childCount, int i) {

        if (i == 0 || childIndex.size() != childCount) {//每次绘制的第一个子view或子view数量变化时重新计算
            childCenterXAbs.clear();
            childIndex.clear();
            // Both centers use screen coordinates, so the distances stay comparable however the
            // pager or its parents are scrolled.
            int vpCenterX = getViewCenterX(CustomViewPager.this);
            int child2VpCenterXAbs;
            for (int j = 0; j < childCount; j++) {
                child2VpCenterXAbs = Math.abs(vpCenterX - getViewCenterX(getChildAt(j)));
                //判断是否已经存在该子view中心点到ViewPager中心点的绝对距离
                //如果存在了，在原有距离上再增加1，否则维持原有距离
                while (childIndex.get(child2VpCenterXAbs) != null) {
                    // Distances are SparseArray keys, so an equal distance is shifted by 1 until it
                    // is free, keeping every child mapped.
                    child2VpCenterXAbs += 1;
                }
                //添加子view中心点到ViewPager中心点的绝对距离
                childCenterXAbs.add(child2VpCenterXAbs);
                //添加{子view中心点到ViewPager中心点的绝对距离，子view的索引序号}
                childIndex.append(child2VpCenterXAbs, j);
            }
            // Sorted ascending, so draw slot i takes entry childCount-1-i: distances 300, 0, 300
            // become 300, 0, 301, which draws the child at 301 first and the one at 0 last.
            Collections.sort(childCenterXAbs);
        }

        //返回的是子view的索引序号
        return childIndex.get(childCenterXAbs.get(childCount - 1 - i));
    }

    /**
     * 根据子view左上角的螢幕X坐标+子view宽度的一半获得该子view的中心点的X坐标
     * 代替方案：直接获取ViewPager的父布局的宽度，除以2，就是ViewPager的中心点的X坐标
     */
    private int getViewCenterX(View view) {
        /**
         * 继承于view的getLocationOnScreen获取的是view的上左角在螢幕x坐标,y坐标
         *
         * location[0] 保存 view的上左角在螢幕x坐标
         * location[1] 保存 view的上左角在螢幕y坐标
         */
        int[] location = new int[2];
        // Fills location[0] with the view's left edge in screen pixels.
        view.getLocationOnScreen(location);
        //获取view的上左角的螢幕X坐标+view宽度的一半，就是该子view的中心点的X坐标
        return location[0] + view.getWidth() / 2;
    }
}
