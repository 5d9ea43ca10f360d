package com.garvavan.edu.widge;

/**
 * @function: 创建item view holder 接口
 */
public interface PagerHolderCreator<VH extends PagerViewHolder> {
    /**
     * Returns a holder that creates and binds one page's view.
     */
    VH createViewHolder();
}
