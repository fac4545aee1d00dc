/*
 * Prepares images of a PDF document model for layout: it infers an image's file type from its file
 * extension or decoded bitmap, resolves relative and web paths, swaps in a default file or a blank
 * placeholder when a file is missing, and derives the drawn size from fixed width and height,
 * scale and image resolution. prepare and fitImageHeight run the same chain of type detection,
 * path resolution and existence checks. They then call prepareImage once, guarded by the image's c
 * flag, which prepareImage sets at its end. prepare also splits an all-frames TIFF into one image
 * per frame and re-encodes single-frame TIFFs into memory data. updateCursor inserts a caption
 * after the image, and layoutInSection places a prepared image on the current page or lays it out
 * again on the next page or column.
 */
package internal;

import aspose.pdf.Cell;
import aspose.pdf.HeaderFooter;
import aspose.pdf.ImageInfo;
import aspose.pdf.Paragraphs;
import aspose.pdf.Pdf;
import aspose.pdf.Row;
import aspose.pdf.Section;
import aspose.pdf.Segment;
import aspose.pdf.Segments;
import aspose.pdf.Table;
import aspose.pdf.Text;
import aspose.pdf.html.HtmlWeb;
import aspose.pdf.utils.JavaNet;

import com.aspose.ms.System.Drawing.Image;
import com.aspose.ms.System.Drawing.Imaging.ImageFormat;
import com.aspose.ms.System.Drawing.Imaging.FrameDimension;
import com.aspose.ms.System.Drawing.Bitmap;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.d.a;
import com.aspose.ms.System.d.m;
import com.aspose.ms.System.d.p;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * All members are static and the class keeps no per-document state, so every method works only on
 * the Pdf, image and layout passed in.
 */
public final class PdfImages
{
	/**
	 * Dots per inch written into a single-frame TIFF whose horizontal resolution reads as zero,
	 * before prepare re-encodes it.
	 */
	private static int defaultResolution = 300;

	//Maps the raw format of a system image to the image file type
	private static int toFileType(Image img)
	{
		// 11 is returned for any raw format not matched below, the same value the other methods
		// treat as a file type not set explicitly.
		int fileType = 11;
		ImageFormat format;

		// The raw format is read once and compared in turn; the codes are the ones toFormat maps
		// back, so the two agree for BMP 5, EMF 6, GIF 1, JPEG 2, PNG 3, TIFF 4 and WMF 9.
		if ((format = img.getRawFormat())
				.equals(com.aspose.ms.System.Drawing.Imaging.ImageFormat.getBmp()))
		{
			fileType = 5;
		}
		else if (format.equals(com.aspose.ms.System.Drawing.Imaging.ImageFormat.getEmf()))
		{
			fileType = 6;
		}
		else if (format.equals(com.aspose.ms.System.Drawing.Imaging.ImageFormat.getGif()))
		{
			fileType = 1;
		}
		else if (format.equals(com.aspose.ms.System.Drawing.Imaging.ImageFormat.getJpeg()))
		{
			fileType = 2;
		}
		else if (format.equals(com.aspose.ms.System.Drawing.Imaging.ImageFormat.getPng()))
		{
			fileType = 3;
		}
		else if (format.equals(com.aspose.ms.System.Drawing.Imaging.ImageFormat.getTiff()))
		{
			fileType = 4;
		}
		else if (format.equals(com.aspose.ms.System.Drawing.Imaging.ImageFormat.getWmf()))
		{
			fileType = 9;
		}
		return fileType;
	}

	//Maps the image file type to the raw format of a system image
	private static com.aspose.ms.System.Drawing.Imaging.ImageFormat toFormat(int fileType)
	{
		// Codes without a case here, such as 0, 10, 11 or 12, leave the result null.
		ImageFormat format = null;

		if (fileType == 5)
		{
			format = com.aspose.ms.System.Drawing.Imaging.ImageFormat.getBmp();
		}
		else if (fileType == 6)
		{
			format = com.aspose.ms.System.Drawing.Imaging.ImageFormat.getEmf();
		}
		else if (fileType == 1)
		{
			format = com.aspose.ms.System.Drawing.Imaging.ImageFormat.getGif();
		}
		else if (fileType == 2)
		{
			format = com.aspose.ms.System.Drawing.Imaging.ImageFormat.getJpeg();
		}
		else if (fileType == 3)
		{
			format = com.aspose.ms.System.Drawing.Imaging.ImageFormat.getPng();
		}
		else if (fileType == 4)
		{
			format = com.aspose.ms.System.Drawing.Imaging.ImageFormat.getTiff();
		}
		else if (fileType == 9)
		{
			format = com.aspose.ms.System.Drawing.Imaging.ImageFormat.getWmf();
		}
		return format;
	}

	/*
	 * Sets the background image type for a section
	 */
	static void applyBackgroundImageType(Section section)
	{
		//Sets the BackgroundImageType only when it is not set explicitly
		if ((section.getBackgroundImageFile() == null) || (section.getBackgroundImageFile().length() < 5) || section.getBackgroundImageType() != 11)
		{
			// Returns early when there is no file name, when the name has fewer than 5 characters,
			// or when the type is already something other than 11.
			return;
		}

		//Gets the extension of the image file
		int period = StringExtensions.lastIndexOf(section.getBackgroundImageFile(), '.');
		// A name ending in a period, as in "photo.", leaves the type unset.
		if ((section.getBackgroundImageFile().length() - period - 1) <= 0)
		{
			return;
		}
		// Substring takes a start and a length: for "photo.jpg" (length 9, period at 5) it reads 3
		// characters from index 6, giving "jpg".
		String extension = StringExtensions.substring(section.getBackgroundImageFile(), period + 1, section.getBackgroundImageFile().length() - period - 1);

		//Detects the type of the image file by its extension
		if (StringExtensions.compare(extension, "bmp", true) == 0)
		{
			section.setBackgroundImageType(5);
		}
		else if (StringExtensions.compare(extension, "fax", true) == 0)
		{
			section.setBackgroundImageType(0);
		}
		else if (StringExtensions.compare(extension, "emf", true) == 0)
		{
			section.setBackgroundImageType(6);
		}
		else if (StringExtensions.compare(extension, "gif", true) == 0)
		{
			section.setBackgroundImageType(1);
		}
		else if (StringExtensions.compare(extension, "jpg", true) == 0)
		{
			section.setBackgroundImageType(2);
		}
		else if (StringExtensions.compare(extension, "png", true) == 0)
		{
			section.setBackgroundImageType(3);
		}
		else if (StringExtensions.compare(extension, "tif", true) == 0)
		{
			section.setBackgroundImageType(4);
		}
		else if (StringExtensions.compare(extension, "wmf", true) == 0)
		{
			section.setBackgroundImageType(9);
		}
		return;
	}

