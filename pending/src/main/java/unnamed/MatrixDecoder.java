package unnamed;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

/**
 * <p>Decodes the contents of a matrix symbol once it has been located and extracted
 * from an image.</p>
 */
public final class MatrixDecoder {

	public final ReedSolomonCorrector reedSolomon;

	public MatrixDecoder() {
		this.reedSolomon = new ReedSolomonCorrector(GaloisField.MATRIX_FIELD);
	}

	/**
	 * Corrects codewordBytes in place and returns how many errors were fixed; all bytes after
	 * numDataCodewords count as error-correction codewords.
	 */
	public final int correctErrors(byte[] codewordBytes, int numDataCodewords)
		throws ChecksumException {
		int numCodewords = codewordBytes.length;
		// First read into an array of ints
		int[] codewordsInts = new int[numCodewords];
		for (int i = 0; i < numCodewords; i++) {
			// Masking gives values 0 to 255; a byte of -1 becomes 255, not -1.
			codewordsInts[i] = codewordBytes[i] & 0xFF;
		}
		int numECCodewords = codewordBytes.length - numDataCodewords;
		int numErrors;
		try {
			numErrors = reedSolomon.correct(codewordsInts, numECCodewords);
		} catch (ReedSolomonException rse) {
			// A Reed-Solomon failure is reported as a checksum failure to callers.
			throw ChecksumException.getChecksumInstance();
		}
		// Copy back into array of bytes -- only need to worry about the bytes that were data
		// We don't care about errors in the error-correction codewords
		for (int i = 0; i < numDataCodewords; i++) {
			// Only data codewords are written back; the error-correction bytes keep their
			// uncorrected values.
			codewordBytes[i] = (byte) codewordsInts[i];
		}
		return numErrors;
	}

	/**
	 * <p>Convenience method that decodes a symbol represented as a 2D array of booleans.</p>
	 *
	 * @param image booleans representing the symbol's modules
	 * @return the decoded contents of the symbol
	 * @throws ChecksumException if error correction fails
	 */
	public DecodeResult decode(boolean[][] image)
		throws ChecksumException, FormatException {
		return decodeBitMatrix(BitGrid.fromBooleans(image));
	}

	/**
	 * <p>Decodes a symbol represented as a {@link BitGrid}.</p>
	 *
	 * @throws ChecksumException if error correction fails
	 */
	public DecodeResult decodeBitMatrix(BitGrid bits)
		throws FormatException, ChecksumException {
		BitGridParser parser = new BitGridParser(bits);
		SymbolVersion version = parser.readVersion();

		// Read codewords
		byte[] codewords = parser.readCodewords();
		// Separate into data blocks
		CodewordBlock[] dataBlocks = CodewordBlock.fromCodewords(codewords, version);

		// Count total number of data bytes
		int totalBytes = 0;
		for (CodewordBlock dataBlock : dataBlocks) {
			totalBytes += dataBlock.getDataCount();
		}
		byte[] resultBytes = new byte[totalBytes];
		int dataBlocksCount = dataBlocks.length;
		int errorsCorrected = 0;

		// Error-correct and interleave the data blocks into a stream of bytes
		for (int j = 0; j < dataBlocksCount; j++) {
			CodewordBlock dataBlock = dataBlocks[j];
			byte[] codewordBytes = dataBlock.getCodewords();
			int numDataCodewords = dataBlock.getDataCount();
			errorsCorrected += correctErrors(codewordBytes, numDataCodewords);
			for (int i = 0; i < numDataCodewords; i++) {
				// Blocks were interleaved: byte i of block j goes to i*blockCount+j, so with 2
				// blocks block 1 fills positions 1, 3, 5.
				resultBytes[i * dataBlocksCount + j] = codewordBytes[i];
			}
		}

		// Decode the contents of that stream of bytes
		DecodeResult result = BitStreamParser.parse(resultBytes);
		// Total corrections over all blocks, set after parsing.
		result.setErrorsCorrected(errorsCorrected);
		return result;
	}

}
