/*
 * Declares the only binding-variable id constant, which is zero.
 */
package com.vellalor.valentin.notificationmaker2;

public class BR {
  public static final int _all = 0;
}