	/** {@link #prepareImage} under the name the text layout calls. */
	static void loadImage(Pdf pdfDoc, aspose.pdf.Image image)
	{
		// The image is prepared in place and can throw the same IllegalStateException as
		// prepareImage.
		prepareImage(pdfDoc, image);
	}

	/*
	 * Processes the image: change its height and width according to the setting of its scale,sets the file type and loads it.
	 */
	static void prepareImage(Pdf pdfDoc, aspose.pdf.Image image)
	{
		//Checks if the image is valid(image is disabled if image is invalid)
		if ((image.getImageInfo().getFile() == null || image.getImageInfo().getFile().length() == 0) && image.getImageInfo().a() == null && image.getImageInfo().getOpenType() != 1)
		{
			image.isDisabled(true);
			return;
		}

		// The document-wide ignore setting is copied onto the image because the loading steps
		// below read only the image's own flag.
		if (pdfDoc.isImageNotFoundErrorIgnored())
		{
			image.getImageInfo().isImageNotFoundErrorIgnored(true);
		}

		aspose.pdf.Image imageRef = image;

		//Try to guess the image type
		if ((image.getImageInfo().getFile() != null) && imageRef.getImageInfo().getFile().length() >= 5)
		{
			//If the image type is not set explicitly,detect it by file extension
			if (imageRef.getImageInfo().getImageFileType() == 11)
			{
				//Gets the extension of the image file
				int period = StringExtensions.lastIndexOf(imageRef.getImageInfo().getFile(), '.');
				if ((imageRef.getImageInfo().getFile().length() - period - 1) > 0)
				{
					String extension = StringExtensions.substring(imageRef.getImageInfo().getFile(), period + 1, imageRef.getImageInfo().getFile().length() - period - 1);

					//Detects the type of the image by its extension
					if (StringExtensions.compare(extension, "bmp", true) == 0)
					{
						imageRef.getImageInfo().setImageFileType(5);
					}
					else if (StringExtensions.compare(extension, "fax", true) == 0)
					{
						imageRef.getImageInfo().setImageFileType(0);
					}
					else if (StringExtensions.compare(extension, "emf", true) == 0)
					{
						imageRef.getImageInfo().setImageFileType(6);
					}
					else if (StringExtensions.compare(extension, "gif", true) == 0)
					{
						imageRef.getImageInfo().setImageFileType(1);
					}
					else if ((StringExtensions.compare(extension, "jpg", true) == 0) || (StringExtensions.compare(extension, "jpeg", true) == 0))
					{
						imageRef.getImageInfo().setImageFileType(2);
					}
					else if (StringExtensions.compare(extension, "png", true) == 0)
					{
						imageRef.getImageInfo().setImageFileType(3);
					}
					else if (StringExtensions.compare(extension, "tif", true) == 0)
					{
						imageRef.getImageInfo().setImageFileType(4);
					}
					else if (StringExtensions.compare(extension, "wmf", true) == 0)
					{
						imageRef.getImageInfo().setImageFileType(9);
					}
				}
			}
		}

		//Processes the image width and height according to the scale setting of the image
		if (image.getImageScale() != 1.0)
		{
			// A scale other than 1 is passed to both image.a and image.b before any measuring.
			image.a(image.getImageScale());
			image.b(image.getImageScale());
		}

		//If the open type is 2,resets it to 0
		if (image.getImageInfo().getOpenType() == 2)
		{
			image.getImageInfo().setOpenType(0);
		}

		//Sets the width and height of the CCITT image
		if (image.getImageInfo().getImageFileType() == 0)
		{
			// When either preset CCITT value differs from -1, both are passed on through e and f.
			if (image.getImageInfo().getCcittImageWidth() != -1 || image.getImageInfo().getCcittImageHeight() != -1)
			{
				image.e(image.getImageInfo().getCcittImageWidth());
				image.f(image.getImageInfo().getCcittImageHeight());
			}
		}

		//Gets the full path of the image file
		boolean relativePath = true;
		if (image.getImageInfo().getFile() != null)
		{
			image.getImageInfo().setFile(StringExtensions.trim(image.getImageInfo().getFile()));

			if ((image.getImageInfo().getFile().length()) > 2 && StringExtensions.equals(StringExtensions.substring(image.getImageInfo().getFile(), 0, 2), "\\\\"))
			{
				relativePath = false;
			}
			else if ((image.getImageInfo().getFile().length()) > 2 && StringExtensions.equals(StringExtensions.substring(image.getImageInfo().getFile(), 1, 1), ":"))
			{
				relativePath = false;
			}
			else if ((image.getImageInfo().getFile().length()) > 7 && StringExtensions.equals(StringExtensions.substring(image.getImageInfo().getFile(), 0, 7), "http://"))
			{
				relativePath = false;
			}
			else if ((image.getImageInfo().getFile().length()) > 8 && StringExtensions.equals(StringExtensions.substring(image.getImageInfo().getFile(), 0, 8), "https://"))
			{
				relativePath = false;
			}
			else if ((image.getImageInfo().getFile().length()) > 6 && StringExtensions.equals(StringExtensions.substring(image.getImageInfo().getFile(), 0, 6), "ftp://"))
			{
				relativePath = false;
			}

			// A relative name gets the value of pdfDoc.x() and a backslash in front: "img\a.png"
			// with "D:\proj" becomes "D:\proj\img\a.png".
			if (relativePath && pdfDoc.x() != null)
			{
				//image is in parent's directory of project's directory
				if (StringExtensions.equals(StringExtensions.substring(image.getImageInfo().getFile(), 0, 2), ".."))
				{
					image.getImageInfo().setFile(StringExtensions.concat(new String[]{"/", image.getImageInfo().getFile()}));
				}
				image.getImageInfo().setFile(StringExtensions.concat(new String[]{pdfDoc.x(), "\\", image.getImageInfo().getFile()}));
			}
		}

		//If the image is CCITT image,it should have its own width ,height,BitsPerComponent and ComponentNumber
		if (image.getImageInfo().getOpenType() == 2 && (image.getImageHeight() == 0 || image.t() == 0 || image.getImageInfo().getBitsPerComponent() == 0 || image.getImageInfo().getComponentNumber() == 0))
		{
			throw new java.lang.IllegalStateException(StringExtensions.concat(new String[]{"The width,height,BitsPerComponent and ComponentNumber should be set in CCITT image.",
					((image.getID() != null)? (StringExtensions.concat(new String[]{"The image ID is: ", image.getID()})): "")}));
		}

		//For CCITT file images,if the width and height is not set,throw an exception
		if (image.getImageInfo().getOpenType() == 0 && image.getImageInfo().getImageFileType() == 0 && (image.s() == 0 || image.t() == 0))
		{
			throw new java.lang.IllegalStateException(StringExtensions.concat(new String[]{"The width and height should be set in CCITT image.",
					((image.getID() != null)? (StringExtensions.concat(new String[]{"The image ID is: ", image.getID()})): "")}));
		}

		//If the image width or height is not set,loads the image to get its size
		if (image.s() == 0 || image.t() == 0)
		{
			ContentWriter cw;
			if ((cw = pdfDoc.r()) != null)
			{
				String mode = "";
				// Stencil masks are registered in "mask" mode, and a TIFF frame of -1 is passed as
				// 0 so the first frame is measured.
				if (image.getImageInfo().isStencilMask())
				{
					mode = "mask";
				}

				int index;
				// An index of -1 means the image could not be added; with errors ignored,
				// preparation returns here before c is set, so the next call to prepare tries
				// again.
				if ((index = cw.addImage(image, image.getImageInfo().getImageFileType(), image.getImageInfo().getFile(), image.getImageInfo().getDefaultFile(), mode, 0, (image.getImageInfo().getTiffFrame() >= 0)? image.getImageInfo().getTiffFrame(): 0, image.getImageInfo().isImageNotFoundErrorIgnored(), image.getImageInfo().isBlackWhite(), image.getImageInfo().b(), image.getImageInfo().a(), null)) == -1)
				{
					//If the image is not found,then return
					if (image.getImageInfo().isImageNotFoundErrorIgnored())
					{
						return;
					}
				}

				//Gets the width and height of the image
				image.e(cw.getImageWidth(index));
				image.f(cw.getImageHeight(index));

				float newWidth = 0;
				float newHeight = 0;

				// The resource at the returned index carries the resolution used below.
				ImageResource tempImg = cw.getImageResources().images[index];

				//If the resource has no source yet,gives it the image's source
				if (image.c() != null && tempImg.source == null)
				{
					image.c().setId(ImageSource.nextId());
					tempImg.source = image.c();
				}

				//Gets the resolution of the image,which is used to modify the width and height of the image in points.
				if (tempImg.horizontalResolution != 0)
				{
					newWidth = image.s() * 72 / tempImg.horizontalResolution;
				}

				if (tempImg.verticalResolution != 0)
				{
					newHeight = image.t() * 72 / tempImg.verticalResolution;
				}

				//Changes the image's height and width in points
				if (image.getImageScale() != 1)
				{
					image.getImageInfo().setFixWidth(newWidth * image.getImageScale());
					image.getImageInfo().setFixHeight(newHeight * image.getImageScale());
				}
				else if (image.getImageInfo().getFixWidth() != 0 || image.getImageInfo().getFixHeight() != 0)
				{
				}
				else
				{
					image.getImageInfo().setFixWidth(newWidth);
					image.getImageInfo().setFixHeight(newHeight);
				}
			}
		}
		else if (image.getImageInfo().getImageFileType() == 12)
		{
			ContentWriter cw = pdfDoc.r();
			ImageInfo imageInfo = image.getImageInfo();
			String mode = "";
			if (image.getImageInfo().isStencilMask() && image.getImageInfo().getBitsPerComponent() == 1 && image.getImageInfo().getComponentNumber() == 1)
			{
				mode = "mask";
			}
			imageInfo.b();

			image.d = cw.addMemoryImage(imageInfo.getImageFileType(), imageInfo.getOpenType(), imageInfo.getFile(), imageInfo.b(), (int) image.s(), (int) image.t(), imageInfo.isBlack1(), imageInfo.getComponentNumber(), imageInfo.getBitsPerComponent(), mode, imageInfo.c().bY());

			ImageResource tempImg = cw.getImageResources().images[image.d];

			//If the resource has no source yet,gives it the image's source
			if (image.c() != null && tempImg.source == null)
			{
				image.c().setId(ImageSource.nextId());
				tempImg.source = image.c();
			}

			image.a = image.s();
			image.b = image.t();
		}

		//initialize the width and height
		if (image.a == 0 && image.b == 0)
		{
			image.a = image.s();
			image.b = image.t();
		}

		// Unless image.d() is true, a single fixed dimension gives one scale for both axes to keep
		// proportions: fixed width 144 over an a of 600 gives 0.24. With both fixed, each axis
		// gets its own ratio.
		if (!image.d())
		{
				if ((image.getImageInfo().getFixWidth() != 0) && (image.getImageInfo().getFixHeight() == 0))
				{
					image.setImageScale(image.getImageInfo().getFixWidth() / image.a);
					image.a(image.getImageScale());
					image.b(image.getImageScale());
				}
				else if ((image.getImageInfo().getFixWidth() == 0) && (image.getImageInfo().getFixHeight() != 0))
				{
					image.setImageScale(image.getImageInfo().getFixHeight() / image.b);
					image.a(image.getImageScale());
					image.b(image.getImageScale());
				}
				else if ((image.getImageInfo().getFixWidth() != 0) && (image.getImageInfo().getFixHeight() != 0))
				{
					image.a(image.getImageInfo().getFixWidth() / image.a);
					image.b(image.getImageInfo().getFixHeight() / image.b);
				}
		}
		// Width and height are multiplied only when image.d() is false, and image.a(true) is set
		// with them; prepare and fitImageHeight call image.a(false) before preparing an image
		// again.
		image.b = image.getImageHeight();
		image.a = image.getImageWidth();
		if (!image.d())
		{
			image.setImageWidth(image.getImageWidth() * image.a());
			image.setImageHeight(image.getImageHeight() * image.b());
			image.a(true);
		}

		//Set a sign : the scale setting has been prepared completely
		image.c = true;
	}

