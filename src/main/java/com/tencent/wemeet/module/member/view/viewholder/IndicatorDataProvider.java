/*
 * Single-method interface whose implementers supply TabIndicatorData on request.
 */
package com.tencent.wemeet.module.member.view.viewholder;

public interface IndicatorDataProvider {
    TabIndicatorData getIndicatorData();
}
