/*
 * Registers images in a growable table of image slots (resources.images) and writes the
 * content-stream operators that draw them. Each open method takes the first slot whose inUse flag
 * is clear, calling ImageSlotAllocator.grow when every slot is taken, and fills in that slot's
 * size, colour space and decode parameters. openImageFile hands the work to ImageLoader.
 * openImageData and openCcittImageFile fill the slot themselves and pass it to
 * PdfImageWriter.writeImage. Each returns a slot index as the handle, and openImageFile and
 * openCcittImageFile also record it by name in handleByName. placeImage takes a handle and writes
 * a matrix plus an /Img…Do operator, flagging the drawn objects; getImageWidth and getImageHeight
 * read back the stored size.
 */
package internal;

import aspose.pdf.Image;
import aspose.pdf.ImageFileType;
import aspose.pdf.ImageOpenType;
import aspose.pdf.Pdf;
import aspose.pdf.utils.JavaNet;

import com.aspose.ms.System.Exception;
import com.aspose.ms.System.d.a;
import com.aspose.ms.System.IO.FileNotFoundException;
import com.aspose.ms.System.d.j;
import com.aspose.ms.System.d.m;
import com.aspose.ms.System.d.p;
import com.aspose.ms.System.ArgumentException;
import com.aspose.ms.System.Convert;
import com.aspose.ms.System.Enum;
import com.aspose.ms.System.Globalization.CultureInfo;
import com.aspose.ms.System.IO.StreamReader;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringExtensions;
import com.aspose.ms.System.h_2;
import com.aspose.ms.System.msMath;
import com.aspose.ms.lang.text.format.HexFormatter;
import com.aspose.ms.lang.Operators;

import internal.ColorTypes.RgbColor;

/// <summary>
/// The class for manipulation with images.
/// </summary>
public class PdfImageInserter extends ImageOperationBase {

	// image handles of opened files, keyed by resource name
	private UniqueKeyMap handleByName = new UniqueKeyMap();
	Catalog catalog;

	/** The output the image data is written to (its streams, writers and options). */
	public final Output getWriter() {
		return getOutput();
	}

	public PdfImageInserter() {
	}

	/**
	 * Passes the font mapper on to ImageOperationBase.
	 */
	public PdfImageInserter(FontMapper dbFontMapper) {
		super(dbFontMapper);
	}

