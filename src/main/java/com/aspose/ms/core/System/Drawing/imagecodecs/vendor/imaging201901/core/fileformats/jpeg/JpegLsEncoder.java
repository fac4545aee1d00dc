/*
 * Writes a JPEG-LS scan as bits. Regular-mode samples are predicted, turned into an error and
 * Golomb-coded using per-context state. Run mode counts samples that match the left neighbour
 * within the near tolerance, codes that count in segments sized by J at the run index, then codes
 * the sample that broke the run. Reconstructed values are written back into the line buffers. All
 * bits are written through Strategy, cast to JpegLsEncoderStrategy.
 */
package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg;

import com.aspose.ms.System.Diagnostics.Debug;
import com.aspose.ms.System.msMath;

/// <summary>
/// Encodes a scan using JPEG-LS encoding.
/// </summary>
public class JpegLsEncoder extends JpegLsCodec {
  /// <summary>
  /// Initializes a new instance of the <see cref="JpegLsEncoder" /> class.
  /// </summary>
  /// <param name="traits">The JPEG-LS traits associated with the image.</param>
  /// <param name="parameters">The parameters associated with the encoded scan.</param>
  /// <param name="strategy">The strategy to use when encoding the scan.</param>
  public JpegLsEncoder(JpegLsTraits traits, JpegLsParameters parameters, IJpegLsCodecStrategy strategy) {
    super(traits, parameters, strategy);
  }

  /// <inheritdoc />
  @Override
  protected int doRegular(int qs, int x, int pred) {
    // applySign with this sign folds negative context numbers onto one stored context and flips
    // the bias and error to match.
    int sign = JpegLsUtil.bitwiseSign(qs);
    JpegLsContextRegularMode ctx = Contexts[applySign(qs, sign)];
    int k = ctx.getGolomb();

    int px = getTraits().correctPrediction(pred + applySign(ctx.getC(), sign));
    int errVal = getTraits().computeErrVal(applySign(x - px, sign));

    int mErrVal = getMappedErrVal(ctx.getErrorCorrection(k | getTraits().getNear()) ^ errVal);
    encodeMappedValue(k, mErrVal, getTraits().getLimit());

    // The context's statistics are updated only after coding, so the next sample in this context
    // sees the new k and bias.
    ctx.updateVariables(errVal, getTraits().getNear(), getTraits().getReset());
    // The sign is undone before reconstruction, and rx must stay within near of x.
    int rx = getTraits().computeReconstructedSample(px, applySign(errVal, sign));
    Debug.assert_(getTraits().isNear(rx, x), "The reconstructed pixel is not equal to actual pixel.");
    return rx;
  }

  /// <inheritdoc />
  @Override
  protected int doRunMode(int ci, byte[] lineBuf, int index) {
    // ctypeRem is the number of samples left on this component's line, so a run never passes the
    // line end.
    int ctypeRem = Parameters.getX()[ci] - index;
    int ptypeCurX = getCurrLineOffset() + index;
    int ptypePrevX = getPrevLineOffset() + index;
    byte ra = lineBuf[ptypeCurX - 1];

    int runLength = 0;
    while (getTraits().isNear(lineBuf[ptypeCurX + runLength] & 0xFF, ra & 0xFF)) {
      // Only the run length is coded, so the samples inside the run are replaced with ra.
      lineBuf[ptypeCurX + runLength] = ra;
      if (++runLength == ctypeRem) {
        break;
      }
    }

    encodeRunPixels(runLength, runLength == ctypeRem);

    if (runLength == ctypeRem) {
      return runLength;
    }

    // The run stopped early, so the sample that broke it is coded against ra and the sample above,
    // then replaced by its reconstruction.
    lineBuf[ptypeCurX + runLength] = (byte) encodeRiPixel(lineBuf[ptypeCurX + runLength] & 0xFF, ra & 0xFF, lineBuf[ptypePrevX + runLength] & 0xFF);
    decrementRunIndex();
    // The interrupting sample counts as consumed.
    return runLength + 1;
  }


