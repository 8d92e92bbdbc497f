package PrineVel;

import PrineVel.Exceptions.CxVersionFormatException;

import java.io.Serializable;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 *
 *	This class represents the Component version. It supports, concatenating the 
 *	version together from the integer components and extracting a string into
 *	an integer version.<br><br>
 * A version string may use wildcards (i.e. major.minor.*), which are read as LATEST.
 */
public class CxVersion implements Serializable {
  /**
   * These public constants are copied into callers at compile time, so changing them needs a
   * recompile of dependents.
   */
  public static final String COPYRIGHT
      = "Copyright Sample Software 2004, 2010.";

  /**
   * This value is taken from CxConfigException, not CxVersion, so it does not name this class.
   */
  public static final String CLASSNAME = CxConfigException.class.getName();

  /**
	 * The Major Version of this version
	 */
	private int majorVer;

	/**
	 * The Minor Version of this version
	 */
	private int minorVer;

	/**
	 * The Point Version of this version
	 */
	private int pointVer;

	/**
	 * The Version number delimiter
	 */
	public static final String DELIMITER = ".";

	/**
	 * Static integer indicating that the latest version is desired.
	 */
	public static final int LATEST = 0;

  /**
   * Static major version number for the latest WBI version.
   */
  public static final int LATEST_WPS_MAJOR = 3;

  /**
   * Static minor version number for the latest WBI version.
   */
  public static final int LATEST_WPS_MINOR = 0;

  /**
   * Static point version number for the latest WBI version.
   */
  public static final int LATEST_WPS_POINT = 0; 
  
	/**
	 * Static constant for a <b>LATEST</b> version of a version object. 
	 * This is equivalent to the "*.*.*" string.
	 */
	public static CxVersion LATESTVERSION = new CxVersion(LATEST, LATEST, LATEST);

  /**
   * Static constant for the <b>LATEST</b> version of a version object. 
   * This is equivalent to the "3.0.0" string.
   */
	public static CxVersion LATEST_WPS_VERSION = new CxVersion(LATEST_WPS_MAJOR,
		LATEST_WPS_MINOR, LATEST_WPS_POINT);
  
	/**
	 * Static constant for a <b>LATEST</b> string version of a version and
	 * it's original wild card form.
	 */
	public static String LATESTVERSION_STRING = "*.*.*";

	/**
	 * The serialized form depends on this value and the three int fields. Changing either breaks
	 * deserialization of stored instances.
	 */
	static final long serialVersionUID = 4481863068281565491L;

	/**
	 * Copy constructor.
	 */
	//-------------------------------------------------------------------------
	public CxVersion(CxVersion version){
	//-------------------------------------------------------------------------
		majorVer = version.majorVer;
		// This reads the private fields of the other instance directly. A null argument throws
		// NullPointerException.
		minorVer = version.minorVer;
		pointVer = version.pointVer;
	} // end of CxVersion(...) constructor


	/**
	 * Main constructor.
	 */
	//-------------------------------------------------------------------------
	public CxVersion(int major, int minor, int point){
  //-------------------------------------------------------------------------
		majorVer = major;
		// No range check is made, so negative values are kept as given. A 0 here is
		// indistinguishable from LATEST.
		minorVer = minor;
		pointVer = point;
	} // end of CxVersion(...) constructor


	//-------------------------------------------------------------------------
	/**
	 * Constructor parsing a "major.minor.point" string.
	 */
	public CxVersion(String verString) throws CxVersionFormatException {
	//-------------------------------------------------------------------------
    //-------------------------------------------------------------------------
    // check to make sure that the string isn't empty or null
    //-------------------------------------------------------------------------
    if ((null == verString) || (verString.trim().length() == 0)) {
      //-----------------------------------------------------------------------
      // Since it is null or empty, initialize everything to zero and return
      //-----------------------------------------------------------------------
      majorVer = LATEST;
      // A null or blank string means LATEST for every part, so it equals LATESTVERSION and prints
      // as "*.*.*".
      minorVer = LATEST;
      pointVer = LATEST;
      // The early return skips the tokenizer, which would find no tokens and throw.
      return;
    }

    //-------------------------------------------------------------------------
    //  tokenize the string and take the 0-th token to be
    //  the major version
    //-------------------------------------------------------------------------
		StringTokenizer theToker = new StringTokenizer(verString, DELIMITER);

		// StringTokenizer skips empty tokens, so "1..2.3" reads as 1, 2, 3. Anything after the
		// third token is ignored.
		try {
			//---------------------------------------------------------------------
      // Try and get the majorVersion from this string. If there isn't any
      // more tokens left to read nextToken() should throw.
      //---------------------------------------------------------------------
			String temp = theToker.nextToken();
			// "*" maps to LATEST, which is 0, so "*.1.2" and "0.1.2" build equal versions.
			if(temp.equals("*")){
				majorVer = LATEST;
			}
			else{
        // Integer.parseInt accepts a sign, so "-1" is parsed without error. Surrounding spaces
        // throw NumberFormatException.
        majorVer = Integer.parseInt(temp);
      }

      // tokenize the versionString and take the 1st token
			temp = theToker.nextToken();
			// The minor part follows the same rule, with "*" read as LATEST.
			if(temp.equals("*")){
				minorVer = LATEST;
			}
			else{
        // A non-numeric minor part throws NumberFormatException, which is reported as a format
        // error below.
        minorVer = Integer.parseInt(temp);
      }

      // tokenize the versionString and take the 2nd token
			temp = theToker.nextToken();
			// The point part follows the same rule, with "*" read as LATEST.
			if(temp.equals("*")){
				pointVer = LATEST;
			}
			else{
        // A non-numeric point part throws NumberFormatException, which is reported as a format
        // error below.
        pointVer = Integer.parseInt(temp);
      }
		} catch(NoSuchElementException e) {
			// not enough items in the token list so it is an error.
			throw new CxVersionFormatException(
                CxContext.msgs.generateMsg(87, 6, verString));
		} catch(NumberFormatException e) {
			// a token is not a number so it is an error.
			throw new CxVersionFormatException(
        CxContext.msgs.generateMsg(87, 6, verString));
		}
	} // end of CxVersion(String) constructor