	/**
	 * Loads an image through ImageLoader into the first free slot and returns the loader's handle,
	 * or -1 when loading fails; on success that slot is marked in use, registered under its key
	 * and written to image.d.
	 */
	public final int openImageFile(Image image, int imageFileType, String imageFileName, String cmykIccFileName,
			String intentName, int quality, int Index, boolean onlyDecompress, boolean enableTiffLzw,
			byte[] palette, p inputStream, BlendMode blendMode) {
		float resolution;
		int imageHandle = -1;
		boolean isBlack1 = false;
		String resourceKey = imageFileName;

		// For type 4 the key carries the Index, so each index of one file gets its own entry: file
		// "a.img" with Index 2 gives key "a.img,2".
		if ((imageFileType == 4) && (resourceKey != null)) {
			resourceKey = StringExtensions.concat(resourceKey, StringExtensions.concat(new String[] { ",", Int32Extensions.toString(Index) }));
		}

		new CultureInfo("");
		// A -1 from beginOperation stops the call before any slot is chosen.
		if (beginOperation(6) == -1) {
			throw new IllegalStateException("OpenImageFile operation error.");
		}

		if (imageFileType == 11 && ((imageFileName == null || imageFileName.length() == 0) && inputStream == null)
				&& imageFileType != 10) {
			ArgumentException argumentException = new ArgumentException("Invalid image file name ", imageFileName);
			throw argumentException;
		}

		// Scans for the first slot not in use; if all are taken, index ends equal to
		// imageSlotCount, one past the table, and the table is grown before that position is used.
		int index = 0;
		while (index < resources.imageSlotCount && resources.images[index].inUse) {
			index++;
		}

		if (index == resources.imageSlotCount)
			ImageSlotAllocator.grow(this);

		if (image != null) {
			// The image's graphics state gets a fresh id before it is attached to the slot, so
			// each opened image carries its own state entry.
			if (image.c() != null) {
				image.c().setId(ImageSource.nextId());
				resources.images[index].graphicsState = image.c();
			}
			if (image.getImageInfo() != null) {
				isBlack1 = image.getImageInfo().isBlack1();
			}
		}

		try {
			try {
				// Resolution is 72 unless an Image is supplied, in which case its vector rendering
				// DPI is used.
				resolution = 72;
				if (image != null) {
					resolution = image.getVectorGraphicsRenderingDPI();
				}

				imageHandle = ImageLoader.loadImage(this, index, imageFileType, imageFileName, cmykIccFileName,
						intentName, 0, Index, onlyDecompress, enableTiffLzw, isBlack1, false, palette, inputStream,
						blendMode, resolution);
			} catch (Exception e) {
				Pdf.a(e);

				// Only types 1 and 3 get a second attempt. Other types throw here, the outer catch
				// takes it, and the method returns -1 instead of raising.
				if ((imageFileType != 1) && (imageFileType != 3))
					throw new Exception(StringExtensions.concat(new String[] { "Can't open image file ", imageFileName }));

				resolution = 72;
				if (image != null) {
					resolution = image.getVectorGraphicsRenderingDPI();
				}

				// The retry passes the same arguments except that the twelfth one is true.
				imageHandle = ImageLoader.loadImage(this, index, imageFileType, imageFileName, cmykIccFileName,
						intentName, 0, Index, onlyDecompress, enableTiffLzw, isBlack1, true, palette, inputStream,
						blendMode, resolution);
			}
		} catch (Exception e) {
			// Clearing image keeps the image.d assignment below from running after a load has
			// thrown.
			image = null;
			Pdf.a(e);
		}

		if (imageHandle == -1) {
			// The slot chosen by the scan is cleared, not the returned handle, because no handle
			// was produced.
			ImageSlotCleaner.clear(resources, index);
		} else {
			resources.images[imageHandle].inUse = true;
			if (resourceKey != null)
				handleByName.addItem(resourceKey, imageHandle);
		}

		if (image != null) {
			image.d = imageHandle;
		}

		return imageHandle;
	}

