package PrineVel.Dtp;

import Collaboration.BusObj;
import Collaboration.BusObjArray;
import Collaboration.CollaborationException;

import PrineVel.CxContext;
import PrineVel.Exceptions.DtpDateException;
import PrineVel.Exceptions.DtpIncompatibleBOTypeException;
import PrineVel.Exceptions.DtpUnknownAttributeException;
import PrineVel.Exceptions.DtpUnsupportedAttributeTypeException;
import PrineVel.Exceptions.InterchangeExceptions;

import java.util.Arrays;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * This DtpDate class provides a data conversion tool for legacy time stamp
 * formats containing information pertaining to year, month, day, hour, minute,
 * and second within flat files.  By allowing the user easy access to various date
 * conversion methods, the DtpDate class provides a simple way to change the
 * format of legacy date stamps while maintaining the same time and day information
 * as the original date stamp.
 * 
 */
public class DtpDate extends GregorianCalendar
{
  private static final long serialVersionUID = 1L;

  public static final String COPYRIGHT =
      "Copyright Acme Widgets 2004, 2010.";
  
			
  private final static char DAY_KEY = 'D';				// Day key indicator.
  private final static char MONTH_KEY = 'M';				// Month key indicator.
  private final static char YEAR_KEY = 'Y';				// Year key indicator.
  private final static char HOUR_KEY = 'h';				// Hour key indicator.
  private final static char MIN_KEY = 'm';				// Minute key indicator.
  private final static char SEC_KEY = 's';				// Seconds key indicator.
  /**
   * Case matters: M is month and m is minute, D is day and h is hour.
   */
  private final static String KEYS = "DMYhms";			// String of valid date format chars
  private static final String AM = "AM";					// AM string constant
  private static final String PM = "PM";					// PM string constant
  /**
   * A NUL character stands for "no separator"; a NUL inside a format string reads the same way.
   */
  private final static char UN_INIT = (char)0x00;		// Uninitialized indicator.
  private final static String NUMERIC = "0123456789";			// string of numeric characters.

  private final static String DEF_DATEFORMAT = "YMD hms";	// Default date format.

 // Array of twelve month names for default locale.
  private final static String[] DEF_MONTHS =
  {
    "January", "February", "March", "April", "May", "June", "July",
    "August", "September", "October", "November", "December"
  };

  // Array of short month names for default locale.
  private final static String[] DEF_SHORT_MONTHS =
  {
    "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul",
    "Aug", "Sep", "Oct", "Nov", "Dec"
  };

  // Array of seven weekday names for default locale.
  private final static String[] DEF_WEEKDAYS =
  {
    "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"
  };

  // Array of twelve months in the current locale.
  private String[] monthNames =
    Arrays.asList(DEF_MONTHS).toArray(new String[0]);

  // Array of twelve short months in the current locale.
  private String[] shortMonthNames =
    Arrays.asList(DEF_SHORT_MONTHS).toArray(new String[0]);

  // Array of seven weekdays in the current locale.
  private String[] weekdayNames =
    Arrays.asList(DEF_WEEKDAYS).toArray(new String[0]);

    // The current date format.
  private String  dateFormat = new String(DEF_DATEFORMAT);

  // Date expressed as number of milliseconds since 1970.
  private long   msSinceEpoch = 0;

  // Flag indicating whether msSinceEpoch is in local time zone.
  // Default is *not* in local time zone.
  private boolean msInLocalTimeZone = false;

  // Offset (in milliseconds) of local time zone from GMT
  // time zone.
  private int    offSetInMs = 0;

  // Numeric day of month (1-31).
  private String day = "00";

  // Numeric month of year (1-12).
  private String month = "00";

  // Name of month of year in current locale.  E.g., July
  private String monthName = null;

  // Short name of month of year in current locale.  E.g., Jul
  private String shortMonth = null;

  // String representation (4 digits) of year.
  private String year = "0000";

  // String representation of hour in 24-hr time.
  private String hour = "00";

  // String representation of minutes.
  private String min = "00";

  // String representation of seconds.
  private String sec = "00";

  // Numeric day of month.
  private int intDay = 0;

  // Numeric month of year.
  private int intMonth = 0;

  // Numeric year.  E.g., 1998
  private int intYear = 0;

  // Int representation of hours in 24-hr format.
  private int intHour = 0;

  // Numeric minutes.
  private int intMin = 0;

  // Numeric seconds.
  private int intSec = 0;

  /**
   * Constructs a DtpDate object.
   */
  public DtpDate()
  {
    // Construct a date representing the current local date.
    super();

    // Fills the int and string mirrors from the current time and zeroes the milliseconds.
    // msSinceEpoch stays 0, so getMSSince1970 computes it on first use.
    initializeFields();
  }

  /**
   * Constructs a DtpDate object with a specified time.
   *
   * @param msSinceEpoch The number of milliseconds since 1970.
   * @param isLocalTimeZone Indicates whether the milliseconds since 1970
   *        are representative of the local time zone.
   */
  public DtpDate(long msSinceEpoch, boolean isLocalTimeZone)
                throws DtpDateException
  {
    // Construct a date representing the current local date.
    super(TimeZone.getDefault(), Locale.getDefault());

    // The field keeps the count exactly as given, not the adjusted instant. getMSSince1970 returns
    // this value unchanged when it is non-zero.
    this.msSinceEpoch = msSinceEpoch;
    msInLocalTimeZone = isLocalTimeZone;

    long msSinceEpochForSetTimeInMS = this.msSinceEpoch;

    if (msInLocalTimeZone)
    {
      // Internal Date() class represents Date in GMT.
      // Get the offset (in milliseconds) of the local time zone
      // to the GMT time zone, adjust for this in the date,
      // then set this adjusted data.

      offSetInMs = get(ZONE_OFFSET);

      // Do some sanity checking on the offset.  For example,
      // if the number hours offset from GMT is more than
      // +/- 12 hours, then there is a problem!
      int hrOffSetFromGMT = offSetInMs / (60 * 60 * 1000);

      // Integer division truncates toward zero, so the check is on whole hours. +5:30 (19,800,000
      // ms) gives 5 and passes, -12:45 gives -12 and passes, +13:00 gives 13 and is rejected.
      if ((hrOffSetFromGMT < -12) || hrOffSetFromGMT > 12)
      {
        hrOffSetFromGMT = 0;
        throw new DtpDateException
          (CxContext.msgs.generateMsg(
            16202,
            6,
            Integer.toString(hrOffSetFromGMT)
          )
        );
      }

      // Subtract the offset to compensate for the time zone.
      msSinceEpochForSetTimeInMS = this.msSinceEpoch - offSetInMs;
    }

    // With isLocalTimeZone the calendar gets the input minus ZONE_OFFSET, so the local clock shows
    // the wall time the count describes. In a zone at +1 hour, an input of 3,600,000 sets instant
    // 0, shown locally as 01:00. ZONE_OFFSET carries no daylight saving, so inside a saving period
    // the shown hour is later by the saving amount.
    setTimeInMillis(msSinceEpochForSetTimeInMS);

    // Initialize the public fields to the proper values
    initializeFields();
  }

  /**
   * Constructs a DtpDate object from a timestamp 
   * and the date format associated with the timestamp
   *
   * @param dateTimeStr Timestamp.
   * @param dateFmt The date format associated with that timestamp.
   *
   * @exception DtpDateException A DtpDate exception will be 
   *            thrown if the timestamp and date format do not match.
   */
  public DtpDate(String dateTimeStr, String dateFmt)
                throws DtpDateException
  {
    // Construct a date representing the current local date.
    super(TimeZone.getDefault(), Locale.getDefault());
		 
    // Check for a valid date format.
    if(dateFmt != null)
    {
      int   formatLen = dateFmt.length();
      char[] formatArr = new char[formatLen];
      formatArr = dateFmt.toCharArray();

      // With checking on, a format may not start with h, m or s, and no key letter may appear
      // twice. "Y-M-D h:m:s" passes; "hms YMD" and "YMDD" fail.
      if ( !isValidFormat(formatArr, true) )
      {
        throw new DtpDateException
          (CxContext.msgs.generateMsg(
            16213,
            6,
            dateFmt
          )
        );
      } // end if isValidFormat
    } // end if dateFmt
    
   // Set the date format.
   dateFormat = dateFmt;

   // Parse the date according to the format.  This will set persistent members.
   parseDate(dateTimeStr, dateFmt);

   // Update the date.
   set(intYear, intMonth - 1, intDay, intHour, intMin, intSec);

   // Calendar months are 0-based, hence intMonth - 1 in the set call above. The calendar is
   // lenient and parseDate checks the day only against 1..31, so day 31 in month 4 rolls over to
   // the 1st of month 5. Fields absent from the format stay 0: month 0 becomes calendar month -1,
   // December of the year before. initializeFields then copies the resulting values back into the
   // mirrors. It also drops the milliseconds left over from the current time the calendar started
   // with.
   initializeFields();
  }

