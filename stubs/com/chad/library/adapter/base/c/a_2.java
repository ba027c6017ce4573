package com.chad.library.adapter.base.c;

/**
 * Stands in for the list library's multi-type entity (BRVAH MultiItemEntity) under the shrunk name
 * the first commit calls: a() is the item's view type.
 */
public interface a_2 {
    int a();
}
