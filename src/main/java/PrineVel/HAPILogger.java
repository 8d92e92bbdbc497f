package PrineVel;

import java.util.logging.Logger;

/**
 * Component HAPILogger -
 * <br><br>
 * Holds the shared logger of the PrineVel component.
 */
public class HAPILogger {
  /**
   * Copyright notice
   */
  public static final String COPYRIGHT = "Copyright Sample Software 2004, 2010.";

  /**
   * Fully qualified name of this class
   */
  public static final String CLASSNAME = HAPILogger.class.getName();

  /**
   * Logger of the PrineVel component
   */
  public static final Logger LOGGER = Logger.getLogger("PrineVel");


} // end of HAPILogger class