	//-------------------------------------------------------------------------
	/**
   * Create a string from the organized major, minor, point version, including
   *	the delimiter string
	 */
	public static final String toString(int major, int minor, int point) {
  //-------------------------------------------------------------------------
		StringBuffer theStringBuf = new StringBuffer(64);
		// Unlike toString(), this static form never prints "*". LATEST parts come out as "0".
		theStringBuf.append(String.valueOf(major));
		theStringBuf.append(DELIMITER);
		theStringBuf.append(String.valueOf(minor));
		theStringBuf.append(DELIMITER);
		theStringBuf.append(String.valueOf(point));
		return theStringBuf.toString();
	} // end of toString(int) method


	//-------------------------------------------------------------------------
	/**
   * Create an int hashcode from the c.d.g string.
	 */
	public static final int hashCode(String verString)
  //-------------------------------------------------------------------------
  throws CxVersionFormatException {

    //-------------------------------------------------------------------------
    // tokenize the c.d.g string into 3 values, where
    //  majVersion is the c token
    //  minVersion is the d token
    //  ptVersion  is the g token
    //-------------------------------------------------------------------------
		StringTokenizer theToker = new StringTokenizer(verString, DELIMITER);
		// Unlike the constructor, this method does not accept "*" as a wildcard. Such a token
		// throws NumberFormatException and is reported as a format error.
		int majtemp, mintemp, pttemp;		// these are the major, minor, Point
    													  // version numbers
		try {
			//--------------------------------------------------
      // Try and read the three major, minor and point values
      // (throw if we fail to read).
      //--------------------------------------------------
			String temp = theToker.nextToken();
			// A null verString throws NullPointerException in the StringTokenizer constructor
			// above, which is not caught here.
			majtemp = Integer.parseInt(temp);

			temp = theToker.nextToken();
			mintemp = Integer.parseInt(temp);

			temp = theToker.nextToken();
			pttemp = Integer.parseInt(temp);
		} catch(NoSuchElementException e) {
			// not enough items in the token list so it is an error.
			throw new CxVersionFormatException(
                CxContext.msgs.generateMsg(87, 6, verString));
		} catch(NumberFormatException e) {
			// a token is not a number so it is an error.
			throw new CxVersionFormatException(
                CxContext.msgs.generateMsg(87, 6, verString));
		}
		// The result matches hashCode() of a version built from the same string, provided no "*"
		// wildcard was used.
		return hashCode(majtemp, mintemp, pttemp);
	} // end of hashCode(String) method


	// Create an int hashcode from the major, minor and point values
	//-------------------------------------------------------------------------
	public static final int hashCode(int maj, int min, int pt){
  //-------------------------------------------------------------------------
		int temp = ((maj * 100) + min);
		// The result is ((maj * 100) + min) * 1000 + pt. For 3.1.5 that is 301 * 1000 + 5 =
		// 301005. Minor values of 100 or more, or point values of 1000 or more, can produce the
		// same hash for different versions.
		temp = ((temp * 1000)+pt);
		// Large major values overflow int silently, which only widens the hash collisions.
		return temp;
	} // end of hashCode(int) method


