/*
 * Decodes JPEG-LS scan data from a bit reader and writes reconstructed samples into line buffers,
 * using the coding state kept in its base class. Regular-mode samples take their context from the
 * quantized gradient qs, then a limited Golomb code gives the error. Run mode reads a run length,
 * copies the left neighbour along it and, unless the run reaches the end of the line, decodes one
 * interruption sample. Every decode updates its context right away, so later samples depend on the
 * exact order of calls.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

/**
 * Decodes JPEG-LS scans (T.87 A.4-A.7, decoding direction): regular mode samples from Golomb coded mapped errors, runs
 * from the run length codes and run interruption samples.
 */
public class JpegLsDecoder extends JpegLsCodec
{
	private final JpegLsDecoderStrategy decoder;

	public JpegLsDecoder(JpegLsTraits traits, JpegLsParameters parameters, JpegLsDecoderStrategy strategy)
	{
		super(traits, parameters, strategy);
		// The same strategy object is kept here as well, because the bit reads below need its
		// readBit, readValue and readHighBits methods.
		this.decoder = strategy;
	}

	public final void decodeScanInterleaveNone(int ci, IJpegLsProcessLine processLine)
	{
		processScanInterleaveNone(ci, processLine);
	}

	public final void decodeScanInterleaveLine(IJpegLsProcessLine[] processLines)
	{
		processScanInterleaveLine(processLines);
	}

	public final void decodeScanInterleaveSample(IJpegLsProcessLine[] processLines)
	{
		processScanInterleaveSample(processLines);
	}

	@Override
	protected int doRegular(int qs, int x, int pred)
	{
		// bitwiseSign gives -1 for a negative qs and 0 otherwise; this sign both picks the context
		// and flips the decoded error back.
		int sign = JpegLsUtil.bitwiseSign(qs);
		JpegLsContextRegularMode ctx = Contexts[applySign(qs, sign)];
		int k = ctx.getGolomb();
		int px = getTraits().correctPrediction(pred + applySign(ctx.getC(), sign));

		int code = decodeValue(k, getTraits().getLimit(), getTraits().getQBpp());
		// Undoes the error mapping: an even code m gives m/2 and an odd one gives -(m+1)/2.
		// Example: code 4 gives 2 and code 3 gives (3>>1) ^ -1 = -2.
		int errVal = (code >> 1) ^ -(code & 1);
		if (getTraits().getNear() == 0)
		{
			// getErrorCorrection is 0 or -1, so XOR with -1 turns e into -e-1. This only happens
			// when k is 0 and the context bias is negative.
			errVal ^= ctx.getErrorCorrection(k);
		}

		ctx.updateVariables(errVal, getTraits().getNear(), getTraits().getReset());
		return getTraits().computeReconstructedSample(px, applySign(errVal, sign));
	}

	@Override
	protected int doRunMode(int ci, byte[] lineBuf, int index)
	{
		int cur = getCurrLineOffset() + index;
		int prev = getPrevLineOffset() + index;
		int ra = lineBuf[cur - 1] & 0xff;
		// Counts the samples left on this component's line, starting at index, which is the most a
		// run can cover.
		int remaining = Parameters.getX()[ci] - index;
		int runLength = decodeRunPixels(remaining);
		for (int i = 0; i < runLength; i++)
		{
			lineBuf[cur + i] = (byte) ra;
		}

		// A run that reaches the end of the line has no interruption sample, so the run index is
		// not decremented.
		if (runLength == remaining)
		{
			return runLength;
		}

		int rb = lineBuf[prev + runLength] & 0xff;
		lineBuf[cur + runLength] = (byte) decodeRiPixel(ra, rb);
		// Run index is decremented only after an interruption sample has been decoded.
		decrementRunIndex();
		// Returns the number of samples used, counting the interruption sample.
		return runLength + 1;
	}

