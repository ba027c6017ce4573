/*
 * Maps each DataManager.CfgChangeType ordinal to a switch case number: UPDATE gives 1, DELETE
 * gives 2, and any constant not listed keeps the default 0.
 */
package com.tencent.rdelivery.data;

public abstract class CfgChangeTypeOrdinals
{
  public static final int[] $SwitchMap$com$tencent$rdelivery$data$DataManager$CfgChangeType = new int[DataManager.CfgChangeType.values().length];

  static
  {
    $SwitchMap$com$tencent$rdelivery$data$DataManager$CfgChangeType[DataManager.CfgChangeType.UPDATE.ordinal()] = 1;
    $SwitchMap$com$tencent$rdelivery$data$DataManager$CfgChangeType[DataManager.CfgChangeType.DELETE.ordinal()] = 2;
  }
}
