/*
 * Holds a growable piece of text as a list of frozen String chunks followed by a mutable tail
 * StringBuffer, so that no single piece grows beyond maxChunkSize characters. The append methods
 * fill the tail and, once more characters arrive than fit, move the full tail into listOfChunks
 * and start a new one. Position lookups treat chunk 0 as firstChunkSize long and each later chunk
 * as maxChunkSize long, then fall through to the tail. value_stringified caches the tail as a
 * String; mutators clear it and readers rebuild it lazily. Byte input is decoded with sun.io
 * ByteToCharConverter instances cached per thread.
 */
package PrineVel;

import java.io.CharConversionException;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;

import sun.io.ByteToCharConverter;

/**
 * Only instance fields take part in serialization; the static converter cache and maxChunkSize are
 * not stored with an instance.
 */
public class CxListBuffer implements Serializable
{
	private static final long serialVersionUID = 1L;

	   public static final String COPYRIGHT = 
        "Copyright Acme Widgets 2004, 2010.";

	
	/**
	 * Upper bound on characters in any chunk frozen by the append methods and in the tail; it is
	 * only read inside this class.
	 */
	private static int maxChunkSize = 1048576;
	/**
	 * Created lazily by getBTCConverter; each thread's slot holds a SoftReference to its last
	 * converter, so the converter can be reclaimed while the slot remains.
	 */
	private static ThreadLocal btcConverter = null;
	/**
	 * Frozen chunks in order; the full text is their concatenation followed by the first
	 * currentCount chars of value.
	 */
	private ArrayList listOfChunks = null;
	private StringBuffer value;
	/**
	 * Cached String form of value; null means it must be rebuilt from value before use.
	 */
	private String value_stringified;
	/**
	 * Length of chunk 0, which can be shorter than maxChunkSize; it is only meaningful while
	 * numChunks > 0.
	 */
	private int firstChunkSize = 0;
    private int count;
    /**
     * Kept equal to listOfChunks.size(); the chunk index arithmetic reads this instead of the
     * list.
     */
    private int numChunks;
	/**
	 * Length of the tail alone, while count covers chunks plus tail.
	 */
	private int currentCount;
	
	public CxListBuffer() {
	this(4096);
	}

	/**
	 * A null str fails at str.length(), whereas append(String) turns null into the text "null".
	 */
	public CxListBuffer(String str) {
	this(str.length());
	append(str);
	}

	/**
	 * Adopts newlist as the chunk list without copying it and uses currBuff as both tail and
	 * cached tail string. count is taken from the caller rather than summed, and firstChunkSize is
	 * only set when a list is given.
	 */
	private CxListBuffer(ArrayList newlist, String currBuff, int incount, int infirstSize) {

		count = incount;
		currentCount = 0;
		if (newlist == null) {
			listOfChunks = new ArrayList();
			numChunks = 0;
		}
		else {
			firstChunkSize = infirstSize;
			listOfChunks = newlist;
			numChunks = listOfChunks.size();
		}
		value_stringified = currBuff;
		if (value_stringified != null) {
			value = new StringBuffer(currBuff);
            currentCount = currBuff.length();
		}
		else {
			value = new StringBuffer(4096);
		}
	}

	public CxListBuffer(byte[] byteStream, String encoding)
			throws UnsupportedEncodingException {
		// Decodes the whole array in one call; isLast is true so any characters still held by the
		// converter are flushed at the end.
		this(byteStream.length);
		ByteToCharConverter btc = getBTCConverter(encoding);
		append(byteStream, btc, 0, byteStream.length, true);
	}

	/*
	 * Decodes the byte arrays one after another with a single converter, so
	 * that multi-byte sequences split across arrays are handled.
	 */
	public CxListBuffer(byte[][] byteStream, String encoding)
			throws UnsupportedEncodingException {
		// The capacity hint here is the number of arrays, not the number of bytes. byteStream[0]
		// is read next, so at least one array is required.
		this(byteStream.length);
		// The scratch array is sized from the first array, at least 2 chars (one whole character)
		// and up to maxChunkSize. Longer arrays are decoded across several convert calls.
		int estCount = Math.min(maxChunkSize, Math.max(2, byteStream[0].length));
		char[] tmpVal = new char[estCount];
		ByteToCharConverter btc = getBTCConverter(encoding);
		int arrId = -1;
		int bytesRead = 0;
		int charsRead = 0;
		int currBytes = 0;
		boolean isDone = false;
		byte[] tmpArr = null;
		try {
			while (!isDone) {
				// When the current array is used up, move to the next one; stepping past the last
				// array ends the loop.
				if (currBytes == 0) {
					arrId++;
					if (arrId > byteStream.length - 1) {
						isDone = true;
						continue;
					}
					tmpArr = byteStream[arrId];
					bytesRead = 0;
					currBytes = tmpArr.length;
				}
				// Decodes from bytesRead to the end of the array into at most estCount chars.
				// nextByteIndex then tells where the converter stopped, so any bytes left in the
				// same array are decoded on the next pass.
				charsRead = btc.convert(tmpArr, bytesRead, bytesRead + currBytes,
						tmpVal, 0, estCount);
				bytesRead = btc.nextByteIndex();
				append(tmpVal, 0, charsRead);
				currBytes = tmpArr.length - bytesRead;
			}
			// Emits whatever the converter still holds after the last array has been consumed.
			charsRead = btc.flush(tmpVal, 0, tmpVal.length);
			if (charsRead > 0)
				append(tmpVal, 0, charsRead);
		} catch (CharConversionException Ex) {
			// The conversion failure is reported as an UnsupportedEncodingException without a
			// message or cause.
			throw new UnsupportedEncodingException();
		}
	}

