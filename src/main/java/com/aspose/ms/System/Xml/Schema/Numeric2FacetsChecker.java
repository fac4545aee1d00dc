package com.aspose.ms.System.Xml.Schema;

/**
 * Facets of xs:float and xs:double; ranges compare the floating point values.
 */
public class Numeric2FacetsChecker extends FacetsChecker {
}