  /**
   * Constructs a DtpDate object from a timestamp
   * and a date format associated with that timestamp
   *
   * @param dateTimeStr Timestamp.
   * @param dateFmt The date format associated with that timestamp.
   * @param months An array of strings containing custom month names.
   * @param shortMonths An array of strings containing short versions of any custom month names.
   *
   * @exception DtpDateException A DtpDate exception will be
   *            thrown if the timestamp and date format do not match.
   */
  public DtpDate (String dateTimeStr, String dateFmt, String[] months, String[] shortMonths)
    throws DtpDateException
  {
      // Construct a date representing the current local date.
      super(TimeZone.getDefault(), Locale.getDefault());

      // If a date format was supplied
      if(dateFmt != null)
      {
        int   formatLen = dateFmt.length();
        char[] formatArr = new char[formatLen];
        formatArr = dateFmt.toCharArray();

        // Check for a valid date format.
        if ( !isValidFormat(formatArr, true) )
          {
            throw new DtpDateException
              (CxContext.msgs.generateMsg(
                16213,
                6,
                dateFmt
              )
            );
          } // end if
      } // end if dateFmt

      // Set the date format.
     dateFormat = dateFmt;

     // Set the custom month names
     this.set12MonthNames(months, false);
     // The names are installed before parseDate because a textual month is matched against these
     // arrays. Both arrays must be non-null with 12 non-empty entries, or construction fails.
     // Passing false means the short names come only from shortMonths.
     this.set12ShortMonthNames(shortMonths);

     // Parse the date according to the format.  This will set persistent members.
     parseDate(dateTimeStr, dateFmt);

     // Update the date.
     set(intYear, intMonth - 1, intDay, intHour, intMin, intSec);

     initializeFields();
   }

  /**
   * Constructs a DtpDate object with a specified date and time.
   *
   * @param year The year indicator as an integer.
   * @param month The month as an integer.  A month of '12' would mean December.
   * @param day The day of the month as an integer.
   * @param hour The hour in 24 hour format.
   * @param minute The minutes indicator as an integer.
   * @param second The seconds indicator as an integer.
   */
  public DtpDate(int year, int month, int day, int hour, int minute, int second)
  {
    // Calendar months run 0..11, so 12 becomes 11, December. Values are not range-checked; the
    // lenient calendar rolls month 13 into January of the next year.
    super(year, month - 1, day, hour, minute, second);

    // Initialize the public fields to the proper values
    initializeFields();
  }

  /**
   * Allows the user to set their own names for the months of the year.
   * This is useful when dealing with a locale not specified by the default locale.
   *
   * @param months An array of 12 strings that are the month names.
   * @param resetShortMonth Indicates whether the short month names should
   *        be updated as well.
   *
   * @exception DtpDateException If the given array is either null
   *            or of length != 12.
   */
  public void set12MonthNames(String months[], boolean resetShortMonth)
                             throws DtpDateException
  {
  	// Check to see if the user specified the incorrect number
  	// of months. If so throw an exception.
    if(months == null || months.length != 12)
    {
      throw new DtpDateException
        (CxContext.msgs.generateMsg(
          16203,
          6,
          "set12MonthNames()"
        )
      );
    }
    else
    {
      // Loop through the months array checking each string.
      // If any are null or have nothing in them throw an exception.
      for(int i = months.length; --i >= 0; )
      {
        // Check each month string to make sure that it isn't null or empty.
        if(months[i] == null ||
           months[i].length() <= 0)
        {
          throw new DtpDateException
            (CxContext.msgs.generateMsg(
              16204,
              6,
              "set12MonthNames()",
              Integer.toString(i + 1)
            )
          );
        } // End if null check
      } // End for

      // Assigned only after every entry has passed, so a failed call leaves the previous names in
      // place. The caller's array is kept by reference, not copied.
      monthNames = months;

      // If we are supposed to reset the short month information then
      // we can do that here.
      if(resetShortMonth == true)
      {
        // Loop through the months array deriving each short name.
        for(int i = months.length; --i >= 0; )
        {
          // Get 1st 3 chars of month name for short name.
          if(months[i].length() <= 3)
          {
            // The short names are written into the existing shortMonthNames array in place. Any
            // array earlier passed to set12ShortMonthNames or returned by get12ShortMonthNames
            // sees the change. Names of three characters or fewer are used whole: "Septiembre"
            // gives "Sep", "Mai" stays "Mai".
            shortMonthNames[i] = months[i];
          }
          else
          {
            shortMonthNames[i] = months[i].substring(0, 3);
          }
        } // End for
      }
    } // End else
  }

  /**
   * Sets the current set of 12 names for months to the default names
   * for the default locale.
   */
  public void set12MonthNamesToDefault()
  {
    // Copy the default months into the current months list.
    monthNames = Arrays.asList(DEF_MONTHS).toArray(new String[0]);
  }

  /**
   * Allows the user to fetch the months that are currently being used.
   *
   * @return An array of 12 strings containing month names.
   */
  public String[] get12MonthNames()
  {
    // Returns the internal array itself. Edits by the caller change month-name matching in
    // parseDate and the names initializeFields picks.
    return monthNames;
  }

  /**
   * Allows the user to set custom short month names.
   *
   * @param shortMonths An array of 12 strings containing the short month names.
   * @exception DtpDateException If the incorrect number of names is specified,
   *            throw an exception.
   */
  public void set12ShortMonthNames(String shortMonths[])
                                  throws DtpDateException
  {
    // Check to see if the user specified the wrong number of short
    // months. If so throw an exception.
    if(shortMonths == null ||
       shortMonths.length != 12)
    {
      throw new DtpDateException
        (CxContext.msgs.generateMsg(
          16203,
          6
        )
      );
    }
    else
    {
      // Loop through the months array checking each string.
      // If any are null or have nothing in them throw an exception.
      for(int i = shortMonths.length; --i >= 0; )
      {
        // Check each short month string to make sure that it isn't null or empty.
        if(shortMonths[i] == null ||
           shortMonths[i].length() <= 0)
        {
          throw new DtpDateException
            (CxContext.msgs.generateMsg(
              16204,
              6,
              Integer.toString(i + 1)
            )
          );
        } // End if null check
      } // End for

      // All entries are checked before the assignment, and the array is kept by reference.
      shortMonthNames = shortMonths;
    } // End else
  }

  /**
   * Sets the current set of 12 names for short months to the default names
   * for the default locale.
   */
  public void set12ShortMonthNamesToDefault()
  {
    // Copy the default short months into the current short months list.
    shortMonthNames = Arrays.asList(DEF_SHORT_MONTHS).toArray(new String[0]);
  }

  /**
   * Allows the user to fetch the short months that are currently being used.
   *
   * @return An array of 12 strings containing short month names.
   */
  public String[] get12ShortMonthNames()
  {
    // Returns the internal array itself; edits by the caller change short-name matching in
    // parseDate.
    return shortMonthNames;
  }

  /**
   * Allows the user to set their own names for the days of the week in their
   * locale. This is useful when dealing with a locale not specified by the default
   * locale.
   *
   * @param dayNames An array of 7 strings that are the weekday names.
   *
   * @exception DtpDateException If the given array is either null
   *            or of length != 7.
   */
  public void set7DayNames(String dayNames[])
                              throws DtpDateException
  {
    // Check to see if the user specified the wrong number of days
    // of the week. If so throw an exception.
    if(dayNames == null || dayNames.length != 7)
    {
      throw new DtpDateException
        (CxContext.msgs.generateMsg(
          16205,
          6,
          "set7DayNames()"
        )
      );
    }
    else
    {
      // Loop through the days array checking each string.
      // If any are null or have nothing in them throw an exception.
      for(int i = dayNames.length; --i >= 0; )
      {
        // Check each weekday string to make sure that it isn't null or empty.
        if(dayNames[i] == null ||
           dayNames[i].length() <= 0)
        {
          throw new DtpDateException
            (CxContext.msgs.generateMsg(
              16206,
              6,
              "set7DayNames()",
              Integer.toString(i + 1)
            )
          );
        } // End if null check
      } // End for

      // All entries are checked before the assignment, and the array is kept by reference.
      weekdayNames = dayNames;
    } // End else
  }

  /**
   * Sets the current set of 7 names for days of the week to the default names
   * for the default locale.
   */
  public void set7DayNamesToDefault()
  {
    // Copy the default days of the week into the current days list.
    weekdayNames = Arrays.asList(DEF_WEEKDAYS).toArray(new String[0]);
  }

  /**
   * Allows the user to fetch the weekday names that are currently being used.
   *
   * @return An array of 7 strings containing weekday names.
   */
  public String[] get7DayNames()
  {
    // Returns the internal array itself; edits by the caller change what getDayOfWeek returns.
    return weekdayNames;
  }

  /**
   * Retrieves the name of the current month.
   *
   * @return The name of the current month. (I.e. July)
   */
  public String getMonth()
  {
    // Set by initializeFields. Changing the name arrays afterwards does not update it.
    return monthName;
  }

  /**
   * Retrieves the short name of the current month.
   *
   * @return The short name of the current month. (I.e. Jul)
   */
  public String getShortMonth()
  {
    return shortMonth;
  }

  /**
   * Retrieves the month as a formatted string (i.e. 01 - 12).
   *
   * @return The month.
   */
  public String getNumericMonth()
  {
    return month;
  }

  /**
   * Retrieves the month as an integer.
   *
   * @return The month as an integer.
   */
  public int getIntMonth()
  {
    return intMonth;
  }

  /**
   * Retrieves the month as an Integer.
   *
   * @param curMon The month that is to be retrieved.  E.g., September, Sep, etc.
   *
   * @return The  month, or -1 if the name is not known.
   */
  private int getNumericMonth(String curMon)
  {
     for ( int i = 0; i < monthNames.length; i++ )
     {
        // Matching ignores case and tries the full name, then the short name, at each index, so
        // the lowest matching month wins. "sep" and "SEPTEMBER" both give 9.
        if ( curMon.equalsIgnoreCase(monthNames[i]) ||
             curMon.equalsIgnoreCase(shortMonthNames[i]) )
        {
            return i + 1;
        }
     }

     // If we were unable to find the month, the error will be handled above.
     return -1;
  }

  /**
   * Retrieves the day of the month.
   *
   * @return The day of the month as a formatted string.
   */
  public String getDayOfMonth()
  {
    return day;
  }

