// Stand-in for the old JDK byte-to-char converter, over java.nio.charset.CharsetDecoder. convert
// decodes a byte range into a char range; bytes of a character cut at the end of the range are
// kept for the next call; nextByteIndex is the index of the first byte not consumed.
package sun.io;

import java.io.CharConversionException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.CoderResult;
import java.nio.charset.CodingErrorAction;

/**
 * When the output range fills, convert returns the number of chars written and nextByteIndex marks
 * where to resume, whereas the old JDK converter threw ConversionBufferFullException in that case.
 * Malformed and unmappable input are both reported as CharConversionException.
 */
public class ByteToCharConverter {
    private final String encoding;
    private final CharsetDecoder decoder;
    private byte[] pending = new byte[0];
    private int nextByte;

    private ByteToCharConverter(String encoding, Charset charset) {
        this.encoding = encoding;
        this.decoder = charset.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                .onUnmappableCharacter(CodingErrorAction.REPORT);
    }

    public static ByteToCharConverter getConverter(String encoding) throws UnsupportedEncodingException {
        try {
            return new ByteToCharConverter(encoding, Charset.forName(encoding));
        } catch (IllegalArgumentException e) {
            throw new UnsupportedEncodingException(encoding);
        }
    }

    public int convert(byte[] input, int inStart, int inEnd, char[] output, int outStart, int outEnd)
            throws CharConversionException {
        byte[] bytes = new byte[pending.length + inEnd - inStart];
        System.arraycopy(pending, 0, bytes, 0, pending.length);
        System.arraycopy(input, inStart, bytes, pending.length, inEnd - inStart);
        ByteBuffer in = ByteBuffer.wrap(bytes);
        CharBuffer out = CharBuffer.wrap(output, outStart, outEnd - outStart);
        CoderResult result = decoder.decode(in, out, false);
        if (result.isError()) {
            throw new CharConversionException("Invalid input for " + encoding + " at byte " + (inStart + in.position() - pending.length));
        }
        int consumed = in.position() - pending.length;
        if (result.isUnderflow()) {
            pending = new byte[in.remaining()];
            in.get(pending);
            nextByte = inEnd;
        } else {
            pending = new byte[0];
            nextByte = inStart + Math.max(consumed, 0);
        }
        return out.position() - outStart;
    }

    public int nextByteIndex() {
        return nextByte;
    }

    /** Ends the conversion; bytes of an incomplete character are an error. */
    public int flush(char[] output, int outStart, int outEnd) throws CharConversionException {
        if (pending.length > 0) {
            pending = new byte[0];
            throw new CharConversionException("Incomplete character at the end of the " + encoding + " input");
        }
        CharBuffer out = CharBuffer.wrap(output, outStart, outEnd - outStart);
        decoder.decode(ByteBuffer.allocate(0), out, true);
        decoder.flush(out);
        decoder.reset();
        return out.position() - outStart;
    }

    public String getCharacterEncoding() {
        return encoding;
    }

    public int getMaxCharsPerByte() {
        return (int) Math.ceil(decoder.maxCharsPerByte());
    }

    public void reset() {
        decoder.reset();
        pending = new byte[0];
        nextByte = 0;
    }
}