	/**
	 * Returns false for a disabled image or, with positioning type 0, when no vertical room is
	 * left; otherwise it resolves, prepares and returns true. Mode 0 inserts TIFF frame copies
	 * into the section and mode 2 into the cell.
	 */
	static boolean prepare(Pdf pdfDoc, Section section, Table tab, Row row, Cell cell, aspose.pdf.Image image, PositionCursor layout, int mode)
	{
		//if the image is disabled,then return;
		if (image.isDisabled())
		{
			return false;
		}

		if (pdfDoc.isImageNotFoundErrorIgnored())
		{
			image.getImageInfo().isImageNotFoundErrorIgnored(true);
		}

		//If the image has an alignment and the mode is 0 or 1,
		//set its left margin to 0.
		if ((mode == 0) || (mode == 1))
		{
			if (image.getImageInfo().getAlignment() != 0)
			{
				image.getMargin().setLeft((float)0);
			}
		}

		// Room left is layout height minus the layout's top and bottom margins, the image's top
		// and bottom margins and 5 more: height 800 with margins of 50 and 50 and none on the
		// image gives 695.
		float curWheight = (layout.getHeight() - layout.getMargin().getTop() - layout.getMargin().getBottom() - image.getMargin().getTop() - image.getMargin().getBottom() - 5);
		// overflows
		if ((curWheight <= 0) && (image.getPositioningType() == 0))
		{
			return false;
		}
		// A fixed height at or above the room triggers a second preparation unless tab is non-null
		// with a non-null R; the height itself is clamped only for positioning type 0, yet the
		// re-preparation runs for every type.
		if ((image.getImageInfo().getFixHeight() >= curWheight) && !(((tab != null) && tab.R != null)))
		{
			if (image.getPositioningType() == 0)
			{
				image.getImageInfo().setFixHeight(curWheight);
			}
			// prepareImage runs here even when c is already set, after a(false), e(0) and f(0);
			// only the later call in this method checks c.
			image.a(false);
			image.e((float)0);
			image.f((float)0);
			prepareImage(pdfDoc, image);
		}

		// A bitmap that arrives untyped gets type 2, JPEG in toFormat; detection from the raw
		// format below therefore only reaches a bitmap downloaded in the next block, which still
		// has type 11.
		if ((image.getImageInfo().getSystemImage() != null) && (image.getImageInfo().getImageFileType() == 11))
		{
			image.getImageInfo().setImageFileType(2);
		}

		// An untyped http or https file is fetched with the document's web time-out and decoded
		// into a bitmap, which is also added to pdfDoc.q; a failed fetch prints a message unless
		// errors are ignored, and the file name is kept.
		if ((image.getImageInfo().getImageFileType() == 11) && (image.getImageInfo().getFile() != null))
		{
			if (StringExtensions.indexOf(image.getImageInfo().getFile(), "http://") == 0 || StringExtensions.indexOf(image.getImageInfo().getFile(), "https://") == 0)
			{
				p aStream = null;

				try
				{
					HttpURLConnection aWebRequest = (HttpURLConnection)(new URL(image.getImageInfo().getFile())).openConnection();
					HttpURLConnection aWebResponse = null;
					aStream = JavaNet.a(aWebRequest, image.getImageInfo().getFile(), Pdf.getTimeOutOfFileWebRequest());
				}
				catch (IOException e)
				{
					if (!image.getImageInfo().isImageNotFoundErrorIgnored())
					{
                        System.out.print("Image not found :" + e.getMessage());
					}
				}
				if (aStream != null)
				{
					try
					{
						Bitmap systemImg = new Bitmap(aStream);
						image.getImageInfo().setSystemImage(systemImg);
						pdfDoc.q.addItem(systemImg);
					}
					finally
					{
						aStream.close();
					}
				}
			}
		}
		// Any bitmap is encoded into a new memory stream in the format of its file type; the
		// stream is handed to getImageInfo().a and also added to pdfDoc.q.
		if (image.getImageInfo().getSystemImage() != null)
		{
			if (image.getImageInfo().getImageFileType() == 11)
			{
				image.getImageInfo().setImageFileType(PdfImages.toFileType(image.getImageInfo().getSystemImage()));
			}
			image.getImageInfo().a(new m());
			image.getImageInfo().getSystemImage().save(image.getImageInfo().a(), PdfImages.toFormat(image.getImageInfo().getImageFileType()));
			pdfDoc.q.addItem(image.getImageInfo().a());
		}

		boolean relativePath = true;

		if (image.getImageInfo().getFile() != null)
		{
				image.getImageInfo().setFile(StringExtensions.trim(image.getImageInfo().getFile()));
				if (((StringExtensions.indexOf(image.getImageInfo().getFile(), "\\\\") >= 0) || (StringExtensions.indexOf(image.getImageInfo().getFile(), ":") >= 0) || (StringExtensions.indexOf(image.getImageInfo().getFile(), "http://") >= 0) || (StringExtensions.indexOf(image.getImageInfo().getFile(), "https://") >= 0) || (StringExtensions.indexOf(image.getImageInfo().getFile(), "ftp://") >= 0)) != false)
				{
					relativePath = false;
				}
				// Each leading "../" trims the base back through its last separator: base "C:\a\b"
				// with "../img.png" drops "b" and the backslash, giving "C:\a\img.png". Only
				// trailing characters are removed, so indices read from pdfDoc.x() still match
				// basePath.
				if (relativePath && pdfDoc.x() != null)
				{
					int i = 0;
					String basePath = pdfDoc.x();
					String relativePathStr = image.getImageInfo().getFile();

					int pathIndex = pdfDoc.x().length() - 1;
					StringExtensions.trim(image.getImageInfo().getFile());

					//Removes one directory of the base path for each leading "../"
					while (StringExtensions.equals(StringExtensions.substring(relativePathStr, 0, 3), "../"))
					{
						// The base is cut back at either slash, while only "../" with a forward
						// slash counts as a step up.
						while (pdfDoc.x().charAt(pathIndex) != '\\' && pdfDoc.x().charAt(pathIndex) != '/')
						{
							basePath = StringExtensions.remove(basePath, pathIndex, 1);
							pathIndex--;
						}
						relativePathStr = StringExtensions.remove(relativePathStr, 0, 3);
						basePath = StringExtensions.remove(basePath, pathIndex, 1);
						pathIndex--;
					}

					image.getImageInfo().setFile(StringExtensions.concat(new String[]{basePath, "\\", relativePathStr}));
				}
		}

		// A missing local file is first swapped for the default file; if that is missing too, the
		// image becomes a blank placeholder.
		if (isMissingFile(image.getImageInfo().getFile(), image.getImageInfo().isImageNotFoundErrorIgnored()))
		{
			image.getImageInfo().setFile(image.getImageInfo().getDefaultFile());
		}
		if (isMissingFile(image.getImageInfo().getFile(), image.getImageInfo().isImageNotFoundErrorIgnored()))
		{
			replaceWithPlaceholder(image); // create empty image
		}
		// A web file is opened only to test that it can be reached; with no stream and errors not
		// ignored, the placeholder replaces it, and an opened stream is then closed.
		if ((image.getImageInfo().getFile() != null))
		{
			if (StringExtensions.indexOf(image.getImageInfo().getFile(), "http://") == 0 || StringExtensions.indexOf(image.getImageInfo().getFile(), "https://") == 0)
			{
				p aStream = null;
				try
				{
					HttpURLConnection aWebRequest = (HttpURLConnection)(new URL(image.getImageInfo().getFile())).openConnection();
					HttpURLConnection aWebResponse = null;
					aStream = JavaNet.a(aWebRequest, image.getImageInfo().getFile(), Pdf.getTimeOutOfFileWebRequest());
				}
				catch (Exception aEx)
				{
					if (!image.getImageInfo().isImageNotFoundErrorIgnored())
					{
                        System.out.print("Image not found :" + aEx.getMessage());
					}
				}

				if (aStream == null && !image.getImageInfo().isImageNotFoundErrorIgnored())
				{
					replaceWithPlaceholder(image); // create empty image
				}

				if (aStream != null)
					aStream.close();
			}
		}

		//Prepares the image if it is not prepared yet,fitting it to the fixed row height if needed
		if (!image.c)
		{
			if (image.isImageFitToRowHeight() && row != null && row.getFixedRowHeight() > 0)
			{
				image.getImageInfo().setFixHeight(row.getFixedRowHeight());
			}

			prepareImage(pdfDoc, image);
		}
		// When enabled, each distinct file name is recorded once in pdfDoc.m with the count before
		// it was added, so the first gets 0 and the next 1.
		if (pdfDoc.isImagesInXmlDeleteNeeded())
			if (image.getImageInfo().getFile() != null && pdfDoc.m.get_Item(image.getImageInfo().getFile()) == null)
			{
				pdfDoc.m.addItem(image.getImageInfo().getFile(), pdfDoc.m.size());
			}

		//Get all the frames of a TIFF image file
		if (image.getImageInfo().getImageFileType() == 4 && image.getImageInfo().getTiffFrame() == -1 && (image.getImageInfo().getFile() != null || image.getImageInfo().a() != null))
		{
			int frameCicleCount = 0;

			if (image.getImageInfo().getFile() != null)
			{
				if ((StringExtensions.indexOf(image.getImageInfo().getFile(), "http://") != 0) && (StringExtensions.indexOf(image.getImageInfo().getFile(), "https://") != 0))
				{
					frameCicleCount = ImageUtil.getTiffFrameCount(image.getImageInfo().getFile());
				}
				else
				{
					p aStream = null;
					try
					{
						HttpURLConnection aWebRequest = (HttpURLConnection)(new URL(image.getImageInfo().getFile())).openConnection();
						HttpURLConnection aWebResponse = null;
						aStream = JavaNet.a(aWebRequest, image.getImageInfo().getFile(), Pdf.getTimeOutOfFileWebRequest());
					}
					catch (Exception aEx)
					{
						if (!image.getImageInfo().isImageNotFoundErrorIgnored())
						{
                            System.out.print("Image not found :" + aEx.getMessage());
						}
					}
					if (aStream != null)
					frameCicleCount = ImageUtil.getStreamFrameCount(aStream);
					if (aStream != null)
						aStream.close();
				}
			}
			else
			{
				frameCicleCount = ImageUtil.getStreamFrameCount(image.getImageInfo().a());
			}

			image.getImageInfo().setTiffFrame(0);

			aspose.pdf.Image lastImage = image;
			// One new image per further frame is chained after the previous one, so a three-frame
			// file yields frames 0, 1, 2 in order; copies share the file, type and stream, and
			// start a new page when all frames are asked to. In modes other than 0 and 2 the
			// copies are built but not inserted.
			for (int i = 1; i < frameCicleCount; i++)
			{
				aspose.pdf.Image image2 = new aspose.pdf.Image();

				image2.getImageInfo().setFile(image.getImageInfo().getFile());
				image2.getImageInfo().setImageFileType(image.getImageInfo().getImageFileType());
				image2.getImageInfo().a(image.getImageInfo().a());
				image2.getImageInfo().isAllFramesInNewPage(image.getImageInfo().isAllFramesInNewPage());
				if (image.getImageInfo().isAllFramesInNewPage())
				{
					image2.isFirstParagraph(true);
				}

				image2.getImageInfo().setTiffFrame(i);

				//Insert the images to the right position
				if (mode == 0) //image is in a section
				{
					section.getParagraphs().insert(lastImage, image2);
				}
				else if (mode == 2) //image is in a cell
				{
					cell.getParagraphs().insert(lastImage, image2);
				}

				lastImage = image2;
			}
		}

		//Stores a one-frame TIFF image as memory data
		if ((image.getImageInfo().getImageFileType() == 4) && !image.getImageInfo().isBlackWhite())
		{
			m tempFileStream = new m();
			Bitmap bmp = null;

			if (image.getImageInfo().getFile() != null)
			{
				if ((StringExtensions.indexOf(image.getImageInfo().getFile(), "http://") != 0) && (StringExtensions.indexOf(image.getImageInfo().getFile(), "https://") != 0))
				{
					bmp = ImageUtil.loadBitmap(image.getImageInfo().getFile());
				}
				else
				{
					p aStream = null;

					try
					{
						HttpURLConnection aWebRequest = (HttpURLConnection)(new URL(image.getImageInfo().getFile())).openConnection();
						aStream = JavaNet.a(aWebRequest, image.getImageInfo().getFile(), Pdf.getTimeOutOfFileWebRequest());
					}
					catch (Exception aEx)
					{
						if (!image.getImageInfo().isImageNotFoundErrorIgnored())
						{
                            System.out.print("Image not found :" + aEx.getMessage());
						}
					}

					if (aStream != null)
					bmp = ImageUtil.loadBitmapFromStream(aStream);
					if (aStream != null)
						aStream.close();
				}
			}
			else if (image.getImageInfo().a() != null)
			{
				bmp = ImageUtil.loadBitmapFromStream(image.getImageInfo().a());
			}

			if (bmp != null)
			{
				try
				{
					//Detect a one-frame TIF image file
					if (bmp.getFrameCount(FrameDimension.getPage()) == 1)
					{
						if (bmp.getHorizontalResolution() == 0)
						{
							bmp.setResolution((float) defaultResolution, (float) defaultResolution);
						}
						bmp.save(tempFileStream, com.aspose.ms.System.Drawing.Imaging.ImageFormat.getTiff());
						image.getImageInfo().setImageFileType(10);
						a reader = new a(tempFileStream);
						// The position returns to 0 after saving so the reader takes the bytes
						// from the start; the length is cast to int.
						tempFileStream.setPosition(0);
						image.getImageInfo().setMemoryData(reader.readBytes((int)(tempFileStream.getLength())));
					}
				}
				finally
				{
					if (bmp != null)
						bmp.dispose();
				}

			}
		}
		// True is returned even when the image was replaced by the placeholder or its measuring
		// was skipped.
		return true;
	}

