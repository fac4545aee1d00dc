package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging.core.icc;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccUtil;

import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.iccexception.IccBadSpaceLinkException;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.IccPcs;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.profile.IccProfile;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.icc.xform.IccXform;
import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.IO.File;
import com.aspose.ms.System.IO.FileStream;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotSupportedException;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.Operators;

/** 
 <p>
 Represents color management engine intended to convert
 colors through a chain of ICC profiles.
 Profiles are applied in the order they are added; the direction
 (input or output) alternates with each added profile.
 By default the rendering intent is taken from the first input profile.
 </p>
 */
public class IccCmm
{
	private boolean _isInputProfileFirst;
	private int _renderingIntent;
	private ArrayList _xforms;
	private float[] _buffer;
	private float[] _src;
	private float[] _dst;

	/**
	 * 0x3f3f3f3f marks the rendering intent as not yet chosen; addXform resolves it from the first
	 * input profile or falls back to 0.
	 */
	public IccCmm() { this(true, 0x3f3f3f3f); }

	public IccCmm(boolean isInputProfileFirst) { this(isInputProfileFirst, 0x3f3f3f3f); }

	public IccCmm(boolean isInputProfileFirst, int renderingIntent)
	{
		_isInputProfileFirst = isInputProfileFirst;
		_renderingIntent = renderingIntent;

		_xforms = new ArrayList();

		_buffer = new float[3];
		_src = new float[3];
		_dst = new float[3];
	}

	public IccCmm(Stream inputProfile, Stream outputProfile)
	{
		this(true, 0x3f3f3f3f);
		this.addXform(inputProfile);
		this.addXform(outputProfile);
	}

	public IccCmm(String inputProfile, String outputProfile)
	{
		this(true, 0x3f3f3f3f);
		this.addXform(inputProfile);
		this.addXform(outputProfile);
	}

	/** 
	 <p>
	 Adds the profile read from the specified file to the CMM operations.
	 Profiles are applied in the order they are added.
	 </p>
	 *
	 @param path
	 */
	public void addXform(String path)
	{
		FileStream fs = File.openRead(path);
		try
		{
			IccProfile profile = new IccProfile();

			profile.attach(fs);
			this.addXform(profile);
			profile.detach();
		}
		finally
		{
			if ( fs != null )
			{
				((IDisposable)fs).dispose();
			}
		}
	}

	public void addXform(Stream stream)
	{
		if ( stream == null )
		{
			throw new ArgumentNullException("stream");
		}

		IccProfile profile = new IccProfile();

		profile.attach(stream);
		this.addXform(profile);
		profile.detach();
	}

	/** 
	 <p>
	 Adds a new profile to CMM operations. Profiles are applied
	 in the order they are added.
	 </p>
	 *
	 @param profile
	 */
	public void addXform(IccProfile profile)
	{
		if ( profile == null )
		{
			throw new ArgumentNullException("profile");
		}

		// Only these three device classes are accepted; any other class is rejected before the
		// chain changes.
		int sig = (int) profile.getHeader().DeviceClass;
		// input ('scnr'), display ('mntr') and output ('prtr') classes only
		if ( sig != 1935896178 && sig != 1835955314 && sig != 1886549106 )
		{
			throw new NotSupportedException(StringExtensions.format("Type of profile {0} is not supported", new Object[]{IccUtil.convertProfileClassSignature(sig)}));
		}

		int srcSpace;
		int dstSpace;
		// The direction alternates per profile: an input profile maps its color space to the PCS,
		// an output profile maps back.
		if ( _isInputProfileFirst )
		{
			srcSpace = (int) profile.getHeader().ColorSpace;
			dstSpace = (int) profile.getHeader().Pcs;
		}
		else
		{
			srcSpace = (int) profile.getHeader().Pcs;
			dstSpace = (int) profile.getHeader().ColorSpace;
		}

		// The intent is resolved once, on the first added profile; if that profile is added as an
		// output, the intent becomes 0.
		if ( _renderingIntent == 0x3f3f3f3f )
		{
			if ( _isInputProfileFirst )
			{
				_renderingIntent = profile.getHeader().RenderingIntent;
			}

			if ( _renderingIntent == 0x3f3f3f3f )
			{
				_renderingIntent = 0;
			}
		}

		// Each new transform must read the space the previous transform writes, or the chain
		// cannot be linked.
		if ( _xforms.size() > 0 && !IccUtil.isCompatSpace((int)((IccXform)_xforms.get_Item(_xforms.size() - 1)).getDstSpace(), srcSpace) )
		{
			throw new IccBadSpaceLinkException();
		}

		// The source size is fixed by the first profile only; each later profile resizes the
		// destination.
		if ( (_xforms.size() == 0) && (_src.length != Operators.castToInt32(IccUtil.getDimension(srcSpace), 6)) )
		{
			_src = new float[IccUtil.getDimension(srcSpace)];
		}

		if ( _dst.length !=  Operators.castToInt32(IccUtil.getDimension(dstSpace), 6) )
		{
			_dst = new float[IccUtil.getDimension(dstSpace)];
		}

		// The working buffer must hold both the incoming and the outgoing tuple because transforms
		// run in place on it.
		if ( _buffer.length < msMath.max(_src.length, _dst.length) )
		{
			_buffer = new float[msMath.max(_src.length, _dst.length)];
		}

		IccXform xform = IccXform.create(profile, _isInputProfileFirst, _renderingIntent, false, false);
		xform.begin();
		_xforms.addItem(xform);

		// Flipping here makes the next profile run in the opposite direction.
		_isInputProfileFirst = !_isInputProfileFirst;
	}

