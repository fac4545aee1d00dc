package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer;

import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.imageoptions.RdOptimizerSettings;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.utils.QTools;

import java.util.HashMap;
import java.util.Map;

/**
 * Rate-distortion optimization of the quantization tables: collects the DCT coefficients of all blocks of each
 * channel, then, for every coefficient and quantizer, estimates the rate (entropy of the quantized values) and the
 * distortion (squared quantization error), and picks per channel the table with the least distortion within the
 * target rate.
 */
public class RdOptimizerHost
{
	private static final int BLOCK_SIZE = 64;

	private final RdOptimizerSettings settings;

	/**
	 * Per channel and coefficient: how often each doubled, rounded coefficient value occurs.
	 */
	private final Map<Integer, Map<Integer, Integer>[]> histograms = new HashMap<Integer, Map<Integer, Integer>[]>();

	public RdOptimizerHost(RdOptimizerSettings settings)
	{
		this.settings = settings;
	}

	/**
	 * Adds the 64 DCT coefficients of one block of the channel.
	 */
	@SuppressWarnings("unchecked")
	public final void applyDCTBlock(int channel, double[] dct)
	{
		Map<Integer, Integer>[] channelHistograms = histograms.get(channel);
		if (channelHistograms == null)
		{
			channelHistograms = new Map[BLOCK_SIZE];
			for (int n = 0; n < BLOCK_SIZE; n++)
			{
				channelHistograms[n] = new HashMap<Integer, Integer>();
			}
			histograms.put(channel, channelHistograms);
		}

		for (int n = 0; n < BLOCK_SIZE && n < dct.length; n++)
		{
			int value = (int) Math.round(dct[n] * 2);
			channelHistograms[n].merge(value, 1, Integer::sum);
		}
	}

	/**
	 * Computes the tables of all channels; blocksCount is the number of blocks of a channel.
	 */
	public final OptimizedQTables getQuantizationTables(int blocksCount, int samplesCount)
	{
		Dictionary<Integer, int[]> tables = new Dictionary<Integer, int[]>();
		Dictionary<Integer, int[]> tableRates = new Dictionary<Integer, int[]>();
		Dictionary<Integer, double[]> tableDistortions = new Dictionary<Integer, double[]>();
		int maxQ = settings.getMaxQ();
		for (Map.Entry<Integer, Map<Integer, Integer>[]> channel : histograms.entrySet())
		{
			Rates rates = new Rates(BLOCK_SIZE, maxQ, settings.getBppScale());
			Distortions distortions = new Distortions(BLOCK_SIZE, maxQ);
			Map<Integer, Integer>[] channelHistograms = channel.getValue();
			for (int n = 0; n < BLOCK_SIZE; n++)
			{
				for (int iq = 0; iq < maxQ; iq++)
				{
					int q = QTools.index2Quant(iq, maxQ);
					double error = 0;
					Map<Integer, Integer> symbols = new HashMap<Integer, Integer>();
					for (Map.Entry<Integer, Integer> entry : channelHistograms[n].entrySet())
					{
						int v = entry.getKey();
						error += distortions.calculate(v / 2.0, v, entry.getValue(), q);
						symbols.merge(v / (q << 1), entry.getValue(), Integer::sum);
					}

					double entropy = 0;
					for (int count : symbols.values())
					{
						entropy += rates.calculate(count, blocksCount);
					}

					rates.assign(n, q, entropy);
					distortions.assign(n, q, error, Math.max(1, blocksCount));
				}
			}

			int targetRate = settings.getDiscretizedBppMax();
			int[][] rangeQ = new int[2][BLOCK_SIZE];
			for (int n = 0; n < BLOCK_SIZE; n++)
			{
				rangeQ[0][n] = settings.getMinQ();
				rangeQ[1][n] = maxQ;
			}

			RdOptimal optimal = new RdOptimal(BLOCK_SIZE, targetRate, settings);
			int[] table = optimal.recoverQ(optimal.optimize(rates, distortions, rangeQ), rates);
			if (table == null)
			{
				continue;
			}

			tables.set_Item(channel.getKey(), table);
			tableRates.set_Item(channel.getKey(), rates.getQRates(table));
			tableDistortions.set_Item(channel.getKey(), distortions.getQDistortions(table));
		}

		return OptimizedQTables.createInstance(tables, tableRates, tableDistortions);
	}
}
