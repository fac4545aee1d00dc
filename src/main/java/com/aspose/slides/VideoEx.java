package com.aspose.slides;

/**
 * A video of the presentation: the media part that holds its bytes, and the presentation whose
 * video collection holds it (do__2).
 */
public class VideoEx
{
	private final bdp part;
	private final bdj pkg;
	/** The presentation whose video collection holds the video. */
	PresentationEx do__2;

	/**
	 * A video of a part read (its bytes load from the package) or added with its bytes (which
	 * the package then stores, so that saving writes them).
	 */
	VideoEx(bdp part, bdj pkg)
	{
		this.part = part;
		this.pkg = pkg;
		if (part.data != null)
			pkg.storedBytes.put(part.name, part.data);
		part.do__3(pkg.storedBytes);
	}

	/**
	 * The name of the part the video is stored in.
	 */
	String if__2()
	{
		return part.name;
	}

	/**
	 * The video's bytes.
	 */
	byte[] for_()
	{
		return part.data;
	}

	/**
	 * The CRC-32 of the bytes, which the collection compares before the bytes.
	 */
	long do__2()
	{
		return com.aspose.slides.pbdb106a0.pf4dd765c.Crc32.compute(part.data);
	}

	/**
	 * The content type given when the video was added, else the one the package's content types
	 * set for its part.
	 */
	public String getContentType()
	{
		return part.contentType != null ? part.contentType : pkg.loader.getContentType(part.name);
	}
}
