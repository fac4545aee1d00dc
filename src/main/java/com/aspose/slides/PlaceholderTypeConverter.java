/*
 * Maps a PlaceholderAtom placement id to a type code and an orientation, handed back through the
 * first slot of two one-element arrays owned by the caller. Master and slide forms of the same
 * placeholder share one type code. The three vertical ids reuse the codes of title, body and
 * object and set the orientation to 1.
 */
package com.aspose.slides;

/**
 * The placeholder type (PlaceholderEx.typeNames) and orientation (0 horizontal, 1 vertical) of a
 * PPT placeholder (PlaceholderType, a PlaceholderAtom's placement id).
 */
final class PlaceholderTypeConverter
{
	/**
	 * No instances are made; the class has only a static method.
	 */
	private PlaceholderTypeConverter()
	{
	}

	/**
	 * Sets type[0] and orientation[0]; an id without a type of its own (None) leaves type[0] as
	 * it is.
	 */
	static void toTypeAndOrientation(int placementId, byte[] type, byte[] orientation)
	{
		// Orientation is reset first, so every id leaves 0 unless a vertical case sets it; type[0]
		// gets no such reset. Both arrays need at least one slot or this throws.
		orientation[0] = 0;
		// Example: VerticalTextBody gives type 1, as Body does, and orientation 1; MasterNotesBody
		// gives type 1 and orientation 0.
		switch (placementId)
		{
			case PlaceholderType.MasterTitle:
			case PlaceholderType.Title:
				type[0] = 0;
				break;
			case PlaceholderType.MasterBody:
			case PlaceholderType.MasterNotesBody:
			case PlaceholderType.NotesBody:
			case PlaceholderType.Body:
				type[0] = 1;
				break;
			case PlaceholderType.MasterCenteredTitle:
			case PlaceholderType.CenteredTitle:
				type[0] = 2;
				break;
			case PlaceholderType.MasterSubTitle:
			case PlaceholderType.Subtitle:
				type[0] = 3;
				break;
			case PlaceholderType.MasterDate:
				type[0] = 4;
				break;
			case PlaceholderType.MasterSlideNumber:
				type[0] = 5;
				break;
			case PlaceholderType.MasterFooter:
				type[0] = 6;
				break;
			case PlaceholderType.MasterHeader:
				type[0] = 7;
				break;
			case PlaceholderType.Object:
				type[0] = 8;
				break;
			case PlaceholderType.Graph:
				type[0] = 9;
				break;
			case PlaceholderType.Table:
				type[0] = 10;
				break;
			case PlaceholderType.ClipArt:
				type[0] = 11;
				break;
			case PlaceholderType.OrganizationChart:
				type[0] = 12;
				break;
			case PlaceholderType.MediaClip:
				type[0] = 13;
				break;
			case PlaceholderType.MasterNotesSlideImage:
			case PlaceholderType.NotesSlideImage:
				type[0] = 14;
				break;
			case PlaceholderType.Picture:
				type[0] = 15;
				break;
			case PlaceholderType.VerticalTextTitle:
				type[0] = 0;
				orientation[0] = 1;
				break;
			case PlaceholderType.VerticalTextBody:
				type[0] = 1;
				orientation[0] = 1;
				break;
			case PlaceholderType.VerticalObject:
				type[0] = 8;
				orientation[0] = 1;
				break;
			// Any id not listed, such as None, ends here and keeps the caller's type[0].
			default:
				break;
		}
	}
}
