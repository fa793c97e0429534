package com.qualafen.caverunmowgli;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  public final static class permission {
    /**
     * Custom permission name, prefixed with the package, for cloud-to-device messages.
     */
    public final static String C2D_MESSAGE="com.qualafen.caverunmowgli.permission.C2D_MESSAGE";
  }
}
