/*
 * Exposes three public string fields, each starting as an empty string.
 */
package com.branorio.Model;

import java.io.Serializable;

public class DummyModel implements Serializable {

    public String Dummy = "";

    public String abbr = "";

    public String country_name = "";
}
