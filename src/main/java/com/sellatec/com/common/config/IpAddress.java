/*
 * An empty class; it declares no fields, constructors or methods.
 */
package com.sellatec.com.common.config;

public class IpAddress {
}
