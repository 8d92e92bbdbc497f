package com.ibm.wbi.datahandler;

import JalvoDor.JavaConnectorUtil;

import PrineVel.HAPILogger;

import commonj.connector.runtime.DataBindingException;
import commonj.sdo.DataObject;

import java.util.logging.Level;

/**
 * Utility methods for creating connectors.
 * 
 * 
 */
public class JavaConnectorUtilDH extends JavaConnectorUtil
{
  /**
   * Class name passed to the FINER entering and exiting calls so trace entries name this subclass
   * rather than the parent utility class.
   */
  public static final String CLASSNAME_DH = JavaConnectorUtilDH.class.getName();

    /**
     * Private constructor; the class only offers static helpers.
     */
    private JavaConnectorUtilDH() {}

  /**
   * Creates an SDO from a byte array, a String, or an SDO. The SDO is created
   * with the JavaConnectorUtil
   * 
   * @param input -
   *            A byte array, a String, an SDO, or any Object that can have
   *            toString() called on it.
   * @param sdoName -
   *            String name of the root element to be defined on the SDO
   * @param metaObjectName
   *            A dotted package name to be used as the metaobject name 
   *            definition. For example, com.ibm.wbi.connector.abc.OutRecord.
   * @param mimeType
   *            A MIME type string. For example, "text/xml".
   * 
   * @return a new SDO object. 
   */
    public static DataObject getSDO(Object input, String sdoName, String metaObjectName, String mimeType)
        throws DataBindingException {
        final String METHODNAME = "getSDO";
        // The level check avoids building the argument array when FINER tracing is off.
        if (HAPILogger.LOGGER.isLoggable(Level.FINER))
            HAPILogger.LOGGER.entering(CLASSNAME_DH, METHODNAME, new Object[] { input, sdoName, metaObjectName, mimeType });

        // All conversion work is done by the inherited _getSDO; this method only adds entry and
        // exit tracing around it.
        DataObject sdoObj = _getSDO(input, sdoName, metaObjectName, mimeType);

        if (HAPILogger.LOGGER.isLoggable(Level.FINER))
            HAPILogger.LOGGER.exiting(CLASSNAME_DH, METHODNAME, sdoObj);
        return sdoObj;
    }

  /**
   * Creates an SDO from a byte array, a String, or an SDO. The SDO is created
   * with the JavaConnectorUtil
   * 
   * @param input -
   *            A byte array, a String, an SDO, or any Object that can have
   *            toString() called on it.
   * @param metaObjectName -
   *            A dotted package name to be used as the metaobject name
   *            definition. For example, com.ibm.wbi.connector.abc.OutRecord.
   * @param mimeType -
   *            A MIME type string. For example, "text/xml".
   * @return a new SDO object.
   */
    public static DataObject getSDO(Object input, String metaObjectName, String mimeType) throws DataBindingException {
        final String METHODNAME = "getSDO";
        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            HAPILogger.LOGGER.entering(CLASSNAME_DH, METHODNAME, new Object[]{input, metaObjectName, mimeType});
        }

        // Passing null as sdoName leaves the root element name to the four-argument overload and
        // the inherited _getSDO.
        DataObject sdoToReturn = getSDO( input, null, metaObjectName, mimeType);

        if (HAPILogger.LOGGER.isLoggable(Level.FINER))
            HAPILogger.LOGGER.exiting(CLASSNAME_DH, METHODNAME, sdoToReturn);
        return sdoToReturn;

    }

  /**
   * Given a SDO of a given meta-object, and a MIME type, return the SDO as a
   * byte[].
   * 
   * @param sdo
   *            - sdo data object
   * @param metaObjectName -
   *            SDO meta-object name
   * @param mimeType -
   *            Mime type
   * @return byte[] of the SDO
   */
    public static byte[] getByteArrayFromSDO(DataObject sdo, String metaObjectName, String mimeType)
        throws DataBindingException {
        final String METHODNAME = "getByteArrayFromSDO";

        if (HAPILogger.LOGGER.isLoggable(Level.FINER))
            HAPILogger.LOGGER.entering(CLASSNAME_DH, METHODNAME, new Object[] { sdo, metaObjectName, mimeType });

        byte[] byteArrToReturn = _getByteArrayFromSDO(sdo, metaObjectName, mimeType);

        if (HAPILogger.LOGGER.isLoggable(Level.FINER)) {
            // toString() on a byte array gives its type and identity hash, not its contents, so
            // the trace shows which array was returned, not the bytes.
            String msgString = "bytes to be returned are -----\n" + byteArrToReturn.toString();
            HAPILogger.LOGGER.exiting(CLASSNAME_DH, METHODNAME, msgString);
        }

        return byteArrToReturn;
  }
}
