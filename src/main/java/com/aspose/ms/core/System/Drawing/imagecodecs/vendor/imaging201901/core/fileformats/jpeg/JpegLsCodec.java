/*
 * Drives the per-line JPEG-LS coding of a scan: the constructor fixes the gradient thresholds and
 * builds the contexts, and then one of three scan walkers runs lines in order. For each line the
 * walker calls Strategy.beginLine, pads the edges, codes every sample and then calls
 * Strategy.endLine; Strategy.endScan follows the last line. Each sample's three gradients are
 * quantized into a context id. A nonzero id goes to the subclass's doRegular, and a zero id goes
 * to its doRunMode. The contexts, runIndex and the two line offsets are shared with subclasses
 * through the protected accessors.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 * The JPEG-LS (ITU-T T.87) coding loop shared by the encoder and the decoder: context modeling of the gradients,
 * median edge prediction, regular and run mode selection, for scans of one component or of interleaved components.
 * The line buffers hold the previous and the current line with one spare sample on each side.
 */
public abstract class JpegLsCodec
{
	/**
	 * The run length order table J of T.87 A.7.1.2.
	 */
	protected static final int[] J = {0, 0, 0, 0, 1, 1, 1, 1, 2, 2, 2, 2, 3, 3, 3, 3, 4, 4, 5, 5, 6, 6, 7, 7, 8, 9, 10, 11, 12, 13, 14, 15};

	/**
	 * Count of regular-mode contexts built by setPresets; computeContextId yields ids from -364 to
	 * 364.
	 */
	private static final int CONTEXTS_COUNT = 365;
	private static final int BASIC_T1 = 3;
	private static final int BASIC_T2 = 7;
	private static final int BASIC_T3 = 21;
	/**
	 * Reset value used when the preset reset value is 0 or there are no presets.
	 */
	private static final int DEFAULT_RESET = 64;

	protected final JpegLsParameters Parameters;
	protected final IJpegLsCodecStrategy Strategy;
	protected JpegLsContextRegularMode[] Contexts;
	protected JpegLsContextRunMode[] ContextRunModes;

	private final JpegLsTraits traits;
	/**
	 * Kept in 0..31 by incrementRunIndex and decrementRunIndex, which is the index range of J.
	 */
	private int runIndex;
	private int t1;
	private int t2;
	private int t3;
	/**
	 * Offsets into a line buffer of the current line's first sample and the previous line's first
	 * sample; startLine swaps them on every line.
	 */
	private int currLineOffset;
	private int prevLineOffset;

	protected JpegLsCodec(JpegLsTraits traits, JpegLsParameters parameters, IJpegLsCodecStrategy strategy)
	{
		this.traits = traits;
		this.Parameters = parameters;
		this.Strategy = strategy;
		// Runs after traits is assigned, because setPresets reads MAXVAL, NEAR and RANGE from it.
		setPresets(parameters.getCustom());
	}

	/**
	 * The traits for the parameters: lossless full-range traits when NEAR is 0 and no smaller MAXVAL is given.
	 */
	public static JpegLsTraits createTraits(JpegLsParameters parameters)
	{
		// For 8 bits per sample this gives 255.
		int fullMax = (1 << parameters.getBitsPerSample()) - 1;
		JpegLsPresetCodingParameters custom = parameters.getCustom();
		int maxValue = custom != null && custom.getMaximumSampleValue() != 0 ? custom.getMaximumSampleValue() : fullMax;
		int reset = custom != null && custom.getResetValue() != 0 ? custom.getResetValue() : DEFAULT_RESET;
		// A preset MAXVAL or RESET of 0 counts as not given; an 8-bit scan with NEAR 0 and no
		// MAXVAL takes the lossless branch.
		if (parameters.getAllowedLossyError() == 0 && maxValue == fullMax)
		{
			JpegLsTraits lossless = new JpegLsLosslessTraits(parameters.getBitsPerSample());
			lossless.setReset(reset);
			return lossless;
		}

		return new JpegLsTraits(maxValue, parameters.getAllowedLossyError(), reset);
	}

	public final JpegLsTraits getTraits()
	{
		return traits;
	}

