/*
 * Holds the style resource id WmCertificationCorpHalfWebStyle. The private constructor prevents
 * instances.
 */
package com.tencent.wemeet.components.certification;

public final class R$style {
  public static int WmCertificationCorpHalfWebStyle = 2131756448;

  private R$style() {
  }
}
