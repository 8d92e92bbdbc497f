/*
 * Root objects, which SACLPackage's factory creates for its SACLRoot class.
 */
package com.ibm.wbit.ae.sacl.impl;

import com.ibm.wbit.ae.sacl.SACLRoot;

public class SACLRootImpl extends SACLObjectImpl implements SACLRoot {
}
