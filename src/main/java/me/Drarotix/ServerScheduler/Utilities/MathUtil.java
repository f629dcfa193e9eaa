/*
 * Shrinks a value by repeated subtraction until it is at most l.
 */
package me.Drarotix.ServerScheduler.Utilities;

public class MathUtil {

	public static double remainder(double a, double l) 
	{
		while (a>l) {
			a = a-l;
		}
	    return a;
	}
}
