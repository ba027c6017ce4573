/*
 * Declares the navigation and callback contract for the company contacts screens. Implementations
 * open the arch, search and external pages, close or activate pages, and store Boolean listeners
 * typed as Kotlin Function1 that return Unit. The nested static helpers apply defaults for the
 * single flag of navigateArchPage and navigateSearchPage, then delegate to the instance method.
 */
package com.tencent.wemeet.module.companycontacts.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CompanyContactsNavigator {

    void navigateArchPage(boolean finishOnBack);

    void navigateSearchPage(boolean isJustNewChat);

    void closePage();

    void activeArchPage();

    void navigateExternalContactsPage();

    void setOnContactSelected(Function1<? super Boolean, Unit> listener);

    void setOnBackPressed(Function1<? super Boolean, Unit> listener);

    void setOnSearchResult(Function1<? super Boolean, Unit> listener);

    void setOnMenuClick(Function1<? super Boolean, Unit> onMenuClick);

    // Applies default arguments; bit 0 of the mask marks the flag as omitted.
    abstract class CompanyContactsNavigatorDefaults {
        /**
         * When bit 0 of i is set, z is replaced by true, so mask 1 calls navigateArchPage(true)
         * and mask 0 passes z through. A non-null obj2 throws instead.
         */
        public static void navigateArchPageDefaults(CompanyContactsNavigator obj, boolean z, int i, Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateArchPage");
            } else {
                if ((i & 1) != 0) {
                    z = true;
                }
                obj.navigateArchPage(z);
                return;
            }
        }

        /**
         * When bit 0 of i is set, z becomes false, so mask 1 calls navigateSearchPage(false)
         * whatever z held.
         */
        public static void navigateSearchPageDefaults(CompanyContactsNavigator obj, boolean z, int i, Object obj2) {
            if (obj2 != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateSearchPage");
            } else {
                if ((i & 1) != 0) {
                    z = false;
                }
                obj.navigateSearchPage(z);
                return;
            }
        }
    }
}
