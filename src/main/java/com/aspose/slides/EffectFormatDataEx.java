/*
 * Holds a snapshot of up to eight effects taken from an EffectFormatEx: blur, fill overlay, glow,
 * inner, outer and preset shadow, reflection and soft edge. The source effect's getReadonly turns
 * each one into its data form for a given slide and bounds. setFrom replaces all eight and clears
 * each one the source lacks, while mergeFrom overwrites only those the source has. So setFrom
 * followed by mergeFrom keeps earlier values wherever the later source defines nothing. The public
 * getters return the stored snapshots, or null when an effect is absent.
 */
package com.aspose.slides;

public class EffectFormatDataEx 
{
	EffectFormatDataEx() {}

	/**
	 * A null source leaves every field null, as with the no-argument constructor.
	 */
	EffectFormatDataEx(EffectFormatEx ef, BaseSlideEx parentSlide, com.aspose.slides.jj slideBounds) 
	{
		setFrom(ef, parentSlide, slideBounds);                
	}

	/**
	 * A null source returns early and keeps the current values rather than clearing them. If ef
	 * has only a glow, the other seven fields become null.
	 */
	void setFrom(EffectFormatEx ef, BaseSlideEx parentSlide, com.aspose.slides.jj slideBounds) 
	{
		if (ef == null)
			return;

		if (ef.do__2 != null)
			blur = (BlurDataEx)ef.do__2.getReadonly(parentSlide, slideBounds);
		else blur = null;

		if (ef.if__2 != null)
			fillOverlay = (FillOverlayDataEx)ef.if__2.getReadonly(parentSlide, slideBounds);
		else fillOverlay = null;

		if (ef.for_ != null)
			glow = (GlowDataEx)ef.getGlowEffect().getReadonly(parentSlide, slideBounds);
		else glow = null;

		if (ef.int_ != null)
			innerShadow = (InnerShadowDataEx)ef.int_.getReadonly(parentSlide, slideBounds);
		else innerShadow = null;

		if (ef.new_ != null)
			outerShadow = (OuterShadowDataEx)ef.new_.getReadonly(parentSlide, slideBounds);
		else outerShadow = null;

		if (ef.try_ != null)
			presetShadow = (PresetShadowDataEx)ef.try_.getReadonly(parentSlide, slideBounds);
		else presetShadow = null;

		if (ef.byte_ != null)
			reflection = (ReflectionDataEx)ef.byte_.getReadonly(parentSlide, slideBounds);
		else reflection = null;

		if (ef.case_ != null)
			softEdge = (SoftEdgeDataEx)ef.case_.getReadonly(parentSlide, slideBounds);
		else softEdge = null;
	}

	/**
	 * Unlike setFrom, a null source effect leaves the matching field as it was. Merging a format
	 * that has only a blur onto one with a glow and a blur keeps the glow and takes the new blur.
	 */
	void mergeFrom(EffectFormatEx ef, BaseSlideEx parentSlide, com.aspose.slides.jj slideBounds) 
	{
		if (ef == null)
			return;

		if (ef.do__2 != null)
			blur = (BlurDataEx)ef.do__2.getReadonly(parentSlide, slideBounds);

		if (ef.if__2 != null)
			fillOverlay = (FillOverlayDataEx)ef.if__2.getReadonly(parentSlide, slideBounds);

		if (ef.for_ != null)
			glow = (GlowDataEx)ef.getGlowEffect().getReadonly(parentSlide, slideBounds);

		if (ef.int_ != null)
			innerShadow = (InnerShadowDataEx)ef.int_.getReadonly(parentSlide, slideBounds);

		if (ef.new_ != null)
			outerShadow = (OuterShadowDataEx)ef.new_.getReadonly(parentSlide, slideBounds);

		if (ef.try_ != null)
			presetShadow = (PresetShadowDataEx)ef.try_.getReadonly(parentSlide, slideBounds);

		if (ef.byte_ != null)
			reflection = (ReflectionDataEx)ef.byte_.getReadonly(parentSlide, slideBounds);

		if (ef.case_ != null)
			softEdge = (SoftEdgeDataEx)ef.case_.getReadonly(parentSlide, slideBounds);
	}

	public BlurDataEx getBlurEffect()
	{
		return blur;
	}

	public FillOverlayDataEx getFillOverlayEffect()
	{
		return fillOverlay;
	}

	public GlowDataEx getGlowEffect()
	{
		return glow;
	}

	public InnerShadowDataEx getInnerShadowEffect()
	{
		return innerShadow;
	}

	public OuterShadowDataEx getOuterShadowEffect()
	{
		return outerShadow;
	}

	public PresetShadowDataEx getPresetShadowEffect()
	{
		return presetShadow;
	}

	public ReflectionDataEx getReflectionEffect()
	{
		return reflection;
	}	        

	public SoftEdgeDataEx getSoftEdgeEffect()
	{
		return softEdge;
	}        

	BlurDataEx blur;

	FillOverlayDataEx fillOverlay;

	GlowDataEx glow;

	InnerShadowDataEx innerShadow;

	OuterShadowDataEx outerShadow;

	PresetShadowDataEx presetShadow;

	ReflectionDataEx reflection;

	SoftEdgeDataEx softEdge;        
}