	public CxListBuffer(int length) {
		init(length);
	}

	/**
	 * Resets to an empty buffer whose tail capacity is min(maxChunkSize, length). The old list is
	 * cleared only if it is still attached, which toList relies on.
	 */
	private void init(int length) {
		count = 0;
		currentCount = 0;
		if (listOfChunks != null)
			listOfChunks.clear();
		listOfChunks = new ArrayList();
		value = new StringBuffer(Math.min(maxChunkSize, length));
		value_stringified = null;
		numChunks = 0;
	}

	/**
	 * Only shrinks: a length above count is ignored. A length of 0 drops everything. Otherwise the
	 * chunk holding the cut point becomes the new tail and later chunks are discarded. Example
	 * with firstChunkSize 5, maxChunkSize 10 and chunks of 5 and 10: for length 12, chunkNum =
	 * (12-5)/10+1 = 1 and tmpCount = 5. Chunk 1 becomes the tail, cut to 12-5 = 7. For length 16,
	 * chunkNum = 2 lies past the stored chunks, so the tail stays and is cut to 16-15 = 1.
	 */
	public void setLength(int length) {
		if (length > count)
			return;
		else if (length == 0) {
			listOfChunks.clear();
			value.setLength(0);
			currentCount = 0;
			count = 0;
			numChunks = 0;
		} else {
			count = length;
			int tmpCount = 0;
			if (numChunks > 0) {
				int chunkNum = 0;
				if (length >= firstChunkSize) {
					chunkNum = (length - firstChunkSize) / maxChunkSize + 1;
					tmpCount = (chunkNum - 1) * maxChunkSize + firstChunkSize;
				}
				// True only when the cut falls inside a frozen chunk; otherwise the current tail
				// is kept and only truncated.
				if (chunkNum + 1 <= numChunks) {
					while (numChunks > chunkNum + 1) {
						listOfChunks.remove(numChunks - 1);
						numChunks--;
					}
					// The chosen chunk is removed from the list and becomes the mutable tail, so
					// numChunks drops once more.
					value = new StringBuffer(((String) listOfChunks.remove(chunkNum)));
					numChunks--;
				}
			}
			// Converts the absolute length into a length within the tail by subtracting the
			// characters held in the chunks before it.
			tmpCount = length - tmpCount;
			value.setLength(tmpCount);
			currentCount = tmpCount;
		}
		value_stringified = null;
	}

	public int length() {
		return count;
	}

	public static int getMaxChunkSize() {
		return maxChunkSize;
	}

	/**
	 * Scratch size is maxCharsPerByte times byteLen, capped at maxChunkSize. The inner loop fills
	 * the scratch array and the outer loop appends each filled batch. With isLast false, a partial
	 * multi-byte sequence at the end stays in btc for the next call with the same converter.
	 */
	public CxListBuffer append(byte[] byteStream, ByteToCharConverter btc,
			int byteOffset, int byteLen, boolean isLast)
			throws UnsupportedEncodingException {

		int estCount = Math.min(maxChunkSize, btc.getMaxCharsPerByte() * byteLen);
		char[] newVal = new char[estCount];
		int remains = byteLen;
		int index = byteOffset;

		try {
			while (remains > 0) {
				int charCount = 0;
				int bytesRead = 0;
				while (charCount < estCount) {
					int readChars = 0;

					readChars = btc.convert(byteStream, index, index + remains,
							newVal, charCount, estCount);
					// nextByteIndex reports how far convert got, so index and remains advance by
					// the bytes actually consumed rather than by byteLen.
					bytesRead = btc.nextByteIndex() - index;
					charCount += readChars;
					index += bytesRead;
					remains -= bytesRead;
					if (remains == 0)
						break;
				}
				this.append(newVal, 0, charCount);
			}
			// Flushes only after all input is consumed and when this is the final piece.
			if (remains == 0 && isLast) {
				remains = btc.flush(newVal, 0, newVal.length);
				this.append(newVal, 0, remains);
			}
			return (this);
		} catch (CharConversionException ex) {
			throw new UnsupportedEncodingException();
		}
	}

