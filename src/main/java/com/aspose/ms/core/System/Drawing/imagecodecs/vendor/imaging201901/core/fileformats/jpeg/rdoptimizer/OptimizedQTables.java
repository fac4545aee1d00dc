package com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.Collections.Generic.Dictionary;
import com.aspose.ms.System.Collections.Generic.KeyValuePair;
import com.aspose.ms.System.IDisposable;
import com.aspose.ms.System.SerializableAttribute;
import com.aspose.ms.System.msMath;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.DeepCloner;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.coreexceptions.DataMissmatchError;
import com.aspose.ms.core.System.Drawing.imagecodecs.vendor.imaging201901.core.fileformats.jpeg.rdoptimizer.utils.QTools;
import com.aspose.ms.lang.Operators;

import java.util.Iterator;

/**
 * <p>
 * Contains optimized jpeg quality tables
 * </p>
 */
@SerializableAttribute
public class OptimizedQTables {
    /**
     * <p>
     * Optimized Quality tables for each color component
     * </p>
     */
    private final Dictionary<Integer, int[]> qtable;
    /**
     * <p>
     * Rates table for each color component
     * </p>
     */
    private final Dictionary<Integer, int[]> ratesQ;
    /**
     * <p>
     * Distortions table for each color component
     * </p>
     */
    private final Dictionary<Integer, double[]> distortionsQ;

    /**
     * <p>
     * Initializes a new instance of the {@link OptimizedQTables} class.
     * </p>
     *
     * @param maxComponent
     *            The max component.
     */
    public OptimizedQTables(int maxComponent) {
        // maxComponent is not used; the maps start empty and grow through add.
        qtable = new Dictionary<Integer, int[]>();
        ratesQ = new Dictionary<Integer, int[]>();
        distortionsQ = new Dictionary<Integer, double[]>();
    }

    /**
     * <p>
     * Initializes a new instance of the {@link OptimizedQTables} class.
     * </p>
     *
     * @param qtable
     *            The qtable.
     * @param ratesQ
     *            The rates q.
     * @param distortionsQ
     *            The disortions q.
     */
    private OptimizedQTables(Dictionary<Integer, int[]> qtable, Dictionary<Integer, int[]> ratesQ,
            Dictionary<Integer, double[]> distortionsQ) {
        this.qtable = qtable;
        this.ratesQ = ratesQ;
        this.distortionsQ = distortionsQ;
    }

    /**
     * <p>
     * Gets the quantization tables count - should be equal to color components
     * count
     * </p>
     *
     * @return The quantization tables count
     */
    public final int getChannelsCount() {
        // Counts entries in qtable only; the rate and distortion maps are assumed to hold the same
        // keys.
        return qtable.size();
    }

    /**
     * <p>
     * Creates the instance.
     * </p>
     *
     * @param qtable
     *            The qtable.
     * @param ratesQ
     *            The rates q.
     * @param distortionsQ
     *            The disortions q.
     * @return The new OptimizedQTables instance
     */
    public static OptimizedQTables createInstance(Dictionary<Integer, int[]> qtable,
            Dictionary<Integer, int[]> ratesQ, Dictionary<Integer, double[]> distortionsQ) {
        return new OptimizedQTables(qtable, ratesQ, distortionsQ);
    }

    /**
     * <p>
     * Clones the current OptimizedQTable object.
     * </p>
     *
     * @return The cloned OptimizedQTable object
     */
    public final OptimizedQTables deepClone_Rename_Namesake() {
        return (OptimizedQTables) DeepCloner.deepClone(this);
    }

    /**
     * <p>
     * Clones the current OptimizedQTable object.
     * </p>
     *
     * @return The cloned OptimizedQTable object
     */
    public final Object deepClone() {
        // Arrays are copied element by element so the clone shares no table with this instance;
        // null arrays stay null.
        Dictionary<Integer, int[]> copyQTable = getDictionaryCloneInt(qtable);
        Dictionary<Integer, int[]> copyRatesQ = getDictionaryCloneInt(ratesQ);
        Dictionary<Integer, double[]> copyDistortionsQ = getDictionaryCloneDouble(distortionsQ);
        return createInstance(copyQTable, copyRatesQ, copyDistortionsQ);
    }

