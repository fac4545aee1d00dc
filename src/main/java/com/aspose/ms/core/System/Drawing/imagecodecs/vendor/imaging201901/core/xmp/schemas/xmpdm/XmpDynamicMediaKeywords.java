package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.xmp.schemas.xmpdm;

/**
 Well known keywords.
*/
class XmpDynamicMediaKeywords
{
	/** Peak audio file path.*/
	public static final String AbsPeakAudioFilePath = XmpDynamicMediaConstans.Prefix + ":absPeakAudioFilePath";
	/** Album name.*/
	public static final String Album = XmpDynamicMediaConstans.Prefix + ":album";
	/** Alternative tape name.*/
	public static final String AltTapeName = XmpDynamicMediaConstans.Prefix + ":altTapeName";
	/** Alternative time code field.*/
	public static final String AltTimecode = XmpDynamicMediaConstans.Prefix + ":altTimecode";
	/** Artist name.*/
	public static final String Artist = XmpDynamicMediaConstans.Prefix + ":artist";
	/** Modified date.*/
	@Deprecated
	public static final String AudioModDate = XmpDynamicMediaConstans.Prefix + ":audioModDate";
	/** Audio channel type.*/
	public static final String AudioChannelType = XmpDynamicMediaConstans.Prefix + ":audioChannelType";
	/** Audio compressor.*/
	public static final String AudioCompressor = XmpDynamicMediaConstans.Prefix + ":audioCompressor";
	/** Audio sample rate.*/
	public static final String AudioSampleRate = XmpDynamicMediaConstans.Prefix + ":audioSampleRate";
	/** Sample type.*/
	public static final String AudioSampleType = XmpDynamicMediaConstans.Prefix + ":audioSampleType";
	/** Beat splice stretch.*/
	public static final String BeatSpliceParams = XmpDynamicMediaConstans.Prefix + ":beatSpliceParams";
	/** Camera angle field.*/
	public static final String CameraAngle = XmpDynamicMediaConstans.Prefix + ":cameraAngle";
	/** Camera label field.*/
	public static final String CameraLabel = XmpDynamicMediaConstans.Prefix + ":cameraLabel";
	/** Camera move field.*/
	public static final String CameraMove = XmpDynamicMediaConstans.Prefix + ":cameraMove";
	/** Client field.*/
	public static final String Client = XmpDynamicMediaConstans.Prefix + ":client";
	/** Comment field.*/
	public static final String Comment = XmpDynamicMediaConstans.Prefix + ":comment";
	/** Composer field.*/
	public static final String Composer = XmpDynamicMediaConstans.Prefix + ":composer";
	/** Contributed media field.*/
	public static final String ContributedMedia = XmpDynamicMediaConstans.Prefix + ":contributedMedia";
	/** Copyright field.*/
	@Deprecated
	public static final String Copyright = XmpDynamicMediaConstans.Prefix + ":copyright";
	/** Director text.*/
	public static final String Director = XmpDynamicMediaConstans.Prefix + ":director";
	/** Director photography.*/
	public static final String DirectorPhotography = XmpDynamicMediaConstans.Prefix + ":directorPhotography";
	/** Duration.*/
	public static final String Duration = XmpDynamicMediaConstans.Prefix + ":duration";
	/** Engineer.*/
	public static final String Engineer = XmpDynamicMediaConstans.Prefix + ":engineer";
	/** File datarate.*/
	public static final String FileDataRate = XmpDynamicMediaConstans.Prefix + ":fileDataRate";
	/** Genre.*/
	public static final String Genre = XmpDynamicMediaConstans.Prefix + ":genre";
	/** Good flag (boolean).*/
	public static final String Good = XmpDynamicMediaConstans.Prefix + ":good";
	/** Instrument.*/
	public static final String Instrument = XmpDynamicMediaConstans.Prefix + ":instrument";
	/** Intro cue point.*/
	public static final String IntroTime = XmpDynamicMediaConstans.Prefix + ":introTime";
	/** Musical key.*/
	public static final String Key = XmpDynamicMediaConstans.Prefix + ":key";
	/** Log comment.*/
	public static final String LogComment = XmpDynamicMediaConstans.Prefix + ":logComment";
	/** Loop.*/
	public static final String Loop = XmpDynamicMediaConstans.Prefix + ":loop";
	/** Number of beats.*/
	public static final String NumberOfBeats = XmpDynamicMediaConstans.Prefix + ":numberOfBeats";
	/** Marker array.*/
	public static final String Markers = XmpDynamicMediaConstans.Prefix + ":markers";
	/** Out cue point.*/
	public static final String OutCue = XmpDynamicMediaConstans.Prefix + ":outCue";
	/** Project name.*/
	public static final String ProjectName = XmpDynamicMediaConstans.Prefix + ":projectName";
	/** Project reference.*/
	public static final String ProjectRef = XmpDynamicMediaConstans.Prefix + ":projectRef";
	/* Time keywords */
	/** Time format.*/
	public static final String TimeFormat = XmpDynamicMediaConstans.Prefix + ":timeFormat";
	/** Time value.*/
	public static final String TimeValueSpecific = XmpDynamicMediaConstans.Prefix + ":timeValue";
	/* Time value keywords */
	/** Time scale.*/
	public static final String TimeScale = XmpDynamicMediaConstans.Prefix + ":scale";
	/** Time value.*/
	public static final String TimeValue = XmpDynamicMediaConstans.Prefix + ":value";
}
