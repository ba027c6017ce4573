/*
 * Keeps one shared page list in a lazily built single instance; setPages stores a caller's list,
 * getPages reads it, and clear empties that same list object in place.
 */
package cache;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面列表的缓存类(单例)
 */

public class PageCache {
    private  List pages;
    private static  volatile PageCache INSTANCE = null;

    public static PageCache getInstance(){
        if(INSTANCE == null){
            synchronized (PageCache.class) {
                // The check is repeated under the lock so that two threads that both saw null
                // still build only one instance.
                if(INSTANCE == null){
                    INSTANCE = new PageCache();
                }
            }
        }
        return INSTANCE;
    }

    public void clear(){
        if(pages != null){
            pages.clear();
        }
    }


    public List getPages() {
        List current = this.pages;
        // 未设置时返回一个新的空列表, 不保存
        return current == null ? new ArrayList() : current;
    }

    public void setPages(List pages) {
        this.pages = pages;
    }
}