    /**
     * <p>
     * Calculates the PSNR from choosen distortions and max sample value
     * </p>
     *
     * @param dchoosen
     *            The choosen distortions.
     * @param maxSample
     *            The maximum sample value.
     * @return The PSNR
     */
    public static double calculatePsnr(double[] dchoosen, int maxSample) {
        // log10 of a non-positive value is undefined, so both inputs are checked before use.
        if (maxSample <= 0) {
            throw new DataMissmatchError("Maximum sample coefficient should be positive");
        }
        double totalError = QTools.sum(dchoosen);
        if (totalError <= 0) {
            throw new DataMissmatchError("Total error should be positive to calculate PSNR");
        }
        // PSNR is 20*log10(max) - 10*log10(error); max 255 and error 1 give about 48.13 dB.
        return (20.0 * msMath.log10(maxSample)) - (10.0 * msMath.log10(totalError));

    }

    /**
     * <p>
     * Gets the reached rate for component number scaled by the
     * <paramref name="bppScale" /> divisor in such a way
     * to obtain ability to show fractional values
     * </p>
     *
     * @param compNo
     *            The component no.
     * @param bppScale
     *            The BPP divisor.
     * @return The Reached Rate (size of table in bits)
     */
    public final double getRAchieved(int compNo, int bppScale) {
        // Guards the divide; a scale of 8 turns a bit sum of 800 into 100.
        if (bppScale <= 0) {
            throw new DataMissmatchError("BPP scale coefficient should be positive");
        }
        // Checked against map size, so component keys are expected to be contiguous from zero.
        if ((compNo >= 0) && (compNo < ratesQ.size())) {
            return QTools.sum(ratesQ.get_Item(compNo)) / bppScale;
        } else {
            throw new DataMissmatchError("Color component number is out of range");
        }
    }

    /**
     * <p>
     * Gets the total error for component.
     * </p>
     *
     * @param compNo
     *            The component no.
     * @return The total component error sum of the distortions.
     */
    public final double getTotalError(int compNo) {
        if ((compNo >= 0) && (compNo < distortionsQ.size())) {
            return QTools.sum(distortionsQ.get_Item(compNo));
        } else {
            throw new DataMissmatchError("Color component number is out of range");
        }
    }

    /**
     * <p>
     * Gets the quantization table values for component.
     * </p>
     *
     * @param compNo
     *            The component no.
     * @return The quantization table values set for component specified.
     */
    public final int[] getQuantization4Component(int compNo) {
        if ((compNo >= 0) && (compNo < qtable.size())) {
            // Returns the stored array itself; changes made by the caller alter this table.
            return qtable.get_Item(compNo);
        } else {
            throw new DataMissmatchError("Color component number is out of range");
        }
    }

    /**
     * <p>
     * Gets the quantization table values for channel.
     * </p>
     *
     * @param channelNo
     *            The channel no.
     * @return The quantization table values set for component specified.
     */
    public final byte[] getQuantization4Channel(byte channelNo) {
        // The byte is read as unsigned, so channel values 128 to 255 are treated as large positive
        // numbers, not negative ones.
        if ((channelNo & 0xFF) >= 0 && (channelNo & 0xFF) < qtable.size()) {
            byte[] qtable = new byte[this.qtable.get_Item(channelNo & 0xFF).length];
            for (int i = 0; i < qtable.length; i++) {
                // The narrowing cast keeps the low 8 bits, so Q values above 255 wrap.
                qtable[i] = (byte) this.qtable.get_Item(channelNo & 0xFF)[i];
            }
            return qtable;
        }
        throw new DataMissmatchError("Color component number is out of range");
    }

