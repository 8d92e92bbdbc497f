// Stand-in for the governance repository's type of an item that a change set holds.
package com.ibm.bpmspi.governance.changeset;

import com.webify.wsf.model.IThing;

public interface IItemInChange extends IThing {
}