	/**
	 * First tops the tail up to maxChunkSize, then repeatedly freezes it and starts a new tail of
	 * up to maxChunkSize chars. Example with maxChunkSize 10, currentCount 7 and a 25-char str:
	 * delta 3 fills the tail to 10. The loop then freezes it and takes 10, freezes and takes 10,
	 * freezes and takes 2, leaving 3 new full chunks and a 2-char tail, with count up by 25.
	 */
	public CxListBuffer append(String str) {
		if (str == null)
			str = String.valueOf(str);
		int len = str.length();
		int newcount = currentCount + len;
		if (newcount <= maxChunkSize) {
			value.append(str);
			value_stringified = null;
			currentCount = newcount;
			count += len;
		} else {
			// On this path newcount exceeds maxChunkSize, so delta is exactly the free room and
			// the tail is full before any freeze; chunks frozen here therefore hold maxChunkSize
			// chars.
			int delta = Math.min(len, maxChunkSize - currentCount);
			if (delta != 0) {
				value.append(str.substring(0, delta));
				value_stringified = null;
				count += delta;
				currentCount += delta;
			}
			int remains = len - delta;
			while (remains > 0) {
				// Freezes a snapshot of the tail; value is then replaced, so later appends do not
				// touch the frozen chunk.
				String tmpStr = new String(value);
				listOfChunks.add(tmpStr);
				numChunks++;
				// The first freeze records the chunk 0 length used by the lookup arithmetic.
				if (numChunks == 1)
					firstChunkSize = tmpStr.length();

				tmpStr = null;
				value = new StringBuffer(maxChunkSize);
				value_stringified = null;
				currentCount = 0;
				int minVal = Math.min(maxChunkSize, remains);
				value.append(str.substring(delta, delta + minVal));
				currentCount = minVal;
				count += minVal;
				delta += minVal;
				remains -= minVal;
			}
		}
		return this;
	}

	/**
	 * Same chunking as append(String), reading from charBuff starting at offset; delta tracks how
	 * many chars of the range have been consumed.
	 */
	public CxListBuffer append(char[] charBuff, int offset, int len) {
		int newcount = currentCount + len;
		if (newcount <= maxChunkSize) {
			value.append(charBuff, offset, len);
			value_stringified = null;
			currentCount = newcount;
			count += len;
		} else {
			int delta = Math.min(len, maxChunkSize - currentCount);
			if (delta != 0) {
				value.append(charBuff, offset, delta);
				value_stringified = null;
				count += delta;
				currentCount += delta;
			}
			int remains = len - delta;
			while (remains > 0) {
				String tmpStr = new String(value);
				listOfChunks.add(tmpStr);
				numChunks++;
				if (numChunks == 1)
					firstChunkSize = tmpStr.length();

				tmpStr = null;
				value = new StringBuffer(maxChunkSize);
				value_stringified = null;
				currentCount = 0;
				int minVal = Math.min(maxChunkSize, remains);
				value.append(charBuff, offset + delta, minVal);
				currentCount = minVal;
				count += minVal;
				delta += minVal;
				remains -= minVal;
			}
		}
		return this;
	}

	/**
	 * A tail that is already full is frozen before the char is added, because the other append
	 * methods can leave the tail at exactly maxChunkSize.
	 */
	public CxListBuffer append(char c) {
		if (currentCount == maxChunkSize) {
			String tmpStr = new String(value);
			listOfChunks.add(tmpStr);
			numChunks++;
			if (numChunks == 1)
				firstChunkSize = tmpStr.length();
			tmpStr = null;
			value = new StringBuffer(maxChunkSize);
			value_stringified = null;
			currentCount = 0;
		}
		value.append(c);
		value_stringified = null;
		currentCount++;
		count++;
		return this;
	}
	
	/**
	 * On an empty receiver, incoming's layout is copied as is: the same chunk String objects, its
	 * firstChunkSize and a copy of its tail, so the lookup arithmetic still fits. Otherwise
	 * incoming is flattened with toString and re-chunked behind this buffer's tail.
	 */
	public CxListBuffer append(CxListBuffer incoming){
		if (count == 0) {
			int size = incoming.listOfChunks.size();
			for (int i=0; i<size; i++) {
				listOfChunks.add(incoming.listOfChunks.get(i));
			}
			if (incoming.value_stringified != null)
				value_stringified = incoming.value_stringified;
			else 
				value_stringified = incoming.value.toString();
			
			value = new StringBuffer(incoming.value.length());
			value.append(incoming.value.toString());
			currentCount = incoming.currentCount;
			count = incoming.count;
			numChunks = incoming.numChunks;
			firstChunkSize = incoming.firstChunkSize;
		}
		else {
			this.append(incoming.toString());
		}
		return this;
	}
	
	/**
	 * Without chunks, returns and caches the tail string. With chunks, joins every chunk and the
	 * tail into a new String of capacity count, which is not cached.
	 */
	public String toString() {
		if (numChunks == 0) {
			if (value_stringified == null)
				value_stringified = new String(value);
			return value_stringified;
		}
		StringBuffer tempStr = new StringBuffer(count);
		String tempString = null;
		for (int i=0; i<listOfChunks.size(); i++)
			tempStr.append((String)listOfChunks.get(i));
		
		tempStr.append(value.substring(0, currentCount));
		tempString = new String(tempStr);
		tempStr = null;
		return tempString;
	}
	
	/**
	 * Hands the internal chunk list to the caller with the tail string appended as its last
	 * element, then resets this buffer to empty.
	 */
	public List toList() {
		if (value_stringified == null)
			value_stringified = new String(value);
		List tempList = listOfChunks;
		tempList.add(value_stringified);
		// Detaches the list before init, because init clears any attached list and would empty the
		// one being returned.
		listOfChunks = null;
		init(maxChunkSize);
		return tempList;
	}
	
