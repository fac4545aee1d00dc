package com.aspose.pcl.page;

import com.aspose.common.CommonUtils;
import com.aspose.pcl.color.ColorState;
import com.aspose.pcl.compression.RunLengthStream;
import com.aspose.pcl.document.PclColor;

import java.awt.geom.Point2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

/**
 * A raster graphic being received ("*r#A" … "*rC"): resolution, source width and height in
 * pixels, destination size in decipoints, compression method, presentation, the rows transferred
 * (each a list of planes as received, with the compression method of each plane), and where on
 * the page it starts. getImage decodes the rows (methods 0 unencoded, 1 run-length, 2 TIFF
 * PackBits, 3 delta row) and colours each pixel by its palette index (plane k gives bit k) in the
 * colour state u; palette white is transparent.
 */
public class PclRaster
{
	private final LogicalPage logicalPage;
	public int resolution = 75;
	public int width;
	public int height;
	public float destinationWidth;
	public float destinationHeight;
	public int compression;
	public int presentation;
	public int startMode;
	public boolean started;
	public float x;
	public float y;
	/** The colour state the raster is painted in. */
	public ColorState u;
	public final List<List<byte[]>> rows = new ArrayList<List<byte[]>>();
	public final List<List<Integer>> rowCompressions = new ArrayList<List<Integer>>();
	private List<byte[]> planes = new ArrayList<byte[]>();
	private List<Integer> planeCompressions = new ArrayList<Integer>();
	/** The image of the rows so far, kept until a row or setting changes it. */
	private BufferedImage image;
	private int imageRows = -1;
	private int imageWidth;
	private ColorState imageColors;

	public PclRaster(LogicalPage logicalPage)
	{
		this.logicalPage = logicalPage;
	}

	/** Starts the raster at the cursor; mode 0 starts at the left edge of the logical page. */
	public void start(int mode)
	{
		startMode = mode;
		started = true;
		rows.clear();
		rowCompressions.clear();
		image = null;
		planes = new ArrayList<byte[]>();
		planeCompressions = new ArrayList<Integer>();
		x = mode == 0 ? logicalPage.getLeftEdge() : logicalPage.getCursorPosition().x;
		y = logicalPage.getCursorPosition().y;
	}

	public void end()
	{
		started = false;
	}

	/** Adds one plane of the current row ("*b#V"). */
	public void addPlane(byte[] plane)
	{
		if (!started)
			start(0);
		planes.add(plane);
		planeCompressions.add(compression);
	}

	/** Adds the last plane of a row ("*b#W"); the row is complete. */
	public void addRow(byte[] row)
	{
		addPlane(row);
		rows.add(planes);
		rowCompressions.add(planeCompressions);
		planes = new ArrayList<byte[]>();
		planeCompressions = new ArrayList<Integer>();
	}

	/** Skips rows ("*b#Y"): each becomes an empty row. */
	public void skipRows(int count)
	{
		int planeCount = rows.isEmpty() ? 1 : rows.get(rows.size() - 1).size();
		int method = compression;
		compression = 0;
		for (int i = 0; i < count; i++)
		{
			for (int p = 1; p < planeCount; p++)
				addPlane(new byte[0]);
			addRow(new byte[0]);
		}
		compression = method;
	}

	/** Points per pixel at the raster resolution. */
	public float getScale()
	{
		return 72.0F / resolution;
	}

	/** The decoded raster, one pixel per raster dot; null before any row. */
	public BufferedImage getImage()
	{
		if (rows.isEmpty())
			return null;
		if (image != null && imageRows == rows.size() && imageWidth == width && imageColors == u)
			return image;
		image = decodeImage();
		imageRows = rows.size();
		imageWidth = width;
		imageColors = u;
		return image;
	}

