/*
 * Reads one PCL escape sequence after its ESC byte, turns the bytes into a lookup key and runs the
 * matching command object against the stream. readEscape collects the bytes: a single byte for a
 * two-character sequence, or bytes up to a terminator for a parameterized one. executeCommand then
 * derives the key. A combined sequence carrying several parameters goes to a group class chosen by
 * its two-character prefix. Any other sequence is resolved through the key-to-class table that
 * registerCommands fills. A %0B or %1B sequence is run and then the rest of the stream is handed
 * to the ModeParser built in the constructor.
 */
package com.aspose.pcl.escape;

import com.aspose.pcl.commands.Command;
import com.aspose.pcl.commands.escapes.color.PaletteGroup;
import com.aspose.pcl.commands.escapes.font.FontSelectionGroup;
import com.aspose.pcl.commands.escapes.raster.RasterGraphicsGroup;
import com.aspose.pcl.composer.Composer;
import com.aspose.pcl.exceptions.IntEnumTypeA;
import com.aspose.pcl.parser.PclParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class EscapeSequenceParser extends CommandParser {
	/**
	 * Matched against the bytes after ESC only, so "%0B" and "%1B" take the mode-switch path.
	 */
	private static final Pattern modePattern = Pattern.compile("%[0|1]B");

	/**
	 * Matches a primary or secondary symbol set selection such as "(8U" or ")10U", whose key
	 * becomes just the bracket.
	 */
	private static final Pattern commandPattern = Pattern.compile("[\\(|\\)]" + "\\d+" + "[U|N|T|E|J|M|S|G|D|F|L|R|H|V]" + "{1}");
	/**
	 * Matches a font selection by number such as "(3X", whose key becomes "(X".
	 */
	private static final Pattern symbolSetPattern = Pattern.compile("[\\(]" + "\\d+" + "[X]" + "{1}");

	/**
	 * Shares the same PclParser and is used only after a mode switch has been run.
	 */
	private ModeParser dispatcher;

	public EscapeSequenceParser(PclParser<? extends Composer> parser)
	{
		super(parser);

		dispatcher = new ModeParser(parser);
	}

	public final boolean readEscape(int character, InputStream stream)
	{
		// The caller has already consumed the ESC byte, so the stream is positioned on the byte
		// that follows it.
		if (character != 27)
			throw new IllegalArgumentException("Character must be equal to 27 (Escape).");

		// The mark is taken before the second byte is read, so a doubled ESC can be pushed back by
		// reset below.
		stream.mark(1);
		StringBuilder builder = new StringBuilder();
		try
		{
			// This first byte after ESC decides whether the sequence is two characters,
			// parameterized, a doubled ESC or invalid.
			int read = stream.read();
			builder.append((char)read);

			// A byte from 48 through 126 ends a two-character sequence at once.
			if (read <= 47 || read >= 127)
			{
				// Bytes 33 through 47, such as '&', '*', '(', ')' and '%', start a parameterized
				// sequence that continues through digits and lowercase letters.
				if (read > 32 && read < 48)
				{
					boolean terminated = false;

					while (!terminated && read != -1)
					{
						// read one more byte and write it
						read = stream.read();
						builder.append((char)read);

						// The sequence is terminated by one from this range.
						if (read > 63 && read < 95)
							terminated = true;
					}

					// For example, "%1B" matches and is run with the mode flag, giving key "%B".
					// Other parameterized sequences fall through to the normal call below.
					if (modePattern.matcher(builder.toString()).matches())
					{
						executeCommand(builder.toString(), stream, true);
						// The early return keeps the normal executeCommand call below from running
						// the same sequence a second time.
						dispatcher.parse(0, stream);
						return true;
					}
				}
				else
				{
					// Any other byte, including -1 at the very start of the stream, ends up here.
					// IntEnumTypeA is not caught in this method and reaches the caller.
					if (read != 27)
						throw new IntEnumTypeA(read);

					// doubled escape
					System.out.println("Doubled <ESC> sequence.");

					// The reset rewinds to just before the second ESC, so the next read sees it
					// again. The builder still holds that ESC and is passed on below.
					stream.reset();
				}
			}

			// Reached for two-character sequences such as "9" or "=", for parameterized sequences
			// that are not mode switches, and after a doubled ESC.
			executeCommand(builder.toString(), stream, false);
		}
		catch (IOException ex)
		{
			// All three handled exception types are reported through handleError and readEscape
			// still returns true.
			handleError(ex);
		}
		catch (IllegalAccessException ex)
		{
			handleError(ex);
		}
		catch (InstantiationException ex)
		{
			handleError(ex);
		}

		// The result of executeCommand is dropped, so this is true whenever no unchecked exception
		// escapes.
		return true;
	}

	private int executeCommand(String command, InputStream stream, boolean modeSwitch) throws IOException, IllegalAccessException, InstantiationException
	{
		// A one-byte command keeps this single-character key, so "9" looks up
		// ClearHorizontalMargins.
		String key = command.substring(0, 1);

		if (command.length() > 1)
		{
			if (modeSwitch)
			// the command is %whatever, so add the "%" plus last symbol,
			// which is always a letter.
			{
				// For example, "%1B" becomes "%B".
				key = command.substring(0, 1) + command.substring(command.length() - 1);
			}
			else
				// any other command
			{
				// Prefix plus group letter plus terminator, so "&l1O" becomes "&lO" and "(s10H"
				// becomes "(sH".
				key = command.substring(0, 2) + command.substring(command.length() - 1);

				Matcher commandMatcher = commandPattern.matcher(command);
				// For example, "(8U" would otherwise get key "(8U" and is reduced to "(".
				if (commandMatcher.matches())
					key = command.substring(0, 1);

				Matcher symbolSetMatcher = symbolSetPattern.matcher(command);
				// For example, "(3X" gives "(X" here. "(3@" does not match either pattern and
				// keeps "(3@".
				if (symbolSetMatcher.matches())
					key = command.substring(0, 1) + command.substring(command.length() - 1);
			}
		}

		Command instance = null;

		// A combined sequence needs more than four bytes and, through hasEnoughLetters, more than
		// two letters. "&l26A" has two letters and still uses the key "&lA".
		if (command.length() > 4)
		{
			if (hasEnoughLetters(command))
			{
				if (command.startsWith("&l"))
					instance = new com.aspose.pcl.commands.escapes.page.PageControlGroup();
				else if (command.startsWith("(s") || command.startsWith(")s"))
					instance = new FontSelectionGroup();
				else if (command.startsWith("*b"))
					instance = new com.aspose.pcl.commands.escapes.raster.RasterTransferGroup();
				else if (command.startsWith("*p"))
					instance = new com.aspose.pcl.commands.escapes.cursor.DotCursorGroup();
				else if (command.startsWith("&p"))
					instance = new PaletteGroup();
				else if (command.startsWith("*r"))
					instance = new RasterGraphicsGroup();
				else if (command.startsWith("&a"))
					instance = new com.aspose.pcl.commands.escapes.cursor.CursorGroup();
				else if (command.startsWith("*v"))
				{
					char last = command.charAt(command.length() - 1);

					// "*v1n0O" ends in 'O', which is above 'I', and becomes PatternModeGroup.
					// "*v255a0B" and any ending in 'S' become ColorGroup.
					if ((last > 'I') && (last != 'S'))
						instance = new com.aspose.pcl.commands.escapes.pattern.PatternModeGroup();
					else
						instance = new com.aspose.pcl.commands.escapes.color.ColorGroup();
				}

				else if (command.startsWith("*c"))
				{
					char last = command.charAt(command.length() - 1);

					// A combined "*c" ending in Q, G or W goes to PatternControl, one ending in H,
					// V, A, B or P to RectangleGroup, and any other ending to PictureFrameGroup.
					if ((last != 'Q') && (last != 'G') && (last != 'W'))
						if ((last != 'H') && (last != 'V') && (last != 'A') && (last != 'B') && (last != 'P'))
							instance = new com.aspose.pcl.commands.escapes.pictureframe.PictureFrameGroup();
						else
							instance = new com.aspose.pcl.commands.escapes.rectangle.RectangleGroup();
					else
						instance = new com.aspose.pcl.commands.escapes.pattern.PatternControl();
				}

				else
				{
					// The instance stays null here, so nothing is run and executeCommand returns
					// 0.
					System.out.println("Unsuppoted command: " + command);
				}
			}
			else
				instance = createCommand(key);
		}
		else
		{
			// "&v5S" yields key "&vS", which is looked up as "*vS" instead (ForegroundColor).
			if (key.equals("&vS"))
				key = "*vS";
			instance = createCommand(key);
		}

		// A null instance skips runCommand entirely.
		if (instance == null)
			return 0;

		// This value is returned to readEscape, which ignores it.
		return runCommand(instance, command, stream);
	}

	/**
	 * The count includes the lowercase group letter. "&l1o2A" has l, o and A, giving three and
	 * true, while "&l26A" gives two and false.
	 */
	private static boolean hasEnoughLetters(String text)
	{
		int count = 0;
		for (char ch : text.toCharArray())
		{
			if (Character.isLetter(ch))
				count++;
		}

		if (count > 2)
			return true;
		else
			return false;
	}

	/**
	 * The keys are either a single byte, a bracket with or without X, '%' plus the terminator, or
	 * prefix plus group letter plus terminator, matching how executeCommand derives them.
	 */
	@Override
	protected final void registerCommands()
	{
		// A later entry replaces an earlier one with the same key.
		commands.put("&lS", com.aspose.pcl.commands.escapes.job.SimplexDuplex.class);
		commands.put("&lU", com.aspose.pcl.commands.escapes.job.LeftOffsetRegistration.class);
		commands.put("&lZ", com.aspose.pcl.commands.escapes.job.TopOffsetRegistration.class);
		commands.put("&uD", com.aspose.pcl.commands.escapes.job.UnitOfMeasure.class);

		// The two-character sequence ESC 9 arrives as the one-byte key "9".
		commands.put("9", com.aspose.pcl.commands.escapes.page.ClearHorizontalMargins.class);
		commands.put("&kH", com.aspose.pcl.commands.escapes.page.HorizontalMotionIndex.class);

		commands.put("&aL", com.aspose.pcl.commands.escapes.page.LeftMargin.class);
		commands.put("&lD", com.aspose.pcl.commands.escapes.page.LineSpacing.class);
		commands.put("&lO", com.aspose.pcl.commands.escapes.page.Orientation.class);
		commands.put("&l", com.aspose.pcl.commands.escapes.page.PageControlGroup.class);
		commands.put("&lA", com.aspose.pcl.commands.escapes.page.PageSize.class);
		commands.put("&lH", com.aspose.pcl.commands.escapes.page.PaperSource.class);
		commands.put("&lL", com.aspose.pcl.commands.escapes.page.PerforationSkip.class);
		commands.put("&aP", com.aspose.pcl.commands.escapes.page.PrintDirection.class);
		commands.put("&aM", com.aspose.pcl.commands.escapes.page.RightMargin.class);
		commands.put("&lF", com.aspose.pcl.commands.escapes.page.TextLength.class);
		commands.put("&lE", com.aspose.pcl.commands.escapes.page.TopMargin.class);
		commands.put("&lC", com.aspose.pcl.commands.escapes.page.VerticalMotionIndex.class);

		commands.put("&nW", com.aspose.pcl.commands.escapes.font.AlphanumericId.class);
		commands.put("*cE", com.aspose.pcl.commands.escapes.font.CharacterCode.class);
		commands.put("(sW", com.aspose.pcl.commands.escapes.font.CharacterDescriptor.class);
		commands.put("(fW", com.aspose.pcl.commands.escapes.font.DefineSymbolSet.class);
		commands.put("&d@", com.aspose.pcl.commands.escapes.font.DisableUnderline.class);
		commands.put("*cF", com.aspose.pcl.commands.escapes.font.FontControl.class);
		commands.put(")sW", com.aspose.pcl.commands.escapes.font.FontHeader.class);
		commands.put("*cD", com.aspose.pcl.commands.escapes.font.FontId.class);
		commands.put("()", com.aspose.pcl.commands.escapes.font.FontSelectionGroup.class);
		commands.put("(sV", com.aspose.pcl.commands.escapes.font.FontHeight.class);
		commands.put("(sH", com.aspose.pcl.commands.escapes.font.FontPitch.class);
		// Reached through commandPattern, for example from "(8U".
		commands.put("(", com.aspose.pcl.commands.escapes.font.PrimarySymbolSet.class);
		commands.put(")", com.aspose.pcl.commands.escapes.font.SecondarySymbolSet.class);
		// Reached through symbolSetPattern, for example from "(3X".
		commands.put("(X", com.aspose.pcl.commands.escapes.font.SelectFontById.class);
		commands.put("(3@", com.aspose.pcl.commands.escapes.font.DefaultFont.class);
		commands.put("(sP", com.aspose.pcl.commands.escapes.font.FontSpacing.class);
		commands.put("(sB", com.aspose.pcl.commands.escapes.font.StrokeWeight.class);
		commands.put("(sS", com.aspose.pcl.commands.escapes.font.FontStyle.class);
		commands.put("&pX", com.aspose.pcl.commands.escapes.font.TransparentPrintData.class);
		commands.put("(sT", com.aspose.pcl.commands.escapes.font.Typeface.class);
		commands.put("&dD", com.aspose.pcl.commands.escapes.font.EnableUnderline.class);

		// A single "*b" parameter uses these keys, while a combined "*b" sequence becomes
		// RasterTransferGroup without using the table.
		commands.put("*bM", com.aspose.pcl.commands.escapes.raster.CompressionMethod.class);
		commands.put("*tV", com.aspose.pcl.commands.escapes.raster.DestinationRasterHeight.class);
		commands.put("*tH", com.aspose.pcl.commands.escapes.raster.DestinationRasterWidth.class);
		commands.put("*rC", com.aspose.pcl.commands.escapes.raster.EndRasterGraphics.class);
		commands.put("*rB", com.aspose.pcl.commands.escapes.raster.EndRasterGraphicsOld.class);
		commands.put("*b", com.aspose.pcl.commands.escapes.raster.RasterTransferGroup.class);
		commands.put("*rT", com.aspose.pcl.commands.escapes.raster.RasterHeight.class);
		commands.put("*r", RasterGraphicsGroup.class);
		commands.put("*rF", com.aspose.pcl.commands.escapes.raster.RasterPresentation.class);
		commands.put("*tR", com.aspose.pcl.commands.escapes.raster.RasterResolution.class);
		commands.put("*rS", com.aspose.pcl.commands.escapes.raster.RasterWidth.class);
		commands.put("*bY", com.aspose.pcl.commands.escapes.raster.RasterYOffset.class);
		commands.put("*rA", com.aspose.pcl.commands.escapes.raster.StartRasterGraphics.class);
		commands.put("*bV", com.aspose.pcl.commands.escapes.raster.TransferRasterByPlane.class);
		commands.put("*bW", com.aspose.pcl.commands.escapes.raster.TransferRasterByRow.class);

		commands.put("*v", com.aspose.pcl.commands.escapes.pattern.PatternModeGroup.class);
		commands.put("*cQ", com.aspose.pcl.commands.escapes.pattern.PatternControl.class);
		commands.put("*cG", com.aspose.pcl.commands.escapes.pattern.PatternId.class);
		commands.put("*vO", com.aspose.pcl.commands.escapes.pattern.PatternTransparencyMode.class);
		commands.put("*vT", com.aspose.pcl.commands.escapes.pattern.SelectCurrentPattern.class);
		commands.put("*pR", com.aspose.pcl.commands.escapes.pattern.PatternReferencePoint.class);
		commands.put("*vN", com.aspose.pcl.commands.escapes.pattern.SourceTransparencyMode.class);
		commands.put("*cW", com.aspose.pcl.commands.escapes.pattern.UserDefinedPattern.class);
		commands.put("*c", com.aspose.pcl.commands.escapes.pattern.PatternGroup.class);

		// A single "*c" command ending in P, H, A, V or B is looked up here, while a combined one
		// with those endings becomes RectangleGroup directly.
		commands.put("*cP", com.aspose.pcl.commands.escapes.rectangle.FillRectangularArea.class);
		commands.put("*cH", com.aspose.pcl.commands.escapes.rectangle.HorizontalRectangleSizeDecipoints.class);
		commands.put("*cA", com.aspose.pcl.commands.escapes.rectangle.HorizontalRectangleSizeDots.class);
		commands.put("*cV", com.aspose.pcl.commands.escapes.rectangle.VerticalRectangleSizeDecipoints.class);
		commands.put("*cB", com.aspose.pcl.commands.escapes.rectangle.VerticalRectangleSizeDots.class);

		commands.put("&a", com.aspose.pcl.commands.escapes.cursor.CursorGroup.class);
		commands.put("*p", com.aspose.pcl.commands.escapes.cursor.DotCursorGroup.class);
		commands.put("=", com.aspose.pcl.commands.escapes.cursor.HalfLineFeed.class);
		commands.put("&aC", com.aspose.pcl.commands.escapes.cursor.HorizontalPositionColumns.class);
		commands.put("&aH", com.aspose.pcl.commands.escapes.cursor.HorizontalPositionDecipoints.class);
		commands.put("*pX", com.aspose.pcl.commands.escapes.cursor.HorizontalPositionDots.class);
		commands.put("&fS", com.aspose.pcl.commands.escapes.cursor.PushPopPosition.class);
		commands.put("&aV", com.aspose.pcl.commands.escapes.cursor.VerticalPositionDecipoints.class);
		commands.put("&aR", com.aspose.pcl.commands.escapes.cursor.VerticalPositionRows.class);
		commands.put("*pY", com.aspose.pcl.commands.escapes.cursor.VerticalPositionDots.class);

		commands.put("%A", com.aspose.pcl.commands.escapes.pictureframe.EnterPclMode.class);
		commands.put("*cX", com.aspose.pcl.commands.escapes.pictureframe.PictureFrameHorizontalSize.class);
		commands.put("*cK", com.aspose.pcl.commands.escapes.pictureframe.PlotHorizontalSize.class);
		commands.put("*cL", com.aspose.pcl.commands.escapes.pictureframe.PlotVerticalSize.class);
		commands.put("*c", com.aspose.pcl.commands.escapes.pictureframe.PictureFrameGroup.class);
		commands.put("*cT", com.aspose.pcl.commands.escapes.pictureframe.PictureFrameAnchorPoint.class);
		// The mode-switch path yields this key for both "%0B" and "%1B".
		commands.put("%B", com.aspose.pcl.commands.escapes.pictureframe.EnterHpglMode.class);
		commands.put("*cY", com.aspose.pcl.commands.escapes.pictureframe.PictureFrameVerticalSize.class);

		commands.put("&sC", com.aspose.pcl.commands.escapes.wrap.EndOfLineWrap.class);

		commands.put("*vI", com.aspose.pcl.commands.escapes.color.AssignColorIndex.class);
		// This entry has the same "*v" key as PatternModeGroup above. Combined "*v" sequences do
		// not use either entry, because executeCommand chooses between the two groups by the last
		// letter.
		commands.put("*v", com.aspose.pcl.commands.escapes.color.ColorGroup.class);
		commands.put("*vA", com.aspose.pcl.commands.escapes.color.ColorComponentOne.class);
		commands.put("*vB", com.aspose.pcl.commands.escapes.color.ColorComponentTwo.class);
		commands.put("*vC", com.aspose.pcl.commands.escapes.color.ColorComponentThree.class);
		commands.put("*lW", com.aspose.pcl.commands.escapes.color.ColorLookupTables.class);
		commands.put("*vW", com.aspose.pcl.commands.escapes.color.ConfigureImageData.class);
		commands.put("*mW", com.aspose.pcl.commands.escapes.color.DownloadDitherMatrix.class);
		commands.put("*oW", com.aspose.pcl.commands.escapes.color.DriverConfiguration.class);
		commands.put("*bF", com.aspose.pcl.commands.escapes.color.RasterFCommand.class);
		// This key is also reached from "&vS" through the remapping in executeCommand.
		commands.put("*vS", com.aspose.pcl.commands.escapes.color.ForegroundColor.class);
		commands.put("*tI", com.aspose.pcl.commands.escapes.color.GammaCorrection.class);
		commands.put("&bM", com.aspose.pcl.commands.escapes.color.MonochromePrintMode.class);

		commands.put("&p", PaletteGroup.class);
		commands.put("&pC", com.aspose.pcl.commands.escapes.color.PaletteControl.class);
		commands.put("&pI", com.aspose.pcl.commands.escapes.color.PaletteControlId.class);
		commands.put("*pP", com.aspose.pcl.commands.escapes.color.PushPopPalette.class);
		commands.put("*tJ", com.aspose.pcl.commands.escapes.color.RenderAlgorithm.class);
		commands.put("&pS", com.aspose.pcl.commands.escapes.color.SelectPalette.class);
		commands.put("*rU", com.aspose.pcl.commands.escapes.color.SimpleColor.class);
		commands.put("*iW", com.aspose.pcl.commands.escapes.color.ViewingIlluminant.class);
	}
}
