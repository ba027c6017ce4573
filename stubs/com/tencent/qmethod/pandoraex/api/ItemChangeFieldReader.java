// Stand-in for the privacy-compliance monitor SDK: an app-state manager type.
package com.tencent.qmethod.pandoraex.api;

public interface ItemChangeFieldReader {
}
