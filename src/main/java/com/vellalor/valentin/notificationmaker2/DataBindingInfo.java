/*
 * Declares an empty class with just a public no-argument constructor.
 */
package com.vellalor.valentin.notificationmaker2;

public class DataBindingInfo {
  public DataBindingInfo() {
  }
}
