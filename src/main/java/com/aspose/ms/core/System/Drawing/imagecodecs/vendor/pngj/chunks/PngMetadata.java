/*
 * Exposes a read ChunksList as read-only javax.imageio metadata. Typed getters look up the first
 * chunk with a given id, and getDpi decodes pHYs directly. getAsTree delegates to a JDK
 * PNGMetadata that buildAwtMetadata fills from the chunks on first use and then caches. Chunks
 * that are too short or fail to decode are skipped rather than failing the whole build. mergeTree
 * and reset always throw.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.pngj.chunks;

import com.sun.imageio.plugins.png.PNGMetadata;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import javax.imageio.metadata.IIOInvalidTreeException;
import javax.imageio.metadata.IIOMetadata;

import org.w3c.dom.Node;

/**
 * The chunks read from a PNG, offered as image metadata: the trees ("javax_imageio_png_1.0" and the standard
 * "javax_imageio_1.0") come from the JDK PNG metadata filled from the chunks.
 */
public class PngMetadata extends IIOMetadata
{
	private static final String NATIVE_FORMAT = "javax_imageio_png_1.0";
	private static final String NATIVE_FORMAT_CLASS = "com.sun.imageio.plugins.png.PNGMetadataFormat";

	private final ChunksList chunkList;
	/**
	 * Built on first use by getAwtMetadata and then reused; chunks added to the list later are not
	 * reflected.
	 */
	private PNGMetadata awtMetadata;

	public PngMetadata(ChunksList chunks)
	{
		// Passes true for standardFormatSupported, so the standard tree is available, and no extra
		// formats.
		super(true, NATIVE_FORMAT, NATIVE_FORMAT_CLASS, null, null);
		this.chunkList = chunks;
	}

	public ChunksList getChunkList()
	{
		return chunkList;
	}

	public PngChunkIHDR getIHDR()
	{
		PngChunk chunk = chunkList.getById("IHDR");
		// The getById lookup returns only the first IHDR. PngChunk.create makes a PngChunkIHDR
		// only for data of at least 13 bytes, so a shorter IHDR gives null here.
		return chunk instanceof PngChunkIHDR ? (PngChunkIHDR) chunk : null;
	}

	public PngChunkPLTE getPLTE()
	{
		PngChunk chunk = chunkList.getById("PLTE");
		return chunk instanceof PngChunkPLTE ? (PngChunkPLTE) chunk : null;
	}

	public PngChunkTRNS getTRNS()
	{
		PngChunk chunk = chunkList.getById("tRNS");
		return chunk instanceof PngChunkTRNS ? (PngChunkTRNS) chunk : null;
	}

	/**
	 * The resolution in dots per inch (x, y) from the pHYs chunk; {-1, -1} when there is none or its unit is
	 * unknown.
	 */
	public double[] getDpi()
	{
		PngChunk chunk = chunkList.getById("pHYs");
		// At least 9 bytes are needed, and unit byte 1 is the only one converted.
		if (chunk == null || chunk.data.length < 9 || chunk.data[8] != 1)
		{
			return new double[]{-1, -1};
		}
		// The mask reads the 32-bit value as unsigned, so values above Integer.MAX_VALUE stay
		// positive.
		long x = PngChunk.readInt(chunk.data, 0) & 0xffffffffL;
		long y = PngChunk.readInt(chunk.data, 4) & 0xffffffffL;
		// For example, 3780 per unit gives 3780 * 0.0254 = 96.012.
		return new double[]{x * 0.0254, y * 0.0254};
	}

	/**
	 * The same facts as JDK PNG metadata (IHDR, PLTE, tRNS, pHYs, gAMA, sRGB, iCCP and text chunks).
	 */
	public PNGMetadata getAwtMetadata()
	{
		if (awtMetadata == null)
		{
			awtMetadata = buildAwtMetadata();
		}
		return awtMetadata;
	}

