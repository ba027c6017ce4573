// Stand-in for the privacy-compliance monitor SDK: a report strategy.
package com.tencent.qmethod.pandoraex.api;

public class ReportStrategy {
}