	@Override
	protected int doRunMode(byte[][] lineBufs, int index)
	{
		int cur = getCurrLineOffset() + index;
		int prev = getPrevLineOffset() + index;
		int remaining = Parameters.getWidth() - index;
		// In an interleaved scan all components share one run length, but each component repeats
		// its own left sample.
		int runLength = decodeRunPixels(remaining);
		for (byte[] lineBuf : lineBufs)
		{
			byte ra = lineBuf[cur - 1];
			for (int i = 0; i < runLength; i++)
			{
				lineBuf[cur + i] = ra;
			}
		}

		if (runLength == remaining)
		{
			return runLength;
		}

		// Interruption samples are decoded one component after another, in the order of lineBufs,
		// and each one updates the shared run contexts.
		for (byte[] lineBuf : lineBufs)
		{
			int ra = lineBuf[cur - 1] & 0xff;
			int rb = lineBuf[prev + runLength] & 0xff;
			lineBuf[cur + runLength] = (byte) decodeRiPixel(ra, rb);
		}
		decrementRunIndex();
		return runLength + 1;
	}

	private int decodeRunPixels(int remaining)
	{
		int index = 0;
		while (decoder.readBit() == 1)
		{
			// Each 1 bit stands for 2^J[RUNindex] samples, cut down to what is left. Example: J
			// value 2 and 3 samples left give min(4, 3) = 3, so the run index is not raised and
			// the line is complete.
			int count = Math.min(1 << J[getRunIndex()], remaining - index);
			index += count;
			if (count == (1 << J[getRunIndex()]))
			{
				incrementRunIndex();
			}
			if (index == remaining)
			{
				break;
			}
		}

		if (index != remaining)
		{
			// After the 0 bit that ends the run, J[RUNindex] more bits give the rest of the run.
			// If that value is 0, no bits are read.
			index += J[getRunIndex()] > 0 ? decoder.readValue(J[getRunIndex()]) : 0;
		}

		// Those extra bits can point past the line, so the data is rejected rather than writing
		// out of bounds.
		if (index > remaining)
		{
			throw new JpegLsDecodingException("Invalid JPEG-LS data: run past the end of the line.");
		}

		return index;
	}

	private int decodeRiPixel(int ra, int rb)
	{
		// Context 1 (RItype 1) predicts from ra when ra and rb are within NEAR. Sample-interleaved
		// scans always use context 0, which predicts from rb with the error sign set by rb - ra,
		// and sign(0) is 1.
		if (Parameters.getInterleaveMode() != JpegLsInterleaveMode.Sample && Math.abs(ra - rb) <= getTraits().getNear())
		{
			int errVal = decodeRiError(ContextRunModes[1]);
			return getTraits().computeReconstructedSample(ra, errVal);
		}

		int errVal = decodeRiError(ContextRunModes[0]);
		return getTraits().computeReconstructedSample(rb, errVal * JpegLsUtil.sign(rb - ra));
	}

	private int decodeRiError(JpegLsContextRunMode ctx)
	{
		int k = ctx.getGolomb();
		// The escape limit is lowered by J[RUNindex] + 1 for interruption samples.
		int mappedErrVal = decodeValue(k, getTraits().getLimit() - J[getRunIndex()] - 1, getTraits().getQBpp());
		int errVal = ctx.computeErrVal(mappedErrVal + ctx.getRItype(), k);
		ctx.updateVariables(errVal, mappedErrVal);
		return errVal;
	}

	private int decodeValue(int k, int limit, int qbpp)
	{
		int highBits = decoder.readHighBits();
		// A unary prefix at or above limit - (qbpp + 1) is an escape, and the value is then read
		// as qbpp plain bits plus 1. Example: limit 32 and qbpp 8 give an escape from 23 zero bits
		// up.
		if (highBits >= limit - (qbpp + 1))
		{
			return decoder.readValue(qbpp) + 1;
		}

		if (k == 0)
		{
			return highBits;
		}

		// Example: k 2, prefix 3 and low bits 01 give (3 << 2) + 1 = 13.
		return (highBits << k) + decoder.readValue(k);
	}
}
