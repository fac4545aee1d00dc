package com.aspose.slides;

/**
 * The drawing surface the chart pieces are handed. A pie sector paints nothing on it directly: it
 * hands its planes and walls to its {@link Effects}.
 */
public class Graphics2 {
}
