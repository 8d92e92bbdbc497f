/*
 * Exit objects: dynamic SACL objects whose javaCode accessors SACLObjectImpl supplies.
 */
package com.ibm.wbit.ae.sacl.impl;

import com.ibm.wbit.ae.sacl.Exit;

public class ExitImpl extends SACLObjectImpl implements Exit {
}