	private BufferedImage decodeImage()
	{
		List<List<byte[]>> decoded = new ArrayList<List<byte[]>>();
		List<byte[]> seeds = new ArrayList<byte[]>();
		int bytesWide = 0;
		int planeCount = 1;
		for (int r = 0; r < rows.size(); r++)
		{
			List<byte[]> row = rows.get(r);
			List<byte[]> out = new ArrayList<byte[]>();
			for (int p = 0; p < row.size(); p++)
			{
				byte[] seed = p < seeds.size() ? seeds.get(p) : new byte[0];
				byte[] plane = decode(row.get(p), rowCompressions.get(r).get(p), seed);
				if (p < seeds.size())
					seeds.set(p, plane);
				else
					seeds.add(plane);
				out.add(plane);
				bytesWide = Math.max(bytesWide, plane.length);
			}
			planeCount = Math.max(planeCount, row.size());
			decoded.add(out);
		}
		int w = width > 0 ? width : bytesWide * 8;
		if (w <= 0)
			return null;
		BufferedImage result = new BufferedImage(w, decoded.size(), BufferedImage.TYPE_INT_ARGB);
		ColorState colors = u != null ? u : new ColorState(1);
		for (int r = 0; r < decoded.size(); r++)
		{
			List<byte[]> row = decoded.get(r);
			for (int px = 0; px < w; px++)
			{
				int index = 0;
				for (int p = 0; p < row.size(); p++)
				{
					byte[] plane = row.get(p);
					int bit = px / 8 < plane.length ? (plane[px / 8] >> (7 - px % 8)) & 1 : 0;
					index |= bit << p;
				}
				PclColor color = colors.getPaletteColor(index);
				int rgb = color == null ? 0 : (int) color.component1 << 16 | (int) color.component2 << 8 | (int) color.component3;
				result.setRGB(px, r, rgb == 0xFFFFFF ? 0 : 0xFF000000 | rgb);
			}
		}
		return result;
	}

	private static byte[] decode(byte[] data, int method, byte[] seed)
	{
		java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
		switch (method)
		{
			case 1:
			{
				// pairs: repeat count (0 means once), byte; decoded by the run-length decoder
				if (data.length < 2)
					return new byte[0];
				int size = 0;
				for (int i = 0; i + 1 < data.length; i += 2)
					size += (data[i] & 0xFF) + 1;
				RunLengthStream stream = new RunLengthStream(size);
				try
				{
					int decoded = CommonUtils.decodeRunLength(stream, data, 0, data.length);
					return java.util.Arrays.copyOf(stream.getData(), decoded);
				}
				catch (java.io.IOException ex)
				{
					throw new IllegalStateException(ex);
				}
			}
			case 2:
				// TIFF PackBits: 0..127 copy n+1 literal bytes, -1..-127 repeat the next byte 1-n times
				for (int i = 0; i < data.length; )
				{
					int control = data[i++];
					if (control >= 0)
					{
						for (int n = 0; n <= control && i < data.length; n++)
							out.write(data[i++]);
					}
					else if (control != -128 && i < data.length)
					{
						for (int n = 0; n < 1 - control; n++)
							out.write(data[i]);
						i++;
					}
				}
				return out.toByteArray();
			case 3:
			{
				// delta row: command byte (count - 1 in the top 3 bits, offset in the low 5; 31
				// continues in the next bytes), then the replacement bytes over the seed row
				byte[] row = seed.clone();
				int position = 0;
				for (int i = 0; i < data.length; )
				{
					int command = data[i++] & 0xFF;
					int count = (command >> 5) + 1;
					int offset = command & 0x1F;
					if (offset == 31)
					{
						int more;
						do
						{
							more = i < data.length ? data[i++] & 0xFF : 0;
							offset += more;
						}
						while (more == 255);
					}
					position += offset;
					if (position + count > row.length)
						row = java.util.Arrays.copyOf(row, position + count);
					for (int n = 0; n < count && i < data.length; n++)
						row[position++] = data[i++];
				}
				return row;
			}
			default:
				return data;
		}
	}

	// The PDF composer's names.

	public void c(int mode)
	{
		start(mode);
	}

	public int n()
	{
		return resolution;
	}

	/** The image of the rows received (end of raster graphics). */
	public BufferedImage a()
	{
		return getImage();
	}

	/** The image of the rows received (end of raster graphics, old form). */
	public BufferedImage f()
	{
		return getImage();
	}

	public Point2D.Float p()
	{
		return new Point2D.Float(x, y);
	}

	public float q()
	{
		return getScale();
	}

	/** The width in pixels. */
	public int h()
	{
		BufferedImage image = getImage();
		return image == null ? width : image.getWidth();
	}

	/** The height in pixels: the rows received. */
	public int j()
	{
		return rows.size();
	}
}
