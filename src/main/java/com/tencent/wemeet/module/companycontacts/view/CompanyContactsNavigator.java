/*
 * Declares the navigation contract for a company contacts screen: opening the arch, search and
 * external contacts pages, closing or activating a page, and registering Boolean-taking callbacks
 * for selection, back press, search result and menu click. A nested helper supplies flag defaults
 * for the two navigate methods and then delegates to the navigator it is given.
 */
package com.tencent.wemeet.module.companycontacts.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface CompanyContactsNavigator {

    /**
     * When called through navigateArchPageDefaults with bit 0 of the mask set, finishOnBack
     * becomes true.
     */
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
        public static void navigateArchPageDefaults(CompanyContactsNavigator navigator, boolean finishOnBack, int mask, Object marker) {
            // A non-null marker always throws, so navigation happens only when the marker is null.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateArchPage");
            } else {
                // Bit 0 set means the caller omitted the flag, so the given finishOnBack is ignored.
                if ((mask & 1) != 0) {
                    finishOnBack = true;
                }
                // Example: mask 1 with finishOnBack false still calls navigateArchPage(true),
                // while mask 0 passes false through unchanged.
                navigator.navigateArchPage(finishOnBack);
                return;
            }
        }

        public static void navigateSearchPageDefaults(CompanyContactsNavigator navigator, boolean isJustNewChat, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: navigateSearchPage");
            } else {
                // Bit 0 set replaces isJustNewChat with false before delegating.
                if ((mask & 1) != 0) {
                    isJustNewChat = false;
                }
                // Only bit 0 is tested, so mask 2 leaves isJustNewChat as the caller gave it.
                navigator.navigateSearchPage(isJustNewChat);
                return;
            }
        }
    }
}
