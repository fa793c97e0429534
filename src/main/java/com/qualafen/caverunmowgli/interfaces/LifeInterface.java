/*
 * Declares askLifeExecution, which takes a LifebackInterface whose gotlife() is the callback.
 */
package com.qualafen.caverunmowgli.interfaces;

public interface LifeInterface {

	public void askLifeExecution(LifebackInterface backinterface);
}
