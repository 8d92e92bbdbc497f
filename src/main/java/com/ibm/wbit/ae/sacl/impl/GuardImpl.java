/*
 * Guard objects: dynamic SACL objects whose javaCode accessors SACLObjectImpl supplies.
 */
package com.ibm.wbit.ae.sacl.impl;

import com.ibm.wbit.ae.sacl.Guard;

public class GuardImpl extends SACLObjectImpl implements Guard {
}