	private static boolean isMissingFile(String filePath, boolean ignoreErrors)
	{
            if (filePath != null)
				if (!HtmlWeb.exists(filePath))
					if (!ignoreErrors)
						if (StringExtensions.indexOf(filePath, "http://")  == -1 && StringExtensions.indexOf(filePath, "https://") == -1)
                            return true;
            
			return false;
	}

	/**
	 * Replaces the image with a blank bitmap saved as BMP into a memory stream, with type 5, no
	 * file name and scale 0.1, so later file-based steps skip it.
	 */
	private static void replaceWithPlaceholder(aspose.pdf.Image image)
	{
        m iStream = new m();
        Bitmap bmp = ImageUtil.createEmptyImage();
			try
			{
                bmp.save(iStream, ImageFormat.getBmp());
                image.getImageInfo().a(iStream);
                image.getImageInfo().setImageFileType(5);
				image.getImageInfo().setFile(null);
                image.setImageScale((float)0.1);
			
            }
            finally
            {
                bmp.dispose();
            }
        
	}

	/*
	* Adds title for image.
	*/
	static void updateCursor(Section section, HeaderFooter footer, Cell cell, aspose.pdf.Image image, PositionCursor layout, int mode)
	{
		// Without a title nothing is inserted and the layout is left unchanged.
		if (image.getImageInfo().getTitle() == null)
			return;

		//Generates the Text to describe the image title
		Text def = new Text();
		Segment segment = new Segment ();
			segment.setContent(image.getImageInfo().getTitle());
			segment.setTextInfo(image.getImageInfo().getTextInfo());

			//Sets the alignment of the text
			def.getTextInfo().setAlignment(image.getImageInfo().getTextInfo().getAlignment());

			if (def.getSegments() == null)
			{
				def.setSegments(new Segments());
			}
			def.getSegments().add(segment);

		//Shifts the title for a centered or right-aligned image
		float extraWidth;
		// Leftover width is layout width minus s(): at 500 and 300 it is 200, so a centred image
		// (alignment 1) shifts the title by 100 and a right-aligned one (alignment 2) by 200; with
		// nothing left over there is no shift.
		if ((extraWidth = layout.getWidth() - image.s()) > 0)
		{
			if (image.getImageInfo().getAlignment() == 1)
			{
				def.getMargin().setLeft(def.getMargin().getLeft() + extraWidth / 2);
			}
			if (image.getImageInfo().getAlignment() == 2)
			{
				def.getMargin().setLeft(def.getMargin().getLeft() + extraWidth);
			}
		}

		//Inserts the title after the image
		if ((mode == 2) || (mode == 3)) //image is in a cell
		{
			cell.getParagraphs().a(image, def);
		}
		else if (mode == 1)
		{
			footer.getParagraphs().a(image, def);
		}
		else
		{
			section.getParagraphs().a(image, def);
		}
		//Offsets the title by the left margin of the image
		def.getMargin().setLeft(def.getMargin().getLeft() + image.getMargin().getLeft());
	}