  /**
   * Retrieves the day of the month as an integer (i.e. 1 - 31).
   *
   * @return The day of the month.
   */
  public int getIntDay()
  {
    return intDay;
  }

  /**
   * Retrieves the day of the week as a full string (i.e. Monday).
   *
   * @return The day of the week.
   */
  public String getDayOfWeek()
  {
    int index = getIntDayOfWeek();

    // DAY_OF_WEEK is always 1..7, so the index is 0..6.
    return weekdayNames[index];
  }

  /**
   * Retrieves the day of the week as an integer within the range 0 to 6.
   * Monday = 0, Sunday = 6.
   *
   * @return The day of the week.  Monday = 0, Sunday = 6.
   */
  public int getIntDayOfWeek()
  {
    // Get the day of the week from the parent class.
    int dayOfWk = super.get(DAY_OF_WEEK);

    // The GregorianCalendar class is representing it as an integer so that
    // Sunday = 1, Monday = 2, Tuesday = 3, etc.  We need to shift this down
    // by 2 days so that Monday = 0, Tuesday = 1, etc., and Sunday = 6.

    switch(dayOfWk)
    {
      // Sunday (1) maps to 6; every other value is the calendar value minus 2, e.g. Friday 6 gives
      // 4.
      case 1: return 6;
      case 2: return 0;
      case 3: return 1;
      case 4: return 2;
      case 5: return 3;
      case 6: return 4;
      case 7: return 5;
    }

    // Should never get this far!
    return -1;
  }

  /**
   * Retrieves the year number.
   *
   * @return The year as a string.
   */
  public String getYear()
  {
    return year;
  }

  /**
   * Retrieves the year number.
   *
   * @return The year as an integer.
   */
  public int getIntYear()
  {
    return intYear;
  }

  /**
   * Retrieves the hours as a string.
   *
   * @return The hours as a string.
   */
  public String getHours()
  {
    return hour;
  }

  /**
   * Retrieves the hours as an integer.
   *
   * @return The hours as an integer.
   */
  public int getIntHours()
  {
    return intHour;
  }

  /**
   * Retrieves the minutes as a string.
   *
   * @return The minutes as a String.
   */
  public String getMinutes()
  {
    return min;
  }

  /**
   * Retrieves the minutes as an integer.
   *
   * @return The minutes as an integer.
   */
  public int getIntMinutes()
  {
    return intMin;
  }

  /**
   * Retrieves the seconds as a string.
   *
   * @return The seconds as a string.
   */
  public String getSeconds()
  {
    return sec;
  }

  /**
   * Retrieves the seconds as an integer.
   *
   * @return The seconds as an integer.
   */
  public int getIntSeconds()
  {
    return intSec;
  }

  /**
   * Retrieves the milli-seconds as an integer.
   *
   * @return The milli-seconds as an integer.
   */
  public int getIntMilliSeconds()
  {
    // initializeFields sets MILLISECOND to 0, so this is 0 unless the calendar is changed
    // afterwards through inherited setters.
    return super.get(MILLISECOND);
  }

  /**
   * Converts the date to milliseconds since 1970.
   *
   * @return A long milliseconds since 1970.
   */
  public long getMSSince1970()
                            throws DtpDateException
  {
    // Zero doubles as "not yet computed". The value is worked out once and then returned as is,
    // and nothing in this class clears it. An object whose value really is 0 recomputes on every
    // call. Objects built from a millisecond count keep the count they were given.
    if (msSinceEpoch == 0)
    {
      // Get the default time zone and the offset from GMT time zone.
      try
      {
        TimeZone curZone = TimeZone.getDefault();
        // getOffset takes a 0-based month and milliseconds within the day; 0 asks for the offset
        // in force at midnight of this date.
        int offset = curZone.getOffset(
                                       get(ERA),
                                       intYear,
                                       intMonth - 1,
                                       intDay,
                                       get(DAY_OF_WEEK),
                                       0
        );

        // Compute the time.

        computeTime();
        // Adding the zone offset turns the UTC instant into the local wall-clock reading counted
        // from 1970. This is the inverse of the subtraction in the long constructor. In a GMT+1
        // zone, local midnight at the start of 1970 is -3,600,000 ms UTC and yields 0 here. The
        // offset comes from getOffset for this date at midnight, so it includes daylight saving
        // for the date, unlike ZONE_OFFSET.
        msSinceEpoch = getTimeInMillis() + offset;

      } catch(IllegalArgumentException e)
      {
        // getOffset signals out-of-range arguments with IllegalArgumentException, which is
        // rethrown as the checked DtpDateException.
        throw new DtpDateException(e.toString());
      }

    } // end if msSinceEpoch == 0

    return msSinceEpoch;
  }

  /**
   * Adds a number of days to the date. The number may be negative.
   *
   * @param numberOfDays The number of days to add (can be negative).
   */
  public DtpDate addDays(int numberOfDays) 
                           throws DtpDateException
  {
    // Hold the hour, minute, and second.  To compensate in case
    // Daylight Saving Time changes or DST (Daylight Savings Time) adjustments,
    // we just add the number of days to noon, and then set the hours to 
    // what they were before the operation.
    
    int hr      = getIntHours();
    int minute  = getIntMinutes();
    int second  = getIntSeconds();
    
   // First get the date & time converted to ms.
    DtpDate tempDate = new DtpDate(getIntYear(),getIntMonth(), getIntDay(),12,0,0);
    
    // The long literals keep the product in long, and days is widened at the next line for the
    // same reason. 30 days is 2,592,000,000 ms, beyond the int limit of 2,147,483,647.
    final long ms_in_day = 24L*60L*60L*1000L;  // # ms in a day.

    long days = numberOfDays;

    long amountToAdd = days * ms_in_day;
    // getMSSince1970 gives the local wall-clock count for noon, and the long constructor below
    // subtracts only ZONE_OFFSET. Starting from noon keeps any daylight-saving shift of up to an
    // hour inside the same day. That is why only year, month and day are taken from resDate.
    long curMS = tempDate.getMSSince1970() + amountToAdd;
 
    DtpDate resDate = new DtpDate(curMS,true);
    
    // Make the resulting date have the original hour/min/sec
    // (if DST changed while date is getting modified, then hours can get shifted).
    
    DtpDate newDate = new DtpDate(resDate.getIntYear(), resDate.getIntMonth(), resDate.getIntDay(), hr, minute, second);
       
    // A new object is returned and this one is left unchanged. Seconds are kept and milliseconds
    // are 0, so addDays(0) yields a copy.
    return newDate;
  } 

  /**
   * Add a number of work days ( / weekdays ) to the date. The number may be negative.
   *
   * @param numberOfWeekdays The number of days to add (can be negative).
   */
  public DtpDate addWeekdays(int numberOfWeekdays) 
                           throws DtpDateException
  {
	if (numberOfWeekdays == 0)
	{
		// Zero returns a copy of this date, even when it falls on a weekend.
		return addDays(0);
	}
	
	// calculate the number of whole weeks implicit in working days given
	int numOfWholeWeeks = Math.abs(numberOfWeekdays) / 5;
	
	// calculate the week fragment left over in calculation due to removing whole weeks
	int weekFragment = Math.abs(numberOfWeekdays) % 5;
	
	// the current day of the week as an index from 0-6, Monday = 0, Tuesday = 1 etc.
	int curDayOfWeek = getIntDayOfWeek();
	
	// the week fragment as it should be modified if the current date falls over a 
	// weekend period.
	int adjustedWeekFragment = 0;
	
	// the total number of days outwith weekends to add.
	int totalDays = 0;
	
	// The work is done on the magnitude and the sign is applied at the end. Five weekdays are one
	// whole week of 7 days, and the leftover fragment gets 2 extra days when it crosses a weekend.
	// From a Wednesday, 12 weekdays are 2 weeks plus 2. Wednesday plus 2 stays within Friday, so
	// 16 days are added and the result is a Friday.
	switch (curDayOfWeek)
	{
		case 0: // Monday
		case 6: // Sunday
			// From Monday or Sunday the fragment is added as is: Sunday plus 1 weekday is the next
			// Monday.
			adjustedWeekFragment = weekFragment;
			break;

		case 1: // Tuesday
		case 2: // Wednesday
		case 3: // Thursday
		case 4: // Friday
			int tempDays = 0;
			
			if (numberOfWeekdays < 0)
			{
				tempDays = curDayOfWeek - weekFragment;
			}
			else
			{
				tempDays = curDayOfWeek + weekFragment;
			}
				
			// Outside 0..4 means the fragment passes a weekend in the chosen direction. Thursday
			// (3) plus 3 gives 6, so 5 days are added and the result is Tuesday. Tuesday (1) minus
			// 2 gives -1, so 4 days are subtracted and the result is the previous Friday.
			if (tempDays > 4 || tempDays < 0)
			{
				adjustedWeekFragment += 2;			
			}				
			
			adjustedWeekFragment += weekFragment;
			
			break;

		case 5: // Saturday
			// From Saturday, one extra day is needed to reach Monday: plus 1 weekday adds 2 days.
			adjustedWeekFragment = weekFragment + 1;
			break;
	}

	// Add the full weeks and adjusted week fragment to the date, negating for -ve numbers.
	totalDays = numOfWholeWeeks * 7 + adjustedWeekFragment;
	
	if (numberOfWeekdays < 0)
	{
		totalDays = -totalDays;
	}
	  
	return addDays(totalDays); 
  } 
  
  /**
  * Adds a number of months to the date. The number may be negative.
  *
  * @param numberOfMonths the number of months to add (can be negative).
  */
  
