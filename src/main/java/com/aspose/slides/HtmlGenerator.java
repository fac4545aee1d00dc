package com.aspose.slides;

import java.awt.geom.Dimension2D;
import com.aspose.ms.System.Int32Extensions;
import com.aspose.ms.System.StringHelper;
import com.aspose.ms.System.Globalization.NumberFormatInfo;
import com.aspose.slides.chars.console.imaging.PageMetrics;
import com.aspose.ms.System.IO.TextWriter;

/**
 * Collects generated HTML in a buffer and writes it to the output.
 * */
public final class HtmlGenerator {
	/**
	 * Only the first length characters are in use. The buffer starts at 1024 characters and grows
	 * in 512-character blocks.
	 */
	private char[] buffer = new char[1024];
	private static final int BLOCK_SIZE = 512;
	private int length = 0;
	private TextWriter output;
	private PageMetrics metrics;
	private int slideImageSizeUnit;
	private int previousSlideIndex;
	private int slideIndex;
	private int nextSlideIndex;

	private static final AttributeNameList UNIT_CODES = new AttributeNameList(new String[] {
			"in",
			"cm",
			"mm",
			"pt",
			"pc",
			"em",
			"ex",
			"px",
			"%"
	});

	/**
	 * The slide indices start at -1 and stay there until setSlideIndices is called.
	 */
	HtmlGenerator(TextWriter output, PageMetrics metrics, int slideImageSizeUnit) {
		this.previousSlideIndex = -1;
		this.slideIndex = -1;
		this.nextSlideIndex = -1;
		this.metrics = new PageMetrics();
		this.slideImageSizeUnit = 0;
		this.output = output;
		metrics.copyTo(this.metrics);
		this.slideImageSizeUnit = slideImageSizeUnit;
	}

	private HtmlGenerator() {
		this.previousSlideIndex = -1;
		this.slideIndex = -1;
		this.nextSlideIndex = -1;
		this.metrics = new PageMetrics();
		this.slideImageSizeUnit = 0;
	}

	/**
	 * Writes HTML.
	 * 
	 * @param html
	 *            The HTML to write.
	 **/
	public void addHtml(String html) {
		// A null string throws here, at the call to length().
		appendString(html, 0, html.length());
	}

	/**
	 * Writes HTML.
	 * 
	 * @param html
	 *            The HTML to write.
	 **/
	public void addHtml(char[] html) {
		appendChars(html, 0, html.length);
	}

	/**
	 * Writes HTML.
	 * 
	 * @param html
	 *            The HTML to write.
	 * @param index
	 *            The start index.
	 * @param count
	 *            The number of characters to write.
	 **/
	public void addHtml(char[] html, int index, int count) {
		appendChars(html, index, count);
	}

	/**
	 * Writes text.
	 * 
	 * @param text
	 *            The text to write to the html file represented by the {@code HtmlGenerator}
	 *            object. Encodes the content if necessary.
	 **/
	public void addText(String text) {
		// Escapes &, < and > as named entities, and escapes characters from U+00A1 to U+0100 as a
		// numeric entity. U+00A0 itself and quotes pass through unchanged. Unescaped runs from
		// start2 up to index are copied in one step.
		int length = text.length();
		int index = 0;
		int start2 = 0;
		while (index < length) {
			char ch = text.charAt(index);
			if ('&' == ch) {
				if (start2 < index) {
					appendString(text, start2, index - start2);
				}
				appendRaw("&amp;");
				start2 = ++index;
			} else if ('<' == ch) {
				if (start2 < index) {
					appendString(text, start2, index - start2);
				}
				appendRaw("&lt;");
				start2 = ++index;
			} else if ('>' == ch) {
				if (start2 < index) {
					appendString(text, start2, index - start2);
				}
				appendRaw("&gt;");
				start2 = ++index;
			} else if ('\u00a0' < ch && '\u0100' >= ch) {
				if (start2 < index) {
					appendString(text, start2, index - start2);
				}
				appendRaw("&");
				appendRaw(Int32Extensions.formatCode(ch, NumberFormatInfo.getInvariantInfo()));
				appendRaw(";");

				start2 = ++index;
			} else {
				++index;
			}
		}
		// Copies the last unescaped run, if the text did not end on an escaped character.
		if (start2 < length) {
			appendString(text, start2, length - start2);
		}
	}

