package com.branorio.Model;

import java.io.Serializable;

/**
 * One helmet picture the user can choose; image is the file name below the helmet path.
 */
public class HelmetModel implements Serializable {

    private String image;

    public String getImage() {
        return image;
    }
}
