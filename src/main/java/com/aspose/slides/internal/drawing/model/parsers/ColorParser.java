/*
 * Turns a color element read from a TokenReader into a ColorChoice object, along with its list of
 * modifier effects. parseColor scans the children of an enclosing element, while parseColorChoice
 * dispatches on the current element's name to one builder per color kind. Each builder reads
 * attributes first and then calls parseModifiers, which consumes the element's children and turns
 * each known modifier into an effect object. Both public methods store their reader in a field
 * that every private helper reads, so a helper works only after one of them has run.
 */
package com.aspose.slides.internal.drawing.model.parsers;

import com.aspose.ms.System.Collections.ArrayList;
import com.aspose.ms.System.StringHelper;
import com.aspose.slides.chars.util.PerfectHashIndex;
import com.aspose.slides.util.TokenReader;
import com.aspose.slides.colortransform.ColorChoice;
import com.aspose.slides.colortransform.ColorEffectBase;
import com.aspose.slides.colortransform.FillColor;
import com.aspose.slides.colortransform.HexColor;
import com.aspose.slides.colortransform.HslAdjust;
import com.aspose.slides.colortransform.NamedColor;
import com.aspose.slides.colortransform.NamedHexColor;
import com.aspose.slides.colortransform.RgbColor;
import com.aspose.slides.internal.drawing.model.colors.SchemeColor;
import com.aspose.slides.colortransform.filter.AbsoluteHueShift;
import com.aspose.slides.internal.drawing.model.colors.transforms.AlphaEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.AlphaModEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.AlphaOffEffect;
import com.aspose.slides.colortransform.filter.AmountEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.BlueEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.BlueModEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.BlueOffEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.CompEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.GammaEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.GrayEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.GreenEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.GreenModEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.GreenOffEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.HueModEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.InvGammaEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.InverseEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.LumEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.LumModEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.LumOffEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.RedEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.RedModEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.RedOffEffect;
import com.aspose.slides.colortransform.filter.RelativeHueShift;
import com.aspose.slides.internal.drawing.model.colors.transforms.SatEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.SatModEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.SatOffEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.ShadeEffect;
import com.aspose.slides.internal.drawing.model.colors.transforms.TintEffect;
import com.aspose.slides.internal.drawing.model.enums.SchemeColorParser;
import com.aspose.slides.console.callout.console.chars.Angle;
import com.aspose.slides.console.callout.console.chars.Percentage;
import com.aspose.slides.console.callout.console.chars.ScaledValue;

public class ColorParser implements IColorParser
{
	/**
	 * Shared by every private helper; each public entry point overwrites it before dispatching.
	 */
	private TokenReader reader;
	// Indices 0-5 are color elements, 6-33 are color modifiers.
	private final static PerfectHashIndex colorModifierNames = new PerfectHashIndex(new String[] {"hslClr", "prstClr", "schemeClr", "scrgbClr", "srgbClr", "sysClr", "alpha", "alphaMod", "alphaOff", "blue" , "blueMod", "blueOff", "comp", "gamma", "gray", "green", "greenMod", "greenOff", "hue", "hueMod", "hueOff", "inv", "invGamma", "lum", "lumMod", "lumOff", "red", "redMod", "redOff", "sat", "satMod", "satOff", "shade", "tint"});

	/**
	 * Returns the last color element found among the current element's children, or null if there
	 * is none; any other child is skipped.
	 */
	public ColorChoice parseColor(TokenReader reader)
	{
		this.reader = reader;
		String name = this.reader.getElementName();

		ColorChoice color = null;
		// The loop keeps reading children of the element named when the method started.
		while (this.reader.readNextChild(name))
		{
			switch (colorModifierNames.indexOf(this.reader.getElementName()))
			{
				case 0:
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
					ColorChoice t = parseColorChoice(this.reader);
					if (t != null)
					{
						// A later color element replaces an earlier one, so for children srgbClr
						// followed by schemeClr the result is the scheme color.
						color = t;
					}
					break;
				default:
					this.reader.skip();
					break;
			}
		}

		return color;
	}