	/**
	 * Builds a slot directly from caller-supplied data instead of decoding a file, then writes it
	 * at once. Type 2 keeps only an optional filtered data stream, and types 0 and 12 get full
	 * geometry and a colour space; any other type throws.
	 */
	public final int openImageData(int imageFileType, int imageDataType, String imageFileName, byte[] imageData,
			int width, int height, boolean useDCT, int numComponents, int ncomp, String decodeParams,
			com.aspose.ms.System.Drawing.e range) {
		CultureInfo invariantCulture = new CultureInfo("");
		if (beginOperation(14) == -1) {
			throw new IllegalStateException("OpenImage operation error.");
		}

		if (imageFileType == 11)
			throw new ArgumentException("No image type in OpenImage operation.");

		int handle = 0;
		while (handle < resources.imageSlotCount && resources.images[handle].inUse) {
			handle++;
		}

		if (handle == resources.imageSlotCount)
			ImageSlotAllocator.grow(this);

		ImageResource local = resources.images[handle];

		if (imageFileType == 2) {
			local.filterType = 1;
			if (imageDataType == 1) {
				if (imageData == null)
					throw new ArgumentException("No memory Data for memory image.");

				local.memoryStream = new m(imageData);
				// pdfVersion is turned into an int through its string form and passed to the
				// filter applier.
				ImageFilterApplier.apply(local, decodeParams, 0, Convert.toInt32(Int32Extensions.toString(pdfVersion)));
			}
			local.needsWriting = true;
			local.inUse = true;
		} else {
			if (imageFileType == 0) {
				local.filterType = 0;
				local.needsWriting = true;
				local.placement = new ImagePlacement();
				local.placement.decodeParams = new DecodeParams();
				if ((imageData != null) && h_2.a(imageData).e() < 0) {
					local.placement.decodeParams.blackIs1 = true;
				}
				if ((decodeParams != null) && (decodeParams.length() != 0))
					local.decodeParms = String.valueOf(decodeParams);
				else {
					local.decodeParms = null;
				}
			} else if (imageFileType == 12) {
				local.needsWriting = true;
				if (useDCT) {
					local.useDct = true;
				}
			} else {
				throw new ArgumentException(
						StringExtensions.concat(new String[] { "Unknown image type:", Enum.getName(ImageFileType.class, imageFileType) }));
			}

			// Components map to colour-space codes. One component gives 0, or 9 when decodeParams
			// equals "mask" ignoring case (for example "MASK"). Three give 1, four give 2, and any
			// other count throws.
			if (numComponents == 1) {
				local.colorSpace = (decodeParams == null || StringExtensions.compare(decodeParams, "mask", true, invariantCulture) != 0
						? 0
						: 9);
			} else if (numComponents == 3) {
				local.colorSpace = 1;
			} else if (numComponents == 4) {
				local.colorSpace = 2;
			} else {
				throw new ArgumentException("Invalid components number.");
			}

			// When range.i() is false, the colour space becomes 6 and the two-entry colour mask is
			// filled: the first entry from range, the second from the static e.bU().
			if (!range.i()) {
				local.colorSpace = 6;

				RgbColor color = new RgbColor(range.bY());
				RgbColor color2 = new RgbColor(com.aspose.ms.System.Drawing.e.bU().bY());

				color.copyTo(local.colorMask.colors[0]);
				color2.copyTo(local.colorMask.colors[1]);

				local.maskColorCount = 2;
			}

			local.width = width;
			local.height = height;
			local.bitsPerComponent = ncomp;
			local.componentCount = numComponents;

			local.inUse = true;

			// read memory data
			if (imageDataType == 1) {
				if (imageData == null)
					throw new ArgumentException("No memory Data for memory image.");

				// With filterType 4 the data must be exactly height rows of whole bytes. For width
				// 10, 3 components and 8 bits, a row is (240+7)/8 = 30 bytes, so height 5 needs
				// 150 bytes.
				if ((local.filterType == 4)
						&& (h_2.a(imageData).e() != height * (((width * numComponents * ncomp) + 7) / 8)))
					throw new IllegalStateException("Invalid image data for memory image.");

				// Bytes are copied into a new array, so later changes to the caller's array do not
				// reach the stored image.
				local.rawData = new RawImageData();
				int Length = h_2.a(imageData).e();
				local.rawData.data = new byte[h_2.a(imageData).e()];

				for (int i = 0; i < h_2.a(imageData).e(); i++) {
					local.rawData.data[i] = imageData[i];
				}
				local.rawData.length = h_2.a(imageData).e();
				local.rawData.source = "memory";
			} else if (imageDataType == 0) {
				// Version 12 stands for PDF 1.2, where references to external files and URLs are
				// rejected.
				if (Convert.toInt32(Int32Extensions.toString(pdfVersion)) == 12) {
					throw new IllegalStateException("External image file references are not supported in PDF 1.2.");
				}

				// sourceKind 1 marks a file reference and 2 a URL reference; both store only the
				// name, not the bytes.
				local.sourceKind = 1;
				local.fileName = String.valueOf(imageFileName);
			} else if (imageDataType == 2) {
				if (Convert.toInt32(Int32Extensions.toString(pdfVersion)) == 12) {
					throw new IllegalStateException("External image url references are not supported in PDF 1.2.");
				}

				local.sourceKind = 2;
				local.fileName = String.valueOf(imageFileName);
			} else {
				throw new IllegalStateException(StringExtensions.concat(
						new String[] { "Invalid image data source : ", Enum.getName(ImageOpenType.class, imageDataType) }));
			}
		}

		getResources().images[handle] = local;

		// The slot is written out at once with the last flag true.
		PdfImageWriter.writeImage(this, handle, imageFileType, true);

		return handle;
	}

