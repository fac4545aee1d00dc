package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.EmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.GraphicObjectConverter;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.devicecontext.EmfDeviceContext;

/// <summary>
/// Java Graphics2D with EMF records.
/// </summary>
/**
 * <p>Graphics2D that records EMF records.</p>
 * */
public final class EmfRecorderGraphics2D extends MetafileRecorderGraphics2D
{
	/// <summary>
	/// Constructs EMF record graphics with a new EMF record device context.
	/// </summary>
	/**
	 * <p>Constructs EMF record graphics with a new EMF record device context.</p>
	 * @param frame Metafile frame.
	 * @param deviceSize Device size.
	 * @param deviceSizeMM Device size in millimeters.
	 * @param converter Converter of graphic objects used on drawing.
	 * */
	public EmfRecorderGraphics2D(java.awt.Rectangle frame, java.awt.Dimension deviceSize,
								 java.awt.Dimension deviceSizeMM, GraphicObjectConverter converter)
	{
		super(new EmfDeviceContext(frame, deviceSize, deviceSizeMM), converter);
	}

	/// <summary>
	/// Finalizes graphics recording and returns result image.
	/// </summary>
	/// <returns>Metafile file image with EMF record.</returns>
	/// <remarks>
	/// Finalizes graphics recording and releases EMF record device context.
	/// </remarks>
	/**
	 * <p>Finalizes graphics recording and returns result image.</p>
	 * @return Metafile file image with EMF record.
	 * */
	public EmfMetafileImage endRecording()
	{
		// The context field is cleared before the metafile is ended, so any later drawing call on
		// this graphics finds no device context and cannot append records after the end record.
		EmfDeviceContext dc = (EmfDeviceContext)m_dc;
		m_dc = null;
		dc.endMetafile();
		return dc.getResult();
	}
}
