/*
 * Declares an empty interface with no methods, usable only as a marker type.
 */
package com.tencent.wemeet.module.companycontacts.view;

public interface CompanyContactsObserver {
}
