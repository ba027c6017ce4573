/*
 * Mutable value holder for a page indicator, pairing total page count with current page, with
 * value-based equality.
 */
package com.tencent.wemeet.sdk.base.widget;

/**
 * 指示器的数据源
 */
public final class IndicatorData {
  /**
   * Stored as given; nothing here ties currentPage to the range of totalPages.
   */
  private int totalPages;

  private int currentPage;

  public IndicatorData(int totalPages, int currentPage) {
    this.totalPages = totalPages;
    this.currentPage = currentPage;
  }

  public final int getCurrentPage() {
    return currentPage;
  }

  public final int getTotalPages() {
    return totalPages;
  }

  public final void setCurrentPage(int currentPage) {
    this.currentPage = currentPage;
  }

  public final void setTotalPages(int totalPages) {
    this.totalPages = totalPages;
  }

  @Override
  public boolean equals(Object o) {
    // Same reference short-circuits; any non-IndicatorData, including null, fails the instanceof
    // test.
    if (this == o) {
      return true;
    }
    if (!(o instanceof IndicatorData)) {
      return false;
    }
    IndicatorData other = (IndicatorData) o;
    // Equal only when both totalPages and currentPage match.
    if (totalPages != other.totalPages) {
      return false;
    }
    return currentPage == other.currentPage;
  }

  @Override
  public int hashCode() {
    // Example: totalPages 5, currentPage 2 gives 5*31+2 = 157; since setters change these fields,
    // mutating an instance inside a hash set or map key changes its hash.
    return totalPages * 31 + currentPage;
  }

  @Override
  public String toString() {
    return "IndicatorData(totalPages=" + totalPages + ", currentPage=" + currentPage + ")";
  }
}