	/**
	 * Encodes each chunk and the tail separately with getBytes, stores the resulting list of byte
	 * arrays in ptr.value, and returns their total byte length.
	 */
	public int getByteList(CxPointer ptr, String encoding) throws UnsupportedEncodingException {
		int mycount = 0;
		ArrayList tmpList = new ArrayList(listOfChunks.size() + 1);
		for (int i=0; i<listOfChunks.size(); i++) {
			String tmpStr = (String)listOfChunks.get(i);
			byte[] tmpB = tmpStr.getBytes(encoding);
			mycount += tmpB.length;
			tmpList.add(tmpB);
		}
		if (value_stringified == null)
			value_stringified = new String(value);
		
		byte[] tmpB = value_stringified.getBytes(encoding);
		mycount += tmpB.length;
		tmpList.add(tmpB);
		ptr.value = tmpList;
		return mycount;
	}

	/**
	 * Returns a new buffer holding the text from currPos up to the next delimiter, or null when no
	 * delimiter follows. Example of locating currPos with firstChunkSize 5, maxChunkSize 10 and
	 * currPos 17: chunkNum = (17-5)/10 = 1 and offset = 10+5 = 15, then chunkNum becomes 2 and
	 * startOffset is 2. With only 2 stored chunks, the search starts in the tail at index 2.
	 */
	public CxListBuffer subList(int currPos, char delimiter) {
		int chunkNum;
		int offset = 0;
		ArrayList newlistOfChunks = null;
		String finalStr = null;
		boolean isDone = false;
		int startOffset = currPos;
		int myfirstSize = 0;
		int mynewlistcount = 0;

		// if currPos == 0; then chunkNum will be 0
		if (numChunks > 0) {
		    if (currPos < firstChunkSize) 
		        chunkNum = 0;
		    else {
		        chunkNum = (currPos - firstChunkSize) / maxChunkSize;
		        offset = chunkNum * maxChunkSize + firstChunkSize;
		        chunkNum++;
		    }
			startOffset = currPos - offset;
			if (chunkNum+1 <= numChunks) {
				for (int i = chunkNum; i < numChunks; i++) {
					String tmpStr = (String) listOfChunks.get(i);
					int end = tmpStr.indexOf(delimiter, startOffset);
					// A chunk without the delimiter is taken whole from startOffset; its leading
					// piece becomes the first chunk of the result, which is why the result records
					// its own firstChunkSize.
					if (end < 0) {
						if (newlistOfChunks == null) {
							newlistOfChunks = new ArrayList();
							myfirstSize = tmpStr.length() - startOffset;
							mynewlistcount = myfirstSize;
						}
						else
							mynewlistcount += (tmpStr.length() - startOffset);
						newlistOfChunks.add(tmpStr.substring(startOffset));
						offset += tmpStr.length();
						startOffset = 0;
						continue;
					}
					// When the delimiter sits right at startOffset nothing is added; with no
					// earlier pieces, finalStr stays null and the method returns null.
					if (startOffset != end) {
						mynewlistcount += (end - startOffset);
						if (newlistOfChunks == null) {
							// concat is not costly here because 1. there is only
							// one chunk that is in this block
							finalStr = tmpStr.substring(startOffset, end);
						} else
							newlistOfChunks.add(tmpStr.substring(startOffset, end));
					}
					isDone = true;
					break;
				}
			}
		}
		if (!isDone) {
			if (value_stringified == null)
				value_stringified = new String(value);
			int end = value_stringified.indexOf(delimiter, startOffset);
			// No delimiter anywhere after currPos: all collected pieces are dropped and null is
			// returned.
			if (end < 0) {
				newlistOfChunks = null;
				finalStr = null;
			} else {
				finalStr = value_stringified.substring(startOffset, end);
				mynewlistcount += finalStr.length();
				if (newlistOfChunks != null) {
					newlistOfChunks.add(finalStr);
					finalStr = null;
				}
			}
		}
		if (newlistOfChunks != null) {
			// The last collected piece becomes the tail of the new buffer and the rest stay as its
			// chunks.
			finalStr = (String) newlistOfChunks.remove(newlistOfChunks.size() - 1);
			return new CxListBuffer(newlistOfChunks, finalStr, mynewlistcount, 
					myfirstSize);
		} else {
			if (finalStr == null)
				return null;

			return new CxListBuffer(null, finalStr, mynewlistcount, myfirstSize);

		}
	}