  public DtpDate addMonths(int numberOfMonths)
  {
    // Rebuilt from the int mirrors, so the copy has zero milliseconds and the default zone.
    DtpDate newDate = new DtpDate(intYear, intMonth, intDay, intHour, intMin, intSec);

    // Calendar.add pins the day to the end of a shorter month. The 31st plus 1 month, landing in a
    // 30-day month, gives the 30th, with no overflow into the month after.
    newDate.add(MONTH, numberOfMonths);
    
    // add changes only the calendar fields. This refreshes the int and string mirrors that the
    // getters return.
    newDate.initializeFields();

    return newDate;
  }

  /**
  * Adds a number of years to the date. The number may be negative.
  *
  * @param numberOfYears the number of years to add (can be negative).
  */
  public DtpDate addYears(int numberOfYears)
  {
      DtpDate newDate = new DtpDate(intYear, intMonth, intDay, intHour, intMin, intSec);
      // The 29th of February plus 1 year lands on the 28th, by the same end-of-month pinning.
      newDate.add(YEAR, numberOfYears);
      newDate.initializeFields();
      return newDate;
  }

  /**
  * Calculates the number of days difference between two dates.
  *
  * returns -- integer representing the number of days between two dates.
  *
  *
  * @exception DtpDateException if there is a problem extracting millisecond
  * information from either date.
  *
  *
  */
  public int calcDays(DtpDate date)
    throws DtpDateException
  {
    // Here we have to ignore time components to make sure they don't throw off the
    // difference calculation so eliminate the time values in both objects by setting them
    // to all 0.

    DtpDate thisDate = new DtpDate(getIntYear(), getIntMonth(), getIntDay(), 0, 0, 0);

    DtpDate otherDate = new DtpDate(date.getIntYear(), date.getIntMonth(), date.getIntDay(), 0, 0, 0);

    // Both dates are cut to midnight so the time of day cannot change the count. Each
    // getMSSince1970 value includes that date's own offset, so both are local wall-clock
    // midnights. Their difference is therefore an exact multiple of 86,400,000, even across a
    // daylight-saving change. Math.abs makes the result independent of order and never negative.
    long msDiff = Math.abs(thisDate.getMSSince1970() - otherDate.getMSSince1970());

    // Two days apart: 172,800,000 / 86,400,000 = 2.
    int daysDiff = (int)(msDiff / (24L*60L*60L*1000L));

    return daysDiff;
  }

  /**
   *  Calculates the number of weekdays between two dates.
   */
   public int calcWeekdays(DtpDate date) throws DtpDateException
   {
	int days = 0;
	DtpDate date1 = null;
	DtpDate date2 = null;

	// check if this date is before the given date
	if (this.before(date))
	{
		// From here on date1 is the earlier date, so the count does not depend on argument order.
		date1 = this;
		date2 = date;
	}
	// if we are looking for a date before this date
	else if (this.after(date))
	{
		date1 = date;
		date2 = this;
	}
	// else the dates are the same so return zero days between them
	else
	{
		// Equal means equal millisecond values, so the same day at different times takes one of
		// the branches above.
		return days; // zero days		
	}

	// get the number of days between the two dates (being the constant measure from which we work).
	int diff = date1.calcDays(date2);

	// days from then till the next sunday is the days from then until now
	// unless we have a range of more than one week between the dates,
	// in which case we need to skip over weekends
	if (diff <= 7 && diff <= 5)
	{
		// Only spans of up to 5 days come here. Friday (4) to the next Monday (0): diff 3, date2
		// is earlier in the week and date1 is a weekday, so the result is 3 - 2 = 1.
		int date1dayOfWk = date1.getIntDayOfWeek();
		int date2dayOfWk = date2.getIntDayOfWeek();

		if (date2dayOfWk < date1dayOfWk)
		{
			// for a range that moves over the weekend and is less than 7 days in length
			if (date1dayOfWk == 5)
			{
				// e.g. weekdays between firday and sunday in this case are just 1 day gap
				return (diff - 1);
			}
			else if (date1dayOfWk == 6)
			{
				// e.g weekdays between Saturday and Monday in this case are just 1 day
				return diff;
			}
			else
			{
			 // e.g. weekdays between sunday and firday are 3 weekdays  = (7 - 4)
			 return (diff - 2);
			}
		}
		else
		{
			if (date2dayOfWk == 6 && date1dayOfWk < 5)
			{
				// a sunday reached from a weekday: remove the saturday and the sunday
				return (diff - 2);
			}
			else if (date2dayOfWk == 6 || (date2dayOfWk == 5 && date1dayOfWk < 5))
			{
				// if the date is a sunday, or a saturday reached from a weekday, remove that day
				return (diff - 1);
			}
			else
			{
				// return the number of days since the current day has now rolled around
				return diff;
			}
		}

	}
	else // the remaining days are greater than the number of days to sunday.
	{
		// days between the date given and sunday in that week, minus the weekend (2 days max) = 5
		int weekday1 = 4 - date1.getIntDayOfWeek();

		// have to calculate a negative if the day is sunday
		if (weekday1 <= 0)
		{
			// done like this to avoid the situation of sunday -> sunday (which would move us forward a whole week)
			weekday1 = 0;
		}

		// the number of weekdays since monday of this week.
		int weekday2 = date2.getIntDayOfWeek();

		// weekday would have been 0 == sunday for monday of this week,
		// if the current day is before Monday of this week we don't count any weekdays,
		// else we add on an extra day because the day counts should be inclusive of both start and end dates.
		if (weekday2 <= 4)
		{
			weekday2++;
		}
		else // either sunday or before 0 == before then
		{
			weekday2 = 0;
		}

		// The number of whole weeks is the days, minus the 2 parts, divided by the days in a week=7
		// e.g. (66 - 5) / 7 = 8.71428571428571 = 8
		int numOfWeek = (date1.calcDays(date2) - weekday1 - weekday2) / 7;

		// the total number of weekdays is the calculated in weeks, plus the bits
		days = numOfWeek * 5 + weekday1 + weekday2;

		// Monday (0) to the Monday 14 days later: weekday1 = 4, weekday2 = 1, whole weeks (14 - 4
		// - 1) / 7 = 1. That gives 5 + 4 + 1 = 10, the weekdays after the start up to and
		// including the end.
		return days;
	}
   }

  /**
   * Get the current CWDate.
   * CWDate fromat is YYYYMMDD HHmmss (8 chars for the date,
   * followed by a space then 6 chars for the time).
   *
   * @return CWDate value.
   */
  public String getCWDate()
  {
    // Year 1998, month 7, day 4 at 09:05:03 gives "19980704 090503".
    StringBuffer buf = new StringBuffer();

    // The year is padded only to two digits, so the date part has 8 characters only for four-digit
    // years. Year 998 gives 7.
    buf.append(year);
    buf.append(month);
    buf.append(day);
    buf.append(" "); // put a space between the date and time.
    buf.append(hour);
    buf.append(min);
    buf.append(sec);

    return buf.toString();
  }

  /**
   * Generates a date string based on a user specified date format/locale.
   *
   * @param format A String that defines the date format of the
   *        resulting string.
   *
   * @param amPmFormat Boolean indicating whether the hours should be outputted
   *        in 12-hour format with an AM\PM suffix or via military time.
   *
   * @return The date as a string of the specified format.
   *
   * @exception DtpDateException Thrown when an improperly formatted date string
   *            is used.
   */
  public String getDate(String format, boolean amPmFormat)
                      throws DtpDateException
  {
    if(format == null)
    {
      throw new DtpDateException
        (CxContext.msgs.generateMsg(
          16213,
          6,
          "null"
        )
      );
    }

    int formatLen = format.length();
    char[] formatArr = new char[formatLen];
    formatArr = format.toCharArray();

    // Check for a valid date format.
    if( !isValidFormat(formatArr, false) )
    {
      throw new DtpDateException
        (CxContext.msgs.generateMsg(
          16213,
          6,
          format
        )
      );
    } // end if isValidFormat

    StringBuffer buf = new StringBuffer();

    // String indicating 'AM' or 'PM'.
    String am_pm = null;

    // Each key letter prints its mirror field and may appear any number of times, since duplicates
    // are only checked at construction. M prints the two-digit month, never the name. Every other
    // character is copied literally: "D/M/Y" gives "04/07/1998" for day 4, month 7.
    for(int i=0; i < formatLen; i++)
    {
      // Switch on the key character in the format to determine which field to output.

      switch(formatArr[i])
      {
        // Day of the month.
        case DAY_KEY:
          buf.append(day);
          break;

        // Month of the year.
        case MONTH_KEY:
          buf.append(month);
          break;

        // Year number.
        case YEAR_KEY:
          buf.append(year);
          break;

        // Hours field.  Default to a 24-hr clock.
        case HOUR_KEY:
          // If the amPmFormat boolean is set, then create the hours parameter
          if(amPmFormat == true)
          {
            int newHour = 0;

            // Hour 0 becomes 12 AM, 12 becomes 12 PM, and 13 becomes 01 PM.
            if (intHour < 12)
            {
              newHour = intHour;

              if (intHour == 0)
              {
                newHour = newHour + 12;
              }

              am_pm = AM;
            }
            else
            {
              newHour = intHour - 12;

              if (newHour == 0)
              {
                newHour = newHour + 12;
              }

              am_pm = PM;
            }

            buf.append(pad(newHour));
          } // end if amPmFormat
          else
          {
            buf.append(hour);
          } // end else
          break;

        // Minute field.
        case MIN_KEY:
          buf.append(min);
          break;

        // Second field.
        case SEC_KEY:
          buf.append(sec);
          break;

        // If we didn't hit any fields, we have a separator character and we just
        // put that in the new string and move on.
        default:
          buf.append(formatArr[i]);
      }
    }

    // If they want the hours in AM\PM format then append the separator and
    // the AM\PM string.
    if(amPmFormat == true)
    {
       // The suffix follows the whole string, not the hour field. am_pm is set only while an h key
       // is processed.
       buf.append(" ");
       buf.append(am_pm);
    }

    return buf.toString();
  }

