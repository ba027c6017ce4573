package com.tencent.wework.foundation.logic.wwlink.view.list.repo;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Type parameters are named itemId, item and fetchType; item is not used by the two abstract
 * methods.
 */
public abstract class ListRepository<itemId, item, fetchType> {

    /**
     * Success passes the refreshed id list; failure passes an Integer and a String.
     */
    public abstract void refresh(itemId id, Function1<ArrayList<itemId>, Unit> onSuccessed, Function2<Integer,String, Unit> onError);
    /**
     * Success passes a single Integer rather than the items.
     */
    public abstract void fetch(itemId id, fetchType direction , Function1<Integer, Unit> onSuccessed, Function2<Integer, String, Unit> onError);

    public final ListRepository<itemId,item,fetchType> self () {
        return this;
    }
}
