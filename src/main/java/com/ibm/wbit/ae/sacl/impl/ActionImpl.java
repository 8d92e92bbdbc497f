/*
 * Action objects: dynamic SACL objects whose javaCode accessors SACLObjectImpl supplies.
 */
package com.ibm.wbit.ae.sacl.impl;

import com.ibm.wbit.ae.sacl.Action;

public class ActionImpl extends SACLObjectImpl implements Action {
}