	/**
	 * Opens a CCITT image from a URL, a local file or a caller stream, writes it as a 1-bit
	 * single-component image, and closes its streams. A name already in handleByName returns its
	 * stored handle without opening anything.
	 */
	public final int openCcittImageFile(String imageFileName, int width, int height, boolean hasK, int K, boolean BlackIs1, p stream) {
		ImageResource image;
		if (beginOperation(6) == -1) {
			throw new IllegalStateException("OpenCcittImageFile operation error.");
		}

		if (imageFileName != null && handleByName.get_Item(imageFileName) != null)
			return (Integer) handleByName.get_Item(imageFileName);

		int index = 0;
		while (index < resources.imageSlotCount && resources.images[index].inUse)
			index++;

		if (index == resources.imageSlotCount)
			ImageSlotAllocator.grow(this);

		image = resources.images[index];

		try {
			if (imageFileName != null) {
				if (StringExtensions.indexOf(imageFileName, "http://") == 0 || StringExtensions.indexOf(imageFileName, "https://") == 0) {
					p st = JavaNet.a(imageFileName,
							Pdf.getTimeOutOfFileWebRequest());

					try {
						StreamReader sr = new StreamReader(st);
						image.memoryStream = new m();

						com.aspose.ms.System.IO.BinaryWriter wr = new com.aspose.ms.System.IO.BinaryWriter(image.memoryStream);
						// Bytes are copied one at a time until readByte returns -1. The position
						// is then reset to 0 so the reader starts at the first byte.
						int i = st.readByte();

						// copy until the end of the stream (-1)
						while (i != -1) {
							wr.writeByte((byte) i);
							i = st.readByte();
						}

						image.memoryStream.setPosition(0);

						image.fileStream = null;
					} finally {
						// The network stream is closed even when the copy fails.
						st.close();
					}
				} else {
					image.fileStream = new j(imageFileName, 3);
				}
			} else if (stream != null) {
				if (stream instanceof m) {
					image.memoryStream = Operators.as(stream, m.class);
				} else if (stream instanceof j) {
					image.fileStream = Operators.as(stream, j.class);
				}
			}
		} catch (FileNotFoundException e) {
			Pdf.a(e);
			throw new IllegalStateException(StringExtensions.concat(new String[] { "Couldn't open image file: ", imageFileName }));
		}

		if (imageFileName != null) {
			image.fileName = String.valueOf(imageFileName);
		}

		if (image.fileStream != null)
			image.reader = new a(image.fileStream);
		else
			image.reader = new a(image.memoryStream);

		image.width = width;
		image.height = height;

		image.placement = new ImagePlacement();
		image.placement.decodeParams = new DecodeParams();
		// blackIs1 in the placement stays false; the BlackIs1 argument only reaches the
		// decodeParms string.
		image.placement.decodeParams.blackIs1 = false;

		// With K = 4 and BlackIs1 true, the string is "/K " plus K formatted with culture,
		// followed directly by "/BlackIs1 true".
		if ((BlackIs1) || (K != 0)) {
			if (K != 0)
				image.decodeParms = StringExtensions.concat(new String[] { "/K ", HexFormatter.format(null, K, culture) });
			if (BlackIs1)
				image.decodeParms = StringExtensions.concat(image.decodeParms, "/BlackIs1 true");
		} else
			image.decodeParms = null;

		// CCITT data is always stored as colour space 0 with one component of 1 bit.
		image.filterType = 0;
		image.needsWriting = true;
		image.colorSpace = 0;
		image.componentCount = 1;
		image.bitsPerComponent = 1;
		image.inUse = true;

		// The reader and whichever stream was set are closed even if writing throws. A stream
		// passed in by the caller is closed here as well, so the caller cannot reuse it.
		try {
			PdfImageWriter.writeImage(this, index, 0, true);
		} finally {
			image.reader.close();

			if (image.fileStream != null) {
				image.fileStream.close();
			} else {
				image.memoryStream.close();
			}
		}

		// The name is recorded only after the write succeeds, so a failed open leaves no cached
		// handle.
		if (imageFileName != null)
			// save image index for resource name
			handleByName.addItem(imageFileName, index);

		return index;
	}