	/**
	 * Sets the thresholds and reset value (the defaults of T.87 C.2.4.1.1 where a preset value is 0) and resets all
	 * contexts.
	 */
	public final void setPresets(JpegLsPresetCodingParameters presets)
	{
		int maxValue = traits.getMaxVal();
		int near = traits.getNear();
		int[] defaults = computeDefaultThresholds(maxValue, near);
		// A preset threshold of 0 falls back to the computed default.
		t1 = presets != null && presets.getThreshold1() != 0 ? presets.getThreshold1() : defaults[0];
		t2 = presets != null && presets.getThreshold2() != 0 ? presets.getThreshold2() : defaults[1];
		t3 = presets != null && presets.getThreshold3() != 0 ? presets.getThreshold3() : defaults[2];
		if (presets != null && presets.getResetValue() != 0)
		{
			traits.setReset(presets.getResetValue());
		}

		// Initial A for every context, for example RANGE 256 gives (256 + 32) / 64 = 4.
		int a = Math.max(2, (traits.getRange() + 32) / 64);
		Contexts = new JpegLsContextRegularMode[CONTEXTS_COUNT];
		for (int i = 0; i < CONTEXTS_COUNT; i++)
		{
			Contexts[i] = new JpegLsContextRegularMode(a);
		}

		ContextRunModes = new JpegLsContextRunMode[]
		{
			new JpegLsContextRunMode(a, 0, traits.getReset()),
			new JpegLsContextRunMode(a, 1, traits.getReset())
		};
		// New presets also restart the run-length state.
		runIndex = 0;
	}

	public final void encodeScanInterleaveNone(int ci, IJpegLsProcessLine processLine)
	{
		processScanInterleaveNone(ci, processLine);
	}

	public final void encodeScanInterleaveLine(IJpegLsProcessLine[] processLines)
	{
		processScanInterleaveLine(processLines);
	}

	public final void encodeScanInterleaveSample(IJpegLsProcessLine[] processLines)
	{
		processScanInterleaveSample(processLines);
	}

	protected final int getRunIndex()
	{
		return runIndex;
	}

	protected final void incrementRunIndex()
	{
		runIndex = Math.min(31, runIndex + 1);
	}

	protected final void decrementRunIndex()
	{
		runIndex = Math.max(0, runIndex - 1);
	}

	protected final int getCurrLineOffset()
	{
		return currLineOffset;
	}

	protected final int getPrevLineOffset()
	{
		return prevLineOffset;
	}

	protected static int applySign(int value, int sign)
	{
		// sign must be 0 or -1: for 0 the value is unchanged, and for -1 it gives (~value) + 1, so
		// value 5 becomes -5.
		return (sign ^ value) - sign;
	}

	protected static int getMappedErrVal(int errorValue)
	{
		// Folds a signed error into a non-negative code by XOR-ing the doubled error with the mask
		// from JpegLsUtil.bitwiseSign.
		return JpegLsUtil.bitwiseSign(errorValue) ^ (errorValue << 1);
	}

	/**
	 * Codes a sample in regular mode and returns the reconstructed sample.
	 */
	protected abstract int doRegular(int qs, int x, int pred);

	/**
	 * Codes a run of one component starting at index and returns the number of samples done.
	 */
	protected abstract int doRunMode(int ci, byte[] lineBuf, int index);

	/**
	 * Codes a run of interleaved samples starting at index and returns the number of samples done.
	 */
	protected abstract int doRunMode(byte[][] lineBufs, int index);

	protected final void processScanInterleaveNone(int ci, IJpegLsProcessLine processLine)
	{
		Strategy.setProcessLines(new IJpegLsProcessLine[]{processLine});
		int width = Parameters.getX()[ci];
		int height = Parameters.getY()[ci];
		byte[] buffer = new byte[2 * (width + 2)];
		for (int line = 0; line < height; line++)
		{
			startLine(line, width);
			Strategy.beginLine(0, buffer, currLineOffset, width, width);
			prepareEdges(buffer, width);
			doLine(ci, buffer, width);
			Strategy.endLine(0, buffer, currLineOffset, width, width);
		}

		Strategy.endScan();
	}