	/**
	 * String form of subList(int, char): walks the same chunks from currPos, joins the pieces up
	 * to the next delimiter, and returns null if none follows.
	 */
	public String substring(int currPos, char delimiter) {
		int chunkNum;
		int offset = 0;
		StringBuffer strBuff = null;
		String finalStr = null;
		boolean isDone = false;
		int startOffset = currPos;

		// if currPos == 0; then chunkNum will be 0
		if (numChunks > 0) {
		    if (currPos < firstChunkSize) 
		        chunkNum = 0;
		    else {
		        chunkNum = (currPos - firstChunkSize) / maxChunkSize;
		        offset = chunkNum * maxChunkSize + firstChunkSize;
		        chunkNum++;
		    }
			startOffset = currPos - offset;
			if (chunkNum+1 <= numChunks) {
				for (int i = chunkNum; i < numChunks; i++) {
					String tmpStr = (String) listOfChunks.get(i);
					int end = tmpStr.indexOf(delimiter, startOffset);
					if (end < 0) {
						if (strBuff == null)
							strBuff = new StringBuffer();
						strBuff.append(tmpStr.substring(startOffset));
						offset += tmpStr.length();
						startOffset = 0;
						continue;
					}
					if (startOffset != end) {
						if (strBuff == null) {
							finalStr = tmpStr.substring(startOffset, end);
						} else
							strBuff.append(tmpStr.substring(startOffset, end));
					}
					isDone = true;
					break;
				}
			}
		}
		if (!isDone) {
			if (value_stringified == null)
				value_stringified = new String(value);
			int end = value_stringified.indexOf(delimiter, startOffset);
			if (end < 0) {
				strBuff = null;
				finalStr = null;
			} else {
				finalStr = value_stringified.substring(startOffset, end);
				if (strBuff != null) {
					strBuff.append(finalStr);
					finalStr = null;
				}
			}
		}
		if (strBuff != null)
			return strBuff.toString();
		else
			return finalStr;
	}

	/**
	 * Returns a new buffer with the chars from currPos up to but not including end, located as in
	 * subList(int, char). Each chunk contributes either all of its remaining chars or just the
	 * remains still needed, which ends the walk. The result's count is end - currPos, not a sum of
	 * the pieces.
	 */
	public CxListBuffer subList(int currPos, int end) {
		int chunkNum;
		int offset = 0;
		ArrayList mynewList = null;
		String finalStr = null;
		boolean isDone = false;
		int remains = end - currPos;
		int startOffset = currPos;
		int myfirstSize = 0;

		if (numChunks > 0) {
			if (currPos < firstChunkSize) 
				chunkNum = 0;	
			else {
				chunkNum = (currPos - firstChunkSize) / maxChunkSize;
				offset = chunkNum * maxChunkSize + firstChunkSize;
				chunkNum++;
			}
			startOffset = currPos - offset;
			if (chunkNum+1 <= numChunks) {
				for (int i = chunkNum; i < numChunks; i++) {
					String tmpStr = (String) listOfChunks.get(i);
					int chunk_len = tmpStr.length() - startOffset;
					// Equal lengths fall to the branch below, which takes exactly the rest of the
					// chunk and stops.
					if (chunk_len < remains) {
						if (mynewList == null) {
							mynewList = new ArrayList();
							myfirstSize = tmpStr.length() - startOffset;
						}
						mynewList.add(tmpStr.substring(startOffset));
						offset += tmpStr.length();
						remains -= chunk_len;
						startOffset = 0;
						continue;
					}

					if (remains != 0) {
						if (mynewList == null) {
							// concat is not costly here because 1. there is only
							// one chunk that is in this block
							finalStr = tmpStr.substring(startOffset, startOffset
									+ remains);
						} else
							mynewList.add(tmpStr.substring(startOffset,
									startOffset + remains));
					}
					isDone = true;
					break;
				}
			}
		}
		if (!isDone) {
			if (value_stringified == null)
				value_stringified = new String(value);
			// Reached with remains <= 0 only when no chars are wanted, and null is returned in
			// that case.
			if (remains <= 0) {
				mynewList = null;
				finalStr = null;
			} else {
				// offset here is the number of chars before the tail, so end - offset is the end
				// index within the tail.
				finalStr = value_stringified.substring(startOffset, end - offset);
				if (mynewList != null) {
					mynewList.add(finalStr);
					finalStr = null;
				}
			}
		}
		if (mynewList != null) {
			finalStr = (String) mynewList.remove(mynewList.size() - 1);
			return new CxListBuffer(mynewList, finalStr, end - currPos, myfirstSize);
		} else {
			if (finalStr == null)
				return null;

			return new CxListBuffer(null, finalStr, end - currPos, myfirstSize);

		}
	}

	/**
	 * String form of subList(int, int); the builder is sized to the requested length up front.
	 */
	public String substring(int currPos, int end) {
		int chunkNum;
		int offset = 0;
		StringBuffer strBuff = null;
		String finalStr = null;
		boolean isDone = false;
		int remains = end - currPos;
		int startOffset = currPos;

		if (numChunks > 0) {
			if (currPos < firstChunkSize) 
				chunkNum = 0;	
			else {
				chunkNum = (currPos - firstChunkSize) / maxChunkSize;
				offset = chunkNum * maxChunkSize + firstChunkSize;
				chunkNum++;
			}
			startOffset = currPos - offset;
			if (chunkNum+1 <= numChunks) {
				for (int i = chunkNum; i < numChunks; i++) {
					String tmpStr = (String) listOfChunks.get(i);
					int chunk_len = tmpStr.length() - startOffset;
					if (chunk_len < remains) {
						if (strBuff == null)
							strBuff = new StringBuffer(remains);
						strBuff.append(tmpStr.substring(startOffset));
						offset += tmpStr.length();
						remains -= chunk_len;
						startOffset = 0;
						continue;
					}

					if (remains != 0) {
						if (strBuff == null) {
							// concat is not costly here because 1. there is only
							// one chunk that is in this block
							finalStr = tmpStr.substring(startOffset, startOffset
									+ remains);
						} else
							strBuff.append(tmpStr.substring(startOffset,
									startOffset + remains));
					}
					isDone = true;
					break;
				}
			}
		}
		if (!isDone) {
			if (value_stringified == null)
				value_stringified = new String(value);
			if (remains <= 0) {
				strBuff = null;
				finalStr = null;
			} else {
				finalStr = value_stringified.substring(startOffset, end - offset);
				if (strBuff != null) {
					strBuff.append(finalStr);
					finalStr = null;
				}
			}
		}
		if (strBuff != null)
			return strBuff.toString();
		else
			return finalStr;
	}

