/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.branorio.Model;

public class LineupPostionsModel {
}