  /**
   * Return a date string based on a user specified date format/locale.
   *
   * @param format A String that defines the format of the resulting date.
   *
   * @return A date as a string of the specified format.
   */
  public String toString(String format)
                      throws DtpDateException
  {
    // Call the getDate function to complete the string generation.
    return getDate(format, false);
  }

  /**
   * Return a date string based on a user specified date format/locale.
   *
   * @param format A String that defines the format of the resulting date.
   *
   * @return A date as a string of the specified format.
   */
  public String toString(String format, boolean amPmFormat)
                      throws DtpDateException
  {
    // Call the getDate function to complete the string generation.
    return getDate(format, amPmFormat);
  }

  /**
   * Returns a date string based on a user specified date format.
   *
   * @return A date as a string of the specified format.
   */
  @Override
  public String toString()
  {
    // Call the getDate function to complete the string generation.
    try
    {
      // dateFormat starts as "YMD hms", and the formatting constructors replace it with their own
      // format. A formatting failure yields null, since toString cannot throw a checked exception.
      return getDate(dateFormat, false);
    }
    catch (DtpDateException e)
    {
      return null;
    }
  }

   /**
   * Checks a supplied date format for validity.
   * For a date format to be valid, it must not begin with a time field keyword (i.e., h, m, s)
   * and no keyword can be used more than once.
   *
   * @param formatArr an array to check for a valid date format.
   * @param checkFmtArr boolean indicating whether to check the format for invalid
   *        duplicate keys and for a leading time key.
   * @return a boolean indicating whether the format is a valid date format.
   */
  private boolean isValidFormat(char[] formatArr, boolean checkFmtArr)
  {
    // Only the constructors pass true. getDate passes false and skips the leading-key and
    // duplicate checks.
    if(checkFmtArr == true)
    {
      Character h = new Character(HOUR_KEY);
      Character m = new Character(MIN_KEY);
      Character s = new Character(SEC_KEY);
      int arrLen  = formatArr.length;

      // Check to make sure format string does not start with a time key indicator.
      for(int i=0; i < arrLen; i++)
      {
        Character x = new Character(formatArr[i]);

        // A date string can only start with a date key indicator.
        if(i == 0 &&
           (x.equals(h) ||
            x.equals(m) ||
            x.equals(s)))
          return false;

        // Check to make sure that the current char is a valid date format char. If it isn't
        // then it is treated as a separator, which is considered OK.
        char charVal = formatArr[i];
        int keyIndex = KEYS.indexOf(charVal);

        boolean is_letter = characterIsLetter(charVal);
        
        if(keyIndex == -1 && 
           is_letter == true)
        {
          // Invalid date format char encountered.
          return false;
        }
      } // end for loop

      // Check for duplicate keys.
      for (int i = 0; i < arrLen; i++)
      {
        Character x = new Character(formatArr[i]);

        for (int j = i+1; j < arrLen; j++)
        {
          Character y = new Character(formatArr[j]);

          // If duplicate values, then invalid date format.  This handled 'duplicateMonthKeys' case.
          if (x.equals(y) &&
              KEYS.indexOf(y.charValue()) != -1)
          {
            // Only key letters count as duplicates, so separators may repeat: "D/M/Y" passes with
            // two slashes.
            return false;
          }
        }
      }  // end for loop
    }
    else
    {
      // Check for invalid characters in the date format array.
      for(int i=0; i < formatArr.length; i++)
      {
         // Check to make sure that the current char is a valid date formatter
         // or is a separator (this is OK).
         char charVal = formatArr[i];
         int keyIndex = KEYS.indexOf(charVal);
         boolean is_letter = characterIsLetter(charVal);
        
         if(keyIndex == -1 &&
            is_letter == true)
         {
           // An invalid character was present in the formatting string.
           return false;
         }
      } // end for loop
    }

    // Otherwise it is a valid date format.
    return true;
  }

    // Compare two dates to see if this date is before the other Date
    // object. This will be on the basis of milliseconds between the two
    // dates.
    public boolean before(DtpDate date)
                        throws DtpDateException
    {
        boolean result = false;

        // Both sides go through getMSSince1970, which also caches the value on each object. Equal
        // values make both before and after false.
        long date1 = this.getMSSince1970();
        long date2 = date.getMSSince1970();

        if (date1 < date2) result = true;

        return result;
    }


    // Compare two dates to see if this date is after the other Date
    // object. This will be on the basis of milliseconds between the two
    // dates.
    public boolean after(DtpDate date)
                       throws DtpDateException
    {
        if (this.getMSSince1970() > date.getMSSince1970()) return true;

        return false;
    }

    // Get the item in boList with the date that is the maximum date amoung all
    // BO's in the array. This will be on the basis of milliseconds since
    // 1970. If you specified multiple attributes in your .cdef that correspond to the
    // specified attribute type, then this method will not work. Instead, it will
    // locate the first occurrence of the BO with the maximum date.  If there are
    // ties, then all maximums will be returned.
    //
    // If dateFmt is left null, this method will try to treat your attribute
    // as if it contains a Long string with milliseconds since 1970.  This
    // will allow you to parse a Long date string with no formatting.
    //
    // Parses through the array, checking all business objects.
    //
    // Dates that cannot be read as a Long are skipped.  If no date could be read,
    // null is returned.
  //
    // If no maximum found, null is passed back. If boList is null or
    // empty, then null is passed back.  If attr is null, a DtpUnknownAttributeException
    // is thrown.
    public static BusObj[] getMaxDateBO( BusObj[] boList, String attr, String dateFmt )
                                    throws DtpIncompatibleBOTypeException,
                                    DtpUnknownAttributeException,
                                    DtpUnsupportedAttributeTypeException,
                       DtpDateException
    {
             // An empty or null list returns null before attr is checked, so a null attr with an
             // empty list is not an error.
             if (( boList == null ) || ( boList.length <= 0 ))
             {
                return null;
             }

             if ( attr == null )
             {
                throw new DtpUnknownAttributeException(new String("null"));
             }

             // Allocate an array to hold the index's are for our objects.
             int maxObjIndex[] = new int[boList.length];
             int numMax = 0;

             // Initialize the index's to -1 to mark them as unused.
             for ( int i = 0; i < boList.length; i ++ )
             {
                maxObjIndex[i] = -1;
             }

             // Allocate an array to hold all of the dates.
             DtpDate boDates[] = new DtpDate[boList.length];

             // Get the BO type of the first item in list. All remaining items
             // must be of this type.
             String boType = boList[0].getName();

             // Parse through the array, checking all business objects.
             for( int i = 0; i < boList.length; i++)
             {
                // Every object must carry the first object's name, ignoring case. A mismatch at
                // any position aborts the whole call.
                if ( boType.equalsIgnoreCase(boList[i].getName()) == false )
                {
                   throw new DtpIncompatibleBOTypeException( CxContext.msgs.generateMsg(16210, 6, boType, Integer.toString(i + 1), boList[i].getName()));
                }
          
          try
          {
                   if ( boList[i].isDate(attr) == false )
                   {
                      throw new DtpUnsupportedAttributeTypeException(CxContext.msgs.generateMsg(16211, 6,  boType + "." + attr ));
                   }

                   // Get the date string.  It is the content of attribute passed in.
                   String attrVal = (String)boList[i].get(attr);

                   // Without a format, the attribute must hold a millisecond count, read as local
                   // time. A value that is not a number, including null, makes new Long throw
                   // NumberFormatException, and that object is skipped. With a format, a bad value
                   // throws DtpDateException out of the whole call.
                   if( dateFmt != null )
                   {
                    // Convert the date string in the format and convert it to a DtpDate.
                    boDates[i] = new DtpDate(attrVal, dateFmt);
                   }
                   else
                   {
                     // Get the date as a long.
                    Long ms = new Long(attrVal);
                    // Convert the date string as a long to a DtpDate.
                    boDates[i] = new DtpDate(ms.longValue(), true);
                   }

                   // Grab the first parsed object in list.
                   if ( numMax == 0 )
                   {
                      // maxObjIndex[0] always holds the index of a current maximum, and slots
                      // 1..numMax-1 hold ties in list order. numMax never exceeds the list length,
                      // so the array is large enough.
                      maxObjIndex[0] = i;
                      numMax = 1;
                   }
                   else
                   {   // See if the current date is after the one in maxIndex.
                       // Get the index into the array of the current max.

                       int maxIndex = maxObjIndex[0];
                       DtpDate maxDate = boDates[maxIndex];
                       DtpDate curDate = boDates[i];

                       // A strictly later date drops all ties and starts the list again. An equal
                       // date, neither before nor after, is appended. Values 5, 9, 9, 3 in list
                       // order give indices 1 and 2.
                       if ( curDate.after(maxDate) )
                       {
                          maxObjIndex[0] = i;

                          // Reset the previous max index's to -1 indicating
                          // that they are no longer the max.

                          int curIndex = 1;
                          while ( curIndex < numMax )
                               maxObjIndex[curIndex ++] = -1;

                // Reset the maximum to one, because
                // the max is the most recent
                // [current] seen one.

                          numMax = 1;

                       }
                       else if ( curDate.before(maxDate) == false )
                       {
                      // Since the current object [i] and that
                      // with the maximum date [maxIndex] have the
                      // same date we'll record the index in this new slot
                      // of the max index array.
                                maxObjIndex[numMax] = i;
                                numMax ++;
                       }
                    }
         }
              // If we have a NumberFormatException while trying to
              // create our DtpDate, then we assume this attribute
              // is emtpy and set the array position to null.
              catch (NumberFormatException badLong_e)
              {
                // this is simply invalid syntax of the date.
                boDates[i] = null;
              }
              catch( CollaborationException col_e)
              {
                 // Errors reading the attribute from an object are reported as an unknown
                 // attribute.
                 throw new DtpUnknownAttributeException(col_e.getExceptionObject());
      }
              catch( InterchangeExceptions cw_e)
              {
    throw new DtpUnknownAttributeException(cw_e.getExceptionObject());
      }
         }

         // If there was no maximum, we'll pass null back.
       if ( numMax <= 0  )
            return null;

       // Results keep the order in which the maxima were found.
       BusObj results[] = new BusObj[numMax];

       // We have our maxIndex..
       // Create the passback flist.
       for ( int i = 0; i < numMax; i++ )
       {
         // Get the curent max index.
         int maxIndex = maxObjIndex[i];

         // Insert the object into the return array of the max
         results[i] = boList[maxIndex];
       }

       return results;
    }

