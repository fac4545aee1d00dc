/*
 * Exception that adds no members beyond its ApplicationException base.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc;

import com.aspose.ms.System.ApplicationException;

public class IccInvalidLutException extends ApplicationException
{
}
