/*
 * Defines a public class with no fields or methods of its own.
 */
package com.sellatec.com.network;

public class NetHelper {

}
