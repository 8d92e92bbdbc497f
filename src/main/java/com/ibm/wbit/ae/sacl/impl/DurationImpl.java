/*
 * Duration objects: dynamic SACL objects whose javaCode accessors SACLObjectImpl supplies.
 */
package com.ibm.wbit.ae.sacl.impl;

import com.ibm.wbit.ae.sacl.Duration;

public class DurationImpl extends SACLObjectImpl implements Duration {
}
