/*
 * Shared static category and name that Recpie uses to look up a recipe.
 */
package com.elvelia.recipes;

public class Data {
    static public  String name = "";
    static  public  String Category = "";
}
