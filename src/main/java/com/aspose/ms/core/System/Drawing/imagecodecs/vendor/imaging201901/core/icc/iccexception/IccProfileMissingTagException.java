/*
 * Exception type with no members of its own, told apart only by its class.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception;

public class IccProfileMissingTagException extends com.aspose.ms.System.Exception {
}
