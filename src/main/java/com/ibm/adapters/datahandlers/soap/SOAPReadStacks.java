package com.ibm.adapters.datahandlers.soap;

import java.util.Stack;

/**
 * The namespaces in force while a SOAP message is read: one stack for the namespaces of the
 * elements read, one for the namespaces their attributes expect, and the name and namespace of
 * the body element. Twin of SOAPWriteStacks.
 */
public class SOAPReadStacks {

    /**
     * The two stacks are independent; each push needs its own pop, matched to the element nesting.
     */
    private Stack elemStack = new Stack();
    private Stack attrStack = new Stack();
    private String returnBodyName;
    private String returnBodyNS;

    public void pushToElemStack(String ns) {
        elemStack.push(ns);
    }

    public String getLastElemStack() {
        // On an empty stack peek and pop give null instead of throwing, so an extra pop cannot be
        // told from a pushed null.
        return elemStack.isEmpty() ? null : (String) elemStack.peek();
    }

    public String popFromElemStack() {
        return elemStack.isEmpty() ? null : (String) elemStack.pop();
    }

    public void pushToAttrStack(String ns) {
        attrStack.push(ns);
    }

    public String getLastAttrStack() {
        return attrStack.isEmpty() ? null : (String) attrStack.peek();
    }

    public String popFromAttrStack() {
        return attrStack.isEmpty() ? null : (String) attrStack.pop();
    }

    public void setReturnBodyName(String name) {
        returnBodyName = name;
    }

    public String getReturnBodyName() {
        return returnBodyName;
    }

    public void setReturnBodyNS(String ns) {
        returnBodyNS = ns;
    }

    public String getReturnBodyNS() {
        return returnBodyNS;
    }
}