	/**
	 * Writes text.
	 * 
	 * @param text
	 *            The text to write. Text passed will be HTML-encoded.
	 **/
	public void addText(char[] text) {
		addText(text, 0, text.length);
	}

	/**
	 * Writes text.
	 * 
	 * @param text
	 *            The text to write. Text passed will be HTML-encoded.
	 * @param index
	 *            The start index.
	 * @param endIndex
	 *            The end index.
	 **/
	public void addText(char[] text, int index, int endIndex) {
		// Unlike addHtml, the third argument is an exclusive end index, not a count. For example,
		// (text, 2, 5) writes characters 2 to 4.
		int start2 = index;
		while (index < endIndex) {
			char ch = text[index];
			if ('&' == ch) {
				if (start2 < index) {
					appendChars(text, start2, index - start2);
				}
				appendRaw("&amp;");
				start2 = ++index;
			} else if ('<' == ch) {
				if (start2 < index) {
					appendChars(text, start2, index - start2);
				}
				appendRaw("&lt;");
				start2 = ++index;
			} else if ('>' == ch) {
				if (start2 < index) {
					appendChars(text, start2, index - start2);
				}
				appendRaw("&gt;");
				start2 = ++index;
			} else if ('\u00a0' < ch && '\u0100' >= ch) {
				if (start2 < index) {
					appendChars(text, start2, index - start2);
				}
				appendRaw("&");
				appendRaw(Int32Extensions.formatCode(ch, NumberFormatInfo.getInvariantInfo()));
				appendRaw(";");

				start2 = ++index;
			} else {
				++index;
			}
		}
		// After the loop, index equals endIndex.
		if (start2 < index) {
			appendChars(text, start2, index - start2);
		}
	}

	/**
	 * Writes an attribute value.
	 * 
	 * @param text
	 *            The text of the attribute value.
	 **/
	public void addAttributeValue(String text) {
		// The value is wrapped in double quotes, so only '"' needs escaping in addition to the
		// text rules. Single quotes are left as they are.
		appendRaw("\"");
		int length = text.length();
		int index = 0;
		int start2 = 0;
		while (index < length) {
			char ch = text.charAt(index);
			if ('"' == ch) {
				if (start2 < index) {
					appendString(text, start2, index - start2);
				}
				appendRaw("&quot;");
				start2 = ++index;
			} else if ('&' == ch) {
				if (start2 < index) {
					appendString(text, start2, index - start2);
				}
				appendRaw("&amp;");
				start2 = ++index;
			} else if ('<' == ch) {
				if (start2 < index) {
					appendString(text, start2, index - start2);
				}
				appendRaw("&lt;");
				start2 = ++index;
			} else if ('>' == ch) {
				if (start2 < index) {
					appendString(text, start2, index - start2);
				}
				appendRaw("&gt;");
				start2 = ++index;
			} else if ('\u00a0' < ch && '\u0100' >= ch) {
				if (start2 < index) {
					appendString(text, start2, index - start2);
				}
				appendRaw("&");
				appendRaw(Int32Extensions.formatCode(ch, NumberFormatInfo.getInvariantInfo()));
				appendRaw(";");

				start2 = ++index;
			} else {
				++index;
			}
		}
		if (start2 < length) {
			appendString(text, start2, length - start2);
		}
		appendRaw("\"");
	}

	/**
	 * Writes an attribute value.
	 * 
	 * @param text
	 *            The text of the attribute value.
	 **/
	public void addAttributeValue(char[] text) {
		addAttributeValue(text, 0, text.length);
	}

