// Stand-in for the host adapter runtime's JMS data binding base: holds the data object that a
// subclass reads from a JMS message (read) or writes into one (write: JMS type and text body).
package com.ibm.wsspi.wbia.runtime;

import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.logging.Logger;

import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

import commonj.sdo.DataObject;

public abstract class WBIAdapterDataBinding implements Serializable {
    private static final long serialVersionUID = 1L;

    protected DataObject dataObject;

    protected abstract Logger getLogger();

    protected abstract String getBusinessObjectName();

    protected abstract String getDataObjectAsXMLString();

    protected abstract void readDataObject(Message message) throws JMSException;

    public DataObject getDataObject() {
        return dataObject;
    }

    public void setDataObject(DataObject dataObject) {
        this.dataObject = dataObject;
    }

    /** Reads the data object from the message. */
    public void read(Message message) throws JMSException {
        readDataObject(message);
    }

    /** Writes the data object into the message: its content descriptor as JMS type, its XML as text. */
    public void write(Message message) throws JMSException {
        try {
            message.setJMSType(new MessageContentDescriptorURI(getBusinessObjectName()).toString());
        } catch (URISyntaxException e) {
            throw new WBIAdapterRuntimeException(NLS.getString("cwlrd.runtime.mcd.exception"), e);
        }
        ((TextMessage) message).setText(getDataObjectAsXMLString());
    }
}
