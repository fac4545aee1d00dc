/*
 * Chains ICC profiles into a sequence of color transforms and runs pixels through them. Each added
 * profile is checked against the previous profile's output space and turned into an IccXform in
 * the direction set by isInputProfileFirst. That direction then flips, so an input profile
 * followed by an output profile gives device-to-PCS, then PCS-to-device. apply copies a pixel into
 * a shared working buffer and passes it through every transform in order, with IccPcs reconciling
 * PCS encodings between steps, then copies the result out. Direction and intent must be set before
 * the first profile is added.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.Generic.List;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccBadSpaceLinkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccInitializationException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccInvalidPixelDimensionExeption;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfile;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform.IccXform;

/**
 Color Management Module
*/
public class IccCmm
{
	/**
	 * Direction for the next profile: true means its device space is the input and its PCS the
	 * output; flipped after every added profile.
	 */
	private boolean isInputProfileFirst;
	/**
	 * Intent of the previous transform, inherited by the next profile when it is added
	 * PCS-to-device with no explicit intent.
	 */
	private int lastRenderingIntent;

	private boolean useBpc;

	private boolean useGamutCorrection;

	private final List<IccXform> xForms = new List<IccXform>();

	/**
	 * Working array every transform rewrites in place; it only grows, to the larger of the input
	 * and output channel counts.
	 */
	private float[] buffer;
	/**
	 * These lengths define the channel counts apply accepts: src is sized from the first profile's
	 * input space, dst from the latest profile's output space.
	 */
	private float[] src;
	private float[] dst;

	private float[] offset = new float[3];

	private IccPcs pcs = new IccPcs();

	/**
	 * sourceSpace is fixed by the first profile unless given up front; lastSpace is the output the
	 * next profile must accept; destinationSpace follows lastSpace unless initialDestinationSpace
	 * was given.
	 */
	private long sourceSpace;
	private long destinationSpace;
	private long initialDestinationSpace;
	private long lastSpace;

	// 1061109567 ('????') marks an unspecified color space or rendering intent
	public IccCmm()
	{
		this(true, 1061109567, false, false, 1061109567L, 1061109567L);
	}

	public IccCmm(boolean isInputProfileFirst)
	{
		this(isInputProfileFirst, 1061109567, false, false, 1061109567L, 1061109567L);
	}

	public IccCmm(boolean isInputProfileFirst, long srcSpace, long dstSpace)
	{
		this(isInputProfileFirst, 1061109567, false, false, srcSpace, dstSpace);
	}

	public IccCmm(boolean isInputProfileFirst, int renderingIntent)
	{
		this(isInputProfileFirst, renderingIntent, false, false, 1061109567L, 1061109567L);
	}

	public IccCmm(boolean isInputProfileFirst, boolean useBpc, boolean useGamutCorrection)
	{
		this(isInputProfileFirst, 1061109567, useBpc, useGamutCorrection, 1061109567L, 1061109567L);
	}

	public IccCmm(boolean isInputProfileFirst, boolean useBpc, boolean useGamutCorrection, long srcSpace, long dstSpace)
	{
		this(isInputProfileFirst, 1061109567, useBpc, useGamutCorrection, srcSpace, dstSpace);
	}

	/**
	 * Every public constructor ends here; lastSpace starts at srcSpace, so a preset source space
	 * is what the first profile is checked against, and all arrays start with three channels until
	 * profiles resize them.
	 */
	private IccCmm(boolean isInputProfileFirst, int renderingIntent, boolean useBpc, boolean useGamutCorrection, long srcSpace, long dstSpace)
	{
		this.isInputProfileFirst = isInputProfileFirst;

		this.buffer = new float[3];
		this.src = new float[3];
		this.dst = new float[3];

		this.lastRenderingIntent = renderingIntent;

		this.useBpc = useBpc;
		this.useGamutCorrection = useGamutCorrection;

		this.sourceSpace = srcSpace;
		this.initialDestinationSpace = dstSpace;
		this.destinationSpace = dstSpace;
		this.lastSpace = srcSpace;
	}

	/**
	 * The first profile is added device-to-PCS and the second, after the direction flip,
	 * PCS-to-device.
	 */
	public IccCmm(Stream inputProfile, Stream outputProfile)
	{
		this(true, 1061109567, false, false, 1061109567L, 1061109567L);

		addXform(inputProfile);
		addXform(outputProfile);
	}

	public IccCmm(String inputProfile, String outputProfile)
	{
		this(true, 1061109567, false, false, 1061109567L, 1061109567L);

		addXform(inputProfile);
		addXform(outputProfile);
	}

