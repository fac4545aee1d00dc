package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.objects;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.Matrix;

/**
 * Optional part of a texture brush; either field may be null when the matching flag is absent.
 */
public final class EmfPlusTextureBrushOptionalData extends EmfPlusStructureObjectType
{
	/// <summary>
	/// Gets or sets the transform matrix.
	/// </summary>
	/// <value>The transform matrix.</value>
	/// <remarks>
	/// An EmfPlusTransformMatrix object that defines a transform matrix to convert world space to the texture image coordinates.
	/// </remarks>
	private Matrix transformMatrix;

	public final Matrix getTransformMatrix()
	{
		return transformMatrix;
	}

	/**
	 * The matrix is stored by reference, not copied.
	 */
	public final void setTransformMatrix(Matrix value)
	{
		transformMatrix = value;
	}

	/// <summary>
	/// Gets or sets the image object.
	/// </summary>
	/// <value>The image object.</value>
	/// <remarks>
	/// An EmfPlusObject object that defines the texture image source.
	/// </remarks>
	private EmfPlusImage imageObject;

	public final EmfPlusImage getImageObject()
	{
		return imageObject;
	}

	public final void setImageObject(EmfPlusImage value)
	{
		imageObject = value;
	}
}
