/*
 * Declares a memberless annotation that is kept only in source and dropped before class files are
 * written.
 */
package com.tencent.wemeet.module.companycontacts.define;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CompanyContactsServiceDefine$ServiceTestCallFunc {}