	public int indexOf(int ch) {
	return indexOf(ch, 0);
	}

	/**
	 * Returns the absolute index of the first ch at or after from, or -1. A negative from reaches
	 * String.indexOf, which treats a negative start as 0.
	 */
	public int indexOf(int ch, int from) {
		if (from >= count)
			return -1;

		int chunkNum = 0;
		int startOffset = from;
		int offset = 0;
		boolean isDone = false;
		if (numChunks > 0) {
			if (from < firstChunkSize) 
				chunkNum = 0;
			else {
				chunkNum = (from - firstChunkSize) / maxChunkSize;
				offset = chunkNum * maxChunkSize + firstChunkSize;
				chunkNum++;
			}
			startOffset = from - offset;
			if (chunkNum+1 <= numChunks) {
				for (int i = chunkNum; i < numChunks; i++) {
					String tmpStr = (String) listOfChunks.get(i);
					int end = tmpStr.indexOf(ch, startOffset);
					if (end < 0) {
						offset += tmpStr.length();
						startOffset = 0;
						continue;
					}
	                // offset already holds the start of chunk i, so adding the index in the chunk
	                // gives the absolute position.
	                offset += end;
					isDone = true;
					break;
				}
			}
		}
		if (!isDone) {
			if (value_stringified == null) 
				value_stringified = new String(value);
			int end = value_stringified.indexOf(ch, startOffset);
			if (end < 0) 
				return -1;
			else 
				return offset + end;
		}
		else
			return offset;
	}

	public int indexOf(String s) { 
		return indexOf(s, 0, count); 
	}

	public int indexOf(String str, int from) { 
		return indexOf(str, from, count); 
	}

	/**
	 * Finds str starting at or after from and ending by to, with from clamped to 0; an empty str
	 * matches at from. Matches can span chunk boundaries: the inner walk moves on to the next
	 * chunk or to the tail string when a chunk ends.
	 */
	public int indexOf(String str, int from, int to) {
            
		if (from >= count) {
			return (count == 0 && from == 0 && str.length() == 0) ? 0 : -1;
		}
		if (from < 0) {
			from = 0;
		}
		if (str.length() == 0) {
			return from;
		}

		char[] chars = str.toCharArray();
		char first_ch = chars[0];
        if (value_stringified == null)
        	value_stringified = new String(value);
		int tmpCount = 0;

		// Scan chunkLists
		for (int i=0; i<listOfChunks.size(); i++) {
			String tmpChar = (String) listOfChunks.get(i);
			int len = tmpChar.length();
        	// The upper bound stops start positions where str would run past to.
        	for (int j=Math.max(0,from - tmpCount); j<Math.min(len, to - tmpCount - str.length() + 1); j++) {
        		// Try to see if firstCh is present
        		if (tmpChar.charAt(j) == first_ch) {
        			// Check if rest of characters follow the firstCh
        			int chunkIndex = i;
        			int charIndex = j;
        			String currentChunk = tmpChar;
        			int k = 0;
        			while (true) {
        				k++;
        				if ((++charIndex) == currentChunk.length()) {
        					charIndex = 0;
        					chunkIndex++;
        					if (chunkIndex < listOfChunks.size()) {
        			            currentChunk = (String) listOfChunks.get(chunkIndex);
        					}
        					else {
        					    currentChunk = value_stringified;
        					}	
        				}
        				// k counts matched chars; the walk stops at the first mismatch or once all
        				// of str has matched.
        				if (!(k < str.length() && currentChunk.charAt(charIndex) == chars[k]))
        					break;
        			}
        			if (k == str.length()) {
        				return tmpCount + j;
        			}       			
        		}
        	}
        	tmpCount += tmpChar.length();
        	// Chunks entirely at or past to cannot hold a start position, so the search stops.
        	if (tmpCount >= to)
        		return -1;
		}

		// Now check for the current buffer
		for (int j = Math.max(0,from - tmpCount); j <= to - tmpCount - str.length(); j++) {
			// Try to see if firstCh is present
			if (value_stringified.charAt(j) == first_ch) {
				// Check if rest of characters follow the firstCh
				int k = 1;
				while (k < str.length()
						&& value_stringified.charAt(j + k) == chars[k])
					k++;
				if (k == str.length()) {
					return tmpCount + j;
				}
				// Fall thru for another try
			}
		}
		return -1;
	}

	public int lastIndexOf(String str) { 
		return lastIndexOf(str, count, 0); 
	}