  /**
   * A null BusObjArray, or one whose elements cannot be read, gives null, not an exception.
   */
  public static BusObj[] getMaxDateBO( BusObjArray boList, String attr, String dateFmt )
         throws DtpIncompatibleBOTypeException,
                DtpUnknownAttributeException,
                DtpUnsupportedAttributeTypeException,
                DtpDateException
  {
    if ( boList == null )
       return null;

   BusObj[] newList = null;

   try
   {
      newList = boList.getElements();
   }
   catch (CollaborationException e)
   {
      return null;
   }

   return getMaxDateBO( newList, attr, dateFmt );
  }

    // Gets the maximum date among all BO's in the array. This will be
    // on the basis of milliseconds since
    // 1970. If you specified multiple attributes in your .cdef that correspond to the
    // specified attribute type, then this method will not work. This method
    // will expect you to have a #(D) attribute that is the one used for comparison.
    //
    // If no maximum date is found, then the resulting
    // passback DtpDate is null.
    //
  //
    // If boList is null, then null is passed back.
    public static DtpDate getMaxDate( BusObjArray boList, String attr, String dateFmt )
           throws DtpIncompatibleBOTypeException,
                  DtpDateException,
                  DtpUnknownAttributeException,
                  DtpUnsupportedAttributeTypeException
    {
     try
     {
       // Get the list of BO's with the maximum date.
       BusObj[] boWithMaxDate = getMaxDateBO(boList, attr, dateFmt);

       // If no max dates then return null from this routine.
       if ( boWithMaxDate == null )
           return null;

       // Grab the first BO with the max date and convert
       // it to a DtpDate return.

       String date = boWithMaxDate[0].getString(attr);
       // The date is parsed again, with dateFmt or as a millisecond count, from the first tied
       // object's attribute. It is a new object, not one used in the comparison.
       if (dateFmt == null)
           return new DtpDate(Long.parseLong(date), true);
       return new DtpDate(date,dateFmt);
     }
     catch( CollaborationException col_e)
     {
      throw new DtpDateException(col_e.getExceptionObject());
     }
    }

    /**
     * Get the item in boList with the date that is the minimum among all BO's in the
     * array. This will be on the basis of milliseconds since 1970. If you
     * specified multiple attributes in your .cdef that correspond to the specified
     * attribute type, then this method will not work. Instead, it will locate the
     * first occurrence of the BO with the minimum date. If there are ties, then
     * all will be returned.
     *
     * <p>If dateFmt is left null, this method will try to treat your attribute as
     * if it contains a Long string with milliseconds since 1970. This will allow
     * you to parse a Long date string with no formatting.
     *
     * <p>Parses through the array, checking all business objects.
     *
     * <p>Dates that cannot be read as a Long are skipped. If no date could be read,
     * null is returned.
     *
     * <p>If no minimum found, null is passed back. If boList is null or
     * empty, or attr is null, then null is passed back.
     *
     * @param boList <code>BusObj</code> array.
     * @param attr BusObj attribute to compare dates on.
     * @param dateFmt Date format of dates in the attribute to compare.
     *
     * @return A <code>BusObj</code> array which is all the <code>BusObj</code>'s
     *         with the lowest date.
     *
     * @throws DtpIncompatibleBOTypeException
     * @throws DtpUnknownAttributeException
     * @throws DtpUnsupportedAttributeTypeException
     * @throws DtpDateException
     */
    public static BusObj[] getMinDateBO( BusObj[] boList, String attr, String dateFmt )
                                    throws DtpIncompatibleBOTypeException,
                                           DtpUnknownAttributeException,
                                           DtpUnsupportedAttributeTypeException,
                                           DtpDateException
    {
             // Unlike getMaxDateBO, a null attr returns null here rather than throwing.
             if (( boList == null ) || ( attr == null ) || ( boList.length <= 0 ))
             {
                return null;
             }

             // Allocate an array to hold the index's are for our objects.
             int minObjIndex[] = new int[boList.length];
             int numMin = 0;

             // Initialize the index's to -1 to mark them as unused.
             for ( int i = 0; i < boList.length; i ++ )
             {
                minObjIndex[i] = -1;
             }

             // Allocate an array to hold all of the dates.
             DtpDate boDates[] = new DtpDate[boList.length];

             // Get the BO type of the first item in list. All remaining items
             // must be of this type.
             String boType = boList[0].getName();

             // Parse through the array, checking all business objects.
             for( int i = 0; i < boList.length; i++)
             {
                if ( boType.equalsIgnoreCase(boList[i].getName()) == false )
                {
                   throw new DtpIncompatibleBOTypeException( CxContext.msgs.generateMsg(16210, 6, boType, Integer.toString(i + 1), boList[i].getName()));
                }

          try
       {
                   if ( boList[i].isDate(attr) == false )
                   {
                    throw new DtpUnsupportedAttributeTypeException(CxContext.msgs.generateMsg(16211, 6,  boType + "." + attr ));
                   }

                   // Get the date string.  It is the content of attribute passed in.
                   String attrVal = (String)boList[i].get(attr);

                   if( dateFmt != null )
                   {
                    // Convert the date string in the format and convert it to a DtpDate.
                    boDates[i] = new DtpDate(attrVal, dateFmt);
                   }
                   else
                   {
                    // Get the date as a long.
                    Long ms = new Long(attrVal);
                    // Convert the date string as a long to a DtpDate.
                    boDates[i] = new DtpDate(ms.longValue(), true);
                   }

                   // Grab the first parsed object in list.
                   if ( numMin == 0 )
                   {
                      minObjIndex[0] = i;
                      numMin = 1;
                   }
                   else
                   {   // See if the current date is before the one in minIndex.
                       // Get the index into the array of the current min.

                       int minIndex = minObjIndex[0];
                       DtpDate minDate = boDates[minIndex];
                       DtpDate curDate = boDates[i];

                       // This mirrors the maximum search: a strictly earlier date restarts the
                       // list and an equal one is appended.
                       if ( curDate.before(minDate) )
                       {
                          minObjIndex[0] = i;

                          // Reset the previous min index's to -1 indicating
                          // that they are no longer the min.
                          int curIndex = 1;
                          while ( curIndex < numMin )
                             minObjIndex[curIndex ++] = -1;

                          // Reset the minimum count to one.
                          numMin = 1;
                       }
                       else if ( curDate.after(minDate) == false )
                       {
                            // Since the current object [i] and that
                            // with the minimum date [minIndex] have the
                            // same date we'll record the index in this new slot
                            // of the min index array.
                            minObjIndex[numMin] = i;
                            numMin ++;
                       }
                    }
                }
                // If we have a NumberFormatException while trying to
                // create our DtpDate, then we assume this attribute
                // is emtpy and set the array position to null.
                catch (NumberFormatException badLong_e)
                {
                   // this is simply invalid syntax of the date.
                   boDates[i] = null;
                }
                catch( CollaborationException col_e)
                {
                  throw new DtpUnknownAttributeException(col_e.getExceptionObject());
                }
                catch( InterchangeExceptions cw_e)
                {
                  throw new DtpUnknownAttributeException(cw_e.getExceptionObject());
                }
             }

             // If there was no minimum, we'll pass null back.
         if ( numMin <= 0  )
             return null;

         BusObj results[] = new BusObj[numMin];

         // We have our minIndex..
         // Create the passback flist.
         for ( int i = 0; i < numMin; i++ )
         {
            // Get the curent min index.
            int minIndex = minObjIndex[i];

            // Insert the object into the return array of the min
            results[i] = boList[minIndex];
         }

         return results;
    }

  public static BusObj[] getMinDateBO( BusObjArray boList, String attr, String dateFmt )
         throws DtpIncompatibleBOTypeException,
                DtpUnknownAttributeException,
                DtpUnsupportedAttributeTypeException,
                DtpDateException
  {
    if ( boList == null )
       return null;

    // This wrapper rejects a null attr with NullPointerException before the list is read. The
    // array version returns null for it.
    if ( attr == null )
       throw new NullPointerException();

   BusObj[] newList = null;

   try
   {
      newList = boList.getElements();
   }
   catch (CollaborationException e)
   {
      return null;
   }

   return getMinDateBO( newList, attr, dateFmt );
  }

