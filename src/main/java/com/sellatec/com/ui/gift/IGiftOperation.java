/*
 * Declares a single no-argument action, performOperation, for implementers to supply.
 */
package com.sellatec.com.ui.gift;

public interface IGiftOperation {

    void performOperation();

}