	/** PlaceImage */
	public final void placeImage(int imageHandle, ImagePlacement placement) {
		AffineTransform2 matrix = new AffineTransform2();
		float width, height;

		if ((placement.height == -1) && (placement.angle == -1)) {
			throw new ArgumentException("Invalid image info array in PlaceImage method.");
		}

		float offsetX = placement.x;
		float offsetY = placement.y;
		float scaleX = placement.scaleX;
		float scaleY = placement.scaleY;
		float angle = placement.angle;

		if ((imageHandle < 0) || (imageHandle >= this.resources.imageSlotCount)
				|| (this.resources.objects[this.resources.images[imageHandle].objectId].kind == 4))
			throw new ArgumentException("Invalid image or template handle in PlaceImage method.");

		if (beginOperation(28) == -1) {
			throw new IllegalStateException("PlaceImage method error.");
		}
		if (msMath.abs(scaleX) < 1.5e-05F) {
			throw new ArgumentException("Scaling factor 0 in PlaceImage.");
		}

		ImageResource image = this.resources.images[imageHandle];

		// Each placement copies the alpha source into a new ImageSource with a fresh id, registers
		// it and makes it the slot's graphics state.
		if (image.alphaSource != null) {
			ImageSource imageSource = new ImageSource();
			imageSource.copyFrom(image.alphaSource);

			imageSource.setId(ImageSource.nextId());
			getResources().addGraphicsState(imageSource);

			image.graphicsState = imageSource;
		}

		if (placement.height != -1) {
			width = placement.width;
			height = placement.height;
		} else {
			width = image.width;
			height = image.height;
		}

		// An object of kind 2 is drawn whole with one matrix whose scale is scaleX and scaleY
		// themselves, not multiplied by the pixel size.
		if (this.resources.objects[image.objectId].kind == 2) {
			ensureContentStream();
			closeTextObject();

			int indice = image.objectId;

			matrix.a = scaleX;
			matrix.d = scaleY;
			matrix.c = matrix.b = 0;
			matrix.e = offsetX;
			matrix.f = offsetY;

			// Rotation at angle 90: d = π/2, so a = 0, b = scaleX, c = -scaleY, d = 0, e = offsetX
			// + scaleY and f = offsetY - scaleX + scaleY. For a negative angle, e stays at the
			// offset and f rises by d·(1 - cos).
			if (angle != 0) {
				double d = ((angle / 180) * Math.PI);
				float ma = matrix.a * (float) Math.cos(d);
				float mb = matrix.a * (float) Math.sin(d);
				float mc = -matrix.d * (float) Math.sin(d);
				float md = matrix.d * (float) Math.cos(d);
				float me = matrix.e + matrix.d * (float) Math.sin(d);
				float mf = matrix.f - (matrix.a * (float) Math.sin(d) + matrix.d * (float) Math.cos(d) - matrix.d);

				if (d < 0) {
					me = matrix.e;
					mf = matrix.f + matrix.d * (1 - (float) Math.cos(d));
				}

				matrix.a = ma;
				matrix.b = mb;
				matrix.c = mc;
				matrix.d = md;

				matrix.e = me;
				matrix.f = mf;
			}

			saveGraphicsState();

			ImageDrawer.writeMatrix(this, matrix);
			writeContent(StringExtensions.concat(new String[] { "/Img", HexFormatter.format(null, indice, culture), " Do\n" }));

			ObjectEntry objEntry = this.resources.objects[indice];

			// Flag 2 marks the object as referenced in the cross-reference table.
			objEntry.flags |= 2;
			this.resources.objects[indice] = objEntry;

			restoreGraphicsState();

			return;
		}

		// Colour-space codes set content flags. Codes 0 and 9 set 1, code 6 sets 4 and 2, codes 1
		// and 2 set 2, and any other code sets none.
		switch (image.colorSpace) {
		case 0:
		case 9:
			this.contentState.colorSpaceFlags |= 1;
			break;
		case 6:
			this.contentState.colorSpaceFlags |= 4;
			// falls through: also marks flag 2
		case 2:
		case 1:
			this.contentState.colorSpaceFlags |= 2;
			break;
		default:
			break;
		}

		ensureContentStream();
		closeTextObject();

		// write alpha
		if (image.graphicsState != null)
			writeContent(StringExtensions.concat(new Object[] { "/GS", image.graphicsState.getId(), " gs\n" }));

		int indice2 = image.objectId;

		// Strip mode 1 draws the image as a single strip of full height.
		if (image.stripMode == 1)
			image.rowsPerStrip = (int) image.height;

		// Draws the image in strips of rowsPerStrip rows, each strip a separate object. Strip ids
		// run on from image.objectId, one per strip. With height 100 and 40 rows per strip, i = 0,
		// 40 and 80 draw 40, 40 and 20 rows.
		for (int i = 0; i < image.height; i += image.rowsPerStrip) {
			int swathCount = i + image.rowsPerStrip > image.height ? (int) image.height - i : image.rowsPerStrip;
			saveGraphicsState();

			matrix.a = image.width * scaleX;
			matrix.d = swathCount * scaleY;

			matrix.c = matrix.b = 0;
			matrix.e = offsetX;
			// Strips are placed from the top: in that example f is offsetY plus 60, 20 and 0 times
			// scaleY.
			matrix.f = offsetY + scaleY * (image.height - i - swathCount);

			if (angle != 0) {
				double d = ((angle / 180) * Math.PI);

				float ma = matrix.a * (float) Math.cos(d);
				float mb = matrix.a * (float) Math.sin(d);
				float mc = -matrix.d * (float) Math.sin(d);
				float md = matrix.d * (float) Math.cos(d);
				float me = matrix.e + matrix.d * (float) Math.sin(d);
				float mf = matrix.f - (matrix.a * (float) Math.sin(d) + matrix.d * (float) Math.cos(d) - matrix.d);

				if (d < 0) {
					me = matrix.e;
					mf = matrix.f + matrix.d * (1 - (float) Math.cos(d));
				}

				matrix.a = ma;
				matrix.b = mb;
				matrix.c = mc;
				matrix.d = md;
				matrix.e = me;

				matrix.f = mf;
			}

			ImageDrawer.writeMatrix(this, matrix);
			writeContent(StringExtensions.concat(new String[] { "/Img", HexFormatter.format(null, indice2, culture), " Do\n" }));

			// tag the inserted image as 'referenced' in the main cross-reference table
			ObjectEntry objEntry = this.resources.objects[indice2];

			objEntry.flags |= 2;

			// check for image masks
			if (image.maskIndex != -1) {
				ImageResource maskImage = this.resources.images[image.maskIndex];

				// tag the inserted image mask as 'referenced' in the main cross-reference
				// table
				objEntry = this.resources.objects[maskImage.objectId];
				objEntry.flags |= 2;

				this.resources.objects[maskImage.objectId] = objEntry;
				this.resources.images[image.maskIndex] = maskImage;
			}

			restoreGraphicsState();

			// Moves to the next strip's object id.
			indice2++;
		}

		if ((image.graphicsState != null) && (this.resources.defaultExtGState != null))
			writeContent(StringExtensions.concat(new Object[] { "/GS", this.resources.defaultExtGState.getId(), " gs\n" }));
		return;
	}

	/**
	 * The handle must lie within the table and its slot must be non-null; the width returned is
	 * the one stored when the image was opened.
	 */
	public final float getImageWidth(int imageHandle) {
		if ((imageHandle < 0) || (imageHandle >= resources.imageSlotCount) || (resources.images[imageHandle] == null))
			throw new ArgumentException(
					StringExtensions.concat(new String[] { "Invalid image handle in GetImageWidth method:", Int32Extensions.toString(imageHandle) }));

		return resources.images[imageHandle].width;
	}

	/**
	 * Checks the handle like getImageWidth and returns the stored height.
	 */
	public final float getImageHeight(int imageHandle) {
		if ((imageHandle < 0) || (imageHandle >= resources.imageSlotCount) || (resources.images[imageHandle] == null))
			throw new ArgumentException(
					StringExtensions.concat(new String[] { "Invalid image handle in GetImageHeight method:", Int32Extensions.toString(imageHandle) }));

		return resources.images[imageHandle].height;
	}

}