    /**
     * Gets the lowest date among all
     * <code>BusObj</code>'s in the array. This will be on the basis of
     * milliseconds since 1970. If you specified multiple attributes in your
     * collaboration object (.cdef) that correspond to the specified attribute
     * type, then this method will not work. This method will expect you to have
     * a <code>#(D)</code> attribute that is the one used for comparison.
     *
     * <p>If no minimum date is found, null is returned.
     *
     * <p>If <code>boList</code> is <code>null</code>, then <code>null</code> is
     * returned.
     *
     * @param boList <code>BusObj</code> array.
     * @param attr BusObj attribute to compare dates on.
     * @param dateFmt Date format of dates in the attribute to compare.
     *
     * @return The lowest date as a <code>DtpDate</code>.
     *
     * @throws DtpIncompatibleBOTypeException
     * @throws DtpUnknownAttributeException
     * @throws DtpUnsupportedAttributeTypeException
     * @throws DtpDateException
     */
    public static DtpDate getMinDate( BusObjArray boList, String attr, String dateFmt )
           throws DtpIncompatibleBOTypeException,
                  DtpDateException,
                  DtpUnknownAttributeException,
                  DtpUnsupportedAttributeTypeException
    {
     // Checked before the list, so a null attr fails even when the list is null.
     if( attr == null )
         throw new NullPointerException();

     try
     {
       // Get the list of BO's with the minimum date.
       BusObj[] boWithMinDate = getMinDateBO(boList, attr, dateFmt);

       // If no min dates then return null from this routine.
       if ( boWithMinDate == null )
           return null;

       // Grab the first BO with the min date and convert
       // it to a DtpDate return.
       String date = boWithMinDate[0].getString(attr);

       if (dateFmt == null)
           return new DtpDate(Long.parseLong(date), true);
       return new DtpDate(date,dateFmt);
     }
     catch( CollaborationException col_e)
     {
      throw new DtpDateException(col_e.getExceptionObject());
     }
    }

  /**
   *  Add padding to month,day,hour,minute, and second strings.
   *
   *@param  number  The number to be padded.
   *@return    The padded string.
   */
  private String pad(int number)
  {
    Integer field = new Integer(number);

    StringBuffer buf = new StringBuffer(10);

    // Only 0..9 get a leading zero: 7 gives "07", 123 stays "123", -5 stays "-5".
    if(number >= 0 && number <= 9)
    {
      buf.append("0");
    }

    buf.append(field.toString());

    return buf.toString();
  }

  /**
   * Initializes all of the member variables from the parent class and
   * the public dates.
   */
  private void initializeFields()
  {
    // The GregorianCalendar sets times up based on milliseconds of an object.
    // Set the number of milliseconds to zero here so that the date and time
    // will work properly.
    super.set(MILLISECOND, 0);

    // Day of the month.
    intDay   = super.get(DAY_OF_MONTH);
    // Milliseconds are zeroed before any field is read, so an instant at 12:00:00.750 becomes
    // 12:00:00.000 and comparisons see whole seconds.
    day = pad(intDay);

    // GregorianCalendar is a little strange and representes the month number
    // as 0-11 instead of the normal 1-12, so increment by one and set the numeric
    // month.
    intMonth = super.get(MONTH)+1;
    month = pad(intMonth);

    // Set the corresponding name (and short form) from the persistent array of month
    // names and short forms.
    monthName = monthNames[intMonth - 1];
    // intMonth is 1..12 here, so the index is 0..11. The names come from the arrays current at
    // this call. Changing the name arrays later does not reach monthName or shortMonth until this
    // runs again.
    shortMonth = shortMonthNames[intMonth - 1];

    // Extract and store the year value.
    intYear = super.get(YEAR);
    year = pad(intYear);

    // Fetch and store the hours/minutes/seconds.
    intHour = super.get(HOUR_OF_DAY);
    hour = pad(intHour);

    intMin = super.get(MINUTE);
    min = pad(intMin);

    intSec = super.get(SECOND);
    sec = pad(intSec);

    // Set the first day of the week in the locale to Monday.
    setFirstDayOfWeek(MONDAY);

    // Compute TimeInMillis.
    computeTime();

    // compute the input values.
    computeFields();
  }

  /**
   * This method extracts, validates and stores the date fields
   * contained within the date string. The numeric portions of the date and time are
   * placed in their respective members.
   *
   * @param date the date string value to convert.
   *
   * @param format A String that defines the format of the date string.
   *
   * @exception DtpDateException Thrown when a malformed date string is used.
   */
  private void parseDate(String date, String format)
                       throws DtpDateException
  {
    // Intialize some variable used in parsing the date.
    int  fieldNum       = 0;  // The number of date fields parsed so far (0 - 6).
    // The loop ends at the end of either string or after six fields. Anything left in the date,
    // such as an AM/PM suffix, is not parsed as a field.
    int  curDateIndex = 0;    // The index in the date string that is currently being parsed.
    int  curFormatIndex = 0;  // The index of the current format character in the date format
                              // string.
    int  formatLen = format.length();
    // Both date and format are dereferenced before any check, so neither may be null. An empty
    // date skips the loop and fails the two-field check.
    int  dateLen = date.length();
    char curField;            // The current date key char from the format array.

    // Walk the format string, extracting one field from the date string per key.
    while(curFormatIndex < formatLen &&
          curDateIndex < dateLen &&
          fieldNum < 6)
    {
      // Get the first key field in the format string
      curField = format.charAt(curFormatIndex++);

      // If the currect char in the format string isn't a valid date key or space, then this date format
      // is invalid.
      if(KEYS.indexOf(curField) == -1)
      {
        // A space in the format consumes at most one space in the date. Any other non-key
        // character in this position means two separators in a row, or a format that starts with a
        // separator, as in "D//M", and the parse fails.
        if(curField == (' '))
        {
          // If we hit a space in the format string and there is a space in the date string,
          // then skip the date char pointer ahead.
          if (date.charAt(curDateIndex) == ' ')
          {
            curDateIndex++;
          }

          // The continue allows us to skip to the next iteration of the while loop.
          continue;
        }
        else
        {
          // The date format string is in error and invalid.
          throw new DtpDateException
            (CxContext.msgs.generateMsg(
              16207,
              6,
              format,
              date
            )
          );
        } // end else
      } // end if KEYS.indexOf

      // Set the separator to UN_INIT, which signifies that no separator character
      // is present in the date string for the next field.
      //
      String fieldValue = null;
      // UN_INIT marks "no separator follows", which sends the field to the fixed-width branch.
      char sep = UN_INIT;

      // If we have more format left, then there is a separator character after
      // the current field.  This is either a date delimiting character (i.e. '-', '/', ':')
      // or white-space between the date and time portions of the date string.
      if(curFormatIndex < formatLen)
      {
        // The character after a key is a separator only if it is not itself a key. With a
        // separator, the field runs up to its next occurrence in the date, or to the end of the
        // date if there is none. "Y-M-D" on "1998-7-4" gives 1998 and 7, and D, with nothing after
        // it, takes up to 2 characters, "4". In "YMD" every key is followed by another key, so all
        // widths are fixed: "19980704" splits as 1998, 07, 04.
        sep = format.charAt(curFormatIndex);
      }

      // If we have a valid separator, we know that the date field is bounded
      // by the preceding separator and the one we've just found.  The value (for
      // the current field) within the date string is extracted and stored to a temp
      // in this routine.
      if(sep != UN_INIT &&
         KEYS.indexOf(sep) == -1)
      {
        // Get the next date field value in the date string.
        fieldValue = getNextField(date, curDateIndex, sep);

        // If null was returned, then we know there is no date separator in the next part
        // of the date string.  We then set the separator to UN_INIT and try again.
        if(fieldValue == null)
        {
          // Try to extract the field again, but this time use UN_INIT as the separator char.
          fieldValue = getNextField(date, curDateIndex, UN_INIT);

          // If this fails, then we throw an error to indicate the date string is not properly formatted.
          if(fieldValue == null)
          {
            throw new DtpDateException
              (CxContext.msgs.generateMsg(
                16207,
                6,
                format,
                date
              )
            );
          }
        }

        // The separator is not a date key, increment the format index.
        curFormatIndex++;

        // Skip the date index ahead past the value we've already parsed.  Add 1 to the length
        // of the field value to account for the separator.
        curDateIndex += fieldValue.length() + 1;

      } // end if
      else
      { // Otherwise we don't know the length of the field within the date string, or we are
        // processing the last field in the date string and must grab the remainder.
        if (curField == 'Y')
        {
          // Grab the next 4 characters if this is the year.
          fieldValue = getNChars(date, curDateIndex, 4);

          // If the string is invalid because there is not any characters for the
          // date, throw an error.
          if(fieldValue == null)
          {
            throw new DtpDateException
              (CxContext.msgs.generateMsg(
                16207,
                6,
                format,
                date
              )
            );
          }

          // Increment the date index so that it is pointing at the next field in the
          // date string.
          curDateIndex += fieldValue.length();
        }
        else if (curField == 'M')
        {
          // Grab the next n characters.
          fieldValue = extractMonth(date, curDateIndex);

          // If the string is invalid because there is not any characters for the
          // date, throw an error.
          if(fieldValue == null)
          {
            throw new DtpDateException
              (CxContext.msgs.generateMsg(
                16207,
                6,
                format,
                date
              )
            );
          }

          // Increment the date index so that it is pointing at the next field in the
          // date string.
          curDateIndex += fieldValue.length();
        }
        else if (curField == 'm')
        {
          // Grab the next 2 characters if this is the minute.
          fieldValue = getNChars(date, curDateIndex, 2);

          // If the string is invalid because there is not any characters for the
          // date, throw an error.
          if(fieldValue == null)
          {
            throw new DtpDateException
              (CxContext.msgs.generateMsg(
                16207,
                6,
                format,
                date
              )
            );
          }

          // Increment the date index so that it is pointing at the next field in the
          // date string.
          curDateIndex += fieldValue.length();
        }
        else
        {
           // Get the next 2 chars.
          fieldValue = getNChars(date, curDateIndex, 2);

          // If the string is invalid because there is not any characters for the
          // date, throw an error.
          if(fieldValue == null)
          {
            throw new DtpDateException
              (CxContext.msgs.generateMsg(
                16207,
                6,
                format,
                date
              )
            );
          }

          // Increment the date index so that it is pointing at the next field in the
          // date string.
          curDateIndex += fieldValue.length();
        }
      }  // end else

      // Fixed-width fields take 4 characters for Y, 2 for D, h, m and s, and a non-digit run or 2
      // digits for M. A field cut short by the end of the date is used as is: "1998070" with "YMD"
      // gives day "0", which then fails the range check.
      int intFieldVal = 0;
      try
      {
        // An empty field, which appears when a separator follows directly, fails parseInt. For M
        // the text is then looked up as a month name, so "04Jul1998" with "DMY" reads Jul as 7.
        intFieldVal =  Integer.parseInt(fieldValue);
      }
      catch (NumberFormatException badNum_e)
      {
        // check if month is textual representation
        if ( curField == 'M' )
        {
            // get the numeric version of the month given.
            intFieldVal = this.getNumericMonth(fieldValue);

            if (intFieldVal == -1)
            {
               throw new DtpDateException
               (CxContext.msgs.generateMsg(
                  16208,
               6,
               fieldValue,
               format,
               date));
           }
        }
        else  // since not month, must be numeric date field that is invalid - throw expeption
        {
          throw new DtpDateException
          (CxContext.msgs.generateMsg(
          16209,
          6,
           date)
          );
        }
      }

      switch(curField)
      {
        case DAY_KEY:
          intDay = intFieldVal;
          // The day is checked against 1..31 only, not against the month's length. The lenient
          // calendar later rolls an excess day into the next month.
          if(intDay < 1 || intDay > 31)
                 {
                     throw new DtpDateException
                         (CxContext.msgs.generateMsg(
                             16207,
                             6,
                                   format,
                                   date)
                     );
                 }
          fieldNum++;
          break;
        case MONTH_KEY:
          intMonth = intFieldVal;
          if(intMonth < 1 || intMonth > 12)
                 {
                     throw new DtpDateException
                         (CxContext.msgs.generateMsg(
                             16207,
                             6,
                                   format,
                                   date)
                     );
                 }
          fieldNum++;
          break;
        case YEAR_KEY:
          // The year has no range check and is used as read, so "98" is year 98, not 1998.
          intYear = intFieldVal;
          fieldNum++;
          break;
        case HOUR_KEY:
          intHour = intFieldVal;
          // Hours are checked as 0..23 before any AM/PM adjustment.
          if(intHour < 0 || intHour > 23)
                 {
                     throw new DtpDateException
                         (CxContext.msgs.generateMsg(
                             16207,
                             6,
                                   format,
                                   date)
                     );
                 }
          fieldNum++;
          break;
        case MIN_KEY:
          intMin = intFieldVal;

          if(intMin < 0 || intMin > 59)
                 {
                     throw new DtpDateException
                         (CxContext.msgs.generateMsg(
                             16207,
                             6,
                                   format,
                                   date)
                     );
                 }
          fieldNum++;
          break;
        case SEC_KEY:
          intSec = intFieldVal;
          if(intSec < 0 || intSec > 59)
                 {
                     throw new DtpDateException
                         (CxContext.msgs.generateMsg(
                             16207,
                             6,
                                   format,
                                   date)
                     );
                 }
          fieldNum++;
          break;
        default: break;
      }
    }

    // With the above checks regarding fieldNum, fields are validated,
    // now check to see if there are the minimum number of fields (2) present,
    // Month and Day fields (i.e.: 0197).
    if (fieldNum < 2)
    {
        // Fewer than two parsed fields is rejected. Fields not in the format keep their previous
        // values, which are 0 for a new object.
        throw new DtpDateException
            (CxContext.msgs.generateMsg(
                16207,
                6,
                      format,
                      date)
        );
    }
    //
    // If time information was available, then we need to
    // check a possible AM/PM on string.
    if ((fieldNum >= 4) && (intHour > 0))
    {
        // Check to see if we have an AM or PM on the date string.
        String trimDate = date.trim();

        // If it is PM, then add 12 hours to hour.
        if (trimDate.endsWith(PM))
        {
            // We do not convert hours that are already in
            // military time.
            if ( intHour < 12 )
            {
                // The suffix is matched case-sensitively at the end of the trimmed date. It is
                // only looked at when at least four fields were read and the hour is above 0.
                // "03:15 PM" gives 15, "12:00 PM" stays 12, and an hour of 0 is never changed.
                intHour = intHour + 12;
            }
        }

        else if (trimDate.endsWith(AM))
        {
            if ( intHour >= 12 )
            {
                // "12:00 AM" gives hour 0.
                intHour = intHour - 12;
            }

        } //endif if date  ends with AM ...

    } //end if(fieldNum>=4)
    // All the date strings are good!
  }

