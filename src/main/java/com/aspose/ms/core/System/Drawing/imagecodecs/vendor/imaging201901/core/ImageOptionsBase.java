/*
 * Holds the shared settings of image options: palette, compact-palette flag, data source,
 * resolution, vector rasterization and multi-page options. A stream-based source is not kept with
 * its raw stream: setSource swaps the stream for a SyncStream that holds a reference, after
 * releasing the previous source's one. Disposal releases the current source's sync stream through
 * SyncStreamProvider. deepClone makes a field-by-field copy, so the copy and the original point at
 * the same source and settings objects.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core;

import com.aspose.ms.System.ArgumentNullException;
import com.aspose.ms.System.EnumExtensions;
import com.aspose.ms.System.IO.Stream;
import com.aspose.ms.System.NotImplementedException;
import com.aspose.ms.System.ObjectDisposedException;
import com.aspose.ms.System.ObjectExtensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.MultiPageOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.VectorRasterizationOptions;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.interfaces.IColorPalette;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.sources.StreamSource;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.XmpPacketWrapper;
import com.aspose.ms.lang.Operators;

/** 
 Image Options.
 
*/
public abstract class ImageOptionsBase extends DisposableObject implements Cloneable
{
	private boolean useCompactPalette;
	private IColorPalette palette;
	private Source source;
	private ResolutionSetting resolutionSettings;
	private VectorRasterizationOptions vectorRasterizationOptions;
	private MultiPageOptions multiPageOptions;
	protected XmpPacketWrapper xmpData;

	protected ImageOptionsBase()
	{
	}

	/**
	 * Copies only the compact-palette flag, the palette reference and the resolution settings; the
	 * source, rasterization, multi-page options and XMP data start as null.
	 */
	protected ImageOptionsBase(ImageOptionsBase imageOptions)
	{
		if (imageOptions == null)
		{
			throw new ArgumentNullException("imageOptions");
		}

		this.useCompactPalette = imageOptions.useCompactPalette;
		this.palette = imageOptions.palette;
		this.resolutionSettings = imageOptions.getResolutionSettings();
	}

	/**
	 * Takes only the palette from the image; every other setting keeps its default.
	 */
	protected ImageOptionsBase(Image image)
	{
		if (image == null)
		{
			throw new ArgumentNullException("image");
		}

		this.palette = image.getPalette();
	}

	/** 
	 Container, that stores XMP metadata.
	 
	*/
	public XmpPacketWrapper getXmpData()
	{
		throw new NotImplementedException();
	}

	public void setXmpData(XmpPacketWrapper value)
	{
		throw new NotImplementedException();

	}

	/** 
	 Access to the source object that will be used to access image data.
	 
	*/
	public final Source getSource()
	{
		return this.source;
	}

	public final void setSource(Source value)
	{
		// release the previous source before replacing it
		this.disposeSource(this.source);

		this.source = value;

		// Only a StreamSource gets its stream wrapped; other sources, including null, are stored
		// as given.
		final StreamSource streamSource = Operators.as(this.source, StreamSource.class);
		if (streamSource != null)
		{
			SyncStream syncStream = null;
			final SyncStream[] syncStreamRef = {syncStream};
			final boolean hasSourceSyncStream = SyncStream.tryGetSourceSyncStream(streamSource.getStream(),
					syncStreamRef);
			syncStream = syncStreamRef[0];
			// When the stream already comes from a SyncStream, addRef gives this options object
			// its own reference; otherwise the provider supplies a sync stream for the raw stream.
			if (hasSourceSyncStream)
			{
				syncStream.addRef();
			}
			else
			{
				syncStream = SyncStreamProvider.getInstance().getSyncStream(streamSource.getStream());
			}
			// The source now reads through the SyncStream, which is what disposeSource later looks
			// for.
			streamSource.setStream(syncStream);
		}
	}

	/** 
	 Color palette of the image.
	 
	*/
	public IColorPalette getPalette()
	{
		return this.palette;
	}

	public void setPalette(IColorPalette value)
	{
		this.palette = value;
	}

	/** 
	 Resolution settings of the image.
	 
	*/
	public ResolutionSetting getResolutionSettings()
	{
		return this.resolutionSettings;
	}

	public void setResolutionSettings(ResolutionSetting value)
	{
		this.resolutionSettings = value;
	}

	/** 
	 Allows API users to specify Vector to raster settings.
	 
	*/
	public final VectorRasterizationOptions getVectorRasterizationOptions()
	{
		return this.vectorRasterizationOptions;
	}

	public final void setVectorRasterizationOptions(VectorRasterizationOptions value)
	{
		this.vectorRasterizationOptions = value;
	}

	/** 
	 Allows API users to specify Conversion options for multi-page image formats.
	 
	*/
	public final MultiPageOptions getMultiPageOptions()
	{
		return this.multiPageOptions;
	}

	public final void setMultiPageOptions(MultiPageOptions value)
	{
		this.multiPageOptions = value;
	}

	/**
	 * True when the text of the runtime type starts with the enum name of fileFormat, using the
	 * comparison mode passed as the last argument.
	 */
	final boolean soundsLike(long fileFormat)
	{
		return StringExtensions.startsWith(ObjectExtensions.getType(this).toString(), EnumExtensions.toString(FileFormat.class, fileFormat), (short)4);
	}

	@Override
	protected void releaseManagedResources()
	{
		// The current source's sync stream is released before the base class frees its own
		// resources.
		this.disposeSource(this.getSource());

		super.releaseManagedResources();
	}

	private void disposeSource(Source sourceToDispose)
	{
		final StreamSource streamSource = Operators.as(sourceToDispose, StreamSource.class);
		// An ObjectDisposedException thrown while reading or releasing the stream is swallowed, so
		// replacing or disposing an already closed source does not fail.
		try
		{
			if (streamSource != null)
			{
				Stream stream = streamSource.getStream();

				final SyncStream syncStream = Operators.as(stream, SyncStream.class);
				// Only a SyncStream whose inner stream is still set is released; a raw stream or
				// an emptied SyncStream is left alone.
				if (syncStream != null && syncStream.getStream() != null)
				{
					SyncStreamProvider.getInstance().releaseSyncStream(syncStream);
				}
			}
		}
		catch (ObjectDisposedException ignored)
		{
		}
	}

	/** 
	 Creates a memberwise copy of the image options.
	 
	 @return The copy of this {@link ImageOptionsBase} instance.
	*/
	public ImageOptionsBase deepClone()
	{
		// Relies on Object.clone through memberwiseClone, so referenced objects such as the
		// palette and source are shared, not duplicated.
		return Operators.as(this.memberwiseClone(), ImageOptionsBase.class);
	}

    protected Object memberwiseClone()
	{
        try
		{
		    return this.clone();
	    }
		catch (CloneNotSupportedException e)
		{
		    // Wraps the checked CloneNotSupportedException in an unchecked IllegalStateException
		    // so callers need no throws clause.
		    throw new IllegalStateException(e);
	    }
    }
}