	/*
	* Places the image on the specified layout.
	*/
	static void layoutInSection(Pdf pdfDoc, Section footSection, aspose.pdf.Image image, PositionCursor layout, PositionCursor oldLayout, int type, boolean atParaBeginning)
	{
		// If pdfDoc.k() is null, a page is started with the footer section first, so the page
		// layout read next is available.
		if (pdfDoc.k() == null)
		{
			PageBuilder.startPage(pdfDoc, footSection, layout);
		}

		ResourceRegistry pageLayout = PageBuilder.getPageLayout(pdfDoc);
		boolean shouldSentToNextPage = false;

		//If the image should be on an odd page,and the page is even,then it should be drawn in the next page.
		if (image.isOnOddPage())
		{
			if (pageLayout.getPageNumber() % 2 == 0)
			{
				shouldSentToNextPage = true;
			}
		}

		image.b(pageLayout.getPageNumber());
		image.c(pageLayout.page);

		if (pageLayout.getParagraphs() == null)
		{
			pageLayout.setParagraphs(new Paragraphs());
		}

		// When image.l() is true, d(true) is set here and cleared again below if the image does
		// not fit.
		if (image.l())
		{
			image.d(true);
		}

		// An image with a positioning type other than 0 is added to the page directly, and the
		// cursor goes back to where the paragraph began, so it does not move.
		if ((!shouldSentToNextPage) && (image.getPositioningType() != 0))
		{
			pageLayout.getParagraphs().add(image);
			//Reset the layout's position to the layout in the beginning of the paragraph.
			layout.setX(oldLayout.getX());
			layout.setY(oldLayout.getY());
		}
		else if (image.getPositioningType() == 0)
		{
			// Positioning type 0 fits when r() + t() - bottom is at least t(), that is when r() is
			// at least the layout bottom: r() 300, t() 100 and bottom 50 give 350 >= 100. The
			// cursor then drops by t() from the paragraph start.
			float curWidth;
			if ((!shouldSentToNextPage) && (curWidth = image.r() + image.t() - layout.getBottom()) >= image.t())
			{
				layout.setY(oldLayout.getY() - image.t());
				layout.setX(oldLayout.getX());
				pageLayout.getParagraphs().add(image);
			}
			else
			{
				boolean isFirstParagraphOfPage = false;
				if (atParaBeginning || image.isFirstParagraph() || image.isFirstParagraphInColumn())
				{
					isFirstParagraphOfPage = true;
				}

				// An image that is not at the start of a page or column, or must go to the next
				// page, is flagged as first paragraph of the page or column, given A and z, and
				// laid out again through ImageElements.layoutImage; one already at the start is
				// added even though it does not fit.
				if (((!isFirstParagraphOfPage) || (shouldSentToNextPage)) && !image.l())
				{
					if (shouldSentToNextPage)
					{
						image.isFirstParagraph(true);
					}
					else
					{
						image.isFirstParagraphInColumn(true);
					}
					image.A = true;
					image.z = true;
					//Places the image again at the beginning of the next page or column
					ImageElements.layoutImage(pdfDoc, footSection, null, null, null, null, image, layout, type, false);
				}
				else if (image.l())
				{
					image.d(false);
				}
				else
				{
					pageLayout.getParagraphs().add(image);
				}
			}
		}
		// Runs on every path, including after a second layout.
		FooterPositioner.place(pageLayout, image);
	}