	public int lastIndexOf(String str, int from) { 
		return lastIndexOf(str, from, 0); 
	}

	/**
	 * Searches backwards for a start position between to and from, where from is clamped to count
	 * - str.length(). An empty str returns that clamped from. The tail is scanned first, then
	 * chunks from last to first, with tmpCount stepping back to each chunk's start.
	 */
	public int lastIndexOf(String str, int from, int to) {

		if (from < 0) { // Are we within range ?
			return -1;
		}
		if (from > count - str.length()) {
			from = count - str.length();
		}
		if (str.length() == 0) {
			return from;
		}
		if (to < 0) {
			to = 0;
		}
		
		char[] chars = str.toCharArray();
		int first_ch = chars[0];

		if (value_stringified == null)
			value_stringified = new String(value);

		int tmpCount = count - currentCount;

		// Scan current string buffer
		for (int j= Math.min(currentCount - str.length(),from - tmpCount); 
		         j >= Math.max(0,(to - tmpCount)); j--) {
			// Try to see if firstCh is present
			if (value_stringified.charAt(j) == first_ch) {
				int k = 1;
				while (k < str.length()
						&& value_stringified.charAt(j + k) == chars[k])
					k++;
				if (k == str.length()) {
					return tmpCount + j;
				}
				// Fall thru for another try
			}
		}
		

		// Scan chunk Lists
		for (int i= listOfChunks.size() - 1; i >= 0 && to < tmpCount; i--) {
			String tmpChar = (String) listOfChunks.get(i);
			int len = tmpChar.length();
			tmpCount -= tmpChar.length();
    		for (int j= Math.min(len - 1,from - tmpCount); 
    		     j >= Math.max(0,(to - tmpCount)); j--) {
    			// Try to see if firstCh is present
    			if (tmpChar.charAt(j) == first_ch) {
    				// Guards the cross-chunk comparison below against walking past the end of the
    				// buffer.
    				if (count - tmpCount - j < str.length())
    					return -1;
    				// Check if rest of characters follow the firstCh
    				int chunkIndex = i;
    				int charIndex = j;
    				String currentChunk = tmpChar;
    				int k = 0;
    				while (true) {
    					k++;
    					if ((++charIndex) == currentChunk.length()) {
    						charIndex = 0;
    						chunkIndex++;
    						if (chunkIndex < listOfChunks.size()) {
    				            currentChunk = (String) listOfChunks.get(chunkIndex);
    						}
    						else {
    						    currentChunk = value_stringified;
    						}	
    					}
    					if (!(k < str.length() && currentChunk.charAt(charIndex) == chars[k]))
    						break;
    				}
    				if (k == str.length()) {
    					return tmpCount + j;
    				}       			
    			}
    		}
		}
		return -1;
	}
	
	public int lastIndexOf(int ch) { 
		return lastIndexOf(ch, count); 
	}

	/**
	 * Returns the absolute index of the last ch at or before from, clamped to count - 1, scanning
	 * the tail and then the chunks backwards.
	 */
	int lastIndexOf(int ch, int from) {
		if (from < 0) { // Are we within range ?
			return -1;
		}
		if (from > count - 1) {
			from = count - 1;
		}

		if (value_stringified == null)
			value_stringified = new String(value);

		int tmpCount = count - currentCount;

		// Scan current string buffer
		for (int j= Math.min(currentCount - 1,from - tmpCount); 
		         j >= 0; j--) {
			if (value_stringified.charAt(j) == ch) {
				return tmpCount + j;
			}
		}
		
		// Scan chunk Lists
		for (int i= listOfChunks.size() - 1; i >= 0; i--) {
			String tmpChar = (String) listOfChunks.get(i);
			int len = tmpChar.length();
			tmpCount -= tmpChar.length();
			for (int j = Math.min(len - 1,from - tmpCount); 
			     j >= 0; j--) {
				if (tmpChar.charAt(j) == ch) {
					return tmpCount + j;
				}
			}
		}
		return -1;
	}
	
	/**
	 * Maps index to a chunk using firstChunkSize and maxChunkSize; an index past the stored chunks
	 * falls into the tail at index - offset.
	 */
	public char charAt(int index) {
		if (index < 0 || index >= count) {
			throw new IndexOutOfBoundsException();
		}
		if (value_stringified == null)
			value_stringified = new String(value);

		int offset = 0;

		if (numChunks > 0) {
			// Chunk 0 is handled separately because it can be shorter. Later chunks are full size,
			// so they are found by dividing by maxChunkSize.
			int chunkNum = 0;
			if (index >= firstChunkSize) {
				chunkNum = (index - firstChunkSize) / maxChunkSize;
				offset = chunkNum * maxChunkSize + firstChunkSize;
				chunkNum++;
			}
			if (chunkNum+1 <= numChunks) {
				String tmpStr = (String) listOfChunks.get(chunkNum);
				return tmpStr.charAt(index - offset);
			}
		}
		return value_stringified.charAt(index - offset);
	}
	