	private PNGMetadata buildAwtMetadata()
	{
		PNGMetadata m = new PNGMetadata();
		PngChunkIHDR ihdr = getIHDR();
		if (ihdr != null)
		{
			m.IHDR_present = true;
			m.IHDR_width = ihdr.getCols();
			m.IHDR_height = ihdr.getRows();
			m.IHDR_bitDepth = ihdr.getBitspc();
			m.IHDR_colorType = ihdr.getColormodel();
			m.IHDR_compressionMethod = ihdr.getCompmeth();
			m.IHDR_filterMethod = ihdr.getFilmeth();
			m.IHDR_interlaceMethod = ihdr.getInterlaced();
		}
		PngChunkPLTE plte = getPLTE();
		// An empty palette is left out, just like a missing one.
		if (plte != null && plte.getNentries() > 0)
		{
			byte[][] colors = plte.getColors();
			m.PLTE_present = true;
			m.PLTE_red = colors[0];
			m.PLTE_green = colors[1];
			m.PLTE_blue = colors[2];
		}
		// getChunks returns a copy, so the list can change without breaking this loop.
		for (PngChunk chunk : chunkList.getChunks())
		{
			byte[] d = chunk.data;
			try
			{
				if ("tRNS".equals(chunk.id) && ihdr != null)
				{
					int colorType = ihdr.getColormodel();
					// tRNS is read according to the IHDR colour type: 3 indexed, 0 grey, 2 RGB;
					// any other type is ignored.
					if (colorType == 3)
					{
						m.tRNS_present = true;
						m.tRNS_colorType = 3;
						m.tRNS_alpha = d.clone();
					}
					else if (colorType == 0 && d.length >= 2)
					{
						m.tRNS_present = true;
						m.tRNS_colorType = 0;
						m.tRNS_gray = PngChunk.readShort(d, 0);
					}
					else if (colorType == 2 && d.length >= 6)
					{
						m.tRNS_present = true;
						m.tRNS_colorType = 2;
						m.tRNS_red = PngChunk.readShort(d, 0);
						m.tRNS_green = PngChunk.readShort(d, 2);
						m.tRNS_blue = PngChunk.readShort(d, 4);
					}
				}
				else if ("pHYs".equals(chunk.id) && d.length >= 9)
				{
					m.pHYs_present = true;
					m.pHYs_pixelsPerUnitXAxis = PngChunk.readInt(d, 0);
					m.pHYs_pixelsPerUnitYAxis = PngChunk.readInt(d, 4);
					m.pHYs_unitSpecifier = d[8] & 0xff;
				}
				else if ("gAMA".equals(chunk.id) && d.length >= 4)
				{
					m.gAMA_present = true;
					m.gAMA_gamma = PngChunk.readInt(d, 0);
				}
				else if ("sRGB".equals(chunk.id) && d.length >= 1)
				{
					m.sRGB_present = true;
					m.sRGB_renderingIntent = d[0] & 0xff;
				}
				else if ("iCCP".equals(chunk.id))
				{
					// iCCP data is the profile name, a zero byte, one compression-method byte and
					// then the compressed profile.
					int zero = indexOfZero(d);
					// An empty name (zero at 0) or a missing method byte skips the chunk.
					if (zero > 0 && zero + 2 <= d.length)
					{
						m.iCCP_present = true;
						m.iCCP_profileName = new String(d, 0, zero, StandardCharsets.ISO_8859_1);
						m.iCCP_compressionMethod = d[zero + 1] & 0xff;
						byte[] profile = new byte[d.length - zero - 2];
						System.arraycopy(d, zero + 2, profile, 0, profile.length);
						m.iCCP_compressedProfile = profile;
					}
				}
				else if ("tEXt".equals(chunk.id))
				{
					int zero = indexOfZero(d);
					// An empty keyword skips the chunk.
					if (zero > 0)
					{
						m.tEXt_keyword.add(new String(d, 0, zero, StandardCharsets.ISO_8859_1));
						m.tEXt_text.add(new String(d, zero + 1, d.length - zero - 1, StandardCharsets.ISO_8859_1));
					}
				}
				else if ("zTXt".equals(chunk.id))
				{
					int zero = indexOfZero(d);
					if (zero > 0 && zero + 2 <= d.length)
					{
						// Inflating before any add means a failure leaves the keyword, method and
						// text lists all the same length.
						String text = new String(inflate(d, zero + 2), StandardCharsets.ISO_8859_1);
						m.zTXt_keyword.add(new String(d, 0, zero, StandardCharsets.ISO_8859_1));
						m.zTXt_compressionMethod.add(d[zero + 1] & 0xff);
						m.zTXt_text.add(text);
					}
				}
			}
			catch (RuntimeException | DataFormatException ignored)
			{
				// a damaged ancillary chunk is left out
			}
		}
		return m;
	}

	private static int indexOfZero(byte[] d)
	{
		// Only the first 80 bytes are searched, so a longer keyword returns -1 and the chunk is
		// skipped.
		for (int i = 0; i < d.length && i < 80; i++)
		{
			if (d[i] == 0)
			{
				return i;
			}
		}
		return -1;
	}

	private static byte[] inflate(byte[] d, int offset) throws DataFormatException
	{
		Inflater inflater = new Inflater();
		try
		{
			inflater.setInput(d, offset, d.length - offset);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			while (!inflater.finished())
			{
				int n = inflater.inflate(buffer);
				// Truncated or dictionary-bound data stops the loop, and whatever was inflated so
				// far is returned.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
				{
					break;
				}
				out.write(buffer, 0, n);
			}
			return out.toByteArray();
		}
		finally
		{
			inflater.end();
		}
	}

	@Override
	public boolean isReadOnly()
	{
		return true;
	}

	@Override
	public Node getAsTree(String formatName)
	{
		// Both the native and the standard format names are answered from the JDK metadata.
		return getAwtMetadata().getAsTree(formatName);
	}

	@Override
	public void mergeTree(String formatName, Node root) throws IIOInvalidTreeException
	{
		throw new IllegalStateException("The metadata is read only.");
	}

	@Override
	public void reset()
	{
		throw new IllegalStateException("The metadata is read only.");
	}
}
