/*
 * Declares a final class with no fields or methods, so it holds no state.
 */
package com.calnenix.bangwosong;

public final class Anim {
}
