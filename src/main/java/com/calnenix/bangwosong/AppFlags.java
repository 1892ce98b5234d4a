/*
 * Holds one mutable static switch that the whole process shares.
 */
package com.calnenix.bangwosong;

public class AppFlags {

    /**
     * Starts true, and any code may reassign it without synchronization.
     */
    public static boolean enabled = true;
}