	protected final void processScanInterleaveLine(IJpegLsProcessLine[] processLines)
	{
		Strategy.setProcessLines(processLines);
		int components = Parameters.getComponents();
		byte[][] buffers = new byte[components][];
		int[] runIndexes = new int[components];
		int[] lines = new int[components];
		for (int ci = 0; ci < components; ci++)
		{
			buffers[ci] = new byte[2 * (Parameters.getX()[ci] + 2)];
		}

		// Vmax is read as an unsigned byte and kept at 1 or more; height 10 with Vmax 2 gives 5
		// groups.
		int vmax = Math.max(1, Parameters.getVmax() & 0xff);
		int groups = (Parameters.getHeight() + vmax - 1) / vmax;
		for (int group = 0; group < groups; group++)
		{
			for (int ci = 0; ci < components; ci++)
			{
				int v = Math.max(1, Parameters.getV()[ci] & 0xff);
				int width = Parameters.getX()[ci];
				// Each component codes up to its V lines per group and stops once it reaches its
				// own Y.
				for (int k = 0; k < v && lines[ci] < Parameters.getY()[ci]; k++)
				{
					startLine(lines[ci], width);
					// Each component keeps its own run index across lines, while the regular and
					// run contexts are shared.
					runIndex = runIndexes[ci];
					Strategy.beginLine(ci, buffers[ci], currLineOffset, width, width);
					prepareEdges(buffers[ci], width);
					doLine(ci, buffers[ci], width);
					Strategy.endLine(ci, buffers[ci], currLineOffset, width, width);
					runIndexes[ci] = runIndex;
					lines[ci]++;
				}
			}
		}

		Strategy.endScan();
	}

	protected final void processScanInterleaveSample(IJpegLsProcessLine[] processLines)
	{
		Strategy.setProcessLines(processLines);
		int components = Parameters.getComponents();
		// Every component uses the full frame width, and all of them share one line parity.
		int width = Parameters.getWidth();
		byte[][] buffers = new byte[components][];
		for (int ci = 0; ci < components; ci++)
		{
			buffers[ci] = new byte[2 * (width + 2)];
		}

		for (int line = 0; line < Parameters.getHeight(); line++)
		{
			startLine(line, width);
			for (int ci = 0; ci < components; ci++)
			{
				Strategy.beginLine(ci, buffers[ci], currLineOffset, width, width);
				prepareEdges(buffers[ci], width);
			}

			doLineSample(buffers, width);
			for (int ci = 0; ci < components; ci++)
			{
				Strategy.endLine(ci, buffers[ci], currLineOffset, width, width);
			}
		}

		Strategy.endScan();
	}

	private void startLine(int line, int width)
	{
		// The first line area begins after one spare byte, and the second begins after the first
		// line and its two spares (width + 3).
		int first = 1;
		int second = width + 3;
		// Even lines write into the second area and read the first, and odd lines do the reverse.
		// The line just coded becomes the previous line without any copying.
		if ((line & 1) == 0)
		{
			prevLineOffset = first;
			currLineOffset = second;
		}
		else
		{
			prevLineOffset = second;
			currLineOffset = first;
		}
	}

	private void prepareEdges(byte[] buffer, int width)
	{
		// The previous line's right spare repeats its last sample, so at the last column rd equals
		// rb; for width 4 on an even line buffer[5] = buffer[4].
		buffer[prevLineOffset + width] = buffer[prevLineOffset + width - 1];
		// The current line's left spare takes the sample above column 0, so ra there equals rb. rc
		// reads the previous line's left spare, which was set the same way when that line was
		// current.
		buffer[currLineOffset - 1] = buffer[prevLineOffset];
	}

	private void doLine(int ci, byte[] buffer, int width)
	{
		int index = 0;
		while (index < width)
		{
			int cur = currLineOffset + index;
			int prev = prevLineOffset + index;
			int ra = buffer[cur - 1] & 0xff;
			int rb = buffer[prev] & 0xff;
			int rc = buffer[prev - 1] & 0xff;
			int rd = buffer[prev + 1] & 0xff;
			// The gradients are D1 = Rd - Rb, D2 = Rb - Rc and D3 = Rc - Ra.
			int qs = computeContextId(quantizeGradient(rd - rb), quantizeGradient(rb - rc), quantizeGradient(rc - ra));
			if (qs != 0)
			{
				// The reconstructed value is written back, so later samples and the next line
				// predict from the same values on both sides.
				buffer[cur] = (byte) doRegular(qs, buffer[cur] & 0xff, getPredictedValue(ra, rb, rc));
				index++;
			}
			else
			{
				// The loop advances by the count returned, so the run must cover at least one
				// sample.
				index += doRunMode(ci, buffer, index);
			}
		}
	}