	/**
	 * Returns null when the current element is a modifier name or any name outside the six color
	 * elements.
	 */
	public ColorChoice parseColorChoice(TokenReader reader)
	{
		this.reader = reader;
		switch (colorModifierNames.indexOf(this.reader.getElementName()))
		{
			case 0:
				return parseHslClr();
			case 1:
				return parsePrstClr();
			case 2:
				return parseSchemeClr();
			case 3:
				return parseScrgbClr();
			case 4:
				return parseSrgbClr();
			case 5:
				return parseSysClr();
			default:
				return null;
		}
	}

	/**
	 * A missing val or lastClr attribute is stored as an empty string rather than null.
	 */
	private ColorEffectBase parseSysClr()
	{
		NamedHexColor color = new NamedHexColor();
		color.setName(reader.getAttribute("val", StringHelper.EMPTY));
		color.setHexValue(reader.getAttribute("lastClr", StringHelper.EMPTY));
		color.setModifiers(parseModifiers());
		return color;
	}

	private ColorEffectBase parseSrgbClr()
	{
		HexColor color = new HexColor();
		color.setValue(reader.getAttribute("val", StringHelper.EMPTY));
		color.setModifiers(parseModifiers());
		return color;
	}

	/**
	 * Each channel is passed to Percentage as the raw attribute string, so a missing channel
	 * becomes a Percentage of an empty string.
	 */
	private ColorEffectBase parseScrgbClr()
	{
		RgbColor color = new RgbColor();
		color.setRed(new Percentage(reader.getAttribute("r", StringHelper.EMPTY)));
		color.setGreen(new Percentage(reader.getAttribute("g", StringHelper.EMPTY)));
		color.setBlue(new Percentage(reader.getAttribute("b", StringHelper.EMPTY)));
		color.setModifiers(parseModifiers());
		return color;
	}

	private ColorChoice parseSchemeClr()
	{
		String colorName = reader.getAttribute("val", StringHelper.EMPTY);
		// The value phClr produces a FillColor that carries only modifiers; every other name is
		// mapped through SchemeColorParser into a SchemeColor.
		if ("phClr".equals(colorName))
		{
			FillColor fillColor = new FillColor();
			fillColor.setModifiers(parseModifiers());
			return fillColor;
		}
		else
		{
			SchemeColor color = new SchemeColor();
			color.setValue(SchemeColorParser.parse(colorName));
			color.setModifiers(parseModifiers());
			return color;
		}
	}

	private ColorEffectBase parsePrstClr()
	{
		NamedColor color = new NamedColor();
		color.setColorName(reader.getAttribute("val", StringHelper.EMPTY));
		color.setModifiers(parseModifiers());
		return color;
	}

	private ColorEffectBase parseHslClr()
	{
		HslAdjust color = new HslAdjust();
		// Hue is read as an int with a default of 0, while the hue modifiers below read their
		// values as doubles.
		color.setHue(new Angle(reader.getIntAttribute("hue", 0)));
		color.setLuminance(new Percentage(reader.getAttribute("lum", StringHelper.EMPTY)));
		color.setSaturation(new Percentage(reader.getAttribute("sat", StringHelper.EMPTY)));
		color.setModifiers(parseModifiers());
		return color;
	}

