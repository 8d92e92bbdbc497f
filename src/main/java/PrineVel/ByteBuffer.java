package PrineVel;

/**
 * A growable byte array that bytes can be appended to.
 */
public class ByteBuffer {
  public final static String COPYRIGHT =
    "Copyright Sample Vendor 2004, 2010.";
  
  public final static String CLASSNAME = ByteBuffer.class.getName();
  
  final static int DEFAULT_SIZE = 1024;
  
  final static int INCREASESIZE = 1024;
  
  int bufsize = 0;
  
  byte[] buf = null;
  
  int tail = 0;
  
  public ByteBuffer(int size) {
    bufsize = size;
    buf = new byte[size];
  }
  
  public ByteBuffer() {
    this(DEFAULT_SIZE);
  }
  
  /**
   * The given array is used directly, not copied, and counts as fully filled.
   */
  public ByteBuffer(byte[] bytes) {
    buf = bytes;
    bufsize = bytes.length;
    tail = bytes.length;
  }
  
  public int capacity() {
    return bufsize;
  }
  
  public void append(byte[] bytes) {
    append(bytes, 0, bytes.length);
  }
  
  public void append(byte[] src, int off, int len) {
    
    // The (off + len) < 0 test catches int overflow when off and len are both large.
    if ((off < 0) || (len < 0) || ((off + len) > src.length) ||
        (off > src.length) || ((off + len) < 0)) {
      throw new IndexOutOfBoundsException();
    }
    
    // The buffer grows by len when len is over 1024 bytes, and by 1024 otherwise, so one append
    // always fits; e.g. 1000 used of 1024 plus 50 gives 2048.
    if ((tail + len) > bufsize) {
      // Allocate some more memory.
      if (len > INCREASESIZE) {
        // The amount of memory we need is greater than INCREASESIZE.
        // INCREASE size bytes is not good enough.
        bufsize += len;
      } else {
        bufsize += INCREASESIZE;
      }
      
      byte[] tmpbuf = new byte[bufsize];
      System.arraycopy(buf, 0, tmpbuf, 0, buf.length);
      buf = tmpbuf;
    }
    System.arraycopy(src, off, buf, tail, len);
    tail += len;
  } // append
  
  public void append(byte value) {
    byte[] single = new byte[1];
    single[0] = value;
    append(single);
  }
  
  public byte[] subArray(int start) {
    return subArray(start, tail);
  }
  
  /**
   * A start outside the filled range returns null instead of throwing; an end past tail is cut to
   * tail.
   */
  public byte[] subArray(int start, int end) {
    // Catch simple invalid index errors.
    if ((start < 0) || (start >= tail)) {
      return null;
    }
    
    // Make sure end is not out of range.
    int stop = end;
    if (end > tail) {
      stop = tail;
    }
    
    // How large is the subarray?
    byte[] ret = new byte[stop - start];
    
    // Now copy the subarray over.
    System.arraycopy(buf, start, ret, 0, (stop - start));
    
    return ret;
  }
  
  public int indexOf(byte value) {
    for (int i = 0; i < tail; i++) {
      if (value == buf[i]) {
        return i;
      }
    }
    
    return -1;
  }
    
    /**
     * Returns the whole backing array, capacity included; only the first tail bytes are filled.
     */
    public byte[] getArray()
    {
      return buf;
    }
    
    /**
     * Only the fill mark is reset; the capacity and old bytes stay.
     */
    public void reset()
    {
      tail = 0;
    }
  }