	private void doLineSample(byte[][] buffers, int width)
	{
		int components = buffers.length;
		int[] qs = new int[components];
		int index = 0;
		while (index < width)
		{
			// Run mode is entered only when every component's context at this index is 0.
			boolean allZero = true;
			for (int ci = 0; ci < components; ci++)
			{
				byte[] buffer = buffers[ci];
				int cur = currLineOffset + index;
				int prev = prevLineOffset + index;
				int ra = buffer[cur - 1] & 0xff;
				int rb = buffer[prev] & 0xff;
				int rc = buffer[prev - 1] & 0xff;
				int rd = buffer[prev + 1] & 0xff;
				qs[ci] = computeContextId(quantizeGradient(rd - rb), quantizeGradient(rb - rc), quantizeGradient(rc - ra));
				allZero &= qs[ci] == 0;
			}

			if (allZero)
			{
				index += doRunMode(buffers, index);
				continue;
			}

			// Otherwise every component is coded in regular mode, including one whose own id is 0.
			for (int ci = 0; ci < components; ci++)
			{
				byte[] buffer = buffers[ci];
				int cur = currLineOffset + index;
				int prev = prevLineOffset + index;
				// The prediction is recomputed here; Ra is the component's sample just
				// reconstructed at index - 1.
				int pred = getPredictedValue(buffer[cur - 1] & 0xff, buffer[prev] & 0xff, buffer[prev - 1] & 0xff);
				buffer[cur] = (byte) doRegular(qs[ci], buffer[cur] & 0xff, pred);
			}
			index++;
		}
	}

	/**
	 * With NEAR 0 and thresholds 3, 7 and 21, d = 5 gives 2, d = -3 gives -2, and d = 0 gives 0.
	 */
	private int quantizeGradient(int d)
	{
		int near = traits.getNear();
		if (d <= -t3)
		{
			return -4;
		}
		if (d <= -t2)
		{
			return -3;
		}
		if (d <= -t1)
		{
			return -2;
		}
		if (d < -near)
		{
			return -1;
		}
		if (d <= near)
		{
			return 0;
		}
		if (d < t1)
		{
			return 1;
		}
		if (d < t2)
		{
			return 2;
		}
		if (d < t3)
		{
			return 3;
		}
		return 4;
	}

	private static int computeContextId(int q1, int q2, int q3)
	{
		// Base-9 packing of q1..q3 in -4..4, for example (1, 0, -2) gives (9 + 0) * 9 - 2 = 79.
		return (q1 * 9 + q2) * 9 + q3;
	}

	/**
	 * The median edge detector prediction.
	 */
	private static int getPredictedValue(int ra, int rb, int rc)
	{
		// For Ra 10 and Rb 20: Rc 25 gives 10, Rc 5 gives 20, and Rc 15 gives 10 + 20 - 15 = 15.
		if (rc >= Math.max(ra, rb))
		{
			return Math.min(ra, rb);
		}
		if (rc <= Math.min(ra, rb))
		{
			return Math.max(ra, rb);
		}
		return ra + rb - rc;
	}

	private static int[] computeDefaultThresholds(int maxValue, int near)
	{
		int a;
		int b;
		int c;
		if (maxValue >= 128)
		{
			// For MAXVAL 255 and NEAR 0 the factor is 383 / 256 = 1, which gives 3, 7 and 21.
			int factor = (Math.min(maxValue, 4095) + 128) / 256;
			a = clamp(factor * (BASIC_T1 - 2) + 2 + 3 * near, near + 1, maxValue);
			b = clamp(factor * (BASIC_T2 - 3) + 3 + 5 * near, a, maxValue);
			c = clamp(factor * (BASIC_T3 - 4) + 4 + 7 * near, b, maxValue);
		}
		else
		{
			// For MAXVAL 63 and NEAR 0 the factor is 4, so the integer divisions give 0, 1 and 5.
			// The floors then yield 2, 3 and 5.
			int factor = 256 / (maxValue + 1);
			a = clamp(Math.max(2, BASIC_T1 / factor + 3 * near), near + 1, maxValue);
			b = clamp(Math.max(3, BASIC_T2 / factor + 5 * near), a, maxValue);
			c = clamp(Math.max(4, BASIC_T3 / factor + 7 * near), b, maxValue);
		}
		return new int[]{a, b, c};
	}

	private static int clamp(int value, int low, int maxValue)
	{
		// An out-of-range value falls back to the lower bound, not to maxValue; clamp(300, 4, 255)
		// gives 4.
		return value > maxValue || value < low ? low : value;
	}
}