    /**
     * <p>
     * Calculates PSNR for specified component.
     * </p>
     *
     * @param compNo
     *            The component no.
     * @param maxSample
     *            Maximum value of the sample; for normal scaled pixels use
     *            256(for 8bit image).
     * @return The PSNR value
     */
    public final double calculatePSNR(int compNo, int maxSample) {
        if (maxSample <= 0) {
            throw new DataMissmatchError("Maximum sample coefficient should be positive");
        }
        if ((compNo >= 0) && (compNo < distortionsQ.size())) {
            double totalError = QTools.sum(distortionsQ.get_Item(compNo));
            if (totalError <= 0) {
                throw new DataMissmatchError("Total error should be positive to calculate PSNR");
            }
            return (20.0 * msMath.log10(maxSample)) - (10.0 * msMath.log10(totalError));
        } else {
            throw new DataMissmatchError("Color component number is out of range");
        }
    }

    /**
     * <p>
     * Adds specified component information
     * </p>
     *
     * @param compNo
     *            The number of component to add.
     * @param qtable
     *            The quantization table for component.
     * @param ratesQ
     *            Rates table for component.
     * @param distortionsQ
     *            Distortions table for component.
     */
    final void add(int compNo, int[] qtable, int[] ratesQ, double[] distortionsQ) {
        // All three maps take the same key together; a duplicate compNo fails in the dictionary
        // after the maps ahead of it were already written.
        this.qtable.addItem(compNo, qtable);
        this.ratesQ.addItem(compNo, ratesQ);
        this.distortionsQ.addItem(compNo, distortionsQ);
    }

    /**
     * Generic copy that gives each value array a fresh array of the same length.
     */
    @SuppressWarnings("unchecked")
    private <TKey, TValue> Dictionary<TKey, TValue[]> getDictionaryClone(Class<TKey> typeOfTKey,
            Class<TValue> typeOfTValue, Dictionary<TKey, TValue[]> objectToClone) {
        Dictionary<TKey, TValue[]> clonedObject = new Dictionary<TKey, TValue[]>();
        // Explicit iterator so it can be disposed in finally even when a copy fails.
        Iterator iterator = objectToClone.iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair<TKey, TValue[]> keyValuePair = (KeyValuePair<TKey, TValue[]>) iterator.next();
                TValue[] copyOfArray = null;
                if (keyValuePair.getValue() != null) {
                    copyOfArray = (TValue[]) Operators.createInstance(typeOfTValue, keyValuePair.getValue().length);
                    Array.copy(keyValuePair.getValue(), 0, copyOfArray, 0, copyOfArray.length);
                }
                clonedObject.addItem(keyValuePair.getKey(), copyOfArray);
            }
        } finally {
            // the enumerator may hold resources that need releasing
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }

        return clonedObject;
    }

    private Dictionary<Integer, int[]> getDictionaryCloneInt(Dictionary<Integer, int[]> objectToClone) {
        Dictionary<Integer, int[]> clonedObject = new Dictionary<Integer, int[]>();
        for (KeyValuePair<Integer, int[]> keyValuePair : objectToClone) {
            int[] copyOfArray = null;
            if (keyValuePair.getValue() != null) {
                copyOfArray = new int[keyValuePair.getValue().length];
                System.arraycopy(keyValuePair.getValue(), 0, copyOfArray, 0, copyOfArray.length);
            }
            clonedObject.addItem(keyValuePair.getKey(), copyOfArray);
        }

        return clonedObject;
    }

    private Dictionary<Integer, double[]> getDictionaryCloneDouble(Dictionary<Integer, double[]> objectToClone) {
        Dictionary<Integer, double[]> clonedObject = new Dictionary<Integer, double[]>();
        for (KeyValuePair<Integer, double[]> keyValuePair : objectToClone) {
            double[] copyOfArray = null;
            if (keyValuePair.getValue() != null) {
                copyOfArray = new double[keyValuePair.getValue().length];
                System.arraycopy(keyValuePair.getValue(), 0, copyOfArray, 0, copyOfArray.length);
            }
            clonedObject.addItem(keyValuePair.getKey(), copyOfArray);
        }

        return clonedObject;
    }
}