	/**
	 * Collects effects in the order the child elements appear, so applying them in list order
	 * follows the document. Most amount modifiers get their val through addValueModifier; comp,
	 * gamma, gray, inv and invGamma are added without reading any attribute. The hue and hueOff
	 * elements have their own handlers. Color element names (indices 0 to 5) and unknown names
	 * reach the default branch and are skipped. A color element with no children returns an empty
	 * list, not null.
	 */
	private com.aspose.ms.System.Collections.ArrayList parseModifiers()
	{
		ArrayList modifiers = new ArrayList();

		String name = reader.getElementName();
		while (reader.readNextChild(name))
		{
			switch (colorModifierNames.indexOf(reader.getElementName()))
			{
				case 6:
					modifiers.addItem(addValueModifier(new AlphaEffect()));
					break;
				case 7:
					modifiers.addItem(addValueModifier(new AlphaModEffect()));
					break;
				case 8:
					modifiers.addItem(addValueModifier(new AlphaOffEffect()));
					break;
				case 9:
					modifiers.addItem(addValueModifier(new BlueEffect()));
					break;
				case 10:
					modifiers.addItem(addValueModifier(new BlueModEffect()));
					break;
				case 11:
					modifiers.addItem(addValueModifier(new BlueOffEffect()));
					break;
				case 12:
					modifiers.addItem(new CompEffect());
					break;
				case 13:
					modifiers.addItem(new GammaEffect());
					break;
				case 14:
					modifiers.addItem(new GrayEffect());
					break;
				case 15:
					modifiers.addItem(addValueModifier(new GreenEffect()));
					break;
				case 16:
					modifiers.addItem(addValueModifier(new GreenModEffect()));
					break;
				case 17:
					modifiers.addItem(addValueModifier(new GreenOffEffect()));
					break;
				case 18:
					addHue(modifiers);
					break;
				case 19:
					modifiers.addItem(addValueModifier(new HueModEffect()));
					break;
				case 20:
					addHueOffset(modifiers);
					break;
				case 21:
					modifiers.addItem(new InverseEffect());
					break;
				case 22:
					modifiers.addItem(new InvGammaEffect());
					break;
				case 23:
					modifiers.addItem(addValueModifier(new LumEffect()));
					break;
				case 24:
					modifiers.addItem(addValueModifier(new LumModEffect()));
					break;
				case 25:
					modifiers.addItem(addValueModifier(new LumOffEffect()));
					break;
				case 26:
					modifiers.addItem(addValueModifier(new RedEffect()));
					break;
				case 27:
					modifiers.addItem(addValueModifier(new RedModEffect()));
					break;
				case 28:
					modifiers.addItem(addValueModifier(new RedOffEffect()));
					break;
				case 29:
					modifiers.addItem(addValueModifier(new SatEffect()));
					break;
				case 30:
					modifiers.addItem(addValueModifier(new SatModEffect()));
					break;
				case 31:
					modifiers.addItem(addValueModifier(new SatOffEffect()));
					break;
				case 32:
					modifiers.addItem(addValueModifier(new ShadeEffect()));
					break;
				case 33:
					modifiers.addItem(addValueModifier(new TintEffect()));
					break;
				default:
					reader.skip();
					break;
			}
		}

		return modifiers;
	}

	/**
	 * Reads val as a double, defaulting to 0.0, and wraps it in a ScaledValue. For example, a
	 * lumMod element with val 75000 gets ScaledValue(75000.0). It returns the same effect object
	 * so the call can be passed straight to addItem.
	 */
	private AmountEffect addValueModifier(AmountEffect amountEffect)
	{
		amountEffect.setAmount(new ScaledValue(reader.getDoubleAttribute("val", 0.0)));
		return amountEffect;
	}

	/**
	 * hueOff becomes a RelativeHueShift, while hue (see addHue) becomes an AbsoluteHueShift; both
	 * read val as a double, defaulting to 0.0.
	 */
	private void addHueOffset(ArrayList modifiers)
	{
		RelativeHueShift hue = new RelativeHueShift();
		hue.setHue(new Angle(reader.getDoubleAttribute("val", 0.0)));
		modifiers.addItem(hue);
	}

	private void addHue(ArrayList modifiers)
	{
		AbsoluteHueShift hue = new AbsoluteHueShift();
		hue.setHue(new Angle(reader.getDoubleAttribute("val", 0.0)));
		modifiers.addItem(hue);
	}
}
