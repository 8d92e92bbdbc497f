package com.ibm.wbiservers.brules.cb.core.model;

import org.eclipse.core.resources.IFile;
import org.eclipse.wst.wsdl.Message;

/**
 * A Type backed by a WSDL message. Its single extra feature, Message, has ID 11.
 */
public interface MessageType extends Type {
    /**
     * Returns the value of the '<em><b>Message</b></em>' reference.
     * @return the value of the '<em>Message</em>' reference.
     * @see #setMessage(Message)
     */
    Message getMessage();

    /**
     * Sets the value of the '{@link com.ibm.wbiservers.brules.cb.core.model.MessageType#getMessage <em>Message</em>}' reference.
     * @param value the new value of the '<em>Message</em>' reference.
     * @see #getMessage()
     */
    void setMessage(Message value);

    IFile getContainingFile();
}