	/**
	 * Clamps len to the characters left after offset and returns them in a new array.
	 */
	public char[] getValueAt(int offset, int len) {
		if (offset < 0 || len < 0 || offset >= count) {
			throw new IndexOutOfBoundsException();
		}
		if ((offset + len) > count)
			len = count-offset;
		char[] ret = new char[len];
		getValueAt(offset, ret, 0, len);
		return ret;
	}
	
	/**
	 * Copies up to len chars starting at absolute offset into buf. buf_offset must lie inside buf
	 * even when len is 0. offset is kept relative to the current chunk by subtracting each chunk's
	 * length. Example with chunks of 5 and 10, offset 3 and len 8: 2 chars come from chunk 0,
	 * offset is reset to 0 for chunk 1, and 6 chars are copied from it.
	 */
	public int getValueAt(int offset, char[] buf, int buf_offset, int len) {
		if (offset < 0 || buf_offset < 0 || len <0 || offset >= count 
				|| buf_offset >= buf.length || (buf_offset + len) > buf.length) {
			throw new IndexOutOfBoundsException();
		}
		if ((offset + len) > count)
			len = count-offset;
		if (len == 0)
			return 0;
		
		int lenToCopy;
		int lenLeft = len;
		
		if (value_stringified == null)
		    value_stringified = new String(value);
			
		for (int i=0; i<listOfChunks.size(); i++) {
			String tmpChar = (String) listOfChunks.get(i);
			if (offset < tmpChar.length()){
				lenToCopy = Math.min(lenLeft, tmpChar.length()-offset);
				tmpChar.getChars(offset, offset+lenToCopy, buf, buf_offset);
				lenLeft -= lenToCopy;
				if (lenLeft == 0)
					return len;
				// Setting offset to the chunk length makes the subtraction below yield 0, so
				// copying continues from the start of the next chunk.
				offset = tmpChar.length();
				buf_offset += lenToCopy;
			}
			offset -= tmpChar.length();
		}
		value_stringified.getChars(offset, offset+lenLeft, buf, buf_offset);
		return len;
	}
	
	/**
	 * Null gives false and an empty suffix gives true. The suffix is matched char by char against
	 * the tail end, then against whole chunk pieces from the last chunk backwards.
	 */
	public boolean endsWith(String suffix) {
		if (suffix == null)
			return false;
		
		int tmpCount;
		int suf_len = suffix.length();
		if (suf_len > count) 
			return false;
		
		tmpCount = currentCount - 1;
		while (suf_len > 0 && tmpCount >= 0) {
			if (suffix.charAt(suf_len-1) != value.charAt(tmpCount))
				return false;
			suf_len--;
			tmpCount--;
		}

		// Now the rest of chunks
		if (suf_len > 0) {
			// The tail was shorter than the suffix and suf_len <= count, so at least one chunk
			// exists here.
			int chunkNo = numChunks - 1;
			String substr1;
			String substr2;
			int comp;
			String tmpChunk = (String)listOfChunks.get(chunkNo);
			tmpCount = tmpChunk.length();
			
			while (suf_len > 0) {
				
				if (tmpCount == 0) {
				    if (--chunkNo < 0)
				    	break;
				    tmpChunk = (String)listOfChunks.get(chunkNo);
				    tmpCount = tmpChunk.length();
			    }

			    // Each chunk is compared by its own length, taking up to the chars left in it
			    // from its end.
			    comp = Math.min(tmpCount, suf_len);
			    
				substr1 = tmpChunk.substring(tmpCount - comp, tmpCount);
				substr2 = suffix.substring(suf_len - comp, suf_len);
				if (substr1.compareTo(substr2) != 0)
					break;
				
				suf_len -= comp;
				tmpCount -= comp;
			}
		}		
		if (suf_len > 0)
			return false;
		else
			return true;
	}

	/**
	 * Reuses this thread's cached converter when it matches the encoding, resetting it to drop
	 * leftover state; otherwise it creates and caches a new one. The same instance is handed out
	 * again on this thread, so a later call resets any decode still in progress.
	 */
	private static ByteToCharConverter getBTCConverter(String encoding)
			throws UnsupportedEncodingException {
		ByteToCharConverter btc = null;

		if (btcConverter == null)
			btcConverter = new ThreadLocal();

		SoftReference ref;
		ref = (SoftReference) btcConverter.get();
		if (ref != null) {
			btc = (ByteToCharConverter) ref.get();
			if (btc != null && encoding.equals(btc.getCharacterEncoding()))
				btc.reset();
			else {
				btc = ByteToCharConverter.getConverter(encoding);
				btcConverter.set(new SoftReference(btc));
			}
		} else {
			btc = ByteToCharConverter.getConverter(encoding);
			btcConverter.set(new SoftReference(btc));
		}
		return btc;
	}

	/**
	 * Writes each chunk and then the tail to the writer, flushing after each chunk and at the end;
	 * the writer is left open.
	 */
	public void writeTo(OutputStreamWriter outStrmWriter) throws IOException {
		for (int i=0; i<listOfChunks.size(); i++) {
			String tmpStr = (String)listOfChunks.get(i);
			outStrmWriter.write(tmpStr);
			outStrmWriter.flush();
		}
		if (value_stringified != null)
			outStrmWriter.write(value_stringified);
		else
			outStrmWriter.write(value.toString());
		outStrmWriter.flush();
	}
}
