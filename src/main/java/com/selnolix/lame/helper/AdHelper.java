/*
 * Declares an empty helper class with no fields or methods.
 */
package com.selnolix.lame.helper;

public class AdHelper
{
}
