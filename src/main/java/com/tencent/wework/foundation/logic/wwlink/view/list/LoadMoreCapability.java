/*
 * Reports whether a list can load more at its bottom or top.
 */
package com.tencent.wework.foundation.logic.wwlink.view.list;

/**
 * 判断列表底部、顶部能否加载更多。
 */
public interface LoadMoreCapability {
    boolean canLoadBottom();
    boolean canLoadTop();

}