  @Override
  protected int doRunMode(byte[][] lineBufs, int index) {
    int ctypeRem = Parameters.getWidth() - index;
    int ptypeCurX = getCurrLineOffset() + index;
    int ptypePrevX = getPrevLineOffset() + index;

    int runLength = 0;
    // A position joins the run only when every component matches its own left neighbour; all
    // components are tested before any is overwritten.
    do {
      boolean isNear = true;
      for (int ci = 0; ci < Parameters.getComponents(); ci++) {
        byte[] lineBuf = lineBufs[ci];
        byte ra = lineBuf[ptypeCurX - 1];
        if (!getTraits().isNear(lineBuf[ptypeCurX + runLength] & 0xFF, ra & 0xFF)) {
          isNear = false;
          break;
        }
      }

      if (!isNear) {
        break;
      }
      for (int ci = 0; ci < Parameters.getComponents(); ci++) {
        byte[] lineBuf = lineBufs[ci];
        byte ra = lineBuf[ptypeCurX - 1];
        lineBuf[ptypeCurX + runLength] = ra;
      }
    } while (++runLength != ctypeRem);

    encodeRunPixels(runLength, runLength == ctypeRem);

    if (runLength == ctypeRem) {
      return runLength;
    }

    for (int ci = 0; ci < Parameters.getComponents(); ci++) {
      byte[] lineBuf = lineBufs[ci];
      byte ra = lineBuf[ptypeCurX - 1];
      int rx = encodeRiPixel(lineBuf[ptypeCurX + runLength] & 0xFF, ra & 0xFF, lineBuf[ptypePrevX + runLength] & 0xFF);
      lineBuf[ptypeCurX + runLength] = (byte) rx;
    }
    // The run index is lowered once per interruption, even though each component's sample is coded
    // on its own.
    decrementRunIndex();
    return runLength + 1;
  }

  private void encodeRunPixels(int runLength, boolean endOfLine) {
    JpegLsEncoderStrategy encoder = (JpegLsEncoderStrategy) Strategy;
    // Each full segment of 2^J[runIndex] samples costs one 1 bit and advances the run index; for
    // example, with J at the current index equal to 2 and runLength 6, one 1 is written and 2
    // remain.
    while (runLength >= (1 << J[getRunIndex()])) {
      encoder.appendOnesToBitStream(1);
      runLength = runLength - (1 << J[getRunIndex()]);
      incrementRunIndex();
    }

    if (endOfLine) {
      if (runLength > 0) {
        encoder.appendOnesToBitStream(1);
      }
    } else {
      // The remainder is below 2^J, so J + 1 bits give a leading 0 followed by the remainder.
      encoder.appendToBitStream(runLength, J[getRunIndex()] + 1);
    }
  }

  private int encodeRiPixel(int x, int ra, int rb) {
    // Sample interleave mode always takes the rb branch, where the difference is multiplied by
    // sign(rb - ra) and multiplied back on reconstruction.
    boolean isNear = Parameters.getInterleaveMode() != 2 && msMath.abs(ra - rb) <= getTraits().getNear();
    if (isNear) {
      int errVal = getTraits().computeErrVal(x - ra);
      encodeRiError(ContextRunModes[1], errVal);
      return getTraits().computeReconstructedSample(ra, errVal);
    } else {
      int errVal = getTraits().computeErrVal((x - rb) * JpegLsUtil.sign(rb - ra));
      encodeRiError(ContextRunModes[0], errVal);
      return getTraits().computeReconstructedSample(rb, errVal * JpegLsUtil.sign(rb - ra));
    }
  }

  private void encodeRiError(JpegLsContextRunMode ctx, int errVal) {
    int k = ctx.getGolomb();
    int map = ctx.computeMap(errVal, k);
    int emErrVal = 2 * msMath.abs(errVal) - ctx.getRItype() - map;
    Debug.assert_(errVal == ctx.computeErrVal(emErrVal + ctx.getRItype(), k), "The condition errVal == ctx.ComputeErrVal(emErrVal + ctx.RItype, k) is violated.");
    // For interruption samples, the length limit shrinks by J[runIndex] + 1.
    encodeMappedValue(k, emErrVal, getTraits().getLimit() - J[getRunIndex()] - 1);
    ctx.updateVariables(errVal, emErrVal);
  }

  private void encodeMappedValue(int k, int mappedError, int limit) {
    JpegLsEncoderStrategy encoder = (JpegLsEncoderStrategy) Strategy;
    // highbits is written in unary and is followed by the low k bits; for example, k = 2 and
    // mappedError = 13 give 0001 then 01.
    int highbits = mappedError >> k;
    if (highbits < limit - getTraits().getQBpp() - 1) {
      // appendToBitStream accepts fewer than 32 bits, so a long zero prefix is split into two
      // writes.
      if (highbits + 1 > 31) {
        encoder.appendToBitStream(0, highbits / 2);
        highbits = highbits - (highbits / 2);
      }
      encoder.appendToBitStream(1, highbits + 1);
      encoder.appendToBitStream(mappedError & ((1 << k) - 1), k);
    } else {
      // The escape path writes limit - qBpp - 1 zeros and a 1, split when over 31 bits, then
      // mappedError - 1 in qBpp bits.
      if (limit - getTraits().getQBpp() > 31) {
        encoder.appendToBitStream(0, 31);
        encoder.appendToBitStream(1, limit - getTraits().getQBpp() - 31);
      } else {
        encoder.appendToBitStream(1, limit - getTraits().getQBpp());
      }
      encoder.appendToBitStream((mappedError - 1) & ((1 << getTraits().getQBpp()) - 1), getTraits().getQBpp());
    }
  }
}
