/*
 * Stores a transition type code and maps TransitionTypeEx codes to the XML element names used to
 * write transitions.
 */
package com.aspose.slides;

/**
 * Holds the transition type. saveAttributes and loadAttributes have empty bodies here.
 */
public class TransitionValueBaseEx
{
	/**
	 * A TransitionTypeEx code; the constructor does not check its range.
	 */
	int type;
	
	public TransitionValueBaseEx(int type)
	{
		this.type = type;
	}
	
	void saveAttributes(XmlElement element)
	{
	}
	
	void loadAttributes(XmlElement element)
	{
		
	}
	
	/**
	 * Looks the name up in a switch over the TransitionTypeEx constants. For example, SoundAction
	 * (16) gives "sndAc" and RandomBar (15) gives "randomBar" with a capital B. Any code without a
	 * case, such as 23 or -1, leaves the initial empty string in place.
	 */
	static String getXmlName(int transition)
	{
		String transitionName = "";
		switch (transition)
		{
			case TransitionTypeEx.None:
				transitionName = "";
				break;
			case TransitionTypeEx.Blinds:
				transitionName = "blinds";
				break;
			case TransitionTypeEx.Checker:
				transitionName = "checker";
				break;
			case TransitionTypeEx.Circle:
				transitionName = "circle";
				break;
			case TransitionTypeEx.Comb:
				transitionName = "comb";
				break;
			case TransitionTypeEx.Cover:
				transitionName = "cover";
				break;
			case TransitionTypeEx.Cut:
				transitionName = "cut";
				break;
			case TransitionTypeEx.Diamond:
				transitionName = "diamond";
				break;
			case TransitionTypeEx.Dissolve:
				transitionName = "dissolve";
				break;
			case TransitionTypeEx.Fade:
				transitionName = "fade";
				break;
			case TransitionTypeEx.Newsflash:
				transitionName = "newsflash";
				break;
			case TransitionTypeEx.Plus:
				transitionName = "plus";
				break;
			case TransitionTypeEx.Pull:
				transitionName = "pull";
				break;
			case TransitionTypeEx.Push:
				transitionName = "push";
				break;
			case TransitionTypeEx.Random:
				transitionName = "random";
				break;
			case TransitionTypeEx.RandomBar:
				transitionName = "randomBar";
				break;
			case TransitionTypeEx.SoundAction:
				transitionName = "sndAc";
				break;
			case TransitionTypeEx.Split:
				transitionName = "split";
				break;
			case TransitionTypeEx.Strips:
				transitionName = "strips";
				break;
			case TransitionTypeEx.Wedge:
				transitionName = "wedge";
				break;
			case TransitionTypeEx.Wheel:
				transitionName = "wheel";
				break;
			case TransitionTypeEx.Wipe:
				transitionName = "wipe";
				break;
			case TransitionTypeEx.Zoom:
				transitionName = "zoom";
				break;
		}
		return transitionName;
	}
}
