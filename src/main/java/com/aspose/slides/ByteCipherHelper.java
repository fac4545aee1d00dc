/*
 * Builds a PKCS#1-style signature block: stripLeadingZeros and leftPad trim and re-widen byte
 * values, and pkcs1Pad hashes a value and frames it with 0x00 0x01, 0xFF filler, 0x00 and a
 * DigestInfo prefix. signData transforms the stripped hash with a CipherKey built from the modulus
 * and private exponent, left-pads the result to the key width and builds a padded block from the
 * nonce.
 */
package com.aspose.slides;

import com.aspose.ms.System.Array;
import com.aspose.ms.System.IO.MemoryStream;
import com.aspose.slides.console.crypto.HashComputer;

class ByteCipherHelper
{
	static byte[] stripLeadingZeros(byte[] a) 
	{
		// The array must be non-empty, because a[0] is read before any length check. For {0, 0, 5}
		// the loop exits with lastZero at 3, the decrement gives 2 and {5} is returned. For {0, 0}
		// it gives 1 and {0}, so at least one byte remains.
		int lastZero = 0;
		while (a[lastZero++] == (byte)(0) && lastZero < Array.box(a).getLength())
		{
		}
		--lastZero;

		// With no leading zero, the same array is returned rather than a copy.
		if (lastZero > 0)
		{
			byte[] result = new byte[Array.box(a).getLength() - lastZero];
			Array.copy(Array.box(a), lastZero, Array.box(result), 0, Array.box(result).getLength());

			return result;
		}
		else
		{
			return a;
		}
	}

	static byte[] leftPad(byte[] input, int size) 
	{
		// Right-aligns input, which must not be longer than size: {1, 2} at size 4 gives {0, 0, 1,
		// 2}.
		byte[] output = new byte[size];
		Array.copy(Array.box(input), 0, Array.box(output), Array.box(output).getLength() - Array.box(input).getLength(), Array.box(input).getLength());

		return output;
	}

	static byte[] transform(CipherKey key, byte[] input) 
	{
		return key.encrypt(input);
	}

	 /* Sign the given hash.
     * */
	static void signData(byte[] modulus, byte[] privateExp, byte[] nonce, byte[] hash) 
	{
		int modulusLen = Array.box(modulus).getLength();
		if (Array.box(hash).getLength() != modulusLen)
			ExceptionHandler.throwExceptionImpl(1);

		hash = stripLeadingZeros(hash);

		CipherKey engine = new CipherKey(modulus, privateExp);
		byte[] bits = transform(engine, hash);
		// keyBits >> 3 converts bits to bytes, so 1024 bits gives a width of 128.
		byte[] paddedBits = leftPad(bits, engine.getParameters().getKeyBits() >> 3);

		byte[] nonceArray = pkcs1Pad(nonce, Array.box(paddedBits).getLength());

		CipherEngine cipherState = new CipherEngine(bits);
		cipherState.setup(Array.box(hash).getLength(), Array.box(nonceArray).getLength(), false);

		MemoryStream clone = new MemoryStream();
		clone.write(bits, 0, Array.box(bits).getLength());

		cipherState.update(clone, nonceArray, Array.box(hash).getLength());

		if (cipherState.isFlagged())
		{
			hash[0] = 0;
			hash[1] = 17;
		}

		StreamDecoderState block = new StreamDecoderState(cipherState, paddedBits, true, cipherState.isFlagged());

		int[] state = new int[Array.box(bits).getLength()];
		System.arraycopy(bits, 0, state, 0, bits.length);
		block.attachState(state, cipherState);

		block.readFields(null, true);
		block.flushBits(true);

		cipherState.setFlagged(true);

		block.readFields("1234567890ABCDEF", false);
		block.checkDigest(bits, "Aspose.Words");
	}

	static byte[] pkcs1Pad(byte[] nonce, int size) 
	{
		nonce = new HashComputer().computeHash(nonce);

		MemoryStream output = new MemoryStream();
		// DER prefix of a SHA-1 DigestInfo
	    byte[] PREFIX = { 0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14 };
		output.write(PREFIX, 0, Array.box(PREFIX).getLength());
		output.write(nonce, 0, Array.box(nonce).getLength());

		// Leaves room for 0x00 0x01, at least eight 0xFF bytes and the 0x00 separator; a shorter
		// size passes code 11 to the handler instead.
		if (size < 11 + output.getLength())
			ExceptionHandler.throwExceptionImpl(11);


		MemoryStream padded = new MemoryStream();

		padded.writeByte((byte)(0));

		padded.writeByte((byte)(1));

		// Sizes the filler so the total equals size: with size 128 and 35 bytes of prefix plus
		// digest, 90 filler bytes give 2 + 90 + 1 + 35 = 128.
		int padLength = size - (int)output.getLength() - 3;

		for (int loop = 0; loop < padLength; loop++)
		{
			padded.writeByte((byte)(0xFF));
		}

		padded.writeByte((byte)(0));

		output.writeTo(padded);

		return padded.toArray();
	}
}