	/**
	 * Writes an attribute value.
	 * 
	 * @param text
	 *            The text of the attribute value.
	 * @param index
	 *            The start index.
	 * @param endIndex
	 *            The end index.
	 **/
	public void addAttributeValue(char[] text, int index, int endIndex) {
		appendRaw("\"");
		int start2 = index;
		while (index < endIndex) {
			char ch = text[index];
			if ('"' == ch) {
				if (start2 < index) {
					appendChars(text, start2, index - start2);
				}
				appendRaw("&quot;");
				start2 = ++index;
			} else if ('&' == ch) {
				if (start2 < index) {
					appendChars(text, start2, index - start2);
				}
				appendRaw("&amp;");
				start2 = ++index;
			} else if ('<' == ch) {
				if (start2 < index) {
					appendChars(text, start2, index - start2);
				}
				appendRaw("&lt;");
				start2 = ++index;
			} else if ('>' == ch) {
				if (start2 < index) {
					appendChars(text, start2, index - start2);
				}
				appendRaw("&gt;");
				start2 = ++index;
			} else if ('\u00a0' < ch && '\u0100' >= ch) {
				if (start2 < index) {
					appendChars(text, start2, index - start2);
				}
				appendRaw("&");
				appendRaw(Int32Extensions.formatCode(ch, NumberFormatInfo.getInvariantInfo()));
				appendRaw(";");

				start2 = ++index;
			} else {
				++index;
			}
		}
		if (start2 < index) {
			appendChars(text, start2, index - start2);
		}
		appendRaw("\"");
	}

	/**
	 * Adds literal markup without escaping it.
	 */
	private void appendRaw(String text) {
		appendString(text, 0, text.length());
	}

	private void appendString(String text, int index, int length) {
		// Grows the buffer before copying so the copy never runs past its end.
		ensureCapacity(this.length + length);
		StringHelper.copyChars(text, index, this.buffer, this.length, length);
		this.length += length;
	}

	private void appendChars(char[] text, int index, int length) {
		ensureCapacity(this.length + length);
		System.arraycopy(text, index, this.buffer, this.length, length);
		this.length += length;
	}

	/**
	 * After the write, the length is reset, but the grown buffer is kept and reused.
	 */
	void flush() {
		output.write(buffer, 0, length);
		output.flush();
		reset();
	}

	boolean hasContent() {
		return this.length > 0;
	}

	// Grows the buffer to at least the given size, rounded up to whole blocks.
	private void ensureCapacity(int minimumCapacity) {
		// Example: a request for 1100 gives a remainder of 76, so the new size is 1100 + 436 =
		// 1536. Only the used part is copied into the new array.
		if (minimumCapacity <= this.buffer.length) {
			return;
		}
		int remainder = minimumCapacity % BLOCK_SIZE;
		if (remainder > 0) {
			minimumCapacity += BLOCK_SIZE - remainder;
		}
		char[] chars = new char[minimumCapacity];
		System.arraycopy(this.buffer, 0, chars, 0, this.length);
		this.buffer = chars;
	}

	private void reset() {
		this.length = 0;
	}

	TextWriter getOutput() {
		return output;
	}

	/**
	 * Retrieves additional metrics data.
	 * 
	 * @return Additional metrics data. 
	 */
	PageMetrics getMetrics() {
		return metrics;
	}

	/**
	 * The size of the slide image.
	 * 
	 * @return The size of the slide image.
	 **/
	public Dimension2D getSlideImageSize() {
		return getMetrics().getSize();
	}

	/**
	 * A units of slide image size metrics (css-compatible).
	 * 
	 * @return see css-language.
	 **/
	public int getSlideImageSizeUnit() {
		return this.slideImageSizeUnit;
	}    

	/**
	 * Return a CSS-compatible code of slide image size metric.
	 **/
	public String getSlideImageSizeUnitCode() {
		// The unit is an index into UNIT_CODES: 0 is "in", 7 is "px" and 8 is "%".
		return UNIT_CODES.get(this.slideImageSizeUnit);
	}

	/**
	 * The index of the previous slide or -1 if there is not.
	 * 
	 * @return The index of the previous slide.
	 **/
	public int getPreviousSlideIndex() {
		return this.previousSlideIndex;
	}

	/**
	 * The index of the current slide.
	 * 
	 * @return The index of the current slide.
	 **/
	public int getSlideIndex() {
		return this.slideIndex;
	}

	/**
	 * The index of the next slide or -1 if there is not.
	 * 
	 * @return The index of the next slide.
	 **/
	public int getNextSlideIndex() {
		return this.nextSlideIndex;
	}

	/**
	 * A value of -1 for the previous or next index means there is no such slide.
	 */
	void setSlideIndices(int previousSlideIndex, int slideIndex, int nextSlideIndex) {
		this.previousSlideIndex = previousSlideIndex;
		this.slideIndex = slideIndex;
		this.nextSlideIndex = nextSlideIndex;
	}
}
