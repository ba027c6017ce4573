/*
 * Holds one int, from_page, whose value 2130969442 also fills R$styleable's single-element array.
 */
package com.tencent.wemeet.module.companycontacts;

public final class R$attr {
    public static int from_page = 2130969442;

    private R$attr() {
    }
}
