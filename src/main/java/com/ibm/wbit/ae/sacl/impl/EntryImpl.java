/*
 * Entry objects: dynamic SACL objects whose javaCode accessors SACLObjectImpl supplies.
 */
package com.ibm.wbit.ae.sacl.impl;

import com.ibm.wbit.ae.sacl.Entry;

public class EntryImpl extends SACLObjectImpl implements Entry {
}