  /**
   * Private method which is used to extract a string from the date string
   * between the current position of the date index and the next occurrence
   * of the date field separator char (sep).
   *
   * @param date the date string whose date part is being accessed.
   *
   * @param startPos the starting index into date string being accessed.
   *
   * @param endMarker a seperator char to indicate the extent of the field being accessed.
   */
  private String getNextField(String date, int startPos, char endMarker)
  {
    int len = date.length();

    // If the start position is beyond the end of the string, there are no more
    // fields, then return null.
    if(startPos >= len)
    {
      return null;
    }

    // Define and initialize our end position in the string to an invalid index
    int endPos = -1;

    if (endMarker == UN_INIT)
    {
      // UN_INIT takes the rest of the date as the field.
      endPos = len;
    }
    else
    {
      // Find the index in the date string of the end character.
      endPos = date.indexOf(endMarker, startPos);
    }

    // If we get an error, return null.
    if(endPos <= 0)
    {
      // endPos is 0 only when startPos is 0 and the date starts with the separator, i.e. an empty
      // first field. -1 means the separator is absent. An empty field later in the date comes back
      // as "" instead.
      return null;
    }

    // Otherwise return the field within the date string that begins at startPos and
    // ends at endPos.
    return date.substring(startPos, endPos);
  }

    /**
     * Returns the month field. When passed the current position of the data field within the format string.
     * Allows for a variety of string representations of the month to be stored in the date string.
     * If the month is represented numerically, then a substring of the two characters beggining
     * at the start position (startPos) is returned.  If the character at startPos is not a digit,
     * then a substring of the characters starting at startPos and ending before the first digit
     * character is returned as the month.
     *
     * @param date period where the month is being extracted from.
     * @param startPos marks the beginning position in the date string.
     * @return the month field as a string.
     */
    private String extractMonth(String date, int startPos)
    {
      int len = date.length();
      char ch;

      // If we are at the end of the string, return null.
      if(startPos >= len)
        return null;

      // Get the character at the start position.
      ch = date.charAt(startPos);

      // Is it numeric?  If so, we have a 2 digit month such as 08.
      if (NUMERIC.indexOf(ch) != -1)
      {
          // Numeric months take up to two characters, fewer at the end of the date.
          int endPos = startPos + 2;

          // Check to make sure that subString is not out of range.
            if (endPos >= len)
                return date.substring(startPos);
            else
                return date.substring(startPos, endPos);
      }
      else
      { // Must have a textual representation of the month in date string.

          StringBuffer buf = new StringBuffer();
          for (int i=startPos; i < len; i++)
          {
              ch = date.charAt(i);

              // Only ASCII digits end the name. Every other character, spaces and punctuation
              // included, becomes part of it. "Jul 04" read with "MD" yields "Jul ", which matches
              // no name; a separator in the format, as in "M D", avoids this.
              if (NUMERIC.indexOf(ch) != -1)
              {
                  // A digit ends the textual representation of the month.
                  break;

              }
              else  // Still string representation of month.
              {
                  buf.append(ch);
              }
          }

          // Return the string representation of the month.
          return buf.toString();
      }
    }

  /**
   * Private method which is used to extract n characters from the date string
   * beggining at the specified index of the date string.
   *
   * @param date the date string whose date part is being extracted.
   *
   * @param startPos the starting index into the date string.
   *
   * @param charsToGet the number of characters to extract from the date string,
   */
  private String getNChars(String date, int startPos, int charsToGet)
  {
    // Returns fewer than charsToGet characters when the date ends first. It returns null only when
    // startPos is already at or past the end.
    int len = date.length();

    // If we are at the end of the string, return null.
    if(startPos >= len)
      return null;

     // Find the last position in the substring range.
      int endPos = startPos + charsToGet;

      // Check to make sure that subString is not out of range.
      if(endPos >= len)
        return date.substring(startPos);
      else
        return date.substring(startPos, endPos);
  }

  /**
   * Private method which is used to determine if a character is one of the
   * date key letters.
   *
   * @param charVal the character to check.
   */
  private boolean characterIsLetter(char charVal)
  {
    boolean result = false;

    // True only for the six key letters; any other letter is not recognized.
    result = (DAY_KEY == charVal) ||
             (MONTH_KEY == charVal) ||
             (YEAR_KEY == charVal) ||
             (HOUR_KEY == charVal) ||
             (MIN_KEY == charVal) ||
             (SEC_KEY == charVal);

    return result;
  }
}
