package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.records;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.MetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.exceptions.MetafilesException;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.player.EmfPlayer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusMultiplyWorldTransform;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.emfplus.records.EmfPlusRecord;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.EmfPlusRenderer;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.emf.renderer.converters.ObjectsConverters;

/**
 * Implements rendering engine of the EmfPlusMultiplyWorldTransform class.
 *
 */
public class EmfPlusMultiplyWorldTransformRenderer implements EmfPlusRenderer
{

	/**
	 * Renders specified record by specified graphics object.
	 *
	 * @param record Record to render.
	 * @param target Graphics object to render onto.
	 * @param parent the metafile image for use by the EmfPlusRecord.playRecord method to resolve possible
	 *               cross-references.
	 * @throws MetafilesException throws if there is any error during record rendering.
	 */
	@Override
	public void render(EmfPlusRecord record, EmfPlayer target, MetafileImage parent)
		throws MetafilesException
	{
		// The record's flag decides on which side of the current world transform the new matrix is
		// multiplied.
		EmfPlusMultiplyWorldTransform multiplyWorldTransform = (EmfPlusMultiplyWorldTransform) record;

		// 1 appends the matrix, 0 prepends it
		int matrixOrder = multiplyWorldTransform.getPostMultipledMatrix()
			? 1
			: 0;
		// The matrix data is converted to the drawing library's matrix type before multiplying.
		target.getMsGraphics()
			.multiplyTransform(ObjectsConverters.convert(multiplyWorldTransform.getMatrixData()), matrixOrder);
	}
}
