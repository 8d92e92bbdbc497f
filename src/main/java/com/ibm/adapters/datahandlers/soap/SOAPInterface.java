package com.ibm.adapters.datahandlers.soap;

/**
 * Marks a data handler that reads and writes SOAP messages.
 */
public interface SOAPInterface {
}
