package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.graphics2d;

import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.WmfMetafileImage;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.GraphicObjectConverter;
import com.aspose.ms.core.System.Drawing.Imaging.Metafiles.awt.devicecontext.WmfDeviceContext;

/// <summary>
/// Java Graphics2D with WMF records.
/// </summary>
/**
 * <p>Graphics2D that records WMF records.</p>
 * */
public final class WmfRecorderGraphics2D extends MetafileRecorderGraphics2D
{
	/// <summary>
	/// Constructs WMF record graphics with a new WMF record device context.
	/// </summary>
	/**
	 * <p>Constructs WMF record graphics with a new WMF record device context.</p>
	 * @param frame Metafile frame.
	 * @param mupi Metafile units per inch.
	 * @param charset Charset for text encoding.
	 * @param converter Converter of graphic objects used on drawing.
	 * */
	public WmfRecorderGraphics2D(java.awt.Rectangle frame, short mupi, java.nio.charset.Charset charset,
								 GraphicObjectConverter converter)
	{
		// Argument order differs from this constructor: the device context takes the charset
		// before the units-per-inch value.
		super(new WmfDeviceContext(frame, charset, mupi), converter);
	}

	/// <summary>
	/// Finalizes graphics recording and returns result image.
	/// </summary>
	/// <returns>Metafile file image with WMF record.</returns>
	/// <remarks>
	/// Finalizes graphics recording and releases WMF record device context.
	/// </remarks>
	/**
	 * <p>Finalizes graphics recording and returns result image.</p>
	 * @return Metafile file image with WMF record.
	 * */
	public WmfMetafileImage endRecording()
	{
		// The context field is cleared first so this graphics can no longer record once the WMF
		// metafile is closed; a second call would fail on the null context.
		WmfDeviceContext dc = (WmfDeviceContext)m_dc;
		m_dc = null;
		dc.endMetafile();
		return dc.getResult();
	}
}
