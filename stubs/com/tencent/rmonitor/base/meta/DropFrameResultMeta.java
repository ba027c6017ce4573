// Stand-in for the performance-monitor SDK: the result of a dropped-frame measurement. Nothing
// is measured or reported, so it carries no data.
package com.tencent.rmonitor.base.meta;

public class DropFrameResultMeta {
}
