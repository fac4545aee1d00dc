/*
 * Shares the type code and the hasValueFacets result of the normalized string type, but keeps the
 * string type's whitespace facet value.
 */
package com.aspose.ms.System.Xml.Schema;

public class Datatype_normalizedStringV1Compat extends Datatype_string {

  @Override
  public int getTypeCode() {
    return 31;
  }

  @Override
  public boolean hasValueFacets() {
    return true;
  }
}
