/*
 * Supplies the shared DocListRepo instance as this view model's repository whenever EasyViewModel
 * asks for one.
 */
package com.tencent.wework.foundation.logic.wwlink.controller;

import com.tencent.wework.foundation.logic.wwlink.view.list.repo.EasyViewModel;
import com.tencent.wework.foundation.logic.wwlink.view.list.repo.ListRepository;

public final class DialogActivityViewModel extends EasyViewModel {

    @Override
    public ListRepository createRepository() {
        return DocListRepo.INSTANCE.self();
    }

}
