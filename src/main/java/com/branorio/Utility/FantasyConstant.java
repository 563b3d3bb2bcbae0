package com.branorio.Utility;

/**
 * BaseFragment implements this, so its subclasses use these codes unqualified.
 */
public interface FantasyConstant {
    // Activity request codes
    int REQ_CODE_CREATE_EDIT_LINEUP = 1;
}