	public final void addXform(String path)
	{
		// The file stream is disposed in finally whether attaching or linking the profile succeeds
		// or throws.
		FileStream fs = null;
		try
		{
			fs = File.openRead(path);

			IccProfile profile;
			profile = new IccProfile();
			profile.attach(fs);

			addXform(profile);
		}
		finally
		{
			if (fs != null)
			{
				fs.dispose();
			}
		}

	}

	public final void addXform(Stream stream)
	{
		if (stream == null)
		{
			throw new ArgumentNullException("stream");
		}

		IccProfile profile;
		profile = new IccProfile();
		// The caller's stream is not disposed here, unlike the path overload.
		profile.attach(stream);

		addXform(profile);
	}

	public void apply(double[] srcPixel, double[] dstPixel)
	{
		if (srcPixel == null)
		{
			throw new ArgumentNullException("srcPixel");
		}
		if (dstPixel == null)
		{
			throw new ArgumentNullException("dstPixel");
		}

		// With no transforms the pixel is copied through unchanged and no length check runs, so
		// dstPixel must be at least as long as srcPixel.
		if (xForms.size() == 0)
		{
			for (int i = 0; i < srcPixel.length; i++)
			{
				dstPixel[i] = srcPixel[i];
			}

			return;
		}

		if (srcPixel.length != this.src.length)
		{
			throw new IccInvalidPixelDimensionExeption();
		}

		if (dstPixel.length != this.dst.length)
		{
			throw new IccInvalidPixelDimensionExeption();
		}

		// transform color
		for (int i = 0; i < srcPixel.length; i++)
		{
			// Narrows to float and delegates to the float overload, reusing the src and dst
			// instance arrays as intermediates.
			this.src[i] = (float)srcPixel[i];
		}

		apply(this.src, this.dst);

		for (int i = 0; i < dstPixel.length; i++)
		{
			dstPixel[i] = (double)this.dst[i];
		}
	}

	/**
	 * Package-level factory exposing the full private constructor, including an explicit rendering
	 * intent.
	 */
	static IccCmm createInstance(boolean isInputProfileFirst, int renderingIntent, boolean useBpc, boolean useGamutCorrection, long srcSpace, long dstSpace)
	{
		return new IccCmm(isInputProfileFirst, renderingIntent, useBpc, useGamutCorrection, srcSpace, dstSpace);
	}

	final void addXform(IccProfile profile)
	{
		addXform(profile, 1061109567, this.useBpc, this.useGamutCorrection);
	}

	public final void addXform(IccProfile profile, int renderingIntent, boolean useBpc, boolean useGamutCorrection)
	{
		if (profile == null)
		{
			throw new ArgumentNullException("profile");
		}

		long sig = profile.getHeader().DeviceClass;

		// input ('scnr'), display ('mntr') and output ('prtr') profiles
		if (sig == 1935896178L || sig == 1835955314L || sig == 1886549106L)
		{
		}
		else
		{
			throw new NotSupportedException(StringExtensions.format("Type of profile {0} is not supported", new Object[]{IccUtil.convert(sig)}));
		}

		long srcSpace, dstSpace;

		// An input-first profile maps its device space to the PCS; otherwise the same profile is
		// read backwards, from PCS to device space.
		if (this.isInputProfileFirst)
		{
			srcSpace = profile.getHeader().ColorSpace;
			dstSpace = profile.getHeader().Pcs;
		}
		else
		{
			srcSpace = profile.getHeader().Pcs;
			dstSpace = profile.getHeader().ColorSpace;

			// abstract ('abst') profile
			if (profile.getHeader().DeviceClass == 1633842036L)
			{
				this.isInputProfileFirst = true;
				renderingIntent = 0;
			}
		}

		// An unspecified intent comes from the profile header when going device-to-PCS, otherwise
		// from the previous transform, and falls back to 0 if still unspecified; e.g. an output
		// profile added second reuses the first profile's intent.
		if (renderingIntent == 1061109567)
		{
			renderingIntent = this.isInputProfileFirst ? profile.getHeader().RenderingIntent : this.lastRenderingIntent;
			if (renderingIntent == 1061109567)
			{
				renderingIntent = 0;
			}
		}

		// The first profile either defines the chain's source space or must be compatible with the
		// one given at construction; later profiles must accept the previous output space, else
		// IccBadSpaceLinkException.
		if (xForms.size() == 0)
		{
			if (this.sourceSpace == 1061109567L)
			{
				this.lastSpace = srcSpace;
				this.sourceSpace = this.lastSpace;
			}
			else if (!IccUtil.isCompatSpace(this.sourceSpace, srcSpace))
			{
				throw new IccBadSpaceLinkException();
			}
		}
		else if (!IccUtil.isCompatSpace(this.lastSpace, srcSpace))
		{
			throw new IccBadSpaceLinkException();
		}

		// Only the first profile sets the input width, while every profile resets the output
		// width, so dst always matches the latest profile's output space.
		if (xForms.size() == 0 && this.src.length != (IccUtil.getDimension(srcSpace) & 0xff))
		{
			this.src = new float[IccUtil.getDimension(srcSpace)];
		}

		if (this.dst.length != (IccUtil.getDimension(dstSpace) & 0xff))
		{
			this.dst = new float[IccUtil.getDimension(dstSpace)];
		}

		if (this.buffer.length < Math.max(this.src.length, this.dst.length))
		{
			this.buffer = new float[Math.max(this.src.length, this.dst.length)];
		}

		// begin runs once here, before the transform joins the chain.
		IccXform xform = IccXform.create(profile, this.isInputProfileFirst, renderingIntent, useBpc, useGamutCorrection);
		xform.begin();

		this.xForms.addItem(xform);

		// flip order here
		this.isInputProfileFirst = !this.isInputProfileFirst;
		this.lastRenderingIntent = renderingIntent;
		this.lastSpace = dstSpace;

		// With no destination fixed at construction, the chain's destination tracks the latest
		// profile's output space.
		if (this.initialDestinationSpace == 1061109567L)
		{
			this.destinationSpace = this.lastSpace;
		}
	}

