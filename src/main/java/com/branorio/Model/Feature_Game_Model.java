/*
 * Declares an empty public class with no fields and no methods, only the default constructor.
 */
package com.branorio.Model;

public class Feature_Game_Model {

}
