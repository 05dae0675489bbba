/*
 * Fixed integer ids for bindable property names; the mapper's id-to-name table mirrors these
 * values.
 */
package com.obraro.obraro;

public class BR {
  public static final int _all = 0;

  public static final int gamingLicenseImg = 1;

  public static final int listener = 2;

  public static final int paymentMethodsImg = 3;
}