	//-------------------------------------------------------------------------
	/**
   * Compare two CxVersion objects.
	 */
	@Override
	public boolean equals(Object obj) {
  //-------------------------------------------------------------------------
		if ((obj != null) && (obj instanceof CxVersion) 
          && ((CxVersion)obj).majorVer == majorVer
          && ((CxVersion)obj).minorVer == minorVer 
          && ((CxVersion)obj).pointVer == pointVer) {
			// The three parts are compared field by field, consistent with hashCode(). Equal
			// objects always hash equally.
			return true;
		} else {
      // Wildcard and 0 parts compare equal because both are stored as 0.
      return false;
    }
	} // end of equals(Object) method


	//-------------------------------------------------------------------------
	/**
   * Compare two CxVersion obj.
	 */
	public int compareTo(CxVersion other) {
  //-------------------------------------------------------------------------
		// returns 0 if they are the same
		if (majorVer == other.majorVer) {
      // The parts are compared in order: major first, then minor, then point.
      if (minorVer == other.minorVer) {
        if (pointVer != other.pointVer) {
          // The result is a subtraction, not a fixed -1 or 1, so callers should test only the
          // sign. Extreme values can overflow and flip it.
          return (pointVer - other.pointVer);
        } else {
          // A result of 0 agrees with equals() for the same three parts.
          return 0;
        }
      } else {
        // Minor decides the order only when the majors are equal.
        return (minorVer - other.minorVer);
      }
		} else {
      // Major has the highest precedence in the ordering.
      return (majorVer - other.majorVer);
    }
	} // end of compareTo(CxVersion) method


	//-------------------------------------------------------------------------
	/**
   * Compare a CxVersion obj. with a String version.
	 */
	public int compareTo(String verString){
  //-------------------------------------------------------------------------
		try {
			// The string is parsed with wildcard rules, so "*" parts compare as 0.
			return compareTo(new CxVersion(verString));
		} catch(CxVersionFormatException ve){
      // An unparseable string is reported as an error, not as a match, so callers cannot mistake
      // a bad input for an equal version.
      throw new IllegalArgumentException(ve.getMessage(), ve);
    }
	} // end of compareTo(String) method


  //-------------------------------------------------------------------------
  /**
   * Compare the majors of two CxVersion objects.
   */
  public int compareMajor(CxVersion other) {
  //-------------------------------------------------------------------------
    return majorVer - other.majorVer;
  } // end of compareMajor(CxVersion) method

  
  //-------------------------------------------------------------------------
  /**
   * Compare the major of a CxVersion object with a int value.
   */
  public int compareMajor(int major) {
  //-------------------------------------------------------------------------
    return majorVer - major;
  } // end of compareMajor(int) method

  
  //-------------------------------------------------------------------------
  /**
   * Compare the minor of two CxVersion objects.
   */
  public int compareMinor(CxVersion other) {
  //-------------------------------------------------------------------------
    return minorVer - other.minorVer;
  } // end of compareMinor(CxVersion) method

  
  //-------------------------------------------------------------------------
  /**
   * Compare the minor of a CxVersion object with a int value.
   */
  public int compareMinor(int minor) {
  //-------------------------------------------------------------------------
    return minorVer - minor;
  } // end of compareMinor(int) method

  
  //-------------------------------------------------------------------------
  /**
   * Compare the point of two CxVersion objects.
   */
  public int comparePoint(CxVersion other) {
  //-------------------------------------------------------------------------
    return pointVer - other.pointVer;
  } // end of comparePoint(CxVersion) method

  
  //-------------------------------------------------------------------------
  /**
   * Compare the point of a CxVersion object with a int value.
   */
  public int comparePoint(int point) {
  //-------------------------------------------------------------------------
    return pointVer - point;
  } // end of comparePoint(int) method

  
	//-------------------------------------------------------------------------
	/**
	 * Concatenate major, minor, point into one string
	 */
	@Override
	public String toString() {
  //-------------------------------------------------------------------------
		//----------------------------------------
		// If they are all LATEST versions, return
		// a specific String for the LATEST version.		
		//----------------------------------------
		if(this.equals(LATESTVERSION)){
			// Only all-LATEST versions print as the wildcard form. A version like 1.0.0 prints
			// digits, not "1.*.*".
			return LATESTVERSION_STRING;
		}
    // The output is "major.minor.point". This parses back into an equal CxVersion.
    StringBuffer theStringBuf = new StringBuffer(64);
    theStringBuf.append(String.valueOf(majorVer));
    theStringBuf.append(DELIMITER);
    theStringBuf.append(String.valueOf(minorVer));
    theStringBuf.append(DELIMITER);
    theStringBuf.append(String.valueOf(pointVer));
    return theStringBuf.toString();
	} // end of toString() method

	
	//-------------------------------------------------------------------------
	/**
   * Create an int hashcode from the major, minor and point version.
	 */
	@Override
	public int hashCode() {
  //-------------------------------------------------------------------------
		return hashCode(majorVer, minorVer, pointVer);
	} // end of hashCode() method



} // end of CxVersion class
