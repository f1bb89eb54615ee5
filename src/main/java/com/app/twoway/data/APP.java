/*
 * Lists twelve app variant flags, each named IS_ plus a code.
 */
package com.app.twoway.data;

public enum APP {
    IS_FIA, 
    IS_BALPA, 
    IS_2WAY,
    IS_NZALPA,
    IS_FFI, 
    IS_FTPL,
    IS_FVFI,
    IS_SLSY,
    IS_AIPA,
    IS_PT,
    IS_SIPLAP,
    IS_SPL;
}
