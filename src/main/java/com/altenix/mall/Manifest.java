/*
 * Groups permission name strings as static constants in a nested class, so other code can
 * reference these identifiers by field rather than by repeated literals.
 */
package com.altenix.mall;

public final class Manifest {
  public static final class permission {
    public static final String PROCESS_PUSH_MSG = "com.altenix.mall.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "com.altenix.mall.permission.PUSH_PROVIDER";
    public static final String PUSH_WRITE_PROVIDER = "com.altenix.mall.permission.PUSH_WRITE_PROVIDER";
    public static final String mall = "getui.permission.GetuiService.com.altenix.mall";
  }
}
