/*
 * Abstract base class with no members, so subclasses inherit nothing from it.
 */
package com.tencent.wemeet.app.privacyprotector;

public abstract class PrivacyProtectorBase {
}
