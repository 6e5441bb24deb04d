/*
 * Declares an empty class with no fields or methods.
 */
package com.sellatec.com.network.retrofit;

public class MapUtil {

}
