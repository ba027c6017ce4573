/*
 * Subclasses ExternalLinkActivity and inherits all of its behaviour unchanged.
 */
package com.tencent.wemeet.app

class ExternalAppLinkActivity : ExternalLinkActivity()
