package com.aspose.slides;

import com.aspose.ms.System.Collections.ArrayList;

import java.util.Iterator;

/**
 * <p>Represents text animation.</p>
 */	
public class TextAnimationEx
{
	/**
	 * Effects owned by this text animation (do__2). do__2() points each one back here.
	 */
	ArrayList do__2;
	int if__2;
	int index;
	EffectEx try_;
	int byte_;
	boolean case_;
	ShapeEx int_;
	SequenceEx new_;

	public TextAnimationEx() {
		do__2 = new ArrayList();
		if__2 = 0;
		index = -1;
		byte_ = Integer.MIN_VALUE;
	}

	/**
	 * Sets char_ on every effect to this object. It is called after each change so that newly
	 * added effects are linked too.
	 */
	void do__2() {
		java.util.Iterator it = do__2.iterator();
		while (it.hasNext()) {
			((EffectEx)it.next()).char_ = this;
		}
	}

	/**
	 * <p>Adds effect to the animation sequence.</p>
	 * @param triggerType A {@code TriggerType} value.
	 * @param triggerDelayTime The delay time.
	 * @param effectType A {@code EffectType} value.
	 * @return The effect.
	 */
	public EffectEx addEffect(int triggerType, int triggerDelayTime, int effectType) {
		// Needs sequence and shape to be set. Both are null after the public constructor, so
		// calling this on a fresh instance throws NullPointerException.
		int effectClass = EffectEx.do__8(triggerType, triggerDelayTime);
		
		EffectEx effect = new_.do__2(int_, triggerType, triggerDelayTime, effectClass, effectType);
		do__2.addItem(effect);

		do__2();
		
		return effect;
	}
	
	/**
	 * 
	 * <p>A {@code TextBuildType} value specifying way of build text.</p>
	 * @return A {@code TextBuildType} value.
	 */	
	public int getBuildType() {
		return if__2;
	}
	/**
	 * <p>A {@code TextBuildType} value specifying way of build text.</p>
	 * @param value A {@code TextBuildType} value.
	 */	
	public void setBuildType(int value) {
		if__2 = value;
	}
	
	/**
	 * <p>Gets effect which animates background.</p>
	 * @return The effect.
	 */
	public EffectEx getEffectAnimateBackgroundShape() {
		return try_;
	}

	/**
	 * Removes any previous background effect from both the sequence list and effects. A non-null
	 * value is then inserted at index 0 of both. Passing null only removes.
	 */
	public void setEffectAnimateBackgroundShape(EffectEx value) {
		if (try_ != null) {
			new_.do__2.removeItem(try_);
			do__2.removeItem(try_);
			try_ = null;
		}

		if (value != null) {
			try_ = value;
			new_.do__2.insertItem(0, value);
			do__2.insertItem(0, value);
		}

		do__2();
	}
}