	public void apply(float[] srcPixel, float[] dstPixel)
	{
		if (srcPixel == null)
		{
			throw new ArgumentNullException("srcPixel");
		}
		if (dstPixel == null)
		{
			throw new ArgumentNullException("dstPixel");
		}

		// Same pass-through as the double overload: no length check, and dstPixel must be at least
		// as long as srcPixel.
		if (xForms.size() == 0)
		{
			for (int i = 0; i < srcPixel.length; i++)
			{
				dstPixel[i] = srcPixel[i];
			}

			return;
		}

		if (srcPixel.length != this.src.length)
		{
			throw new IccInvalidPixelDimensionExeption();
		}

		if (dstPixel.length != this.dst.length)
		{
			throw new IccInvalidPixelDimensionExeption();
		}

		// The shared buffer may be wider than the input because it must also hold the output
		// channels.
		for (int i = 0; i < srcPixel.length; i++)
		{
			this.buffer[i] = srcPixel[i];
		}

		// Each call starts the PCS tracker afresh from the chain's source space and the first
		// transform's legacy flag.
		this.pcs.reset(this.sourceSpace, xForms.get_Item(0).getLegacyPcs());

		// Transforms run in the order profiles were added; before each one the buffer is converted
		// to the PCS encoding it expects, then rewritten in place.
		for (IccXform xform : xForms)
		{
			// check pcs v2 compatibility
			this.pcs.check(this.buffer, xform);

			// apply
			xform.apply(this.buffer);
		}

		// Converts from the last transform's encoding into destinationSpace before copying out.
		this.pcs.checkLast(this.buffer, this.destinationSpace);

		// Only the first dstPixel.length entries are copied; extra entries left over from wider
		// intermediate spaces are ignored.
		for (int i = 0; i < dstPixel.length; i++)
		{
			dstPixel[i] = this.buffer[i];
		}
	}

	/**
	 * Empties the chain but keeps the spaces, direction and array sizes set by earlier profiles.
	 */
	final void clearXforms()
	{
		xForms.clear();
	}

	final boolean isInputProfileFirst()
	{
		return isInputProfileFirst;
	}

	final void setInputProfileFirst(boolean value)
	{
		// Direction and intent may change only while the chain is empty, since each added
		// transform was built from them.
		if (xForms.size() != 0)
		{
			throw new IccInitializationException("Set this value before adding profiles.");
		}

		isInputProfileFirst = value;
	}

	final int getRenderingIntent()
	{
		return lastRenderingIntent;
	}

	final void setRenderingIntent(int value)
	{
		if (xForms.size() != 0)
		{
			throw new IccInitializationException("Set this value before adding profiles.");
		}

		lastRenderingIntent = value;
	}


	/**
	 * The number of channels of the destination color space (e.g. 3 for RGB, 4 for CMYK).
	 */
	public final int getDestinationColorSpaceDimension()
	{
		return dst != null ? dst.length : IccUtil.getDimension(lastSpace);
	}
}
