/*
 * Declares a public interface that has no methods of its own.
 */
package com.sellatec.com.network;

public interface ExceptionListener {

}
