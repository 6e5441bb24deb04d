package com.sellatec.com.ui.login.inf;

/**
 * Told the address of a picture once its upload has succeeded.
 */
public interface OnPIcUpload {
    void upLoadSuccess(String url);
}
