package com.aspose.ms.core.System.Drawing.Imaging.Metafiles.common;

/// <summary>
/// Metafile embedded raster image representation.
/// </summary>
/**
 * <p>Metafile embedded raster image representation.</p>
 * */
public class EmbeddedBitmap
{
	/*
	 * binarydata - Raw encoded image data.
	 */
	private byte[] m_binaryData;

	/*
	 * ref image
	 */
	private java.awt.image.RenderedImage m_image;

	/**
	 * <p>Creates embedded bitmap.</p>
	 * @param binaryData Raw encoded image data.
	 * @param image Image instance.
	 * */
	public EmbeddedBitmap(byte[] binaryData, java.awt.image.RenderedImage image)
	{
		m_binaryData = binaryData;
		m_image = image;
	}

	/// <summary>
	/// Raw encoded image data.
	/// </summary>
	/**
	 * <p>Raw encoded image data.</p>
	 * @return 
	 * Raw encoded image data.
	 * */
	public byte[] getBinaryData()
	{
		// A copy is returned so callers cannot alter the bytes that write() emits.
		return m_binaryData.clone();
	}

	/// <summary>
	/// Image instance.
	/// </summary>
	/**
	 * <p>Image instance.</p>
	 * @return 
	 * Image instance.
	 * */
	public java.awt.image.BufferedImage getImage()
	{
		//create new bufferedimage from RenderedImage
		return new java.awt.image.BufferedImage(m_image.getColorModel(), m_image.copyData(null), false, null);
	}

	/// <summary>
	/// Writes raw embedded image to output stream.
	/// </summary>
	/// <param name="stream">Output stream to write raw data of embedded image.
	/// </param>
	/**
	 * <p>Writes raw embedded image to output stream.</p>
	 * @param stream Output stream to write raw data of embedded image.
	 * 
	 * @throws java.io.IOException I/O error.
	 * */
	public void write(java.io.OutputStream stream)
		 throws java.io.IOException
	{
		// Writes the stored array as held, without copying, unlike getBinaryData.
		stream.write(m_binaryData, 0, m_binaryData.length);
	}
}
