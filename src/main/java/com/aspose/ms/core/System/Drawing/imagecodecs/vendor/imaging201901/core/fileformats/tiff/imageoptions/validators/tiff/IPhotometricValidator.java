package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.tiff.imageoptions.validators.tiff;

/**
 * Checks that the TIFF options fit the photometric interpretation.
 */
public interface IPhotometricValidator
{
	/**
	 * Returns whether the options are valid; throws on invalid options unless suppressExceptions is set.
	 */
	boolean validate(boolean suppressExceptions);
}