	/** 
	 <p>
	 Converts a color from the source color space to the destination
	 color space through the list of CMM profiles.
	 If no profiles are added, the source values are copied unchanged.
	 </p>
	 *
	 @param srcPixel
	 @param dstPixel
	 */
	public void apply(float[] srcPixel, float[] dstPixel)
	{
		if ( srcPixel == null )
		{
			throw new ArgumentNullException("srcPixel");
		}

		if ( dstPixel == null )
		{
			throw new ArgumentNullException("dstPixel");
		}

		// With no transforms the input is copied as is; dstPixel must be at least as long as
		// srcPixel.
		if ( _xforms.size() == 0 )
		{
			for (int i = 0; i <  srcPixel.length; i++)
			{
				dstPixel[i] = srcPixel[i];
			}

			return;
		}

		if ( srcPixel.length != _src.length )
		{
			throw new IccInvalidPixelDimensionExeption();
		}

		if ( dstPixel.length != _dst.length )
		{
			throw new IccInvalidPixelDimensionExeption();
		}

		for (int i = 0; i <  srcPixel.length; i++)
		{
			_buffer[i] = srcPixel[i];
		}

		IccXform previous = null;
		IccPcs pcs = new IccPcs();
		pcs.reset(((IccXform)_xforms.get_Item(0)).getSrcSpace(), ((IccXform)_xforms.get_Item(0)).getLegacyPcs());
		for (Object item : _xforms)
		{
			IccXform xform = (IccXform)item;
			// Adjusts the buffer between the two transforms' connection-space encodings before the
			// next one runs.
			pcs.check(_buffer, xform);
			xform.apply(_buffer);
			previous = xform;
		}

		// The last transform may need its connection-space values converted before the result is
		// read.
		pcs.checkLast(_buffer, previous.getDstSpace());

		for (int i = 0; i <  dstPixel.length; i++)
		{
			dstPixel[i] = _buffer[i];
		}
	}

	/**
	 * Goes through the float overload via the shared _src and _dst arrays, so calls on one
	 * instance must not overlap.
	 */
	public void apply(double[] srcPixel, double[] dstPixel)
	{
		if ( srcPixel == null )
		{
			throw new ArgumentNullException("srcPixel");
		}

		if ( dstPixel == null )
		{
			throw new ArgumentNullException("dstPixel");
		}

		if ( _xforms.size() == 0 )
		{
			for (int i = 0; i <  srcPixel.length; i++)
			{
				dstPixel[i] = srcPixel[i];
			}

			return;
		}

		if ( srcPixel.length != _src.length )
		{
			throw new IccInvalidPixelDimensionExeption();
		}

		if ( dstPixel.length != _dst.length )
		{
			throw new IccInvalidPixelDimensionExeption();
		}

		for (int i = 0; i <  srcPixel.length; i++)
		{
			_src[i] = (float)srcPixel[i];
		}

		this.apply(_src, _dst);

		for (int i = 0; i <  dstPixel.length; i++)
		{
			dstPixel[i] = _dst[i];
		}
	}

	/** 
	 Clear all xforms.
	 */
	public void clearXforms()
	{
		// Only the transforms are cleared; the buffer sizes, direction flag and resolved intent
		// stay as they are.
		_xforms.clear();
	}

	/** <p>
	Shows, input profile must be added first.
	</p>
	*/
	public boolean isInputProfileFirst()
	{
		return _isInputProfileFirst;
	}

	/** <p>
	Sets whether input profile must be added first. Must be set before adding profiles.
	</p>
	*/
	public void setInputProfileFirst(boolean value)
	{
		if ( _xforms.size() != 0 )
		{
			throw new IccInitializationException("Set this value before adding profiles.");
		}

		_isInputProfileFirst = value;
	}

	/** 
	 <p>
	 Gets the rendering intent. If not set, it is taken from the header of
	 the first input profile; if still undefined, 0 (Perceptual) is used.
	 </p>*/
	public int getRenderingIntent()
	{
		return _renderingIntent;
	}

	/** <p>
	Sets the rendering intent. Must be set before adding profiles.
	</p>
	*/
	public void setRenderingIntent(int value)
	{
		if ( _xforms.size() != 0 )
		{
			throw new IccInitializationException("Set this value before adding profiles.");
		}

		_renderingIntent = value;
	}

	/** 
	 <p>
	 Receives the size of tuple of the resulting color coordinates.
	 </p>*/
	public int getDestinationColorSpaceDimension() { return _dst.length; }
}
