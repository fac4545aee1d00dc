/*
 * Matches a string against a stored name, either with a regular expression compiled once in the
 * constructor or by a case-insensitive exact comparison, and carries an order value that callers
 * can read and change.
 */
package com.aspose.slides;

import com.aspose.ms.System.Collections.CaseInsensitiveComparer;
import com.aspose.ms.System.Text.RegularExpressions.Regex;

final class NameMatcher
{
  private String name;
  private int order;
  private boolean useRegex = false;
  Regex regexMatcher = null;
  private static final CaseInsensitiveComparer comparer = 
    CaseInsensitiveComparer.getDefaultInvariant();
  private static final int regexOptions = 66;

  NameMatcher(String name, boolean useRegex, int order)
  {
    this.name = name;
    this.useRegex = useRegex;
    // The pattern is compiled only in regex mode; otherwise regexMatcher stays null and matches
    // never reads it.
    if (useRegex)
      this.regexMatcher = new Regex(name, 66);
    this.order = order;
  }

  public String getName()
  {
    return name;
  }

  public boolean isRegex() {
    return useRegex;
  }

  public int getOrder() {
    return order;
  }

  public void setOrder(int order) {
    this.order = order;
  }

  /**
   * Regex mode uses the pattern compiled in the constructor. Otherwise value must equal name
   * exactly, ignoring case under the invariant comparer.
   */
  public boolean matches(String value) {
    if (useRegex) {
      return this.regexMatcher.isMatch(value);
    }
    return comparer.compare(value, name) == 0;
  }
}