	/**
	* Resizes image
	* If image height is more than max height then it will be resized to fit max height and prepared again
	*/
	public static boolean fitImageHeight(Pdf pdfDoc, float aMaxHeight, aspose.pdf.Image image)
	{
		//if the image is disabled,then return;
		if (image.isDisabled())
		{
			return false;
		}


		// Only a fixed height above aMaxHeight is clamped, for any positioning type; an equal
		// height is kept, unlike the >= test in prepare. No margins, mode, row heights or TIFF
		// frames are handled here.
		if (image.getImageInfo().getFixHeight() > aMaxHeight)
		{
			image.getImageInfo().setFixHeight(aMaxHeight);
			image.a(false);
			image.e((float)0);
			image.f((float)0);
			prepareImage(pdfDoc, image);
		}

		if ((image.getImageInfo().getSystemImage() != null) && (image.getImageInfo().getImageFileType() == 11))
		{
			image.getImageInfo().setImageFileType(2);
		}

		// An untyped http or https file is fetched and decoded into a bitmap that is also added to
		// pdfDoc.q; a failed fetch prints a message unless errors are ignored.
		if ((image.getImageInfo().getImageFileType() == 11) && (image.getImageInfo().getFile() != null))
		{
			if (StringExtensions.indexOf(image.getImageInfo().getFile(), "http://") == 0 || StringExtensions.indexOf(image.getImageInfo().getFile(), "https://") == 0)
			{
				p aStream = null;

				try
				{
					HttpURLConnection aWebRequest = (HttpURLConnection)(new URL(image.getImageInfo().getFile())).openConnection();
					HttpURLConnection aWebResponse = null;

					aStream = JavaNet.a(aWebRequest, image.getImageInfo().getFile(), Pdf.getTimeOutOfFileWebRequest());

				}
				catch (Exception aEx)
				{
					if (!image.getImageInfo().isImageNotFoundErrorIgnored())
					{
                        System.out.print("Image not found :" + aEx.getMessage());
					}
				}
				if (aStream != null)
				{
					Bitmap systemImg = new Bitmap(aStream);
					image.getImageInfo().setSystemImage(systemImg);
					pdfDoc.q.addItem(systemImg);
					aStream.close();
				}
			}
		}
		if (image.getImageInfo().getSystemImage() != null)
		{
			if (image.getImageInfo().getImageFileType() == 11)
			{
				image.getImageInfo().setImageFileType(PdfImages.toFileType(image.getImageInfo().getSystemImage()));
			}
			image.getImageInfo().a(new m());
			image.getImageInfo().getSystemImage().save(image.getImageInfo().a(), PdfImages.toFormat(image.getImageInfo().getImageFileType()));
			pdfDoc.q.addItem(image.getImageInfo().a());
		}

		boolean relativePath = true;

		if (image.getImageInfo().getFile() != null)
		{
				image.getImageInfo().setFile(StringExtensions.trim(image.getImageInfo().getFile()));
				if (((StringExtensions.indexOf(image.getImageInfo().getFile(), "\\\\") >= 0) || (StringExtensions.indexOf(image.getImageInfo().getFile(), ":") >= 0) || (StringExtensions.indexOf(image.getImageInfo().getFile(), "http://") >= 0) || (StringExtensions.indexOf(image.getImageInfo().getFile(), "https://") >= 0) || (StringExtensions.indexOf(image.getImageInfo().getFile(), "ftp://") >= 0)) != false)
				{
					relativePath = false;
				}
				// Each leading "../" trims the base back to its last backslash; unlike in prepare,
				// forward slashes do not stop the cut in this loop.
				if (relativePath && pdfDoc.x() != null)
				{
					String basePath = pdfDoc.x();
					String relativePathStr = image.getImageInfo().getFile();

					int pathIndex = pdfDoc.x().length() - 1;
					StringExtensions.trim(image.getImageInfo().getFile());

					//Removes one directory of the base path for each leading "../"
					while (StringExtensions.equals(StringExtensions.substring(relativePathStr, 0, 3), "../"))
					{
						while (pdfDoc.x().charAt(pathIndex) != '\\')
						{
							basePath = StringExtensions.remove(basePath, pathIndex, 1);
							pathIndex--;
						}
						relativePathStr = StringExtensions.remove(relativePathStr, 0, 3);
						basePath = StringExtensions.remove(basePath, pathIndex, 1);
						pathIndex--;
					}

					image.getImageInfo().setFile(StringExtensions.concat(new String[]{basePath, "\\", relativePathStr}));
				}
		}

		// A missing local file is swapped for the default file, and a still-missing one for the
		// blank placeholder.
		if (isMissingFile(image.getImageInfo().getFile(), image.getImageInfo().isImageNotFoundErrorIgnored()))
		{
			image.getImageInfo().setFile(image.getImageInfo().getDefaultFile());
		}
		if (isMissingFile(image.getImageInfo().getFile(), image.getImageInfo().isImageNotFoundErrorIgnored()))
		{
			replaceWithPlaceholder(image); // create empty image
		}
		// A web file is opened only to test that it can be reached; with no stream and errors not
		// ignored, the placeholder replaces it.
		if ((image.getImageInfo().getFile() != null))
		{
			if (StringExtensions.indexOf(image.getImageInfo().getFile(), "http://") == 0 || StringExtensions.indexOf(image.getImageInfo().getFile(), "https://") == 0)
			{
				p aStream = null;
				try
				{
					HttpURLConnection aWebRequest = (HttpURLConnection)(new URL(image.getImageInfo().getFile())).openConnection();
					HttpURLConnection aWebResponse = null;

					aStream = JavaNet.a(aWebRequest, image.getImageInfo().getFile(), Pdf.getTimeOutOfFileWebRequest());

				}
				catch (Exception aEx)
				{
					if (!image.getImageInfo().isImageNotFoundErrorIgnored())
					{
                        System.out.print("Image not found :" + aEx.getMessage());
					}
				}
				if (aStream == null && !image.getImageInfo().isImageNotFoundErrorIgnored())
				{
					replaceWithPlaceholder(image); // create empty image
				}

				if (aStream != null)
					aStream.close();
			}
		}

		// Once c is set this skips preparation; a clamped height above has already prepared the
		// image again directly.
		if (!image.c)
		{
			prepareImage(pdfDoc, image);
		}
		if (pdfDoc.isImagesInXmlDeleteNeeded())
			if (image.getImageInfo().getFile() != null)
			{
			}
			else
			{
			}

		// True is returned for any image that is not disabled, even one replaced by the
		// placeholder.
		return true;
	}

}
